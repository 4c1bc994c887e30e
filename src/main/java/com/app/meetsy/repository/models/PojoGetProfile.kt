/*
 * Wraps a single Data object under the response's data key.
 */
package com.app.meetsy.repository.models

data class PojoGetProfile(
    val data: Data
)
