/*
 * Holds a report's id, reason and creation time, plus author and user ids, all as non-null
 * strings.
 */
package com.app.meetsy.repository.models.home

data class ReportUserResponse(
    val report_author_id: String,
    val report_created_at: String,
    val report_id: String,
    val report_reason: String,
    val report_user_id: String
)
