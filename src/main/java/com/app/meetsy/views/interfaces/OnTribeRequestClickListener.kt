/*
 * Join request callbacks for accept, decline and block, each given tid and tmId.
 */
package com.app.meetsy.views.interfaces

interface OnTribeRequestClickListener {
    fun onAcceptClick(tid: String, tmId: String)
    fun onDeclineClick(tid: String, tmId: String)
    fun onBlockClick(tid: String, tmId: String)
}
