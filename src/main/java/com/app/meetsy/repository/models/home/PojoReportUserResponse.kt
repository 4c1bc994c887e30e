/*
 * Wraps a report-user reply as a status code, a message string and a non-null ReportUserResponse
 * payload.
 */
package com.app.meetsy.repository.models.home

data class PojoReportUserResponse(
    val data: ReportUserResponse,
    val message: String,
    val status: Int
)
