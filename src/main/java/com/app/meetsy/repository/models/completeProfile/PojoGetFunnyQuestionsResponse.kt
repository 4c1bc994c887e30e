/*
 * Wraps a nullable list of questions with a message and an integer status.
 */
package com.app.meetsy.repository.models.completeProfile

data class PojoGetFunnyQuestionsResponse(
    val data: List<FunnyQuestionsResponse>?,
    val message: String,
    val status: Int
)
