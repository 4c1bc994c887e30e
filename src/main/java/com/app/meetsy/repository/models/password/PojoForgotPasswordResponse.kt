/*
 * Pairs a message and an integer status with the nested Data record.
 */
package com.app.meetsy.repository.models.password

data class PojoForgotPasswordResponse(
    val data: Data,
    val message: String,
    val status: Int
)
