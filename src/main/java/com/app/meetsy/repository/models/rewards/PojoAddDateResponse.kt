/*
 * Wraps the created date in data, with a message and numeric status.
 */
package com.app.meetsy.repository.models.rewards

data class PojoAddDateResponse(val data: AddDateResponse, val message: String, val status: Int)
