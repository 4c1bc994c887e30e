/*
 * Pairs one TribeDetail with a count and a possibly null TribeMessage list.
 */
package com.app.meetsy.repository.models.tribe

data class TribeDetailResponse(
    val message: List<TribeMessage>?,
    val tribe: TribeDetail,
    val count: Int
)
