/*
 * Pairs a question id with the answer text given for it.
 */
package com.app.meetsy.repository.models

class PojoQuestionAnswer(val question_id: String, val answer_text: String)
