/*
 * Pairs a message's text with its type, both held as plain strings.
 */
package com.app.meetsy.repository.models.tribe

data class PojoTribeSendMessage(
    val message: String,
    val message_type: String
)
