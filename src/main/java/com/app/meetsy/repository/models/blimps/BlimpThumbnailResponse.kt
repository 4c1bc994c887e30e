/*
 * Immutable record of one blimp's thumbnail listing, with every field typed as a non-null String,
 * including flags and status.
 */
package com.app.meetsy.repository.models.blimps

data class BlimpThumbnailResponse(
    val blimp_age_limit_max: String,
    val blimp_age_limit_min: String,
    val blimp_author_id: String,
    val blimp_auto_join: String,
    val blimp_category_id: String,
    val blimp_created_at: String,
    val blimp_description: String,
    val blimp_is_published: String,
    val blimp_seen_by: String,
    val blimp_status: String,
    val blimp_thumbnail: String,
    val blimp_type: String,
    val blimp_url: String,
    val blimp_view_type: String,
    val blimps_id: String
)
