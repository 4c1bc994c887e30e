/*
 * Pairs a nullable Int drawable with a nullable title string.
 */
package com.app.meetsy.repository.models

data class PojoChoice(
    val drawable: Int?,
    val title: String?
)
