/*
 * Shows one leg of a leg grid as departure and arrival codes and styles it as selected or
 * unselected. Each instance reads its grid position from the LEG_INDEX_ON_GRID argument. It
 * observes that leg's airports and the shared selected index from the LegGridViewModel a subclass
 * supplies, and writes its own index back to that view model when tapped. All legs sharing one
 * view model therefore restyle together whenever one is tapped.
 */
package app.flight.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.map
import color.resolveColor
import databinding.FragmentLegSelectorBinding
import livedata.toNonNullLiveData
import uilegacy.R
import viewbinding.viewBinding
import app.ui.extension.setVisibleOrGone

abstract class LegSelectorFragment : AircraftTypeResolver() {

    private val binding by viewBinding(FragmentLegSelectorBinding::bind)
    /**
     * Must be set before the selected index first emits, since chooseLegSelectorAppearance reads
     * it, and an unset lateinit throws on access.
     */
    lateinit var legSelectorUiConfig: LegSelectorUiConfig
    private var legIndexOnGrid: Int = 0

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_leg_selector

    override fun onBoundView(savedInstanceState: Bundle?) {
        // Without arguments nothing is observed, so the leg stays unbound and unstyled.
        val arguments = arguments ?: return
        // A missing key yields 0, so the fragment then mirrors the first leg.
        legIndexOnGrid = arguments.getInt("LEG_INDEX_ON_GRID")
        val legGridViewModel = getLegSelectorViewModel()
        legGridViewModel.getLegLive(legIndexOnGrid).toNonNullLiveData()
            .observe(viewLifecycleOwner) { bindLeg(it) }

        // Maps the shared index to a per-leg flag. For example, with selected index 2, only the
        // fragment at grid position 2 gets true.
        legGridViewModel.selectedIndex.toNonNullLiveData()
            .map { isSelectedLeg(it) }
            .observe(viewLifecycleOwner) { chooseLegSelectorAppearance(it) }
    }

    abstract fun getLegSelectorViewModel(): LegGridViewModel

    private fun chooseLegSelectorAppearance(isCurrentlySelected: Boolean) {
        val legSelectorUiConfig = legSelectorUiConfig
        when {
            isCurrentlySelected -> {
                setLegAppearance(
                    textAppearance = legSelectorUiConfig.selectedTextAppearance,
                    iconColor = legSelectorUiConfig.selectedIconColor,
                    backgroundResource = R.drawable.leg_selected,
                    showLegUnderline = legSelectorUiConfig.showSelectedUnderline
                )
            }

            else -> {
                setLegAppearance(
                    textAppearance = legSelectorUiConfig.unselectedTextAppearance,
                    iconColor = legSelectorUiConfig.unselectedIconColor,
                    backgroundResource = R.drawable.leg_unselected,
                    showLegUnderline = false
                )
            }
        }
    }

    private fun bindLeg(model: FlightAirportsUiModel) {
        with(binding) {
            subtitleView.text = model.departureIataCode
            titleView.text = model.arrivalIataCode
            // The listener is set again on every leg emission, each time replacing the previous
            // one.
            container.setOnClickListener { view -> onLegClicked(view) }
        }
    }

    private fun onLegClicked(view: View) {
        getLegSelectorViewModel().setSelectedIndex(legIndexOnGrid)
    }

    private fun isSelectedLeg(selectedLegIndex: Int?): Boolean {
        // Null means no leg is selected, so every leg shows as unselected.
        return (selectedLegIndex != null && (legIndexOnGrid == selectedLegIndex))
    }

    private fun setLegAppearance(
        @StyleRes textAppearance: Int,
        @ColorRes iconColor: Int,
        @DrawableRes backgroundResource: Int,
        showLegUnderline: Boolean
    ) {
        // Skips styling when the fragment has no context.
        val context = context ?: return
        TextViewCompat.setTextAppearance(binding.titleView, textAppearance)
        TextViewCompat.setTextAppearance(binding.subtitleView, textAppearance)
        // Text colour is set after the text appearance, so iconColor overrides any colour that the
        // appearance style brings.
        binding.titleView.setTextColor(ContextCompat.getColor(context, iconColor))
        binding.subtitleView.setTextColor(ContextCompat.getColor(context, iconColor))
        ImageViewCompat.setImageTintList(
            binding.iconImageView,
            ColorStateList.valueOf(resolveColor(iconColor))
        )
        binding.container.setBackgroundResource(backgroundResource)
        binding.legUnderline.setVisibleOrGone(showLegUnderline)
    }
}
