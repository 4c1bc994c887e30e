/*
 * Represents one tribe comment with its ids, text, author name and image, a mutable list of
 * RepliesResult, a mutable list of Int values in likedUsers, and a mutable, optional
 * TribeRepliedBSCommentAdapter reference.
 */
package com.app.meetsy.repository.models.tribe

import com.app.meetsy.views.adapters.TribeRepliedBSCommentAdapter

/**
 * Only comment_reply_created_at and childAdapter may be null. The JVM transient modifier keeps
 * childAdapter out of any serialisation that honours it. Because it is a constructor property, it
 * still counts in equals, hashCode and copy, as do the two mutable lists, so editing them changes
 * a comment's hash.
 */
data class CommentListResponse(val comment_author_id: String,
                                   val comment_id: String,
                                   val comment_message_id: String,
                                   val comment_reply_created_at: String?,
                                   val comment_text: String,
                                   val comment_tribe_id: String,
                                   val user_id: String,
                                   val user_name: String,
                                   val user_profile_image: String,
                                   val replies: MutableList<RepliesResult>,
                               val likedUsers: MutableList<Int>,
                               @Transient var childAdapter: TribeRepliedBSCommentAdapter? = null
                                   )
