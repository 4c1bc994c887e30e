/*
 * Holds one image like: its id, the image's id, the author and creation time.
 */
package com.app.meetsy.repository.models

data class LikeImageResponse(
    val image_like_author_id: String,
    val image_like_created_at: String,
    val image_like_id: String,
    val image_like_image_id: String
)
