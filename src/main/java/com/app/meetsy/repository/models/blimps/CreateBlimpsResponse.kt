/*
 * Holds one created blimp's author id, creation time, type, URL and id.
 */
package com.app.meetsy.repository.models.blimps

data class CreateBlimpsResponse(
        val blimp_author_id: String,
        val blimp_created_at: String,
        val blimp_type: String,
        val blimp_url: String,
        val blimps_id: String
)
