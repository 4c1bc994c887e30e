/*
 * Carries a plain string payload for a tribe deletion, with a message text and an integer status.
 */
package com.app.meetsy.repository.models.tribe

data class PojoDeleteTribeResponse(
    val `data`: String,
    val message: String,
    val status: Int
)
