/*
 * Hosts a country list screen whose work is done by an injected CountryChooserPresenter, while
 * AppNavigator decides readiness. When the view is bound, the fragment is passed to the presenter
 * as its CountryChooserView. The presenter's onResume runs after view state restore, and its
 * onPause runs before the base class prepares the screen.
 */
package com.ixlelia.lhgroupapp.dalveTro.countryChooser

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.format.BaseListFragment
import app.format.CountryChooserPresenter
import app.format.CountryChooserView
import app.format.CountryChooserViewModel
import app.navigation2.AppNavigator
import app.ui.viewbinding.viewBinding
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.databinding.FragmentListChooserBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CountryChooserFragment : BaseListFragment(), CountryChooserView {

    @Inject
    lateinit var uiComponent: CountryChooserPresenter
    @Inject
    lateinit var navigator: AppNavigator

    override val viewModel: CountryChooserViewModel by viewModels()
    override val binding by viewBinding(FragmentListChooserBinding::bind)
    override val layoutId = R.layout.fragment_list_chooser

    /**
     * The screen counts as ready only while the navigator reports that a back step is possible.
     */
    override fun isReady(): Boolean = navigator.canGoBack()

    override fun onBoundView(savedInstanceState: Bundle?) {
        uiComponent.onBind(this)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        uiComponent.onResume()
    }

    override fun prepareScreen(savedInstanceState: Bundle?) {
        // The presenter's onPause is called before the base preparation, not after it.
        uiComponent.onPause()
        super.prepareScreen(savedInstanceState)
    }
}
