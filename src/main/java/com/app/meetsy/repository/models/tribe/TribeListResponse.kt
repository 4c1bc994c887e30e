/*
 * Pairs a count with a tribe list; the list itself may be null.
 */
package com.app.meetsy.repository.models.tribe

data class TribeListResponse(
    val count: Int,
    val data: List<TribeList>?
)
