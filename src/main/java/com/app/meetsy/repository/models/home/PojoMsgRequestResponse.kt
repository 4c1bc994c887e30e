/*
 * Wraps a message-request reply as a status code, a message string and a non-null
 * MsgRequestResponse payload.
 */
package com.app.meetsy.repository.models.home

data class PojoMsgRequestResponse(
    val data: MsgRequestResponse,
    val message: String,
    val status: Int
)
