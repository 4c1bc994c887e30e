/*
 * Holds per-category notification counts plus totalCount; nothing here computes totalCount or
 * checks it against the other counts.
 */
package com.app.meetsy.repository.models.notification

data class GetNotificationCount(
    val addFavCount: Int,
    val blimpLikeCount: Int,
    val messageCount: Int,
    val profileViewCount: Int,
    val likeCount: Int,
    val tribeJoinCount: Int,
    val totalCount: Int,
    val flirtCount: Int,
    val requestCount: Int,
    val imageLikeCount: Int
)
