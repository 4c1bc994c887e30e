/*
 * Carries a plain string payload for a tribe post deletion, plus a message and an integer status.
 */
package com.app.meetsy.repository.models.tribe

data class PojoDeleteTribePostResponse(
    val `data`: String,
    val message: String,
    val status: Int
)
