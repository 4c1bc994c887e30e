/*
 * Wraps a sent tribe message result with message text and a status code.
 */
package com.app.meetsy.repository.models.tribe

data class PojoTribeSendMessageResponse(
    val data: TribeSendMessageResponse,
    val message: String,
    val status: Int
)
