/*
 * Single callback carrying the id of a tapped user row.
 */
package com.app.meetsy.views.interfaces

interface OnDrawClickListener {
    fun onUserListClick(id: String)
}
