package com.app.meetsy.views.activities

import kotlinx.coroutines.CoroutineScope

// Dismisses the progress dialog, if any, after video compression.
internal class MadeOfActivityCompressVideoFailedClosure(
    private val activity: MadeOfActivity
) : suspend CoroutineScope.() -> Unit? {
    /**
     * Yields null when no dialog was ever set, so a missing dialog is not treated as an error.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return activity.mDialog?.dismiss()
    }
}
