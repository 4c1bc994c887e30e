/*
 * A selectable term; setSelected has its own JVM name so it does not clash with the property's
 * generated setter.
 */
package com.app.meetsy.repository.models.terms

data class LoveLife(
    val term_author_id: String,
    val term_id: String,
    val term_name: String,
    val term_type: String,
    var isSelected: Boolean = false
) {
    @JvmName("setSelectedFlag") fun setSelected(selected: Boolean) { isSelected = selected }
}
