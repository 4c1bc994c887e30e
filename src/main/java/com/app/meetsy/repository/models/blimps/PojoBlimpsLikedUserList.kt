/*
 * Wraps a list of BlimpsLikedUserList entries with a status and message. The list may be null, so
 * callers must check it before use.
 */
package com.app.meetsy.repository.models.blimps

data class PojoBlimpsLikedUserList(
        val `data`: List<BlimpsLikedUserList>?,
        val message: String,
        val status: Int
)
