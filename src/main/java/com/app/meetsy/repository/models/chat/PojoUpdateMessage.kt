/*
 * Holds message text and type; as a plain class it gets identity equality and no copy.
 */
package com.app.meetsy.repository.models.chat

class PojoUpdateMessage (
    val message: String,
    val message_type: String
)
