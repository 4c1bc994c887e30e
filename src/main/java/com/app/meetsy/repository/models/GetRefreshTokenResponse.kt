/*
 * Pairs an access token with a refresh token, both held as strings.
 */
package com.app.meetsy.repository.models

data class GetRefreshTokenResponse(
    val access_token: String,
    val refresh_token: String
)
