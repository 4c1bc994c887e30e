/*
 * Wraps an UpdateMessageResponse payload with its message text and status code.
 */
package com.app.meetsy.repository.models.chat

data class PojoUpdateMessageResponse(
    val data :  UpdateMessageResponse,
    val message :  String,
    val status :  Int
)
