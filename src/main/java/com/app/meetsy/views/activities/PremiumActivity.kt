package com.app.meetsy.views.activities

/** The premium screen is UpgradePremiumActivity; the first commit's PremiumActivity closures use only what it has. */
typealias PremiumActivity = UpgradePremiumActivity
