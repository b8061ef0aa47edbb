package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for work off the main thread that waits on disk or network. */
fun backgroundDispatcher(): CoroutineDispatcher = Dispatchers.IO
