/*
 * Pairs an updated tribe message result with message text and an integer status.
 */
package com.app.meetsy.repository.models.tribe

data class PojoUpdateTribeMessageResponse(
    val data: UpdateTribeMessageResponse,
    val message: String,
    val status: Int
)
