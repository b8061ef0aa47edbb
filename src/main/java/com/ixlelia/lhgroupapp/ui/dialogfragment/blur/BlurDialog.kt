/*
 * Builds a full-screen dialog on a fixed blur layout. After the view is bound, it sets up the
 * toolbar, tints the header and footer, shows a blurred snapshot of the activity's content view,
 * and sets a default icon. Subclasses supply trackingId, which is reported on every resume. They
 * may turn on the exit and feedback toolbar buttons and change the title, message, icon and
 * background through the protected setters. Those setters go through the view binding, so they
 * only work while the view exists.
 */
package com.ixlelia.lhgroupapp.ui.dialogfragment.blur

import app.analytics.AppScreen
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.ixlelia.lhgroupapp.fragmentdialog.databinding.DialogBlurBinding
import dagger.hilt.android.AndroidEntryPoint
import decorations.RecyclerDecorations
import fragments.isFragmentAttached
import javax.inject.Inject
import layouts.LayoutIds
import app.navigation5.NavigationController
import app.res.ColorResources
import res.Drawables
import app.toolbar2.ToolbarBinder
import app.toolbar2.ToolbarConfiguration
import toolbar.ToolbarAction
import toolbar.ToolbarActionsController
import viewbinding.viewBinding
import views.contentView

@AndroidEntryPoint
abstract class BlurDialog : Hilt_BlurDialog() {

    @Inject
    lateinit var toolbarConfigurator: ToolbarBinder

    @Inject
    lateinit var toolbarActionsController: ToolbarActionsController

    @Inject
    lateinit var globalNavigator: NavigationController

    override val layoutId: Int = LayoutIds.BLUR_DIALOG
    override val isFullScreenDialog: Boolean = true

    /**
     * Subclasses must call through to this method so the toolbar, blur and default icon are set
     * first. A setIcon call made after it replaces the default icon.
     */
    @CallSuper
    override fun onBoundView(savedInstanceState: Bundle?) {
        super.onBoundView(savedInstanceState)
        configureToolbar()
        setBlurBackground()
        setIcon(Drawables.dialogIcon)
    }

    override fun onResume() {
        super.onResume()
        trackingManager.track(trackingId)
    }

    abstract val trackingId: AppScreen

    private fun configureToolbar() {
        toolbarConfigurator.bindDefaultToolbar(
            binding.componentToolbar,
            ToolbarConfiguration(
                hasExitButton = showExitButton,
                exitButtonAction = ::onExitButtonPress,
                hasFeedbackButton = showFeedbackButton,
                feedbackButtonAction = ::onFeedbackButtonPress,
                backgroundColorRes = ColorResources.toolbarBackground
            )
        )
    }

    /**
     * Both flags are read once, in configureToolbar during onBoundView, so overrides must already
     * hold their values when the view is created.
     */
    protected open val showFeedbackButton = false
    protected open val showExitButton = false

    protected val binding: DialogBlurBinding by viewBinding(DialogBlurBinding::bind)

    private val overlayBinding
        get() = binding.overlay.binding

    protected fun setBackground(backgroundRes: Int) {
        overlayBinding.container.setBackgroundColor(backgroundRes)
    }

    protected fun setTitle(@StringRes titleRes: Int) {
        overlayBinding.footerText.setText(titleRes)
    }

    protected fun setMessage(@StringRes messageRes: Int) {
        overlayBinding.subtitleText.setText(messageRes)
    }

    protected fun setIcon(@DrawableRes iconRes: Int) {
        overlayBinding.iconView.setImageResource(iconRes)
    }

    /**
     * The same tinted dialogBackground color is applied to both the header and the footer
     * backgrounds.
     */
    protected fun setBackgroundOpacity(opacity: Float) {
        val colorWithOpacity = RecyclerDecorations.withOpacity(this, ColorResources.dialogBackground, opacity)
        binding.headerSection.headerBackground.setBackgroundColor(colorWithOpacity)
        binding.footerBackground.setBackgroundColor(colorWithOpacity)
    }

    private fun setBlurBackground() {
        // The 0.85 tint is set before the blur, so the tint shows even when the blur has to wait
        // for layout.
        setBackgroundOpacity(0.85f)
        val activity: FragmentActivity = requireActivity()
        val contentView: View? = contentView(activity)
        if (contentView != null) {
            // A view that has not been laid out has zero size and cannot be captured, so in that
            // case the blur waits for a global layout pass.
            if (contentView.height > 0 && contentView.width > 0) {
                setBlurBitmap(contentView)
            } else {
                contentView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {

                    override fun onGlobalLayout() {
                        // The listener stays registered until the fragment is attached and the
                        // measured size is nonzero. It then removes itself, so the blur is applied
                        // only once.
                        if (isFragmentAttached && contentView.measuredWidth > 0 && contentView.measuredHeight > 0) {
                            contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            setBlurBitmap(contentView)
                        }
                    }
                })

            }
        }
    }

    private fun setBlurBitmap(view: View) {
        val bitmap = BlurKit.blur(view, 12)
        binding.blurImage.setImageBitmap(bitmap)
    }

    /**
     * The press is tracked before dismiss removes the dialog.
     */
    private fun onExitButtonPress() {
        trackingManager.trackRefreshAction()

        dismiss()
    }

    private fun onFeedbackButtonPress() {
        // The feedback action is handed to the controller first, then the dialog closes.
        toolbarActionsController.handle(ToolbarAction.Feedback)
        dismiss()
    }
}
