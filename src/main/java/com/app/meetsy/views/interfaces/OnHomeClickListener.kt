/*
 * Home card callbacks for like, dislike, match, view, rewind and filter actions; like and dislike
 * also receive the current like status.
 */
package com.app.meetsy.views.interfaces

interface OnHomeClickListener {
    fun onDisLikeClick(id: String, likeStatus: String)
    fun onLikeClick(id: String, likeStatus: String)
    fun onMatchClick(id: String, isFavAdded: Boolean)
    fun onViewClick(id: String)
    fun onRewindClick(id: String)
    fun onFilterClick(type: String)
    fun onFilterIconClick()
}
