package credentials

import Qu.b_2

/**
 * Exposes a single operation: clearing the recently used PNR data.
 */
interface RecentPnrStore {
    fun clearRecentPnrData(): b_2
}
