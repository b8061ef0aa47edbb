/*
 * Hosts the trip assistant screen, whose behaviour is driven by uiComponent and
 * dataSyncUiController once the fragment attaches itself to them as their view. The fragment
 * forwards lifecycle events, retries and shakes to uiComponent. In return it supplies
 * Android-specific services: accelerometer registration, dialogs, navigation, a timer, the
 * exact-alarm check and view models. Of these view models, the flight details, cards and status
 * ones are shared at activity scope. Dependencies are injected in onAttach, which has to come
 * before onCreate because onCreate already uses uiComponent. The ids, phase and entry mode come
 * from navigation arguments.
 */
package com.ixlelia.lhgroupapp.lorvato.module

import android.app.AlarmManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import base.BaseBindingFragment
import binding.TripAssistantBinding
import cards.CardsViewModel
import com.ixlelia.lhgroupapp.common.TitleId
import com.ixlelia.lhgroupapp.common.ui.fragment.FragmentWayOfEntry
import com.ixlelia.lhgroupapp.core.domain.util.FlightPhase
import com.ixlelia.lhgroupapp.lorvato.module.LorvaToFragmentDirections.actionLorvaToToBoardingPassFragment
import datasync.DataSyncUiController
import di.lorvaToComponent
import dialog.DialogBuilder
import dialog.DialogCallbacks
import extensions.dimensionPixelSize
import flightdetails.FlightDetailsViewModel
import logging.Logger
import model.CardModel
import navgraph.NavGraphDirections.actionFlightDetails
import navigation.navigate
import pager.TripAssistantPagerAdapter
import sensor.ShakeListener
import state.Resource
import status.StatusViewModel
import util.lazyValue
import views.setOffset
import java.io.File

class LorvaToFragment : BaseBindingFragment<TripAssistantBinding>(), LorvaToView, DialogCallbacks {

    @get:LayoutRes
    override val layoutId = R.layout.fragment_trip_assistant

    /**
     * Each argument is resolved lazily on first read, which happens at the latest in the debug log
     * of onInitialize.
     */
    override val boundId: String by lazyValue { args.boundId }
    override val flightId: String by lazyValue { args.flightId }
    override val flightPhase: FlightPhase by lazyValue { args.flightPhase }
    override val wayOfEntry: FragmentWayOfEntry by lazyValue { args.wayOfEntry }

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefresh

    /**
     * Only this view model is scoped to the fragment; the other three live as long as the activity
     * and are shared with its other fragments.
     */
    override val lorvaToViewModel by viewModels<LorvaToViewModel> { viewModelFactory() }
    override val flightDetailsViewModel by activityViewModels<FlightDetailsViewModel> { viewModelFactory() }
    private val cardsViewModel by activityViewModels<CardsViewModel> { viewModelFactory() }
    override val statusViewModel by activityViewModels<StatusViewModel> { viewModelFactory() }

    /**
     * Set by injection in onAttach; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uiComponent: LorvaToUiComponent
    lateinit var alarmManager: AlarmManager

    private val args: LorvaToFragmentArgs by navArgs()
    lateinit var dataSyncUiController: DataSyncUiController

    // Accelerometer sensor
    private val sensorManager: SensorManager by lazyValue {
        requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }
    private val accelerometer: Sensor by lazyValue {
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }
    private val shakeListener: ShakeListener by lazyValue { ShakeListener() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills the lateinit fields before onCreate and onInitialize use them.
        lorvaToComponent(this).inject(this)
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        Logger.debug("LorvaToFragment with bound id $boundId flightId $flightId, flightPhase $flightPhase wayOfEntry $wayOfEntry")
        // Registers this fragment as the view that uiComponent calls back through the LorvaToView
        // methods.
        uiComponent.attachView(this)
        dataSyncUiController.attach(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pager starts without any pages.
        uiComponent.setPagerAdapter(
            TripAssistantPagerAdapter(mutableListOf<Fragment>(), childFragmentManager),
        )
    }

    override fun onStart() {
        super.onStart()
        uiComponent.onStart()
    }

    override fun startShakeDetection() {
        // Because shakeListener is lazy, this registers the same instance that stopShakeDetection
        // later unregisters, so each start must be paired with a stop.
        sensorManager.registerListener(shakeListener, accelerometer, SensorManager.SENSOR_DELAY_UI)
        shakeListener.setOnShakeListener { uiComponent.onShake() }
    }

    override fun stopShakeDetection() {
        sensorManager.unregisterListener(shakeListener)
    }

    override fun onStop() {
        // uiComponent is told before super.onStop, so it tears down while the fragment is still in
        // the started state.
        uiComponent.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView, while the binding and view are still available.
        uiComponent.onDestroyView()
        super.onDestroyView()
    }

    override val isReady: Boolean
        get() = contentReadinessHelper.isReady()

    override fun reload() {
        contentReadinessHelper.reload()
    }

    override fun onRetry() {
        uiComponent.onRetry()
    }

    override fun showDialog() {
        DialogBuilder()
            .withTitle(R.string.trip_assistant_dialog_title)
            .withMessage(R.string.trip_assistant_dialog_message)
            .show(childFragmentManager)
    }

    override val cardsLiveData: LiveData<Resource<CardModel>>
        get() = cardsViewModel.observeCards()

    /**
     * The card spacing dimension is added to the given offset; for example, an offset of 100 with
     * a spacing of 16 px calls setOffset(116).
     */
    fun scrollToCard(cardOffset: Int) {
        with(binding.viewpagerLorvatoCards) {
            setOffset(
                cardOffset + (
                    requireContext().dimensionPixelSize(
                        R.dimen.card_spacing,
                    )
                    ),
            )
        }
    }

    override fun startTimer() {
        // Each call creates a new timer and observer, so repeated calls run several timers at
        // once.
        val timer = LorvaToTimer(context)
        lifecycle.addObserver(timer)
        // The finished event is observed with the view lifecycle, so the callback to the view
        // model stops once the view is destroyed.
        timer.finishedEvent().observe(viewLifecycleOwner) { _ ->
            lorvaToViewModel.onTimerFinished()
        }
    }

    override fun showPdf(file: File, title: String) {
        contentReadinessHelper.showPdf(file, title)
    }

    override fun openPnr(pnr: String) {
        contentReadinessHelper.openPnr(pnr)
    }

    override fun navigateToFlightDetails(boundId: String, flightId: String) {
        // The generated action carries both ids and is navigated from this fragment's destination
        // id.
        actionFlightDetails(
            boundId,
            flightId,
        ).let { navigate(R.id.lorvaToFragment, it) }
    }

    override fun refreshCards() {
        cardsViewModel.refresh()
    }

    override fun canScheduleExactAlarms(): Boolean {
        return alarmManager.canScheduleExactAlarms()
    }

    override fun navigateToBoardingPass(boundId: String, flightId: String, titleId: TitleId) {
        // The title id is set on the generated directions object before navigation, so the
        // boarding pass screen receives it together with both ids.
        actionLorvaToToBoardingPassFragment(
            boundId,
            flightId,
        ).apply { setTitleId(titleId) }.let { navigate(R.id.lorvaToFragment, it) }
    }

    companion object
}
