/*
 * Pairs two nullable lists: recent inbox matches and inbox update data.
 */
package com.app.meetsy.repository.models.chat

data class Data(
    val recentMatches: List<RecentInboxMatches>?,
    val updateData: List<InboxUpdateData>?
)
