/*
 * Shows a screen with a collapsing toolbar and a markdown body whose text comes from a string
 * resource chosen by UiConfig. Dependencies are injected in onAttach, so they are ready before
 * onBoundView binds the toolbar and renders the text. Links tapped in the rendered markdown go to
 * ServiceLinkHandler, which is handed an empty link when the fragment is destroyed. The app bar's
 * state is written to and read back from stateBundle under a fixed tag.
 */
package com.ixlelia.lhgroupapp.imprint

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.ixlelia.lhgroupapp.ResourceIdGroupOne
import com.ixlelia.lhgroupapp.databinding.FragmentSubpageCollapsingBinding
import app.analytics.AnalyticsTracker
import app.base.BaseFragment
import app.markdown.MarkdownRenderer
import app.res.ResourceIds
import app.servicelink.ServiceLinkHandler
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.config5.UiConfig
import app.viewbinding.viewBinding
import di.appComponent
import javax.inject.Inject

/**
 * Fragment showing the imprint text rendered as markdown.
 */
class ImprintFragment : BaseFragment() {

    @Inject lateinit var toolbarConfigurator: CollapsingToolbarBinder
    @Inject lateinit var markdownBuilder: MarkdownRenderer
    @Inject lateinit var trackingManager: AnalyticsTracker
    @Inject lateinit var uiConfig: UiConfig
    @Inject lateinit var serviceLinkHandler: ServiceLinkHandler

    private val binding by viewBinding(FragmentSubpageCollapsingBinding::bind)

    override val layoutId: Int = ResourceIdGroupOne.fragment_subpage_collapsing

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before any injected lateinit field is read, since onBoundView and the lifecycle
        // callbacks below all use them.
        appComponent().inject(this)
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        toolbarConfigurator.bindCollapsingToolbar(
            binding.componentCollapsingToolbar,
            ToolbarConfiguration(
                hasBackButton = true,
                hasFeedbackButton = true,
                title = getString(ResourceIds.imprint_title)
            )
        )
        val inflater = LayoutInflater.from(requireContext())
        // The inflater lets the renderer add views into binding.markdown, and each link tapped in
        // the text is passed as it is to handleLink.
        markdownBuilder.render(
            inflater = inflater,
            container = binding.markdown,
            content = getString(uiConfig.imprintTextResId()),
            serviceLinkHandler = { serviceLinkHandler.handleLink(it) }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and hands ServiceLinkHandler an empty link once this screen
        // is gone.
        serviceLinkHandler.handleEmptyLink()
    }

    override fun onResume() {
        // Tracking is sent before super.onResume on every resume, including a return from another
        // screen.
        trackingManager.trackWidgetClosed()
        super.onResume()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding.appBarLayout.restoreState(
            COLLAPSING_TOOLBAR_STATE_TAG,
            stateBundle
        )
    }

    override fun onSaveState(savedInstanceState: Bundle?) {
        // The app bar state goes into stateBundle before super runs, so it is stored before the
        // base class finishes saving.
        binding.appBarLayout.saveState(COLLAPSING_TOOLBAR_STATE_TAG, stateBundle)
        super.onSaveState(savedInstanceState)
    }

    companion object {
        private const val COLLAPSING_TOOLBAR_STATE_TAG = "IMPRINT_COLLAPSING_TOOLBAR_STATE_TAG"
    }
}
