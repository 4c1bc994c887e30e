/*
 * Describes one answer by its ids, author, text and answer_created_at, each held as a non-null
 * String.
 */
package com.app.meetsy.repository.models.completeProfile

data class UpdateFunnyAnswersResponse(
    val answer_author_id: String,
    val answer_created_at: String,
    val answer_id: String,
    val answer_question_id: String,
    val answer_text: String
)
