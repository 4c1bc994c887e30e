/*
 * Carries a message body and its type as two plain strings.
 */
package com.app.meetsy.repository.models.tribe

class PojoUpdateTribeMessage(
    val tc_message: String,
    val tc_message_type: String
)
