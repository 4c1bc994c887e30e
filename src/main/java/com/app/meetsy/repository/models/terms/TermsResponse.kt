/*
 * Groups the term categories as lists that may each be null, beside a non-null android string.
 */
package com.app.meetsy.repository.models.terms

data class TermsResponse(
    val alcoholic: List<Alcoholic>?,
    val children: List<Children>?,
    val education: List<Education>?,
    val interest: List<Interest>?,
    val relation: List<LoveLife>?,
    val smoking: List<Smoking>?,
    val ideal: List<IdealItem>?,
    val android: String
)
