/*
 * Match row callbacks for like, dislike and view, each given an id.
 */
package com.app.meetsy.views.interfaces

interface OnMatchClickListener {
    fun onDisLikeClick(id: String)
    fun onLikeClick(id: String)
    fun onViewClick(id: String)
}
