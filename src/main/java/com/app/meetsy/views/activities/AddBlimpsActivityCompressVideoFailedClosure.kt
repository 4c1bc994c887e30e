package com.app.meetsy.views.activities

import kotlinx.coroutines.CoroutineScope

internal class AddBlimpsActivityCompressVideoFailedClosure(
    private val activity: AddBlimpsActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.mDialog!!.dismiss()
    }
}
