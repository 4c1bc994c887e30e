/*
 * Holds the single message string from a contact-us response.
 */
package com.app.meetsy.repository.models.terms

data class PojoContactUs(
    val message: String
)
