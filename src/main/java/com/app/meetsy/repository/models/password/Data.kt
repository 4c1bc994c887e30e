/*
 * Holds row counts, status codes and info text nested in forgot-password responses.
 */
package com.app.meetsy.repository.models.password

data class Data(
    val affectedRows: Int,
    val changedRows: Int,
    val fieldCount: Int,
    val info: String,
    val insertId: Int,
    val serverStatus: Int,
    val warningStatus: Int
)
