/*
 * Binds the passenger selection views to PassengerSelectionPresenter and to the host's selection
 * state. bindHost must run first: it attaches the host, configures the toolbar, starts observing,
 * wires the buttons and adds the banner. Clicks then go to the presenter, which changes the state.
 * The state's UI models, one-shot events and info banners come back through observers to the
 * presenter and banner component, and the presenter calls the render and setChecked methods here.
 */
package app.passenger2

import android.graphics.Typeface
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.distinctUntilChanged
import app.banner.BannerUiModel
import app.livedata.toNonNullLiveData
import app.logging.Logger2
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.banner.BannerUiComponent
import app.ui.extension.attachComposeView
import app.ui.extension.setTextIfChanged
import app.ui.extension.setVisibleOrGone
import app.config5.UiConfig
import app.res.ResourceIds
import app.theme2.AppTheme
import app.viewbinding.ext.contextOf
import app.viewbinding.ext.getStringValue
import app.ui.lifecycle.UiComponent

class PassengerSelectionUiComponent(
    protected val uiController: PassengerSelectionPresenter,
    private val toolbarConfigurator: CollapsingToolbarBinder,
    private val bannerUiComponent: BannerUiComponent,
    private val uiConfig: UiConfig
) : UiComponent<PassengerSelectionHost>() {

    /**
     * All three observers follow the host's lifecycle owner, so they stop when that owner is
     * destroyed.
     */
    private fun observeState() {
        host.passengerSelectionState
            .run {
                // Equal consecutive models are dropped, so an unchanged state does not re-render
                // or reset the cabin fonts.
                uiModel.toNonNullLiveData()
                    .distinctUntilChanged()
                    .observe(host.lifecycleOwner(), uiController::onPassengerSelectionUiModel)
                // Each event is handled once: a null wrapper or one already consumed is skipped.
                events.observe(host.lifecycleOwner()) {
                    it?.getContentIfNotHandled()?.let(uiController::onEvent)
                }
                infoBanner.observe(host.lifecycleOwner()) {
                    onBannerEvent(it)
                }
        }
    }

    private fun onBannerEvent(uiModel: BannerUiModel) {
        // The banner's action clears the info banner in the state.
        bannerUiComponent.displayBanner(uiModel) {
            onBannerAction()
        }
    }

    private fun onBannerAction() {
        host.passengerSelectionState
            .clearInfoBanner()
    }

    private fun setupButtons() {
        host.binding.run {
            // The confirm button is a Compose view themed with AppTheme; its click goes straight
            // to the presenter's confirm handler.
            confirmButton.setContent {
                AppTheme {
                    PassengerSelectionComposable(uiController::onTypeConfirmClick)
                }
            }

            // Each plus or minus icon and each cabin option forwards its click to the matching
            // presenter method.
            adultPlusIcon.setOnClickListener(::onAdultsPlusClick)
            youngAdultPlusIcon.setOnClickListener(::onYoungAdultsPlusClick)
            childMinusIcon.setOnClickListener(::onChildrenMinusClick)
            infantMinusIcon.setOnClickListener(::onInfantsMinusClick)
            adultMinusIcon.setOnClickListener(::onAdultsMinusClick)
            youngAdultMinusIcon.setOnClickListener(::onYoungAdultsMinusClick)
            childPlusIcon.setOnClickListener(::onChildrenPlusClick)
            infantPlusIcon.setOnClickListener(::onInfantsPlusClick)
            flightClassEconomy.setOnClickListener(::selectEconomyClick)
            flightClassPremiumEconomy.setOnClickListener(::selectPremiumEconomyClick)
            flightClassBusiness.setOnClickListener(::selectBusinessClick)
            flightClassFirstClass.setOnClickListener(::selectFirstClassClick)
        }
    }

    private fun onAdultsPlusClick(v: View) = uiController.onAdultsPlus()

    private fun onYoungAdultsPlusClick(v: View) = uiController.onYoungAdultsPlus()

    private fun onChildrenMinusClick(v: View) = uiController.onChildrenMinus()

    private fun onInfantsMinusClick(v: View) = uiController.onInfantsMinus()

    private fun onAdultsMinusClick(v: View) = uiController.onAdultsMinus()

    private fun onYoungAdultsMinusClick(v: View) = uiController.onYoungAdultsMinus()

    private fun onChildrenPlusClick(v: View) = uiController.onChildrenPlus()

    private fun onInfantsPlusClick(v: View) = uiController.onInfantsPlus()

    private fun selectEconomyClick(v: View) = uiController.selectEconomy()

    private fun selectPremiumEconomyClick(v: View) = uiController.selectPremiumEconomy()

    private fun selectBusinessClick(v: View) = uiController.selectBusiness()

    private fun selectFirstClassClick(v: View) = uiController.selectFirstClass()

    private fun applyToolbarConfig() {
        val collapsingToolbar = host.binding.componentCollapsingToolbar
        // The title is resolved from a string resource through the binding; the toolbar gets a
        // back button and a parallax view.
        val title = host.binding.getStringValue(ResourceIds.kp_gb_select_passengers_dialog_title)
        toolbarConfigurator.bindCollapsingToolbar(
            collapsingToolbar,
            ToolbarConfiguration(
                hasBackButton = true,
                title = title,
                withParallaxView = true
            )
        )
    }

    /**
     * Picks the checked or unchecked font resource from UiConfig and loads it in the binding's
     * context; ResourcesCompat.getFont may return null, hence the nullable result.
     */
    private fun resolveTypeface(isChecked: Boolean): Typeface? {
        val textRes = if (isChecked) {
            uiConfig.checkedFontRes
        } else {
            uiConfig.uncheckedFontRes
        }
        return ResourcesCompat.getFont(host.binding.contextOf(), textRes)
    }

    /**
     * attachHost comes first because the toolbar, observer, button and banner steps all read host.
     */
    fun bindHost(host: PassengerSelectionHost) {
        attachHost(host)

        applyToolbarConfig()
        observeState()
        setupButtons()
        host.binding.appBarLayout.attachComposeView(bannerUiComponent)
    }

    /**
     * Registers this component with the presenter, which then reads its host and calls its render
     * and setChecked methods.
     */
    override fun onAttached() {
        uiController.attachView(this)
    }

    /**
     * The young adult row and its separator show or hide together; the four counts arrive as
     * strings and are written only when the text differs.
     */
    fun renderUiModel(uiModel: PassengerSelectionUiModel) = host.binding.run {
        Logger2.log("Passenger selection UI model: $uiModel")

        layoutPassengerTypeYoungAdult.setVisibleOrGone(uiModel.showYoungAdults)
        separatorPassengerTypeYoungAdult.setVisibleOrGone(uiModel.showYoungAdults)
        tvPassengerAdultCount.setTextIfChanged(uiModel.adultsCount)
        tvPassengerYoungAdultCount.setTextIfChanged(uiModel.youngAdultsCount)
        tvPassengerChildrenCount.setTextIfChanged(uiModel.childrenCount)
        tvPassengerInfantCount.setTextIfChanged(uiModel.infantsCount)
    }

    /**
     * Each of the four setters updates the checked state and the font together, so both match for
     * every call made through them.
     */
    fun setEconomyChecked(isChecked: Boolean) = host.binding.flightClassEconomy.run {
        setChecked(isChecked)
        typeface = resolveTypeface(isChecked)
    }

    fun setPremiumEconomyChecked(isChecked: Boolean) = host.binding.flightClassPremiumEconomy.run {
        setChecked(isChecked)
        typeface = resolveTypeface(isChecked)
    }

    fun setBusinessChecked(isChecked: Boolean) = host.binding.flightClassBusiness.run {
        setChecked(isChecked)
        typeface = resolveTypeface(isChecked)
    }

    fun setFirstClassChecked(isChecked: Boolean) = host.binding.flightClassFirstClass.run {
        setChecked(isChecked)
        typeface = resolveTypeface(isChecked)
    }
}
