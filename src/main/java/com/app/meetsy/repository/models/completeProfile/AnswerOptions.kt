/*
 * Immutable holder for one question's answer option, with ids and text.
 */
package com.app.meetsy.repository.models.completeProfile

data class AnswerOptions(
    val question_option_id: String,
    val question_option_relation_id: String,
    val question_option_text: String
)
