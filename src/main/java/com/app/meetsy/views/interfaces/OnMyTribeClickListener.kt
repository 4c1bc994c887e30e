/*
 * Callbacks for owned tribe items: open, delete and edit by id.
 */
package com.app.meetsy.views.interfaces

interface OnMyTribeClickListener {
    fun onItemClick(id: String)
    fun onDeleteClick(id: String)
    fun onEditClick(id: String)
}
