/*
 * Image upload reply whose payload is a single string, plus message and status.
 */
package com.app.meetsy.repository.models.chat

data class PojoUploadChatImageResponse(val data: String, val message: String, val status: Int)
