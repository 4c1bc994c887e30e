/*
 * Wraps match entries with a message and status; the list itself is nullable.
 */
package com.app.meetsy.repository.models.matches

data class PojoGetMatchesResponse(
    val data: List<GetMatchesResponse>?,
    val message: String,
    val status: Int
)
