/*
 * Hosts a Compose top banner inside a plain Android View. initView creates the ComposeView, view
 * exposes it, and each displayBanner call replaces its content with an animated TopBanner.
 */
package app.ui.banner

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.banner.BannerAnimator.AnimatedBanner
import app.banner.BannerUiModel
import app.banner.TopBanner

class BannerUiComponent {
    /**
     * Set only by initView, so reading view or calling displayBanner before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var composeBanner: ComposeView

    var onDismiss: () -> Unit = {}

    val view: View
        get() = composeBanner

    fun displayBanner(uiModel: BannerUiModel, onClose: () -> Unit) {
        composeBanner.setContent {
            AnimatedBanner(
                withAnimation = uiModel.withAnimation,
                isVisible = (uiModel.isVisible)
            ) {
                TopBanner(
                    uiModel = uiModel,
                    onPrimaryAction = {
                        onClose()
                        onDismiss()
                    }
                )
            }
        }
    }

    fun initView(context: Context) {
        composeBanner = ComposeView(context)
    }

}
