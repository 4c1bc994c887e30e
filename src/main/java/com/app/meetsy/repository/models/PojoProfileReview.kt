/*
 * Holds five profile review fields, each typed as a String.
 */
package com.app.meetsy.repository.models

class PojoProfileReview(
    val profile_review_is_audio_greet: String,
    val profile_review_is_video_greet: String,
    val profile_review_is_funny_answer: String,
    val profile_review_is_blimp: String,
    val profile_review_is_photos: String
)
