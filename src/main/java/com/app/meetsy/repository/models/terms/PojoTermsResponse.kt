/*
 * Wraps a TermsResponse payload with the reply's status code and message.
 */
package com.app.meetsy.repository.models.terms

data class PojoTermsResponse(
    val data: TermsResponse,
    val message: String,
    val status: Int
)
