/*
 * Shows a label, a description and an animated image, and reads all four values from the arguments
 * bundle that newInstance builds. Once its view is bound, it hands itself to the injected
 * AnimationPresenter. onPause shows the still placeholder, onResume loads the animation again and
 * onDestroy detaches the presenter. The host properties are getters, so each read goes back to the
 * arguments.
 */
package app.animation

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.animation.databinding.FragmentContentWithAnimationBinding
import app.bounds.ui.Bound
import app.ui.binding.viewBinding
import javax.inject.Inject

class ContentWithAnimationFragment : Bound(), AnimationHost {

    override val layoutId: Int = R.layout.fragment_content_with_animation

    private val viewBinding: FragmentContentWithAnimationBinding by
        viewBinding(this, FragmentContentWithAnimationBinding::bind)

    @Inject
    lateinit var uiComponent: AnimationPresenter

    /**
     * Null only when there are no arguments, because Bundle.getInt returns 0 for a missing or null
     * entry.
     */
    override val animationId: Int?
        get() = arguments?.getInt(ANIMATION_ID_KEY)
    override val binding: FragmentContentWithAnimationBinding
        get() = viewBinding
    /**
     * The drawable fallback applies only when arguments are absent, since getInt otherwise returns
     * 0 for a missing key.
     */
    override val animationPlaceholderId: Int
        get() = arguments?.getInt(ANIMATION_PLACEHOLDER_ID_KEY)
            ?: R.drawable.animation_placeholder

    override val labelText: String?
        get() = arguments?.getString(LABEL_TEXT_KEY)
    override val descriptionText: String?
        get() = arguments?.getString(DESCRIPTION_TEXT_KEY)

    override fun onBoundView(savedInstanceState: Bundle?) {
        super.onBoundView(savedInstanceState)
        uiComponent.bind(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        uiComponent.onDetach()
    }

    override fun onPause() {
        super.onPause()
        uiComponent.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        uiComponent.resumeAnimation()
    }

    companion object {

        /**
         * Keys for the arguments bundle: newInstance writes them and the getters read them back.
         */
        private const val LABEL_TEXT_KEY = "LabelText"
        private const val DESCRIPTION_TEXT_KEY = "DescText"
        private const val ANIMATION_ID_KEY = "Animation"
        private const val ANIMATION_PLACEHOLDER_ID_KEY = "AnimationPlaceholder"

        fun newInstance(
            labelText: String,
            descriptionText: String,
            animationId: Int?,
            animationPlaceholderId: Int
        ): ContentWithAnimationFragment {
            val arguments = bundleOf(
                LABEL_TEXT_KEY to labelText,
                DESCRIPTION_TEXT_KEY to descriptionText,
                ANIMATION_ID_KEY to animationId,
                ANIMATION_PLACEHOLDER_ID_KEY to animationPlaceholderId
            )

            return ContentWithAnimationFragment().apply {
                this.arguments = arguments
            }
        }
    }
}
