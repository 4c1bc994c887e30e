/*
 * Same like fields as ActionResult, except likes_status may be null here.
 */
package com.app.meetsy.repository.models.home

data class AddToFavoriteResponse(
    val likes_author_id: String,
    val likes_created_at: String,
    val likes_id: String,
    val likes_other_user: String,
    val likes_status: String?
)
