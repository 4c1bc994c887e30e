/*
 * Pairs a status code and message with a plain string payload rather than an object.
 */
package com.app.meetsy.repository.models.blimps

data class PojoDeleteBlimpsResponse(
        val `data`: String,
        val message: String,
        val status: Int
)
