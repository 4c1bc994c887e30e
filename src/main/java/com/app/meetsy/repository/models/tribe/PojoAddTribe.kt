/*
 * Groups the string values for a new tribe.
 */
package com.app.meetsy.repository.models.tribe

/**
 * A plain class, so instances compare by reference and have no generated copy.
 */
class PojoAddTribe(
    val tribe_image: String,
    val tribe_title: String,
    val tribe_category_id: String,
    val tribe_description: String,
    val tribe_seen_by:String,
    val tribe_auto_join:String,
    val tribe_view_type :String
)
