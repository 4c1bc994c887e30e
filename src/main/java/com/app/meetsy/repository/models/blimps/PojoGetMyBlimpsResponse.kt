/*
 * Pairs a nullable list of BlimpsListResponse items with a message and status, so readers must
 * handle a null list.
 */
package com.app.meetsy.repository.models.blimps

import com.app.meetsy.repository.models.home.BlimpsListResponse

data class PojoGetMyBlimpsResponse( val data: List<BlimpsListResponse>?,
                                    val message: String,
                                    val status: Int)
