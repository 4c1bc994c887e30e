/*
 * Marks the app's Glide module so Glide's annotation processor generates its configuration.
 */
package com.app.meetsy.views.utils

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule()
