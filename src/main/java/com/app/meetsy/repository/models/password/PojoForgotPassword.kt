/*
 * Wraps one user email; as a plain class, it compares by identity.
 */
package com.app.meetsy.repository.models.password

class PojoForgotPassword(
    val user_email: String
)
