/*
 * Immutable value holder pairing a text message with an integer status code.
 */
package com.app.meetsy.repository.models.home

data class PojoUnMatchResponse(
    val message: String,
    val status: Int
)
