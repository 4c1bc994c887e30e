/*
 * Holds a token string together with a messageId string.
 */
package com.app.meetsy.repository.models.agora

data class GetAgoraTokenResponse(
    val token: String,
    val messageId: String
)
