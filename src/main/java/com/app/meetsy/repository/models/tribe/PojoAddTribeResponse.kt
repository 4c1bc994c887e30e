/*
 * Pairs one AddTribeResponse payload with a message string and an integer status code.
 */
package com.app.meetsy.repository.models.tribe

data class PojoAddTribeResponse(
    val `data`: AddTribeResponse,
    val message: String,
    val status: Int
)
