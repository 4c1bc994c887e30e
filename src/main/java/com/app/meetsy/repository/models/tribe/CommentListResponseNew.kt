/*
 * Holds one tribe comment together with a single reply's fields in the same flat record, and
 * carries a mutable list of nested replies plus the adapter that shows them.
 */
package com.app.meetsy.repository.models.tribe

import com.app.meetsy.views.adapters.TribeRepliedBSCommentAdapter
import kotlin.jvm.Transient

/**
 * The reply list and adapter are JVM-transient, so serializers that honor that modifier skip them.
 * They still count in equals, hashCode and copy, and every defaulted list starts as a fresh
 * ArrayList.
 */
data class CommentListResponseNew(
    val comment_author_id: String,
    val comment_id: String,
    val comment_message_id: String,
    val comment_reply_author_id: String,
    val comment_reply_comment_id: String,
    val comment_reply_created_at: String,
    val comment_created_at: String,
    val comment_reply_id: String,
    @Transient
    var reply: MutableList<CommentListResponseNew> = ArrayList(),
    val comment_reply_post_id: String,
    val comment_reply_text: String,
    val comment_reply_user_id: String,
    val comment_reply_user_name: String,
    val comment_reply_user_profile_image: String,
    val comment_text: String,
    val comment_tribe_id: String,
    val likedUsers: MutableList<Int> = ArrayList(),
    val user_id: String,
    val user_name: String,
    val user_profile_image: String,
    val comment_reply_liked_users: MutableList<Int> = ArrayList(),
    @Transient
    var childAdapter: TribeRepliedBSCommentAdapter? = null,
)
