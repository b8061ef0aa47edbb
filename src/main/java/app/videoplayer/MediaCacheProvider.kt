/*
 * Holds one process-wide Media3 disk cache and a matching cache-aware data source factory, both
 * created lazily on first request and reused afterwards.
 */
package app.videoplayer

import androidx.media3.database.StandaloneDatabaseProvider
import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

@UnstableApi
object MediaCacheProvider {

  /**
   * 8 * 5 * 1024 * 1024 = 41,943,040 bytes (40 MiB); past this size, the LRU evictor drops the
   * least recently used content.
   */
  private val maxCacheSize: Long = 8 * 5 * 1024 * 1024

  private var cache: SimpleCache? = null

  private var cacheDataSourceFactory: CacheDataSource.Factory? = null

  @OptIn(UnstableApi::class)
  private fun getOrCreateCache(context: Context): SimpleCache? {
    if (cache == null) {
      // The directory comes from the first context passed in; later calls reuse that cache
      // whatever context they supply.
      val cacheDir = File(context.cacheDir, "media")
      cache = SimpleCache(
        cacheDir,
        LeastRecentlyUsedCacheEvictor(maxCacheSize),
        StandaloneDatabaseProvider(context),
      )
    }
    return cache
  }

  fun getDataSourceFactory(context: Context): CacheDataSource.Factory? {
    val dataSourceFactory = getOrCreateCache(context) ?: return null

    if (cacheDataSourceFactory == null) {
      // Reads are served from the cache first, and misses are fetched over HTTP.
      cacheDataSourceFactory = CacheDataSource.Factory()
          .setCache(dataSourceFactory)
          .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
    }

    return cacheDataSourceFactory
  }
}
