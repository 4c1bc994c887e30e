/*
 * Callbacks for blimp screens; onCloseClick has an empty default body, so implementers may leave
 * it out, while every other method must be overridden.
 */
package com.app.meetsy.views.interfaces

interface OnBlimpClickListener {
    fun onAddBlimpClick()
    fun onBlimpClick(id: String)
    fun onCloseClick() {}
    fun onConnectClick(uid: String, position: Int)
    fun onDeleteBlimpClick(id: String)
    fun onFlirtClick(uid: String, position: Int)
    fun onLikeClick(id: String)
    fun onProfileClick(id: String)
    fun onPurchaseMembership()
    fun onViewsClick(id: String)
}
