/*
 * Carries one user's account fields as plain strings: names, email, mobile number and its verified
 * flag, picture and several identifiers.
 */
package com.app.meetsy.repository.models

data class Data(
    val approved: String,
    val email: String,
    val field_first_name: String,
    val field_last_name: String,
    val field_mobile_no: String,
    val field_mobile_no_verified: String,
    val group_compleated: String,
    val group_id: String,
    val provider: String,
    val uid: String,
    val user_picture: String,
    val uuid: String
)
