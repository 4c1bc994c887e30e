package com.app.meetsy.repository.models

/**
 * The secondary constructor keeps the first non-null resource alias in listed order, and message
 * becomes errorMessage.
 */
data class RetrofitErrorMessage(
    val errorResId: Int? = null,
    val errorMessage: String? = null
) {
    // Other names the view models pass the same two values under
    constructor(
        message: String? = null, messageRes: Int? = null, messageId: Int? = null, errorStringRes: Int? = null,
        errorStringId: Int? = null, error: Int? = null, retrofitErrorResource: Int? = null
    ) : this(messageRes ?: messageId ?: errorStringRes ?: errorStringId ?: error ?: retrofitErrorResource, message)
}
