/*
 * Carries a single blimp id string. Unlike the other models it is not a data class, so it gets no
 * generated equals, hashCode or copy.
 */
package com.app.meetsy.repository.models.blimps

class PojoFlirtOnBlimps(
        val blimp_id: String
)
