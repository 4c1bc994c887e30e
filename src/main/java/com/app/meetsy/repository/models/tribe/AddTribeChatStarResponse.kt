/*
 * Holds one starred tribe chat message record as five strings, with data-class equality and copy
 * over all of them.
 */
package com.app.meetsy.repository.models.tribe

data class AddTribeChatStarResponse(
        val tc_star_author_id:String,
        val tc_star_created_at:String,
        val tc_star_id:String,
        val tc_star_message_id:String,
        val tc_star_tribe_id:String
)
