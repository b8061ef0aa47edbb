/*
 * Lists what AnimationPresenter reads from its host: the view binding, texts that may be null, an
 * optional animation id and a placeholder drawable id.
 */
package app.animation

import android.content.Context
import app.animation.databinding.FragmentContentWithAnimationBinding
import app.ui.base.BaseView

interface AnimationHost : BaseView {
    val animationId: Int?
    val binding: FragmentContentWithAnimationBinding
    val animationPlaceholderId: Int
    val labelText: String?
    val descriptionText: String?
}
