package app.coroutines2

import Qu.r

/**
 * All five parameters share one type, so positional arguments swapped by mistake still compile;
 * pass them by name.
 */
open class DefaultDispatcherProvider(
    private val computation: r,
    private val dbIO: r,
    private val diskIO: r,
    private val networkIO: r,
    private val mainThread: r,
) : DispatcherProvider {

    override fun dbIO(): r {
        return dbIO
    }

    override fun computation(): r {
        return computation
    }

    override fun networkIO(): r {
        return networkIO
    }

    override fun diskIO(): r {
        return diskIO
    }

    override fun mainThread(): r {
        return mainThread
    }
}
