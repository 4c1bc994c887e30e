/*
 * Holds an insert result; counts and the new id are all strings.
 */
package com.app.meetsy.repository.models.home

data class Insert(
    val affectedRows: String,
    val changedRows: String,
    val fieldCount: String,
    val info: String,
    val insertId: String,
    val serverStatus: String,
    val warningStatus: String
)
