/*
 * Wraps thread data with a message and an integer status.
 */
package com.app.meetsy.repository.models

data class PojogetThread(
    val data: ThreadData,
    val message: String,
    val status: Int
)
