/*
 * Wraps a list of UpdateFunnyAnswersResponse entries together with a message and integer status.
 */
package com.app.meetsy.repository.models.completeProfile

data class PojoUpdateFunnyAnswersResponse(
    val data: List<UpdateFunnyAnswersResponse>,
    val message: String,
    val status: Int
)
