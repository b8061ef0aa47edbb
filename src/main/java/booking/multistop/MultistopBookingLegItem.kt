/*
 * Renders one leg of a multistop search as a list item bound to a DatePickerFormBinding.
 * bindBinding copies the leg's ui model into the form: the title, the origin and destination
 * texts, error states with matching hint colours, the delete button's visibility and the date
 * picker's range. The picker's dateConsumer reports a chosen date through onDateSelected together
 * with the item's bindingPosition, so the owner learns which leg changed.
 */
package booking.multistop

import adapter.base.BaseBindingItem
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.DatePickerFormBinding
import app.booking.flow.IntegerResources
import app.booking.flow.LayoutResources
import app.res.ColorResources
import app.res.ResourceIds
import app.ui.extension.setVisibleOrGone
import app.ui.extension.toColorStateList
import app.viewbinding.ext.getFormattedString
import com.google.android.material.textfield.TextInputLayout
import com.ixlelia.lhgroupapp.booking.search.SearchBookingUiModel
import org.joda.time.LocalDate

class MultistopBookingLegItem(
    private val uiModel: SearchBookingUiModel.MultistopBookingLegUiModel,
    private val onDateSelected: (Int, LocalDate) -> Unit
) : BaseBindingItem<MultistopBookingLegItem, DatePickerFormBinding>() {

    private val viewType = IntegerResources.multistopLegItemType
    private val layoutResId = LayoutResources.multistopLegItem

    /**
     * Legs are numbered from one in the title, so bindingPosition 0 yields the title for leg 1.
     */
    private fun formatTitle(binding: DatePickerFormBinding): String =
        binding.getFormattedString(ResourceIds.multistopLegTitle, bindingPosition + 1)

    /**
     * Resolves the colour against the layout's own context and sets it as the unfocused hint
     * colour; applyErrorHintColor below does the same with the error colour.
     */
    private fun TextInputLayout.applyDefaultHintColor() {
        val hintColor = ContextCompat.getColor(context, ColorResources.hintDefault).toColorStateList()
        setDefaultHintTextColor(hintColor)
    }

    private fun TextInputLayout.applyErrorHintColor() {
        val hintColor = ContextCompat.getColor(context, ColorResources.hintError).toColorStateList()
        setDefaultHintTextColor(hintColor)
    }

    override fun bindBinding(binding: DatePickerFormBinding, payloads: List<Any>) {
        val title = formatTitle(binding)
        binding.hintText.setText(title)
        binding.datePicker.setDistinctDate(uiModel.departureDate)
        binding.firstEditText.setText(uiModel.originDisplay)
        binding.secondEditText.setText(uiModel.destinationDisplay)

        // Both branches set the error state and the hint colour, so a reused view never keeps the
        // state left by a leg it showed before.
        if (uiModel.showOriginError) {
            binding.firstEditText.showError()
            binding.textInputLayoutBookingFrom.applyErrorHintColor()
        } else {
            binding.firstEditText.hideError()
            binding.textInputLayoutBookingFrom.applyDefaultHintColor()
        }

        if (uiModel.showDestinationError) {
            binding.secondEditText.showError()
            binding.textInputLayoutBookingTo.applyErrorHintColor()
        } else {
            binding.secondEditText.hideError()
            binding.textInputLayoutBookingTo.applyDefaultHintColor()
        }

        binding.imageButtonMultistopDelete.setVisibleOrGone(uiModel.showDeleteIcon)

        binding.datePicker.run {
            pickerTitle = title
            // Only the first leg starts at today; later legs start at the ui model's minDate.
            if (bindingPosition > 0) {
                startDate = uiModel.minDate
            } else {
                startDate = LocalDate.now()
            }

            endDate = uiModel.maxDate
            // The lambda reads bindingPosition when a date is chosen, not when the item is bound.
            dateConsumer = { localDate -> onDateSelected.invoke(bindingPosition, localDate) }
        }
    }

    override fun createBinding(view: View): DatePickerFormBinding {
        return DatePickerFormBinding.bind(view)
    }

    override val layoutRes: Int
        get() = layoutResId

    override val type: Int
        get() = viewType

    override fun toString(): String {
        return "MultistopItem(uiModel=$uiModel, onDateSelected=$onDateSelected)"
    }

    /**
     * Equality and the hash both combine the ui model and the callback, so equal items share a
     * hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultistopBookingLegItem) return false

        return uiModel == other.uiModel &&
                onDateSelected == other.onDateSelected
    }

    override fun hashCode(): Int {
        var result = uiModel.hashCode()
        result = 31 * result + onDateSelected.hashCode()
        return result
    }
}
