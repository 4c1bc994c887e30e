/*
 * Wraps login user data with a message and an integer statusCode.
 */
package com.app.meetsy.repository.models

data class PojoUserLogin(
    val data: UserData,
    val message: String,
    val statusCode: Int
)
