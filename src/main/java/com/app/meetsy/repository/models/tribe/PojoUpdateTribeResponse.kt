/*
 * Pairs an updated tribe result with message text and an integer status.
 */
package com.app.meetsy.repository.models.tribe

data class PojoUpdateTribeResponse(
    val data: UpdateTribeResponse,
    val message: String,
    val status: Int
)
