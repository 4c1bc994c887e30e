/*
 * Holds a named place: coordinate list, type and name strings.
 */
package com.app.meetsy.repository.models.home

data class Location(
    val coordinates: List<Double>,
    val location_name: String,
    val type: String
)
