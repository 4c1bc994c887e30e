/*
 * An image entry with a default for each field, so it can be built with no arguments; id returns
 * tid.
 */
package com.app.meetsy.repository.models

data class PojoBestImages(
    val tid: String = "",
    val image: String = "",
    val isImage: Boolean = false
) {
    val id: String
        get() = tid
}
