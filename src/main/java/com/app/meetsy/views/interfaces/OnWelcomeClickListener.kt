/*
 * Single callback carrying the id of the tapped welcome button.
 */
package com.app.meetsy.views.interfaces

interface OnWelcomeClickListener {
    fun onButtonClick(id: String)
}
