/*
 * Shows a web view under a toolbar, building on BaseWebViewFragment. Dependencies are injected in
 * onAttach. When the base class reports that the web view has been created, the toolbar is
 * configured, the WebViewUiComponent is attached, the base setup runs and the view model is bound
 * to the layout. The injected WebViewUiComponent also serves as the presenter the base class asks
 * for, and it is told through the binding's destroyer when the binding is torn down.
 */
package com.ixlelia.lhgroupapp.covid

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.common.webViews.fragment.BaseWebViewFragment
import com.ixlelia.lhgroupapp.databinding.FragmentSubpageBinding
import com.ixlelia.lhgroupapp.ui.R as uiR
import di.appComponent
import toolbar.ToolbarConfiguration
import toolbar.ToolbarConfigurator
import viewbinding.viewBinding
import webview.WebViewPresenter
import webview.WebViewUiComponent
import webview.WebViewViewModel

class TravelRegulationsFragment : BaseWebViewFragment() {
	private val binding by viewBinding(
		FragmentSubpageBinding::bind,
		destroyer = { getWebViewPresenter().onDestroyBinding() }
	)
	
	override fun getLayoutRes() = R.layout.fragment_subpage
	
	private val webViewViewModel: WebViewViewModel by viewModels { viewModelFactory }
	
	lateinit var toolbarConfigurator: ToolbarConfigurator
	
	private fun setupToolbar() {
		toolbarConfigurator.configure(
			toolbar = binding.componentToolbar,
			configuration = ToolbarConfiguration(
				isMenuDown = true,
				title = getString(uiR.string.tripDetails_flight_card_travelRegulations)
			)
		)
	}
	
	lateinit var webViewClientUiComponent: WebViewUiComponent
	
	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Injection must happen here, before onWebViewCreated reads toolbarConfigurator and
		// webViewClientUiComponent; reading those lateinit fields earlier throws.
		appComponent(this).inject(this)
	}
	
	override fun onWebViewCreated(savedInstanceState: Bundle?) {
		setupToolbar()
		// The component is attached before super.onWebViewCreated, so it is already in place when
		// the base class's setup runs.
		webViewClientUiComponent.attachTo(this)
		super.onWebViewCreated(savedInstanceState)
		// This runs after the base setup, so the layout is bound to the same view model instance
		// that getViewModel hands to the base class.
		binding.viewModel = getViewModel()
	}
	
	override fun getWebViewBinding() = binding.componentWebView
	
	override fun getWebViewPresenter(): WebViewPresenter = webViewClientUiComponent
	
	override fun getViewModel(): WebViewViewModel = webViewViewModel
	
	/**
	 * The error overlay is looked up inside the web view component's binding, not in the
	 * fragment's top-level layout.
	 */
	override fun getOverlayInfoLayout() = getWebViewBinding().componentOverlayError
}
