/*
 * Callbacks from tribe comment rows for replies, comment actions, user taps, reaction lists and
 * actions on replied comments.
 */
package com.app.meetsy.views.interfaces

interface OnTribeCommentsClickListener {
    fun onReplyClick(msgId: String, userId: String, name: String, comment: String)
    fun onActionClick(commentId: String, action: String, tribeId: String)
    fun onUserClick(userId: String)
    fun onShowReactionsList(commentType: String, id: String, type: String)
    fun onRepliedCommentActions(commentId: String, replyId: String, type: String)
}
