package cachekey

import coil.request.Options

/** Generate a unique cache key for a given [data]. */
public fun interface CacheKeyFactory<in T> {

    /**
     * Must return the same string for all inputs that should share one cached entry.
     */
    public fun createKey(data: T, options: Options): String

}
