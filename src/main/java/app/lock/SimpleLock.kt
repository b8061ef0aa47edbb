package app.lock

/** A lock as DelegatingLock offers it: lock and unlock. */
interface SimpleLock {
    fun lock()
    fun unlock()
}
