/*
 * Describes one image by id, author, type and URL, plus a related id.
 */
package com.app.meetsy.repository.models.tribe

data class TribeImageResponse(
    val image_author_id: String,
    val image_id: String,
    val image_relation_id: String,
    val image_type: String,
    val image_url: String
)
