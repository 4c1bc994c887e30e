/*
 * Pairs a step with interest ids; as a plain class it gets no generated equals or copy.
 */
package com.app.meetsy.repository.models.completeProfile

class PojoHobbies(
    val user_steps: String,
    val interest_ids: List<String>
)
