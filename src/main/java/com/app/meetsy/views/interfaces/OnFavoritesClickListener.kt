/*
 * Favorites row callbacks for view and delete, each given an id.
 */
package com.app.meetsy.views.interfaces

interface OnFavoritesClickListener {
    fun onViewClick(id: String)
    fun onDeleteClick(id: String)
}
