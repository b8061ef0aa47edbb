/*
 * Provides a base dialog fragment that builds either a full-screen themed dialog or the default
 * one, clears the window background, and inflates a layout when a subclass supplies one.
 * Subclasses override layoutId, isFullScreenDialog and cancelAction, then get onBoundView once the
 * view exists. Showing goes through dialogTag, which by default stops a second copy being added
 * while one with that tag is still in the fragment manager.
 */
package com.ixlelia.lhgroupapp.ui.dialogfragment

import app.analytics.AnalyticsTracker
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import logging.Logger2
import app.res.Styles
import androidx.fragment.app.DialogFragment as AppDialogFragment

abstract class BaseDialogFragment : AppDialogFragment() {

    @Inject
    lateinit var trackingManager: AnalyticsTracker
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    protected open val isFullScreenDialog: Boolean = false
    /**
     * When non-null, it is called when the back key is released, and the key is consumed only if
     * the dialog is not cancelable.
     */
    protected open val cancelAction: (() -> kotlin.Unit)? = null

    @get:LayoutRes
    open val layoutId: Int = NO_BINDING_VIEW_ID


    abstract val dialogTag: String

    private fun createDialog(savedInstanceState: Bundle?): Dialog {
        return if (isFullScreenDialog) {
            createFullScreenDialog()
        } else {
            super.onCreateDialog(savedInstanceState)!!
        }
    }

    private fun createFullScreenDialog(): Dialog {
        return Dialog(requireActivity(), Styles.ProAlertTheme_FullScreen)
    }

    /**
     * The transparent background and the key listener are both applied to the dialog instance that
     * createDialog just returned.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this@BaseDialogFragment.setOnCancelListener(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The -1 sentinel means the subclass set no layout, so the superclass view is used
        // instead.
        return if (layoutId == NO_BINDING_VIEW_ID) {
            super.onCreateView(inflater, parent, savedInstanceState)
        } else {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            inflater.inflate(layoutId, parent, false)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        onBoundView(savedInstanceState)
        Logger2.log("${this::class.java.name} created")
    }

    protected open fun onBoundView(savedInstanceState: Bundle?) = Unit

    protected fun setOnCancelListener(dialog: Dialog) {
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.action == KeyEvent.ACTION_UP && cancelAction != null
            ) {
                cancelAction?.invoke()
                // Returning true consumes the event. For a cancelable dialog this returns false,
                // so cancelAction runs and the default back handling still cancels the dialog.
                !isCancelable
            } else {
                false
            }
        }
    }

    open fun show(fragmentManager: FragmentManager, showIfNotDisplayed: Boolean = true) {
        if (showIfNotDisplayed) {
            showIfNotDisplayed(fragmentManager)
        } else {
            super.show(fragmentManager, dialogTag)
        }
    }

    open fun showIfNotDisplayed(fragmentManager: FragmentManager) {
        // A fragment with this tag is looked up first, so repeated calls add only one dialog.
        if (fragmentManager.findFragmentByTag(dialogTag) == null) {
            super.show(fragmentManager, dialogTag)
        }
    }


    companion object {
        private const val NO_BINDING_VIEW_ID = -1
    }
}
