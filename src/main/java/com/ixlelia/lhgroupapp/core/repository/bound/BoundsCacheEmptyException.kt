package com.ixlelia.lhgroupapp.core.repository.bound

/** The bounds cache holds no bounds (it was cleared, or nothing was loaded yet). */
class BoundsCacheEmptyException : RuntimeException("The bounds cache is empty")
