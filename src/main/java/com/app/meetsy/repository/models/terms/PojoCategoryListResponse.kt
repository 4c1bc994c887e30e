/*
 * Envelope holding a mutable CategoryList list, a message and an Int status.
 */
package com.app.meetsy.repository.models.terms

data class PojoCategoryListResponse(
    val data: MutableList<CategoryList>,
    val message: String,
    val status: Int
)
