/*
 * Shows a static info page about vaccination certificates with an always collapsed toolbar and
 * markdown text. Dependencies are injected in onAttach, and onSetupViews then configures the
 * toolbar and renders the text. The app bar's state is written to viewStateBundle in
 * onSaveViewState and read back in I5 under the same tag. D5 also sends a tracking event for this
 * page.
 */
package com.ixlelia.lhgroupapp.travelDocuments.infoPage

import android.content.Context
import android.os.Bundle
import components.appComponent
import databinding.FragmentVaccinationCertificateInfoPageBinding
import fragments.BaseFragment
import javax.inject.Inject
import main.R
import markdown.MarkdownBuilder
import toolbar.CollapsingToolbarConfig
import toolbar.CollapsingToolbarConfigurator
import tracking.TrackingManager
import viewbinding.viewBinding

class VaccinationCertificateInfoPageFragment : BaseFragment() {
    private val binding by viewBinding(FragmentVaccinationCertificateInfoPageBinding::bind)

    override val layoutId: Int = R.layout.fragment_vaccination_certificate_info_page

    @Inject
    lateinit var toolbarConfigurator: CollapsingToolbarConfigurator

    @Inject
    lateinit var markdownBuilder: MarkdownBuilder

    @Inject
    lateinit var trackingManager: TrackingManager

    override fun I5(savedInstanceState: Bundle?) {
        super.I5(savedInstanceState)
        // Reads from viewStateBundle, not savedInstanceState, so it only finds what
        // onSaveViewState stored there under this tag.
        binding.appBarLayout.restoreState(
            VACCINATION_CERTIFICATE_INFO_PAGE_COLLAPSING_TOOLBAR_STATE_TAG,
            viewStateBundle
        )
    }

    override fun D5() {
        super.D5()
        trackingManager.trackVaccinationCertificateInfoPage()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before the view is set up, so the lateinit fields are ready when onSetupViews and
        // D5 use them.
        appComponent(this).inject(this)
    }

    override fun onSetupViews(savedInstanceState: Bundle?) {
        toolbarConfigurator.configure(
            binding.componentCollapsingToolbar,
            CollapsingToolbarConfig(
                isAlwaysCollapsed = true
            )
        )
        // Only the target view is passed, so the text shown comes from the builder itself.
        markdownBuilder.render(binding.markdownText)
    }

    override fun onSaveViewState(bundle: Bundle?) {
        // Saves into viewStateBundle before calling super, matching the bundle and tag that I5
        // restores from.
        binding.appBarLayout.saveState(VACCINATION_CERTIFICATE_INFO_PAGE_COLLAPSING_TOOLBAR_STATE_TAG, viewStateBundle)
        super.onSaveViewState(bundle)
    }

    companion object {
        private const val VACCINATION_CERTIFICATE_INFO_PAGE_COLLAPSING_TOOLBAR_STATE_TAG = "TRAVEL_DOCUMENTS_INFO_PAGE_COLLAPSING_TOOLBAR_STATE_TAG"
    }
}
