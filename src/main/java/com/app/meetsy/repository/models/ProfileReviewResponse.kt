/*
 * Holds one profile review as plain strings: its id, author id, other user and four is_ flag
 * values.
 */
package com.app.meetsy.repository.models

data class ProfileReviewResponse(
    val profile_review_author_id: String,
    val profile_review_id: String,
    val profile_review_is_audio_greet: String,
    val profile_review_is_blimp: String,
    val profile_review_is_funny_answer: String,
    val profile_review_is_video_greet: String,
    val profile_review_other_user: String
)
