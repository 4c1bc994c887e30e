/*
 * Bundles an AddToFavoriteResponse payload with a message text and integer status.
 */
package com.app.meetsy.repository.models.home

data class PojoAddToFavoriteResponse(
    val data: AddToFavoriteResponse,
    val message: String,
    val status: Int
)
