/*
 * Renders one expandable passenger row and exposes view-level setters that
 * PassengerSectionPresenter drives. On bind the item hands its uiModel to the presenter, which
 * calls back into the setters for name, chevron, seat, background, text style and tint. Expand and
 * collapse callbacks send seat updates through the same presenter. Every setter reads the binding
 * through bindingOrNull, so a call made while no binding is attached does nothing. Backgrounds
 * come from SectionBackgroundFactory, chosen by PassengerItemType and the current expanded state.
 * The container outline is set once the container first reports a non-zero size.
 */
package passenger2

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import app.res.ColorResources
import app.ui.extension.hide
import app.ui.extension.setBackgroundWithRipple
import app.ui.extension.setInvisible
import app.ui.extension.setTintColor
import app.ui.extension.show
import databinding.PassengerSectionBinding
import com.mikepenz.fastadapter.IAdapter as c_2
import recyclerview.expandable.ExpandableParentItem
import ripple.createRipple
import shadow.ShadowOutlineProvider
import textview.applyTextTruncation

class PassengerSectionItemUiComponent(
    private val uiModel: PassengerSectionUiModel
) : ExpandableParentItem<PassengerSectionItemUiComponent, PassengerSectionBinding>() {

    // fields
    private val presenter = PassengerSectionPresenter(this)
    /**
     * One factory per item; each updateBackground call builds a fresh drawable from it.
     */
    private val backgroundFactory = SectionBackgroundFactory()
    /**
     * Exposed through expandIconId; it is a nullable var, but nothing in this class reassigns it.
     */
    private var idRes: Int? = R.id.expandable_parent_image_icon
    /**
     * View type id reported through type, shared by every instance.
     */
    private val itemType: Int = R.id.passenger_section_item
    private val layoutResId: Int = R.layout.item_passenger_section

    // private
    private fun updateBackground(passengerItemType: PassengerItemType) {
        // The normal drawable depends on the item type and on isExpanded at call time, and a
        // ripple is used for the pressed state.
        bindingOrNull()?.apply {
            val context = container.context
            container.setBackgroundWithRipple(
                normalBackground = backgroundFactory.createBackground(context, passengerItemType, isExpanded),
                pressedBackground = container.createRipple(ColorResources.colorRipple),
            )
        }
    }

    override val expandIconId get() = idRes

    override val layoutRes: Int get() = layoutResId

    override val type: Int get() = itemType

    /**
     * Equality and hashCode depend only on uiModel, so two items with equal models compare equal
     * whatever their expanded state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassengerSectionItemUiComponent) return false

        if (uiModel != other.uiModel) return false

        return true
    }

    override fun hashCode(): Int = uiModel.hashCode()

    // override
    override fun toString(): String = "PassengerSectionItemUiComponent(uiModel=$uiModel)"

    /**
     * Payloads are ignored and the presenter rebinds everything each time; the root tag is set
     * after the presenter has run.
     */
    override fun bindItem(
        binding: PassengerSectionBinding,
        payloads: List<Any>
    ) {
        presenter.bind(uiModel)
        binding.root.tag = "PassengerSection"
    }

    /**
     * On collapse only the seat text is refreshed: a model with a seat gets setSeat, which writes
     * the text and shows the view, and a seatless model is left as is.
     */
    override fun onCollapse(
        binding: PassengerSectionBinding?,
        adapter: c_2<PassengerSectionItemUiComponent>,
        item: PassengerSectionItemUiComponent,
        position: Int
    ) {
        presenter.updateSeatIfAvailable(uiModel.seat, uiModel.hasSeat)
    }

    override fun createBinding(view: View): PassengerSectionBinding =
        PassengerSectionBinding.bind(view)

    /**
     * On expand, a model with a seat gets showSeat; a seatless model is left untouched.
     */
    override fun onExpand(
        binding: PassengerSectionBinding?,
        adapter: c_2<PassengerSectionItemUiComponent>,
        item: PassengerSectionItemUiComponent,
        position: Int
    ) {
        presenter.updateSeatVisibility(uiModel.hasSeat)
    }

    // public
    fun addLayoutListener() {
        // Each call registers a new listener, and the presenter calls this on every bind; each
        // listener removes itself after its first sized layout.
        bindingOrNull()?.apply {
            container.viewTreeObserver.addOnGlobalLayoutListener(OutlineLayoutListener(container))
        }
    }

    /**
     * These four wrappers are the only callers of updateBackground, one for each
     * PassengerItemType.
     */
    fun applyFirstBackground() = updateBackground(PassengerItemType.FIRST)

    fun applyMiddleBackground() = updateBackground(PassengerItemType.MIDDLE)

    fun applyLastBackground() = updateBackground(PassengerItemType.LAST)

    fun applySingleBackground() = updateBackground(PassengerItemType.SINGLE)

    fun hideSeat() {
        bindingOrNull()?.apply {
            seatText.hide()
        }
    }

    fun showSeat() {
        // Applies setInvisible to seatText; setSeat is the only setter that calls show.
        bindingOrNull()?.seatText?.setInvisible()
    }

    fun setChevronRotation(rotation: Float) {
        bindingOrNull()?.apply {
            chevron.rotation = rotation
        }
    }

    fun setIconTint(colorRes: Int) {
        bindingOrNull()?.apply {
            chevron.setTintColor(colorRes)
        }
    }

    fun setPrimaryText(text: String) {
        // The text is assigned before applyTextTruncation, so truncation runs on the new value.
        bindingOrNull()?.primaryText?.text = text
        bindingOrNull()?.primaryText?.applyTextTruncation()
    }

    fun setSeat(seat: String?) {
        bindingOrNull()?.apply {
            // Writes the seat, which may be null, and then shows the view.
            seatText.text = seat
            seatText.show()
        }
    }

    fun setTextStyle(textStyle: Int) {
        bindingOrNull()?.apply {
            // Name and seat text always get the same appearance.
            TextViewCompat.setTextAppearance(primaryText, textStyle)
            TextViewCompat.setTextAppearance(seatText, textStyle)
        }
    }

    // static
    companion object

    // inner
    class OutlineLayoutListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Layout can fire before the view is measured, so the listener waits until both
            // dimensions are positive.
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                // Unregistering first makes the outline assignment happen once; the view must be a
                // ConstraintLayout or the cast below throws.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                (view as ConstraintLayout).outlineProvider = ShadowOutlineProvider(3f, 3f, 0f, 2f)
            }
        }
    }
}
