/*
 * Immutable screenshot record whose ids, creation time and URL are all Strings.
 */
package com.app.meetsy.repository.models.rewards

data class ScreenShot(
    val screenshot_author_id: String,
    val screenshot_created_at: String,
    val screenshot_date_id: String,
    val screenshot_id: String,
    val screenshot_url: String
)
