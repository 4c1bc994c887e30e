/*
 * Term record with a mutable selection flag, false by default, which selected reads and writes.
 */
package com.app.meetsy.repository.models.terms

data class Alcoholic(
    val term_author_id: String,
    val term_id: String,
    val term_name: String,
    val term_type: String,
    var isSelected: Boolean = false
) {
    var selected: Boolean
        get() = isSelected
        /**
         * JvmName avoids a clash with the setSelected setter that isSelected already produces.
         */
        @JvmName("setSelectedFlag") set(value) { isSelected = value }
}
