/*
 * Holds a login reply: the payload in `data`, a message string and an integer status.
 */
package com.app.meetsy.repository.models.registration

data class PojoLoginResponse(
    val `data`: Data,
    val message: String,
    val status: Int
)
