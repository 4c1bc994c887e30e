/*
 * Pairs an Int count with a nullable list of NewHomeUserList entries.
 */
package com.app.meetsy.repository.models.home

data class HomeData(
    val count: Int,
    val data: List<NewHomeUserList>?
)
