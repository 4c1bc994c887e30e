/*
 * Callbacks for tribe list items; item taps and joins also carry the list position.
 */
package com.app.meetsy.views.interfaces

interface OnMeestyTribeClickListener {
    fun onItemClick(id: String, author: String, isJoined: Boolean, position: Int)
    fun onDeleteClick(id: String)
    fun onEditClick(id: String)
    fun onJoinClick(id: String, position: Int)
}
