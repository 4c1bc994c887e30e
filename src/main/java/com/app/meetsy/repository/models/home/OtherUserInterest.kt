/*
 * Holds one interest as a term name plus an image string.
 */
package com.app.meetsy.repository.models.home

data class OtherUserInterest(
    val i_image_url: String,
    val term_name: String
)
