/*
 * Wraps a GetMessagesResponse payload with its message text and status code.
 */
package com.app.meetsy.repository.models.chat

data class PojoGetMessagesResponse(
    val data: GetMessagesResponse,
    val message: String,
    val status: Int
) {
    /**
     * JvmName keeps these functions from clashing with the JVM getters generated for the
     * properties.
     */
    @JvmName("statusFn") fun getStatus() = status
    @JvmName("messageFn") fun getMessage() = message
}
