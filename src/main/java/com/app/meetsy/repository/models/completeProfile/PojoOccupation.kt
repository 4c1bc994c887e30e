/*
 * Pairs a user_steps value with an occupation String; both are non-null.
 */
package com.app.meetsy.repository.models.completeProfile

data class PojoOccupation(
    val user_steps: String,
    val user_occupation: String,
)
