/*
 * Carries a list of GetMsgRequestResponse entries with message text and status code.
 */
package com.app.meetsy.repository.models.chat

data class PojoGetMsgRequestResponse(
    val data: List<GetMsgRequestResponse>,
    val message: String,
    val status: Int
)
