/*
 * Shows a themed "no route found" dialog whose styling and visibility are driven by flags in a
 * view model shared with the parent fragment. The layout starts hidden. Observers set up in
 * initUIObservers react when a theme, show or hide flag becomes true: each does its view work and
 * then dispatches the matching finish action. A tap on the button or on the root view does not
 * dismiss the fragment itself; it dispatches the hide-start action and lets the hide observer set
 * the view to GONE.
 */
package com.dorvomex.sdk.llprivate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.dorvomex.sdk.R
import com.dorvomex.sdk.llprivate.LLAction.ApplyLLUIThemeToNavigationNoRouteFoundDialogFragmentFinish
import com.dorvomex.sdk.llprivate.LLAction.HideNavigationNoRouteFoundDialogFinish
import com.dorvomex.sdk.llprivate.LLAction.HideNavigationNoRouteFoundDialogStart
import com.dorvomex.sdk.llprivate.LLAction.ShowNavigationNoRouteFoundDialogFinish

class NavigationNoRouteFoundDialogFragment : DialogFragment() , LLUIObserver {

    private lateinit var llNavigationNoRouteFoundDialogContent: View
    private lateinit var llNavigationNoRouteFoundTitleTextView: TextView
    private lateinit var llNavigationNoRouteFoundSubtitleTextView: TextView
    private lateinit var llNavigationNoRouteFoundButton: Button

    /**
     * Actions dispatched together on every close request; right now this is only the action that
     * starts the hide flow.
     */
    private val fragmentCloseActions = listOf(HideNavigationNoRouteFoundDialogStart)
    /**
     * Scoped to the parent fragment, so this dialog shares state with its parent;
     * requireParentFragment throws if the fragment is not hosted as a child fragment.
     */
    private val llViewModel:LLViewModel by viewModels( ownerProducer = { requireParentFragment() })

    private fun applyLLUITheme() {
        // Both the state value and its theme are asserted non-null, so theming before a theme is
        // set throws a NullPointerException.
        val llUITheme = llViewModel.llState.value!!.llUITheme!!

        applyLLUIThemeToViewBackgroundColorFilter(
            llUITheme.globalBackground,
            llNavigationNoRouteFoundDialogContent
        )

        applyLLUIThemeToTextView(
            llUITheme.h1Medium,
            llUITheme.globalPrimaryText,
            llNavigationNoRouteFoundTitleTextView
        )

        applyLLUIThemeToTextView(
            llUITheme.h3Regular,
            llUITheme.globalPrimaryText,
            llNavigationNoRouteFoundSubtitleTextView
        )

        // The button gets its rounded background here, then its text style in the next call.
        applyLLUIThemeToRoundedView(llUITheme.globalPrimaryButton, llNavigationNoRouteFoundButton)

        applyLLUIThemeToTextView(
            llUITheme.h2Medium,
            llUITheme.globalPrimaryButtonText,
            llNavigationNoRouteFoundButton
        )
    }

    /**
     * Closing only dispatches actions, so the view disappears only when the hide observer handles
     * the resulting flag.
     */
    private fun closeDialogFragment() {
        llViewModel.dispatchMultipleActions(fragmentCloseActions)
    }

    private fun initEventHandlers() {
        llNavigationNoRouteFoundButton.setOnClickListener(LLFaultTolerantClickListener {
            closeDialogFragment()
        })

        // A tap on the root view, outside any child that consumes clicks, also closes the dialog.
        requireView().setOnClickListener {
            closeDialogFragment()
        }
    }

    private fun initIDs() {
        llNavigationNoRouteFoundDialogContent = requireView().findViewById(R.id.llNavigationNoRouteFoundDialogContent)
        llNavigationNoRouteFoundTitleTextView = requireView().findViewById(R.id.llNavigationNoRouteFoundTitleTextView)
        llNavigationNoRouteFoundSubtitleTextView = requireView().findViewById(R.id.llNavigationNoRouteFoundSubtitleTextView)
        llNavigationNoRouteFoundButton = requireView().findViewById(R.id.llNavigationNoRouteFoundButton)
    }

    /**
     * Uses viewLifecycleOwner and requireView, so it is only valid while the fragment's view
     * exists.
     */
    override fun initUIObservers() {

        val llState = llViewModel.llState.value!!

        val isApplyLLUIThemeToNavigationNoRouteFoundDialogFragmentInProgress
                = llState.isApplyLLUIThemeToNavigationNoRouteFoundDialogFragmentInProgress
        // Each observer ignores false values and acts only when its flag is true.
        isApplyLLUIThemeToNavigationNoRouteFoundDialogFragmentInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                applyLLUITheme()
                llViewModel.dispatchAction(ApplyLLUIThemeToNavigationNoRouteFoundDialogFragmentFinish)
            }
        })

        val isShowNavigationNoRouteFoundDialogInProgress = llState.isShowNavigationNoRouteFoundDialogInProgress
        isShowNavigationNoRouteFoundDialogInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                requireView().visibility = View.VISIBLE
                llViewModel.dispatchAction(ShowNavigationNoRouteFoundDialogFinish)
            }
        })

        val isHideNavigationNoRouteFoundDialogInProgress = llState.isHideNavigationNoRouteFoundDialogInProgress
        isHideNavigationNoRouteFoundDialogInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                requireView().visibility = View.GONE
                llViewModel.dispatchAction(HideNavigationNoRouteFoundDialogFinish)
            }
        })


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val inflatedLayout = inflater.inflate(R.layout.ll_navigation_no_route_found_dialog, container, false)

        return inflatedLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LLFaultTolerantLambda {

            super.onViewCreated(view, savedInstanceState)

            initDialogProperties(dialog)

            // Must run before initEventHandlers, which reads the lateinit button; otherwise an
            // UninitializedPropertyAccessException is thrown.
            initIDs()

            initEventHandlers()

            // The dialog stays hidden until the show observer sets it to VISIBLE.
            requireView().visibility = View.GONE
        }
    }




}
