/*
 * Pairs a message and an integer status with the nested ResetPasswordResponse payload.
 */
package com.app.meetsy.repository.models.password

data class PojoResetPasswordResponse(
    val data: ResetPasswordResponse,
    val message: String,
    val status: Int
)
