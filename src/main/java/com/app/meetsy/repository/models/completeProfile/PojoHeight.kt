/*
 * Pairs a step value with the user's height, which is stored as a string.
 */
package com.app.meetsy.repository.models.completeProfile

data class PojoHeight(
    val user_steps: String,
    val user_height: String
)
