/*
 * Pairs a user_steps value with a story String; both are non-null.
 */
package com.app.meetsy.repository.models.completeProfile

data class PojoStory(
    val user_steps: String,
    val user_story: String
)
