/*
 * Bundles one DateData with a list of ScreenShot values; neither may be null.
 */
package com.app.meetsy.repository.models.rewards

data class AddDateResponse(
    val date: DateData,
    val screenShots: List<ScreenShot>,
)
