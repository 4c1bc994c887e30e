/*
 * Envelope holding a GetRefreshTokenResponse payload, a message and an Int status.
 */
package com.app.meetsy.repository.models

data class PojoGetRefreshTokenResponse(
    val data: GetRefreshTokenResponse,
    val message: String,
    val status: Int
)
