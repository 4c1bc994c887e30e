/*
 * Gallery callbacks: preview gets the whole picture list plus the tapped position, and blimps get
 * an id.
 */
package com.app.meetsy.views.interfaces

import com.app.meetsy.repository.models.home.OtherUserBestPic

interface OnGalleryImagesClickListener {
    fun onImagePreviewClick(data: List<OtherUserBestPic>, position: Int)
    fun onViewBlimpsClick(id: String)
}
