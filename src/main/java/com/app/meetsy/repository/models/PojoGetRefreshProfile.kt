/*
 * Wraps a single RefeshData object under the response's data key.
 */
package com.app.meetsy.repository.models

data class PojoGetRefreshProfile(
    val data: RefeshData
)
