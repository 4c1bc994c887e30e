/*
 * Holds a count and a list of pillow entries; the list is nullable, so callers must handle it
 * being absent.
 */
package com.app.meetsy.repository.models.pillow

data class PillowData(
    val count: Int,
    val data: List<PillowListResponse>?
)
