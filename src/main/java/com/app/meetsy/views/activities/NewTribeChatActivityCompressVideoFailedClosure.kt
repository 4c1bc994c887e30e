/*
 * Failure handler that NewTribeChatActivity passes to FileUtils.compressVideo; it expects mDialog
 * to have been stored by the dialog callback already.
 */
package com.app.meetsy.views.activities

import kotlinx.coroutines.CoroutineScope

/**
 * Closes the progress dialog shown while compressing.
 */
internal class NewTribeChatActivityCompressVideoFailedClosure(
    private val activity: NewTribeChatActivity
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mDialog!!.dismiss()
    }
}
