/*
 * Holds an error's status code, error text and message, all as strings.
 */
package com.app.meetsy.repository.models

data class Error(
    val statusCode: String,
    val error: String,
    val message: String
)
