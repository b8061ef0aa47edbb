/*
 * Feeds passenger models to a spinner. getView shows the selected passenger's full name in the
 * closed spinner. getDropDownView builds list rows, hides the selected one and gets each row's
 * text from BrasaRenMapper. Selection arrives from outside through setSelectedPosition, and the
 * drop-down theme is delegated to ThemedSpinnerAdapter.Helper.
 */
package ui.brasaren

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ThemedSpinnerAdapter
import app.res.AppDimenResources
import app.res.ColorResources
import app.res.ResourceIds
import app.viewbinding.ext.getFloatValue
import app.viewbinding.ext.getIntValue
import app.viewbinding.ext.getStringValue
import app.ui.extension.setHeight
import app.ui.extension.setHorizontalMargin
import lorvato.databinding.DateOperatorBinding
import lorvato.databinding.PassengerBinding
import ui.brasaren.model.PassengerUiModel

class BrasaRenAdapter(
    context: Context,
    private val brasaRenMapper: BrasaRenMapper
) : ArrayAdapter<PassengerUiModel>(context, 0), ThemedSpinnerAdapter {

    /**
     * Holds the drop-down theme for the two ThemedSpinnerAdapter overrides near the end of the
     * class.
     */
    private val dropDownThemeHelper = ThemedSpinnerAdapter.Helper(context)

    /**
     * Must track the spinner's selection. BrasaRenView updates it on every onItemSelected, and
     * the drop-down uses it to hide that row and to pick the highlighted one.
     */
    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The currently selected passenger is not shown in the drop-down list
        if (position == selectedPosition) return View(context)

        // A fresh binding is inflated for every row, and convertView is not reused.
        val binding = DateOperatorBinding.inflate(LayoutInflater.from(context), parent, false)
        // A missing item still returns the inflated row, just without text.
        val item = getItem(position) ?: return binding.root
        val model = brasaRenMapper.buildBrasaRenItem(item, position, selectedPosition, count)

        binding.componentDateOperatorText.text = model.text
        binding.componentDateOperatorText.contentDescription =
            "${binding.getStringValue(ResourceIds.pax_selector_item_description)} ${model.text}"

        // Only the row at position 1 gets a bottom divider, whatever the current selection is.
        if (position == 1) showBottomDivider(binding)

        return binding.root
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = PassengerBinding.inflate(LayoutInflater.from(context), parent, false)
        // The position is clamped so an out-of-range index still shows a passenger. With no items
        // the range would be 0..-1, for which coerceIn throws IllegalArgumentException, so getView
        // expects at least one passenger.
        getItem(position.coerceIn(0, count - 1))?.let {
            binding.tvPassengerName.text = brasaRenMapper.formatPassengerName(it)
            binding.tvPassengerName.contentDescription =
                "${binding.getStringValue(ResourceIds.pax_selector_description)} ${binding.tvPassengerName.text}"
        }
        return binding.root
    }

    override fun getDropDownViewTheme(): Resources.Theme? = dropDownThemeHelper.getDropDownViewTheme()
    override fun setDropDownViewTheme(theme: Resources.Theme?) = dropDownThemeHelper.setDropDownViewTheme(theme)

    /**
     * Shows the row's divider with the divider color, a height from the divider_height dimension
     * truncated to an Int, and no horizontal margin.
     */
    private fun showBottomDivider(binding: DateOperatorBinding) {
        binding.componentDateOperatorBottomDivider.visibility = View.VISIBLE
        val color = binding.getIntValue(ColorResources.divider)
        binding.componentDateOperatorBottomDivider.setBackgroundColor(color)
        val height = binding.getFloatValue(AppDimenResources.divider_height).toInt()
        binding.componentDateOperatorBottomDivider.setHeight(height)
        binding.componentDateOperatorBottomDivider.setHorizontalMargin(0)
    }
}
