/*
 * Pairs a step value with the user's ethnicity, both kept as strings.
 */
package com.app.meetsy.repository.models.completeProfile

data class PojoEthnicity(
    val user_steps: String,
    val user_ethnicity: String
)
