package com.ixlelia.lhgroupapp.core.repository.bound

/**
 * The bounds cache (app.bound.repository.BoundCache) holds no bounds: nothing stored yet, or it
 * was cleared.
 */
class BoundsCacheEmptyException : RuntimeException("No bounds in the cache")
