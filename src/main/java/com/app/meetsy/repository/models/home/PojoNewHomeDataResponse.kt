/*
 * Wraps the home-data reply as a status code, a message string and a non-null HomeData payload.
 */
package com.app.meetsy.repository.models.home

data class PojoNewHomeDataResponse(
    val data: HomeData,
    val message: String,
    val status: Int
)
