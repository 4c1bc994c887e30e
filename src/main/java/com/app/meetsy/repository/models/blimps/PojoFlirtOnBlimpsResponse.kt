/*
 * Wraps a FlirtOnBlimpsResponse payload with a message and an integer status.
 */
package com.app.meetsy.repository.models.blimps

data class PojoFlirtOnBlimpsResponse(
    val data: FlirtOnBlimpsResponse,
    val message: String,
    val status: Int
)
