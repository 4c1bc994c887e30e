/*
 * Bundles chat messages with their count, the other user and recent matches.
 */
package com.app.meetsy.repository.models.chat

data class GetMessagesResponse(
    val count: Int,
    val messages: List<ChatMessages>,
    val otherUser: OtherUser,
    val recentMatches: List<RecentMatches>
)
