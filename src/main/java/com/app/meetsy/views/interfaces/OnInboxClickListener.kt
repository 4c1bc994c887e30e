/*
 * Inbox callbacks: a thread tap with its block state, and a new-request tap with the sender's
 * details.
 */
package com.app.meetsy.views.interfaces

interface OnInboxClickListener {
    fun onListClick(threadId: String, isBlocked: String, blockedBy: String)
    fun onNewRequestsClick(uid: String, name: String, image: String, message: String)
}
