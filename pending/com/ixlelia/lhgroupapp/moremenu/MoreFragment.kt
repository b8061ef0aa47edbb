/*
 * Shows the "More" menu as a recycler list under a collapsing toolbar and hands its behaviour to
 * an injected MoreUiComponent. Injection happens in onAttach and the component is attached in
 * injectAndInit. The app bar state is saved and restored under one fixed key, alongside the
 * component's save and resume, and stopping the screen also stops the component. Navigation, item
 * clicks, resume and the empty state are forwarded to the data model or to the navigation helper.
 */
package com.ixlelia.lhgroupapp.moremenu

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import app.R
import appdi.AppComponent
import databinding.CollapsingToolbarComponent
import databinding.FragmentMoreBinding
import fragments.BindingFragment
import javax.inject.Inject
import more.MoreUiComponent
import more.MoreView
import more.MoreViewModel
import navigation.navigate
import render.renderEmptyState

class MoreFragment : BindingFragment<FragmentMoreBinding>(), MoreView {

    // region Properties

    @Inject
    lateinit var uiComponent: MoreUiComponent

    override val viewModel: MoreViewModel by viewModels { viewModelFactory() }

    override val screenName: String = "More"

    override val layoutId: Int = R.layout.fragment_more

    override val recyclerView: RecyclerView
        get() = binding.componentRecyclerView.recyclerView

    override val collapsingToolbar: CollapsingToolbarComponent
        get() = binding.componentCollapsingToolbar

    override val moreViewModel: MoreViewModel
        get() = viewModel

    // endregion

    // region Methods

    override fun saveAppBarState(savedInstanceState: Bundle?) {
        // Saves before the base call, while restore runs after it, so the two sides mirror each
        // other.
        binding.appBar.saveState(MORE_APP_BAR_STATE, appBarState)
        uiComponent.save()
        super.saveAppBarState(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects the lateinit uiComponent; attach in injectAndInit depends on this having already
        // run.
        AppComponent.from(this).inject(this)
    }

    override fun injectAndInit(instanceState: Bundle?) {
        uiComponent.attach(this)
    }

    override fun onStopInternal() {
        super.onStopInternal()
        uiComponent.stop()
    }

    override fun restoreAppBarState(instanceState: Bundle?) {
        super.restoreAppBarState(instanceState)
        // Must use the same key as the save step, or the saved state is not found.
        binding.appBar.restoreState(MORE_APP_BAR_STATE, appBarState)
        uiComponent.resume()
    }

    override fun onScreenResume() {
        dataModelBase.onResume()
    }

    override fun navigateTo(navDirections: NavDirections) {
        // Navigates with the More tab as the origin destination.
        navigate(R.id.more_destination, navDirections)
    }

    override fun showEmptyState() {
        dataModelBase.renderEmptyState()
    }

    override fun onMoreItemClick() {
        dataModelBase.onItemClick()
    }

    // endregion

    companion object {
        /**
         * The single key shared by saving and restoring the app bar state.
         */
        private const val MORE_APP_BAR_STATE = "MORE_APP_BAR_STATE"
    }
}
