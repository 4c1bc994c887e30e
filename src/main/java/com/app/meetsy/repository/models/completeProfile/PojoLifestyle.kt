/*
 * Holds a user_steps value plus smoking and alcohol preferences, all non-null Strings.
 */
package com.app.meetsy.repository.models.completeProfile

data class PojoLifestyle(
    val user_steps: String,
    val user_smoking_preference: String,
    val user_alcoholic_preference: String
)
