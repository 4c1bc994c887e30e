/*
 * Wraps a ContactUsResponse payload with the reply's status code and message.
 */
package com.app.meetsy.repository.models.terms

data class PojoContactUsResponse(
    val data: ContactUsResponse,
    val message: String,
    val status: Int
)
