/*
 * Wraps a single otherUser string as an immutable value object.
 */
package com.app.meetsy.repository.models.home

data class PojoAddToFavorite(
    val otherUser: String
)
