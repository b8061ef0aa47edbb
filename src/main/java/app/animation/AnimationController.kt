/*
 * Passes animation requests to the bound AnimationPresenter: a refresh puts the placeholder image
 * back and then clears Glide's memory cache, and a start loads the animation again.
 */
package app.animation

import android.content.Context
import com.bumptech.glide.Glide
import uicomponent.UiComponentHolder

class AnimationController : UiComponentHolder<AnimationPresenter>() {

    private fun clearImageCache(context: Context?) {
        context?.let { Glide.get(it).clearMemory() }
    }

    fun refreshAnimation() {
        uiComponent.bindAnimationImage()
        clearImageCache(uiComponent.host.getViewContext())
    }

    fun startAnimation() {
        uiComponent.loadAnimation()
    }
}
