/*
 * Carries an email and password pair; as a data class it compares by field values.
 */
package com.app.meetsy.repository.models.registration

data class PojoRegister(val user_email: String, val user_password: String)
