/*
 * Wraps an ActionOnRequestResponse payload with a message and an integer status, all non-null.
 */
package com.app.meetsy.repository.models.chat

data class PojoActionOnRequestResponse(
    val data: ActionOnRequestResponse,
    val message: String,
    val status: Int
)
