/*
 * Holds one question and its answer options; the mutable userAnswer starts empty and may be null.
 */
package com.app.meetsy.repository.models.completeProfile

data class FunnyQuestionsResponse(
    val option: List<AnswerOptions>,
    val question_author_id: String,
    val question_created_at: String,
    val question_id: String,
    val question_text: String,
    val question_type: String,
    var userAnswer: String? = ""
)
