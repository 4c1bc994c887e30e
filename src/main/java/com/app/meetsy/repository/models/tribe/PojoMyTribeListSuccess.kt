/*
 * Carries the my-tribe entries, which may be null, with a message and status.
 */
package com.app.meetsy.repository.models.tribe

data class PojoMyTribeListSuccess(
    val data: List<MyTribeListSuccess>?,
    val message: String,
    val status: Int
)
