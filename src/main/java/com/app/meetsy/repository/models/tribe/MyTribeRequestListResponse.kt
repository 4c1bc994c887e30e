/*
 * Holds one tribe request record, with its tribe and image fields, all kept as strings.
 */
package com.app.meetsy.repository.models.tribe

/**
 * As a data class it gets value equality and copy; only tribe_created_at accepts null.
 */
data class MyTribeRequestListResponse(
	val image: String,
	val image_author_id: String,
	val image_id: String,
	val image_relation_id: String,
	val image_type: String,
	val image_url: String,
	val tm_id: String,
	val tm_is_block: String,
	val tm_member_id: String,
	val tm_relation_id: String,
	val tm_request_message: String,
	val tm_request_status: String,
	val tribe_author_id: String,
	val tribe_auto_join: String,
	val tribe_category_id: String,
	val tribe_created_at: String?,
	val tribe_description: String,
	val tribe_id: String,
	val tribe_image: String,
	val tribe_is_published: String,
	val tribe_seen_by: String,
	val tribe_title: String,
	val tribe_view_type: String
)
