/*
 * Pairs a step value with the user's children value, both as strings.
 */
package com.app.meetsy.repository.models.completeProfile

data class PojoChildren(
    val user_steps: String,
    val user_children: String
)
