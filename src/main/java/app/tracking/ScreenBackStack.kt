/*
 * Keeps a bounded history of visited screens, newest first, so callers can look up the current
 * screen or the most recent screen outside an exclusion list.
 */
package app.tracking

import app.analytics.AppScreen
import com.ixlelia.lhgroupapp.tracking.data.ScreensBufferOverflowException
import java.util.LinkedList

class ScreenBackStack(private val size: Int) {

    private var screenStack: LinkedList<AppScreen> = LinkedList()

    /**
     * peek reads the head, which is the latest pushed screen, and returns null when nothing has
     * been pushed.
     */
    internal fun currentScreen(): AppScreen? = this.screenStack.peek()

    @Suppress("TooGenericExceptionCaught")
    fun popFirstNotIn(vararg excludeList: AppScreen): AppScreen {
        val exclude = excludeList.toList()
        return try {
            screenStack.first { it !in exclude }
        } catch (e: Exception) {
            AppScreen.Unknown
        }
    }

    fun pushScreen(screen: AppScreen) {
        when {
            size > 0 -> {
                // With size 3 and three screens stored, the oldest screen at the tail is dropped
                // before the new one goes on the head.
                if (screenStack.size >= size) screenStack.removeLast()
                this.screenStack.push(screen)
            }

            else -> throw ScreensBufferOverflowException("Pushing into Buffer size 0")
        }
    }
}
