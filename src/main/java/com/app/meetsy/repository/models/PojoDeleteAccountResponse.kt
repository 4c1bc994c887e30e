/*
 * Holds a message string and an Int status for an account deletion.
 */
package com.app.meetsy.repository.models

data class PojoDeleteAccountResponse(
    val message: String,
    val status: Int
)
