/*
 * Immutable pair of a thread_id and an other_user, both non-null strings.
 */
package com.app.meetsy.repository.models.chat

data class PojoBlockUser(
    val thread_id: String,
    val other_user: String
)
