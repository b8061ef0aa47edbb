/*
 * A list row for one passenger property, built on ExpandableChildItem with a view binding. On bind
 * it resets the text styles and hands its EditableProperty to PassengerEditablePropertyRenderer,
 * which calls back into the show, hide and set methods here to shape the row for that property
 * kind. Those methods go through the nullable binding and do nothing when it is null. The seat
 * edit listener is stored on the component and wired to the edit button when that button is shown,
 * and click listeners are cleared on unbind.
 */
package editableproperty

import adapter.base.BindingViewHolder
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.PassengerEditablePropertyBinding
import decorations.resolveDrawable
import recyclerview.expandable.ExpandableChildItem
import app.ui.extension.copyTextToClipboard
import app.ui.extension.hide
import app.ui.extension.setBackgroundWithRipple
import app.ui.extension.show
import passenger2.PassengerItemType
import passenger2.PassengerLayouts
import passenger2.PassengerViewTypes
import passenger2.SectionBackgroundFactory
import propertymodel.EditableProperty
import propertymodel.EditablePropertyClickId
import app.res.ColorResources
import app.res.DrawableRes
import res.StyleResources
import shadow.ShadowOutlineProvider
import app.textlink.spans.TextAppearanceSpanFactory
import app.textlink.spans.appendAllBoldMatches
import textwrapping.setWrap
import viewbinding.context
import app.viewbinding.ext.getDrawableValue

data class PassengerEditablePropertyItemUiComponent(
    val data: EditableProperty,
) :
    ExpandableChildItem<PassengerEditablePropertyItemUiComponent, PassengerEditablePropertyBinding>() {

    init {
        // The item id comes from the property's hashCode, so rows whose data hash the same share
        // an id. As a data class, the component's own equality also depends only on data.
        withIdentifier(data.hashCode().toLong())
    }

    /**
     * Created with this component, so the renderer's callbacks act on this item's binding.
     */
    private val renderer = PassengerEditablePropertyRenderer(this)
    private val mapper = SectionBackgroundFactory()

    /**
     * Defaults to a no-op, so an edit tap does nothing until setEditSeatListener supplies a
     * listener.
     */
    private var onEditSeatListener: (EditablePropertyClickId) -> Unit = {}

    private val viewType = PassengerViewTypes.editableProperty
    private val layoutResId = PassengerLayouts.editableProperty

    /**
     * Runs on every bind to hide the hint and restore the default heading and value styles, so a
     * reused view does not keep the hint or empty-state styles of an earlier item.
     */
    private fun applyTextStyles(binding: PassengerEditablePropertyBinding) = binding.apply {
        textViewHint.hide()
        heading.setTextAppearance(StyleResources.propertyHeading)
        tvPassengerData.setTextAppearance(StyleResources.propertyValue)
    }

    fun setPassengerData(text: String) = binding?.apply {
        tvPassengerData.text = text
        tvPassengerData.setWrap()
    }

    fun showPrimaryView() = binding?.primaryView?.show()

    /**
     * This is the only place that invokes onEditSeatListener, and it passes this item's clickId so
     * the listener learns the leg, the passenger and the click type.
     */
    fun showEditButton() = binding?.editButton?.apply {
        show()
        setImageResource(DrawableRes.editIcon)
        setOnClickListener {
            onEditSeatListener(data.clickId)
        }
    }

    /**
     * Clears both click listeners before delegating to the base class, so a reused view stops
     * calling into this item.
     */
    override fun unbindView(holder: BindingViewHolder<PassengerEditablePropertyBinding>) {
        holder.binding?.editButton?.setOnClickListener(null)
        holder.binding?.tvPassengerData?.setOnClickListener(null)
        super.unbindView(holder)
    }

    override val layoutRes: Int get() = layoutResId

    override val type: Int get() = viewType

    /**
     * Payloads are ignored, so every bind redraws the row fully. Styles are reset before the
     * renderer runs, which lets renderer changes such as applyCardStyle take precedence.
     */
    override fun bindItem(binding: PassengerEditablePropertyBinding, payloads: List<Any>) {
        applyTextStyles(binding)
        renderer.bind(data)
        binding.root.tag = "EditableProperty"
    }

    override fun createBinding(view: View): PassengerEditablePropertyBinding =
        PassengerEditablePropertyBinding.bind(view)

    fun hidePrimaryView() = binding?.primaryView?.hide()

    fun hideEditButton() = binding?.editButton?.hide()

    /**
     * Makes the value text clickable, and a tap copies data.label to the clipboard.
     */
    fun showLabelWithClick() = binding?.tvPassengerData?.apply {
        setOnClickListener {
            copyTextToClipboard(data.label)
        }
    }

    fun setHeading(text: String) = binding?.apply {
        heading.text = text
        root.contentDescription = text
    }

    /**
     * appendAllBoldMatches builds styled text from textValue using the regular and bold hint
     * styles. The builder is then copied into a SpannedString before the hint is wrapped and
     * shown.
     */
    fun setFormattedHint(textValue: String) {
        binding?.textViewHint?.apply {
            val builder = SpannableStringBuilder()
            builder.appendAllBoldMatches(
                text = textValue,
                textAppearanceSpanFactory = TextAppearanceSpanFactory(context),
                textStyleId = StyleResources.hintRegular,
                boldTextStyleId = StyleResources.hintBold,
            )
            text = SpannedString(builder)
            setWrap()
            show()
        }
    }

    fun setEditSeatListener(listener: (EditablePropertyClickId) -> Unit) = apply {
        onEditSeatListener = listener
    }

    /**
     * Used for the upgrade row. It switches the heading and value to empty-state styles and gives
     * the card the empty background, overriding the defaults set in applyTextStyles.
     */
    fun applyCardStyle() = binding?.apply {
        heading.setTextAppearance(StyleResources.emptyStateHeading)
        tvPassengerData.setTextAppearance(StyleResources.emptyStateValue)
        passengerCard.setBackgroundWithRipple(
            normalBackground = mapper.createEmptyBackground(context),
            pressedBackground = getDrawableValue(ColorResources.rippleColor),
        )
    }

    /**
     * Sets the card background for its position, MIDDLE by default or LAST for the final card,
     * then registers a layout listener that sets the shadow outline. Each call adds a new
     * listener, and each listener removes itself after the first layout in which the card has a
     * size.
     */
    fun showCard(type: PassengerItemType = PassengerItemType.MIDDLE) = binding?.passengerCard?.apply {
        setBackgroundWithRipple(
            normalBackground = mapper.createExpandedBackground(context, type),
            pressedBackground = resolveDrawable(ColorResources.rippleColor),
        )
        viewTreeObserver.addOnGlobalLayoutListener(PassengerCardOutlineListener(this))
    }

    fun showLastCard() = showCard(type = PassengerItemType.LAST)

    // Sets the card's shadow outline once the card has a measured size.
    class PassengerCardOutlineListener(
        private val view: View,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes before the view has a width and height are ignored, and the listener
            // stays registered until the view has both.
            if (view.measuredWidth <= 0 || view.measuredHeight <= 0) {
                return
            }
            // The listener removes itself first, so the outline is set once per registration. The
            // cast below requires the view to be a ConstraintLayout, which holds for the card that
            // showCard passes in.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            (view as ConstraintLayout).outlineProvider = ShadowOutlineProvider(
                3f,
                3f,
                0f,
                2f,
            )
        }
    }

    companion object
}
