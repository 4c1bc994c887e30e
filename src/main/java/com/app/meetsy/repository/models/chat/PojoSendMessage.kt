/*
 * Holds a message's thread id, text, type and client id, all as strings.
 */
package com.app.meetsy.repository.models.chat

data class PojoSendMessage(
    val message_thread_id: String,
    val message: String,
    val message_type: String,
    val m_client_id: String
)
