/*
 * Holds an email and a password as an immutable data class.
 */
package com.techhira.hunger.repository.models.SingUp

data class SignUpRequestModel(
    val email: String,
    val password: String
)
