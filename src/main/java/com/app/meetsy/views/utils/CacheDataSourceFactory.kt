/*
 * Builds a new CacheDataSource on each call, each with its own upstream source, reading cached
 * bytes through FileDataSource and writing fetched bytes through a CacheDataSink on the same
 * SimpleCache.
 */
package com.app.meetsy.views.utils

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache

/** Reads media through [simpleCache], fetching misses from [upstreamFactory] and writing them to the cache. */
class CacheDataSourceFactory(
    context: Context,
    private val simpleCache: SimpleCache,
    private val upstreamFactory: DataSource.Factory
) : DataSource.Factory {

    /**
     * FLAG_BLOCK_ON_CACHE makes a reader wait while another one writes the same range, rather than
     * bypassing the cache. FLAG_IGNORE_CACHE_ON_ERROR falls back to upstream after a cache read
     * error.
     */
    override fun createDataSource(): DataSource =
        CacheDataSource(
            simpleCache,
            upstreamFactory.createDataSource(),
            FileDataSource(),
            CacheDataSink(simpleCache, MAX_FILE_SIZE),
            CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            null
        )

    private companion object {
        // 10 MiB, or 10,485,760 bytes; the sink splits a cached stream into files no larger than
        // this.
        const val MAX_FILE_SIZE = 10L * 1024 * 1024
    }
}
