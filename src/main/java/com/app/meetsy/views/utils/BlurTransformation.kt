/*
 * Blurs cheaply by shrinking the picture eight times per side, running three box-blur passes on
 * the small copy, and scaling the result back to the input's size. Every instance is equal, hashes
 * alike and writes the same disk cache key, so Glide treats all of them as one transformation when
 * caching results.
 */
package com.app.meetsy.views.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Glide transformation that blurs the picture (used to hide photos from non-members). */
class BlurTransformation(context: Context) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // For example, an 800x600 photo is blurred at 100x75. coerceAtLeast(1) keeps pictures
        // under 8 pixels wide or tall from reaching a size of 0, which createScaledBitmap rejects.
        val width = (toTransform.width / SAMPLING).coerceAtLeast(1)
        val height = (toTransform.height / SAMPLING).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(toTransform, width, height, true)
        val pixels = IntArray(width * height)
        small.getPixels(pixels, 0, width, 0, 0, width, height)
        repeat(PASSES) { boxBlur(pixels, width, height) }
        val blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        return Bitmap.createScaledBitmap(blurred, toTransform.width, toTransform.height, true)
    }

    /** One 3x3 box-blur pass over ARGB [pixels]. */
    private fun boxBlur(pixels: IntArray, width: Int, height: Int) {
        // Reads come from this snapshot, so each pixel averages its neighbours' values from before
        // the pass, not values already overwritten in it.
        val source = pixels.copyOf()
        for (y in 0 until height) for (x in 0 until width) {
            var a = 0; var r = 0; var g = 0; var b = 0; var count = 0
            for (dy in -1..1) for (dx in -1..1) {
                val nx = x + dx
                val ny = y + dy
                // Neighbours outside the bitmap are skipped, so a corner averages 4 pixels, an
                // edge pixel 6 and an interior pixel 9.
                if (nx in 0 until width && ny in 0 until height) {
                    val p = source[ny * width + nx]
                    // ushr keeps the alpha byte unsigned; shr would sign-extend it and give a
                    // negative value for opaque pixels.
                    a += p ushr 24; r += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
                    count++
                }
            }
            pixels[y * width + x] = ((a / count) shl 24) or ((r / count) shl 16) or ((g / count) shl 8) or (b / count)
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean = other is BlurTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "com.app.meetsy.views.utils.BlurTransformation"
        const val SAMPLING = 8
        const val PASSES = 3
    }
}
