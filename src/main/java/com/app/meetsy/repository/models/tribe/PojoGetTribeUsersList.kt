/*
 * Holds a nullable list of TribeUsersList entries, so code reading it must handle a null payload.
 */
package com.app.meetsy.repository.models.tribe

data class PojoGetTribeUsersList(
    val `data`: List<TribeUsersList>?,
    val message: String,
    val status: Int
)
