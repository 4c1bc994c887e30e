/*
 * Holds an access token and a refresh token as two snake-case strings.
 */
package com.app.meetsy.repository.models

data class LoginResponseModel(
    val access_token: String,
    val refresh_token: String
)
