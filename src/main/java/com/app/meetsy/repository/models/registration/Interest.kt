/*
 * One interest entry made of an image URL, an interest id and a term name, all non-null strings.
 */
package com.app.meetsy.repository.models.registration

data class Interest(
    val i_image_url: String,
    val interest_id: String,
    val term_name: String
)
