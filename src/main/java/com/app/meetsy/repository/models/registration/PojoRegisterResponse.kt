/*
 * Wraps a registration reply: a RegisterResponse payload, message text and an integer status.
 */
package com.app.meetsy.repository.models.registration

data class PojoRegisterResponse(val `data`: RegisterResponse, val message: String, val status: Int)
