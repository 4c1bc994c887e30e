/*
 * Immutable category record; every field, including time and image, is a String.
 */
package com.app.meetsy.repository.models.terms

data class CategoryList(
    val category_author_id: String,
    val category_id: String,
    val category_name: String,
    val category_time: String,
    val category_type: String,
    val category_image: String
)
