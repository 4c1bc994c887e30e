/*
 * Holds the tc_message string returned after a tribe message update.
 */
package com.app.meetsy.repository.models.tribe

data class UpdateTribeMessageResponse(
    val tc_message: String
)
