/*
 * Holds an access token and a refresh token in camel-case fields.
 */
package com.app.meetsy.repository.models

data class Tokens(
    val accessToken: String,
    val refreshToken: String
)
