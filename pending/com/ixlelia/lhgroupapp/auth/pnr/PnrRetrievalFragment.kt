/*
 * Shows the PNR retrieval screen, passes its lifecycle on to an injected UI component and exposes
 * screen-controller actions through the view interface. Navigation arguments are read lazily from
 * the fragment's arguments Bundle. The credentials are the only state this class saves itself:
 * they are written to the outgoing Bundle and read back when view state is restored. The UI
 * component is attached in onViewCreated, resumed in onResume, paused in onDestroyView and
 * detached in onDestroy.
 */
package com.ixlelia.lhgroupapp.auth.pnr

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.R
import base.BaseBindingFragment
import com.ixlelia.lhgroupapp.core.auth.pnr.PNRCredentials
import databinding.FragmentPnrRetrievalBinding
import di.Injector
import fragments.observeCommands
import javax.inject.Inject
import pnr.PnrRetrievalFragmentArgs
import pnr.PnrRetrievalUiComponent
import pnr.PnrRetrievalView
import pnr.PnrRetrievalViewModel
import support.SupportNavigator

class PnrRetrievalFragment : BaseBindingFragment<FragmentPnrRetrievalBinding>(), PnrRetrievalView {

    @Inject lateinit var uiComponent: PnrRetrievalUiComponent

    companion object {
        private const val PNR_CREDENTIALS = "PnrCredentials"
    }

    /**
     * The arguments are parsed on the first read of pnrViewModel, not when the fragment is
     * constructed.
     */
    private val pnrViewModelDelegate =
        NavArgsLazy(PnrRetrievalFragmentArgs::class, BundleArgumentsProvider(this))

    override val pnrViewModel: PnrRetrievalFragmentArgs by pnrViewModelDelegate

    override val viewModel: PnrRetrievalViewModel by viewModels { tsFactoryProvider }

    override val layoutId: Int = R.layout.fragment_pnr_retrieval

    /**
     * Starts as null, and a null value is saved and restored just like a set one.
     */
    override var credentials: PNRCredentials? = null

    private class BundleArgumentsProvider(
        private val fragment: Fragment,
    ) : Function0<Bundle> {
        /**
         * If the fragment was created without arguments, the first read of pnrViewModel throws
         * here.
         */
        override fun invoke(): Bundle = fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

    /**
     * Injection runs before any later lifecycle callback uses uiComponent.
     */
    override fun onAttach(context: Context) { super.onAttach(context); Injector.component(this).injectPnrRetrievalFragment(this) }

    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); setUp() }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        uiComponent.attach(this)
        observeCommands(viewLifecycleOwner, uiComponent::onBackPressed)
    }

    override fun onResume() { super.onResume(); uiComponent.resume() }

    /**
     * Pausing comes before super, while the view still exists.
     */
    override fun onDestroyView() { uiComponent.pause(); super.onDestroyView() }

    override fun onDestroy() { uiComponent.detach(); super.onDestroy() }

    /**
     * The UI component saves its state first, before the credentials go into the same Bundle.
     */
    override fun onSaveState(outState: Bundle?) {
        uiComponent.saveState()
        outState?.putParcelable(PNR_CREDENTIALS, credentials)
        super.onSaveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null Bundle, as on first creation or on a return from the back stack, keeps the credentials.
        savedInstanceState?.let { credentials = it.getParcelable(PNR_CREDENTIALS) }
        uiComponent.restoreState()
    }

    override fun setLoading(loading: Boolean) = screenController().showProgress(visible = loading)

    override fun onBack() = screenController().navigateBack()

    override fun openUrl(url: String) { screenController().openUrl(url) }

    override fun openSupport() { SupportNavigator.open(requireActivity()) }

    override fun setLoadingState(loading: Boolean) { screenController().setBusy(loading) }

    override fun dismissDialog() = screenController().hideProgress()

    /**
     * Navigation throws IllegalArgumentException when the action is not valid from the current
     * destination, for example after a second call. In that case the screen closes, and busy is
     * cleared only when navigation succeeds.
     */
    override fun navigateToResult() {
        try {
            findNavController()
                .navigate(R.id.action_pnrRetrieval_to_result)
            screenController()
                .setBusy(false)
        } catch (t: IllegalArgumentException) {
            screenController().close()
        }
    }
}
