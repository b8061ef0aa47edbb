/*
 * Adds access to a view of type T on top of the drawable loading callbacks.
 */
package image.loading

import android.view.View

interface ViewTarget<out T : View> : DrawableCallbacks {
    fun getView(): T
}
