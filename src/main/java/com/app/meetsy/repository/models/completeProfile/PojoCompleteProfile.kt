/*
 * Groups six basic profile fields as strings, including age and date of birth.
 */
package com.app.meetsy.repository.models.completeProfile

data class PojoCompleteProfile(
    val user_name: String,
    val user_display_name: String,
    val user_dob: String,
    val user_age: String,
    val user_number: String,
    val user_gender: String
)
