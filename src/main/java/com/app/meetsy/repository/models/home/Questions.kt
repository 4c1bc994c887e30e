/*
 * Flat immutable record putting one question and one answer side by side, each with its own id,
 * author id and creation time.
 */
package com.app.meetsy.repository.models.home

data class Questions(
    val answer_author_id: String,
    val answer_created_at: String,
    val answer_id: String,
    val answer_question_id: String,
    val answer_text: String?,
    val question_author_id: String,
    val question_created_at: String,
    val question_id: String,
    val question_text: String,
    val question_type: String
)
