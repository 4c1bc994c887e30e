/*
 * Holds a nullable id, type and url as three strings.
 */
package com.app.meetsy.repository.models.registration

data class PillowX(
    val id: String?,
    val type: String?,
    val url: String?
)
