/*
 * Single callback carrying a tapped category's id and name.
 */
package com.app.meetsy.views.interfaces

interface OnCategoryListener {
    fun onCategoryListClick(id: String, name: String)
}
