/*
 * Holds an action name with member and tribe ids, all stored as strings.
 */
package com.app.meetsy.repository.models.tribe

data class PojoTribeAction(
    val action: String,
    val tm_member_id: String,
    val tribe_id: String
)
