/*
 * Wraps one AddTribeChatStarResponse payload together with a message text and an integer status.
 */
package com.app.meetsy.repository.models.tribe

data class PojoAddTribeChatStarResponse(
    val `data`: AddTribeChatStarResponse,
    val message: String,
    val status: Int
)
