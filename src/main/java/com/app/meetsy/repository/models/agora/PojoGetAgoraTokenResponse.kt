/*
 * Envelope holding a GetAgoraTokenResponse payload, a message and an Int status.
 */
package com.app.meetsy.repository.models.agora

data class PojoGetAgoraTokenResponse(
    val data: GetAgoraTokenResponse,
    val message: String,
    val status: Int
)
