/*
 * Callbacks from chat rows: image taps give a URL; edit, react, reply and star carry a message id
 * and list position; and reaction lists pass the whole TribeChatReact list.
 */
package com.app.meetsy.views.interfaces

import com.app.meetsy.repository.models.tribe.TribeChatReact

interface OnChatClickListener {
    fun onChatImageClick(url: String)
    fun onEditMessageClick(id: String, msg: String, position: Int)
    fun onOtherChatReactClick(id: String, position: Int)
    fun onOtherChatReply(id: String, uid: String, name: String, msg: String, type: String, position: Int)
    fun onOtherChatStar(id: String, position: Int)
    fun onShowReactionUserList(data: ArrayList<TribeChatReact>)
    fun onTapToCallClick(type: String)
}
