/*
 * Holds one lucky draw's detail: date, participants and active user count are required, while
 * comment, winnerData and recentWinners may be null.
 */
package com.app.meetsy.repository.models.draw

data class LuckyDrawDetailResponse(
    val comment: List<LuckyDrawCommentList>?,
    val date: LuckyDrawDate,
    val participant: List<LuckyDrawParticipant>,
    val winnerData: List<LuckyDrawWinnerData>?,
    val recentWinners: List<RecentWinnerData>?,
    val activeUserCount: Int
)
