/*
 * Wraps a CreateBlimpsResponse payload with a status code and message.
 */
package com.app.meetsy.repository.models.blimps

data class PojoCreateBlimpsResponse(
        val `data`: CreateBlimpsResponse,
        val message: String,
        val status: Int
)
