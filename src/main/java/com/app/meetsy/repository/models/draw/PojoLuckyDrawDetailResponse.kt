/*
 * Wraps lucky draw detail data with a message and an integer status.
 */
package com.app.meetsy.repository.models.draw

data class PojoLuckyDrawDetailResponse(
    val data: LuckyDrawDetailResponse,
    val message: String,
    val status: Int
)
