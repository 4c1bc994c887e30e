/*
 * Keeps one SimpleCache per process under cacheDir/video_cache, capped at 100 MiB with
 * least-recently-used eviction. getInstance uses double-checked locking on a volatile field,
 * because SimpleCache locks its folder and a second instance on the same folder throws.
 */
package com.app.meetsy.views.utils

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/** Owns the one on-disk ExoPlayer cache for streamed videos. */
class CacheManager private constructor(context: Context) {

    val simpleCache = SimpleCache(
        File(context.cacheDir, "video_cache"),
        LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024),
        StandaloneDatabaseProvider(context)
    )

    companion object {
        @Volatile
        private var instance: CacheManager? = null

        fun getInstance(context: Context): CacheManager =
            instance ?: synchronized(this) {
                // Only the application context is kept, so the cache never holds on to an
                // Activity.
                instance ?: CacheManager(context.applicationContext).also { instance = it }
            }
    }
}
