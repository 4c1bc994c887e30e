/*
 * Holds access and refresh token strings, plus a verification flag that is typed as String rather
 * than Boolean.
 */
package com.app.meetsy.repository.models.registration

data class Data(
    val access_token: String,
    val is_verified: String,
    val refresh_token: String
)
