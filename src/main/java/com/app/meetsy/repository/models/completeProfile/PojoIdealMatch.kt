/*
 * Holds a step value plus the user's match and looking-for choices, all as strings.
 */
package com.app.meetsy.repository.models.completeProfile

data class PojoIdealMatch(
    val user_steps: String,
    val user_match: String,
    val user_looking_for: String
)
