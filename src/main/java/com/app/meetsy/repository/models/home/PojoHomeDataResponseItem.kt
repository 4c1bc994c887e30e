/*
 * Holds one user's card for home data. Its like, reject and favourite flags are mutable vars, so
 * callers can flip them in place while the other fields stay fixed. Location, name and occupation
 * may be null.
 */
package com.app.meetsy.repository.models.home

data class PojoHomeDataResponseItem(
    val __v: Int,
    val _id: String,
    val image: String,
    val location: Location?,
    val string: Double,
    val user_age: Int,
    val user_gender: String,
    val user_id: String,
    val user_name: String?,
    val user_occupation: String?,
    val user_rejected_profile: List<String>,
    var isLiked: Boolean,
    var isRejected: Boolean,
    var isFav: Boolean,
)
