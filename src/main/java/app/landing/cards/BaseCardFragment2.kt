/*
 * Fills a shared card layout with a title, an icon, a banner, a primary button, a disclaimer and a
 * subtitle, turns button taps into navigation, and resizes the card for an expansion fraction. The
 * view model comes from the parent fragment, so every card under one parent reads the same bound,
 * phase and flight index. onViewCreated must run before anything that calls
 * updateSeparatorVisibility, because it assigns the two lateinit text views that the separator
 * check reads. Resizing posts to the card layout, measures it at full height, scales that by the
 * fraction with the collapsed height as a floor, and reports a total height to the caller.
 */
package app.landing.cards

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.lorvato.databinding.FragmentCardBinding
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import app.accessibility.localize
import app.cardbanner.theme.Notice
import app.cardbanner.theme.OnCardBanner
import app.checkin8.CardPrimaryButtonUiModel
import app.checkin8.CheckInAction
import app.flightinfo.ui.LorvaToCard
import app.logging3.CrashReporter
import app.navigation5.NavigationController
import app.navigation6.BoardingPassRoute
import app.navigation6.CheckInWithBoundId
import app.navigation6.IrregDestination
import app.navigation6.NavDestination
import app.res.AppDimenResources
import app.textlink.spans.applyLineHeight
import app.theme2.AppTheme
import app.trip3.QuabeVel
import app.ui.binding.viewBinding
import app.ui.extension.hide
import app.ui.extension.setHeight
import app.ui.extension.setVisible
import app.ui.extension.show
import app.ui.resources.dimen
import app.ui.resources.dimenPixelOffset
import app.ui.resources.dimenPixelSize
import app.ui.resources.drawable
import javax.inject.Inject
import kotlin.math.max
import lorvato.R
import lorvato.LorvaToViewModel

/**
 * Base fragment for the cards shown in the trip assistant, providing the shared
 * card layout, its actions and its height handling.
 */
open class BaseCardFragment : CardFragmentBase() {

    /**
     * The owner is requireParentFragment(), so this throws if the card has no parent fragment.
     * Sibling cards under the same parent get one shared instance.
     */
    protected val viewModel: LorvaToViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val binding by viewBinding(CardBindingFunction)

