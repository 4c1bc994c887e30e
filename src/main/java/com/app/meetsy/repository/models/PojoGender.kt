/*
 * Pairs an Int image with a display name for one gender option.
 */
package com.app.meetsy.repository.models

data class PojoGender(
    val image: Int,
    val name: String
)
