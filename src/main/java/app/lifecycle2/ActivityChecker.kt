/*
 * Filter that decides which activities' lifecycle events get forwarded to listeners.
 */
package app.lifecycle2

import android.app.Activity

interface ActivityChecker {
    fun shouldDispatch(activity: Activity): Boolean
}
