/*
 * Groups a background Int with a title and two header/subtitle pairs.
 */
package com.app.meetsy.repository.models

class PojoPremiumBenefit(
    val background: Int,
    val title: String,
    val header1: String,
    val subTitle1: String,
    val header2: String,
    val subTitle2: String
)
