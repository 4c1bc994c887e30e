/*
 * Pairs a user_steps value with a love-life String; both are non-null.
 */
package com.app.meetsy.repository.models.completeProfile

data class PojoLoveLife(
    val user_steps: String,
    val user_love_life: String,
)
