/*
 * Callbacks for best-image items: delete gets an id and a position, upload only a position.
 */
package com.app.meetsy.views.interfaces

interface OnBestImagesClickListener {
    fun onDeleteClick(tid: String, position: Int)
    fun onUploadClick(position: Int)
}
