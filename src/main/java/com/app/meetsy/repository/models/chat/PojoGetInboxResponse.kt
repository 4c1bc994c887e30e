/*
 * Wraps an inbox reply's Data payload together with its message text and status code.
 */
package com.app.meetsy.repository.models.chat

data class PojoGetInboxResponse(
    val data: Data,
    val message: String,
    val status: Int
)
