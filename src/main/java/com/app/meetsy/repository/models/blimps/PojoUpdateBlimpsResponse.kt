/*
 * Wraps an UpdateBlimpsResponse payload with a message and an integer status code.
 */
package com.app.meetsy.repository.models.blimps

data class PojoUpdateBlimpsResponse(
    val data: UpdateBlimpsResponse,
    val message: String,
    val status: Int
)
