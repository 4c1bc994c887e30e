/*
 * Response wrapper whose favorites list may be null rather than empty.
 */
package com.app.meetsy.repository.models.home

data class PojoGetMyFavoritesResponse(
    val data: List<MyFavoritesResponse>?,
    val message: String,
    val status: Int
)
