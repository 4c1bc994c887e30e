/*
 * Holds three flags describing a network call's outcome.
 */
package com.app.meetsy.repository.models

data class PojoNetworkResponse(
    val isSuccess: Boolean,
    val isSessionExpired: Boolean,
    val isRefreshToken: Boolean
) {
    /**
     * JvmName keeps these functions from clashing with the properties' generated JVM getters.
     */
    @JvmName("isSuccessFn") fun isSuccess() = isSuccess
    @JvmName("isSessionExpiredFn") fun isSessionExpired() = isSessionExpired
}
