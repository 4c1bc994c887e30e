/*
 * Implemented by PillowFragment and handed to both its audience adapter and its list adapter.
 */
package com.app.meetsy.views.interfaces

interface OnPillowClickListeners {
    fun onAudienceClick(name: String)
    fun onListClick(
        uid: String, name: String, image: String, pillowId: String, pillowMode: String, pillowType: String, pillowUrl: String
    )
}
