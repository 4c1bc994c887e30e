/*
 * Loads an image URL into an ImageView through Glide, and after each failed load issues the same
 * request again, posted to the view's queue, until a counter that starts at three runs out.
 */
package com.app.meetsy.views.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Loads an image with Glide and tries again a few times when the download fails. */
object GlideImageLoaderWithRetry {

    private const val MAX_RETRIES = 3

    fun loadImageWithRetry(imageView: ImageView, url: String?, retriesLeft: Int = MAX_RETRIES) {
        Glide.with(imageView)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
                ): Boolean {
                    // A null or empty URL cannot succeed, so it is not retried; with the default
                    // count, one request plus three retries gives four attempts at most.
                    if (retriesLeft > 0 && !url.isNullOrEmpty()) {
                        imageView.post { loadImageWithRetry(imageView, url, retriesLeft - 1) }
                    }
                    // Returning false lets Glide still run its own failure handling on the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any?, target: Target<Drawable>?,
                    dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean = false
            })
            .into(imageView)
    }
}