    /**
     * Both are set in onViewCreated. Reading either before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var primaryActionButton: TextView
    protected lateinit var secondaryActionButton: TextView

    @Inject
    lateinit var globalNavigator: NavigationController

    /**
     * Read once, lazily, from the argument key "ExtraCardIndex", with -1 when the key is absent.
     * requireArguments throws if no arguments bundle was set.
     */
    protected val expandedHeight: Int by lazy { requireArguments().getInt("ExtraCardIndex", -1) }

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_card

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These point at the title and subtitle text views. updateSeparatorVisibility tests their
        // visibility.
        primaryActionButton = binding.titleText
        secondaryActionButton = binding.subtitleText
    }

    /** The lifecycle the cards' late results are observed on: the card fragment's own. */
    protected fun cardLifecycleOwner(): LifecycleOwner = this

    fun openBoundFlight(boundId: String, flightId: String) {
        // Passed on as mbpCount. It falls back to 0 while the LiveData holds no value.
        val flightPosition = viewModel.getFlightIndex().value ?: 0
        globalNavigator.navigate(BoardingPassRoute.BoardingPassGrid(
            boundId = boundId,
            flightId = flightId,
            mbpCount = flightPosition,
            wayOfEntry = FragmentWayOfEntry.FRAGMENT))
    }

    private fun openBoardingPass(bound: QuabeVel, flightId: String) {
        openBoundFlight(bound.groupCode, flightId)
    }

    private fun openCheckIn(bound: QuabeVel, flightId: String) {
        globalNavigator.navigate(
            CheckInWithBoundId(
                groupCode = bound.groupCode,
                currentDestinationId = flightId,
                titleId = TitleId.CHECK_IN
            )
        )
    }

    /**
     * The tap is reported to the view model whenever a bound is loaded, even if the button is
     * disabled. Navigation follows only for enabled buttons, and only when both the bound and
     * currentBoundId are non-null.
     */
    private fun handleCardAction(action: CheckInAction, enabled: Boolean) {
        viewModel.boundLiveData.value?.let { bound ->
            viewModel.onActionClicked(
                action = action,
                enabled = enabled,
                bound = bound,
                evviLin = viewModel.evviLinLiveData.value,
                tortaVik = viewModel.phaseLiveData.value
            )
        }
        if (enabled) {
            viewModel.boundLiveData.value?.apply {
                viewModel.currentBoundId?.let { currentBoundId ->
                    when (action) {
                        // currentBoundId is passed in the flightId position for both check-in and
                        // boarding pass.
                        CheckInAction.CHECK_IN -> openCheckIn(this, currentBoundId)
                        CheckInAction.BOARDING_PASS -> openBoardingPass(this, currentBoundId)
                        CheckInAction.SEE_DETAILS -> openDetails(this)
                    }
                }
            }
        }
    }

    private fun openDetails(bound: QuabeVel) {
        // When bound details are enabled, this opens the bound route for the group code. Otherwise
        // it falls back to help and feedback.
        if (featureToggles.isBoundDetailsEnabled()) {
            globalNavigator.navigate(IrregDestination.BoundRoute(bound.groupCode))
        } else {
            globalNavigator.navigate(NavDestination.HelpAndFeedback())
        }
    }

    protected fun setTitleText(title: String) {
        binding.labelText.text = title
    }

    protected fun setTitleContentDescription(text: String) {
        binding.labelText.contentDescription = text
    }

    protected fun setTitle(titleRes: Int) {
        binding.labelText.text = getString(titleRes)
    }

    protected fun setIcon(iconRes: Int) {
        binding.cardIcon.setImageDrawable(drawable(iconRes))
    }

    protected fun setBanner(cardBannerUiModel: Notice) {
        // Notice.None removes the banner from layout (GONE). Any other notice shows it. The
        // content is set in both cases.
        binding.componentCardBanner.visibility =
            if (cardBannerUiModel is Notice.None) View.GONE else View.VISIBLE
        binding.componentCardBanner.apply {
            setContent {
                AppTheme {
                    // Banner clicks are ignored.
                    OnCardBanner(cardBannerUiModel = cardBannerUiModel) {
                        // NOP
                    }
                }
            }
        }

        // This runs after the visibility change because the separator depends on whether the
        // banner is visible.
        updateSeparatorVisibility()
    }

    protected fun setPrimaryCta(uiModel: CardPrimaryButtonUiModel) {
        binding.primaryCta.setVisible(uiModel.isVisible)
        binding.primaryCta.setContent {
            AppTheme {
                LorvaToCard(uiModel = uiModel) {
                    // The uiModel is captured when the content is set, so a tap uses the action
                    // and enabled state from the latest setPrimaryCta call.
                    handleCardAction(uiModel.action, uiModel.isEnabled)
                }
            }
        }
        updateSeparatorVisibility()
    }

    protected fun setDisclaimer(disclaimerLabel: String) {
        binding.textviewCardDisclaimer.text = disclaimerLabel
        // Once set, the disclaimer stays shown; nothing in this class hides it again.
        binding.textviewCardDisclaimer.show()
    }

    protected fun setSubtitle(text: SpannedString) {
        // The text is copied into a builder so the line-height span can be added without touching
        // the caller's immutable input. The result is then frozen back into a SpannedString.
        val newSubtitle = SpannableStringBuilder()
        newSubtitle.append(text)
        newSubtitle.applyLineHeight(dimen(AppDimenResources.cardSubtitleLineHeight).toInt())

        binding.priceText.text = SpannedString(newSubtitle)
        // The description is built from the plain text, without spans. It is null when the
        // fragment has no context.
        binding.priceText.contentDescription = context?.localize(text.toString())
    }

    fun applyDefaultScale() {
        val defaultScaleResource = TypedValue()
        // resolveRefs is true, so a referenced value is followed. The scale is read as a raw float
        // through TypedValue.float.
        resources.getValue(AppDimenResources.cardDefaultScale, defaultScaleResource, true)
        val defaultElevation = resources.getDimension(AppDimenResources.cardDefaultElevation)

        applyScaleAndElevation(defaultScaleResource.float, defaultElevation)
    }

    /**
     * Scale applies to the outer frame around its pivot. Elevation applies only to the bottom
     * layout.
     */
    fun applyScaleAndElevation(scale: Float, elevation: Float) {
        binding.frameLayout.scaleX = scale
        binding.frameLayout.scaleY = scale

        binding.bottomLayout.elevation = elevation
    }

    fun updateCardHeight(fraction: Float, newHeight: (Int) -> Unit) {
        // If the fragment is detached, an exception is recorded and the callback never runs.
        context?.let { context ->
            val collapsingHeight = context.dimenPixelSize(AppDimenResources.cardCollapsedHeight)
            val cardTopOffsetDimen = context.dimenPixelOffset(AppDimenResources.cardTopOffset)
            val cardLayout = binding.bottomLayout
            // Posting defers the work until the layout has a width, because the measure below uses
            // cardLayout.width. The callback therefore runs later on the UI thread, not during
            // this call.
            cardLayout.post {
                applyCardHeight(
                    cardLayout,
                    fraction,
                    collapsingHeight,
                    cardTopOffsetDimen,
                    newHeight
                )
            }
        } ?: run {
            CrashReporter.recordException(Throwable("BaseCardFragment onCardFractionInView context is null."))
        }
    }

    private fun applyCardHeight(
        cardLayout: ConstraintLayout,
        fraction: Float,
        collapsingHeight: Int,
        cardTopOffsetDimen: Int,
        onCardHeightCalculated: (Int) -> Unit
    ) {
        // Measure the card at its current width with an unbounded height
        cardLayout.measure(
            View.MeasureSpec.makeMeasureSpec(cardLayout.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // Example: with a measured height of 600, a fraction of 0.5 gives max(200, 300) = 300 for
        // a collapsed height of 200. A fraction of 0.2 gives max(200, 120) = 200.
        val expandingHeight = computeExpandedHeight(
            fraction,
            collapsingHeight,
            cardLayout.measuredHeight
        )

        // Example: 300 expanded + 16 top offset + 8 bottom padding + 40 disclaimer gives a
        // reported total of 364.
        val bottomPadding = cardTopOffsetDimen + cardLayout.paddingBottom
        val footerHeight = binding.textviewCardDisclaimer.measuredHeight
        val totalHeight = expandingHeight + bottomPadding + footerHeight

        // Only the expanded part is applied to the card itself. The caller gets the larger total,
        // which also includes the offset, padding and disclaimer.
        cardLayout.setHeight(expandingHeight)

        onCardHeightCalculated(totalHeight)
    }

    protected fun updateSeparatorVisibility() {
        // The separator is hidden only when the title, the subtitle and the banner are all hidden.
        // If any one of them is visible, it shows.
        if (!primaryActionButton.isVisible && !secondaryActionButton.isVisible &&
            !binding.componentCardBanner.isVisible
        ) {
            binding.separatorCardActionButtons.hide()
        } else {
            binding.separatorCardActionButtons.show()
        }
    }

    /**
     * The height of the card at a given [fraction] of [cardExpandedHeight].
     * Never falls below [collapsedHeight].
     */
    private fun computeExpandedHeight(fraction: Float, collapsedHeight: Int, cardExpandedHeight: Int): Int =
        max(collapsedHeight, (cardExpandedHeight * fraction).toInt())

    /**
     * Binds the card layout to [FragmentCardBinding].
     */
    private object CardBindingFunction : (View) -> FragmentCardBinding {
        // The view passed in must be the root inflated from fragment_card for the bind to find its
        // views.
        override fun invoke(view: View): FragmentCardBinding =
            FragmentCardBinding.bind(view)
    }

    companion object
}
