/*
 * Hosts the travel documents screen, where an injected TravelDocumentsUiComponent drives the list
 * and calls back into this fragment, as TravelDocumentsNavigation, to open a vaccination
 * certificate. Injection in onAttach makes the component ready before onCreate, and the view hooks
 * forward to it. The app bar's state is written on pause and read back when the view is recreated,
 * under one shared key.
 */
package com.ixlelia.lhgroupapp.travelDocuments

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import base.PerFragmentInjectedBaseFragment
import base.navigateSafely

import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout

import databinding.FragmentTravelDocumentsBinding

import documents.TravelDocumentsNavigation
import documents.TravelDocumentsUiComponent
import documents.TravelDocumentsViewModel

import injection.appComponent

import java.util.UUID

import javax.inject.Inject

import resources.R

import viewbinding.viewBinding

class TravelDocumentsFragment : PerFragmentInjectedBaseFragment(), TravelDocumentsNavigation {

  override val layoutResId: Int = R.layout.fragment_travel_documents

  @Inject
  lateinit var uiComponent: TravelDocumentsUiComponent

  @get:JvmName("viewModelProperty") // the private getters clash with getViewModel()/getBinding() on the JVM
  private val viewModel by viewModels<TravelDocumentsViewModel> { viewModelFactory }
  @get:JvmName("bindingProperty")
  private val binding by viewBinding(FragmentTravelDocumentsBinding::bind)

  override fun getViewModel() = viewModel

  override fun getBinding() = binding

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Fills uiComponent before onCreate calls it; reading the lateinit field earlier would throw.
    appComponent().inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    uiComponent.onCreate()
  }

  override fun onViewCreated(savedInstanceState: Bundle?) {
    with(binding) {
      // Hands the view model to the layout's binding variable so its expressions can read it.
      this.viewModel = this@TravelDocumentsFragment.viewModel
    }

    // Restores what onPause stores under the same key and base state; both sides must keep them in
    // step. (Here, not in onCreate: the binding exists only once the view does.)
    binding.appBarLayout.restoreState(APP_BAR_STATE_KEY, appBarBaseState())

    // Navigation is bound before onViewCreated so the component already has a target for
    // navigateToVaccinationCertificate.
    uiComponent.bind(navigation = this)
    uiComponent.onViewCreated()

  }

  override fun onPause(savedInstanceState: Bundle?) {
    uiComponent.onPause()
    binding.appBarLayout.saveState(APP_BAR_STATE_KEY, appBarBaseState())
    super.onPause(savedInstanceState)
  }

  override fun onDestroyView() {
    // The component is released before super tears down the view it was bound to.
    uiComponent.onDestroyView()

    super.onDestroyView()
  }

  override fun getRecyclerView(): RecyclerView = binding.componentRecyclerView.recyclerView

  override fun getAppBarLayout(): NonDraggableAppBarLayout = binding.appBarLayout

  override fun navigateToVaccinationCertificate(certificateId: UUID) {
    val directions = TravelDocumentsFragmentDirections
        .actionVaccinationCertificate(certificateId)
    navigateSafely(R.id.navigation_travel_documents, directions)
  }

  internal companion object {

    private const val APP_BAR_STATE_KEY = "TRAVEL_DOCUMENTS_APP_BAR_STATE"
  }
}
