/*
 * Pairs a user_steps value with a school String; both are non-null.
 */
package com.app.meetsy.repository.models.completeProfile

data class PojoSchool(
    val user_steps: String,
    val user_school: String
)
