/*
 * Holds access and refresh tokens with an Int user id; PojoGoogleLoginResponse carries it as its
 * data.
 */
package com.app.meetsy.repository.models.registration

data class GoogleLoginResponse(
    val access_token: String,
    val refresh_token: String,
    val user_id: Int
)
