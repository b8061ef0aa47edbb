/*
 * Inflates a spinner into a parent view and wires it to BrasaRenAdapter. It reports passenger
 * selections to a listener only when they follow a user touch. attachTo must run before
 * applyState, setVisible or any selection, because they use the lateinit binding. Each selection
 * re-finds the arrow and text views of the selected row, which expand and collapse then rotate and
 * restyle. It also pushes the position into the adapter so the drop-down hides that row.
 */
package ui.brasaren

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import app.res.AppVersion
import app.res.ColorRes
import app.res.ColorResources
import app.ui.extension.setTintColor
import app.ui.extension.setVisibleOrGone
import lorvato.databinding.SpinnerBinding
import expandable.ExpandableListener
import brasaren.BrasaRenStateUiModel
import ui.brasaren.model.PassengerUiModel

class BrasaRenView(
    private val brasaRenAdapter: BrasaRenAdapter
) : AdapterView.OnItemSelectedListener {

    private var onPaxSelectedListener: ((Int) -> Unit)? = null
    private lateinit var spinnerBinding: SpinnerBinding
    private lateinit var ivArrow: AppCompatImageView
    private lateinit var tvText: AppCompatTextView
    /**
     * Set by a touch release or by applyState and cleared after every onItemSelected, this flag
     * decides whether the listener hears about a selection.
     */
    private var userTouched = false
    private var selectedIndex = 0

    fun attachTo(parentView: ViewGroup) {
        spinnerBinding = SpinnerBinding.inflate(LayoutInflater.from(parentView.context), parentView, false)
        // Index 0 places the spinner before the parent's existing children.
        parentView.addView(spinnerBinding.root, 0)

        spinnerBinding.spinner.apply {
            onItemSelectedListener = this@BrasaRenView
            adapter = brasaRenAdapter

            onExpandableListener = object : ExpandableListener {
                override fun onExpand(spinner: Spinner) = onExpand()
                override fun onCollapse(spinner: Spinner) = onCollapse()
            }
        }

        spinnerBinding.spinner.setOnTouchListener { view, event -> onTouch(view, event) }
    }

    fun setOnPaxSelectedListener(listener: ((Int) -> Unit)?) {
        onPaxSelectedListener = listener
    }

    fun applyState(brasaRenStateUiModel: BrasaRenStateUiModel) {
        selectedIndex = brasaRenStateUiModel.selectedPosition
        userTouched = brasaRenStateUiModel.isSelectedByUser
        // userTouched is set before setSelection, so a selection reported from this call reaches
        // the listener only if the state says the user made it.
        spinnerBinding.spinner.setSelection(brasaRenStateUiModel.selectedPosition, false)
    }

    fun setVisible(display: Boolean) = spinnerBinding.container.setVisibleOrGone(display)

    fun setPassengers(listOfPassengers: List<PassengerUiModel>) {
        brasaRenAdapter.clear()
        brasaRenAdapter.addAll(listOfPassengers)
        brasaRenAdapter.notifyDataSetChanged()
    }

    private fun onExpand() = expandArrow()

    private fun onCollapse() = collapseArrow()

    // A touch marks the next selection as made by the user
    private fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) userTouched = true
        // Returning false leaves the event unconsumed, so the spinner still handles the touch.
        return false
    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // These fields are refreshed on every selection, since the selected row view can change.
        // Because they are lateinit, expanding or collapsing before any selection would throw
        // UninitializedPropertyAccessException.
        findSpinnerViews()
        if (userTouched) onPaxSelectedListener?.invoke(position)
        brasaRenAdapter.setSelectedPosition(position)
        // Reset so that later programmatic selections are not reported as user choices.
        userTouched = false
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit

    private fun findSpinnerViews() {
        val selectedView = spinnerBinding.spinner.selectedView
        ivArrow = selectedView.findViewById(ColorRes.iv_arrow)
        tvText = selectedView.findViewById(ColorRes.tv_text)
    }

    private fun collapseArrow() {
        ivArrow.rotateArrow(0f)
        ivArrow.setTintColor(ColorResources.spinner_arrow_collapsed)
        TextViewCompat.setTextAppearance(tvText, AppVersion.spinner_text_collapsed)
    }

    private fun expandArrow() {
        ivArrow.rotateArrow(180f)
        ivArrow.setTintColor(ColorResources.spinner_arrow_expanded)
        TextViewCompat.setTextAppearance(tvText, AppVersion.spinner_text_expanded)
    }

    private fun View.rotateArrow(rotation: Float) {
        // Animates over 200 ms. Expanding turns the arrow to 180 degrees and collapsing turns it
        // back to 0.
        ViewCompat.animate(this).rotation(rotation).setDuration(200L).start()
    }
}
