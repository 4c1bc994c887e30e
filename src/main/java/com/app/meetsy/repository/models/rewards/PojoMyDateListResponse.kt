/*
 * Wraps a list of MyDateListResponse entries with a message and numeric status.
 */
package com.app.meetsy.repository.models.rewards

data class PojoMyDateListResponse(val data: List<MyDateListResponse>, val message: String, val status: Int)
