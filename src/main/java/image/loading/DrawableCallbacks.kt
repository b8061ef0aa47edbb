/*
 * Drawable loading callbacks with empty defaults, so implementers override only the stages they
 * need.
 */
package image.loading

import android.graphics.drawable.Drawable

interface DrawableCallbacks {

    fun onResourceReady(result: Drawable?) {
    }

    fun onLoadStarted(placeholder: Drawable?) {
    }

    fun onLoadFailed(error: Drawable?) {
    }

}
