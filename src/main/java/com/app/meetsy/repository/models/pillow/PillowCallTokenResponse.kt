/*
 * Pairs a pillow id with a call token string; PojoPillowCallTokenResponse carries it as its data
 * payload.
 */
package com.app.meetsy.repository.models.pillow

data class PillowCallTokenResponse(
    val pillowId: String,
    val token: String
)
