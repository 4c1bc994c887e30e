/*
 * Callbacks that TribePostSwipeFragment sends to its host activity after casting the activity to
 * this interface.
 */
package com.app.meetsy.views.interfaces

interface OnNewTribeClickListeners {
    fun onCommentClick(name: String, image: String, postText: String, message: String, postId: String, createdAt: String)
    fun onLikeClick(id: String)
    fun onUserClick(userId: String)
    fun onLikedUserListClick(id: String)
    fun onDeletePostClick(id: String)
}
