/*
 * Pairs another user's id with the message text. It is a plain class, not a data class, so it gets
 * no generated equals or copy.
 */
package com.app.meetsy.repository.models.home

class PojoMsgRequest(
    val other_user: String,
    val message: String
)
