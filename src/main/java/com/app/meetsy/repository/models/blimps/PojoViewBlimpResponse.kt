/*
 * Wraps a non-null ViewBlimpResponse payload with a message and an integer status.
 */
package com.app.meetsy.repository.models.blimps

data class PojoViewBlimpResponse(
    val data: ViewBlimpResponse,
    val message: String,
    val status: Int
)
