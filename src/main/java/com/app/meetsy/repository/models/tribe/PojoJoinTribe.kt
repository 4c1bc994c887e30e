/*
 * Holds only a tribe id string, with no message or status field unlike the response classes here.
 */
package com.app.meetsy.repository.models.tribe

data class PojoJoinTribe(
    val tribe_id: String
)
