/*
 * Holds a free-text report reason together with the id of the user being reported.
 */
package com.app.meetsy.repository.models.home

data class PojoReportUser(
    val report_reason: String,
    val report_user_id: String
)
