/*
 * Immutable pair of an other_user identifier and an action string, both non-null.
 */
package com.app.meetsy.repository.models.chat

data class PojoActionOnRequest(
    val other_user: String,
    val action: String
)
