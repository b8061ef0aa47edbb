/*
 * Drives the icon image and two texts of an AnimationHost, while AnimationController calls back
 * into it. bind attaches the host, registers this presenter with the controller and sets the
 * texts. pauseAnimation and resumeAnimation go through the controller, which in turn calls
 * bindAnimationImage or loadAnimation here.
 */
package app.animation

import com.bumptech.glide.Glide
import app.ui.lifecycle.UiComponent

class AnimationPresenter(
    protected val uiController: AnimationController
) : UiComponent<AnimationHost>() {

    override fun onAttached() {
        uiController.setUiComponent(this)
    }

    fun bindAnimationImage() {
        host.getViewContext().also { context ->
            val requestManager = Glide.with(context)
            // Clearing first cancels any load still running on the icon, so the still placeholder
            // replaces the animation.
            requestManager.clear(host.binding.icon)
            requestManager.load(host.animationPlaceholderId).into(host.binding.icon)
        }
    }

    override fun bind(host: AnimationHost) {
        super.attachHost(host)
        uiController.setUiComponent(this)

        bindTexts()
    }

    private fun bindTexts() {
        host.binding.run {
            subtitle.setText(host.labelText)
            title.setText(host.descriptionText)
        }
    }

    fun loadAnimation() {
        host.getViewContext().also { context ->
            Glide.with(context)
                .load(host.animationId)
                .placeholder(host.animationPlaceholderId)
                .into(host.binding.icon)
        }
    }

    fun pauseAnimation() {
        uiController.refreshAnimation()
    }

    fun resumeAnimation() {
        uiController.startAnimation()
    }
}
