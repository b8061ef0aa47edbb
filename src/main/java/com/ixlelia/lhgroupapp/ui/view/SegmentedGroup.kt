/*
 * Turns a radio group of RadioButtons into a segmented control. Each child gets a background whose
 * corners depend on its position, colored from attributes, built as a two-layer transition that is
 * flipped whenever its checked state changes. Attributes are read in the constructor, but buttons
 * are styled only once, in onFinishInflate, so only children inflated from XML get this look. The
 * group keeps its own listener on RadioGroup to flip backgrounds and fonts, and forwards each
 * change to the caller's listener, which is held in a separate field.
 */
package com.ixlelia.lhgroupapp.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.res.ResourcesCompat
import res.Colors
import res.Dimens
import res.Drawables
import res.Fonts
import res.Styleables
import styling.colorRes
import styling.dimenRes
import styling.drawableRes

class SegmentedGroup(
    context: Context, attrs: AttributeSet?
) : RadioGroup(context, attrs) {

    /**
     * Id of the previously checked button, used to flip its background back on the next change; it
     * is seeded from checkedRadioButtonId, so it is -1 when nothing is checked.
     */
    private var checkedId = 0
    // Radius for the inner corners where segments meet
    private val cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.1f, resources.displayMetrics)
    /**
     * Result slot of updateCornerRadii; it points at one of the arrays below, not at a copy.
     */
    private var cornerRadii: FloatArray? = null
    /**
     * Eight values in GradientDrawable order, an x and y radius for top-left, top-right,
     * bottom-right and bottom-left. These defaults give square outer corners, and setCornerRadius
     * replaces them whenever attributes are present.
     */
    private var firstCornerRadii = floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f)
    private var lastCornerRadii = floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius)
    private var middleCornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
    private var singleCornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private var firstVerticalCornerRadii = floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
    private var lastVerticalCornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f)
    private var strokeWidth: Int = dimenRes(this, Dimens.segmentedStrokeWidth)
    /**
     * Adjacent buttons are pulled together by this many pixels so that their strokes lie on top of
     * each other; applyAttributes keeps it equal to strokeWidth.
     */
    private var overlap: Int = strokeWidth
    private var checkedColor = 0
    private var checkedStrokeColor = 0
    private var checkedTextColor = Color.WHITE
    private var uncheckedColor = 0
    private var uncheckedStrokeColor = 0
    private var uncheckedTextColor = 0
    private var checkedTypeface: Typeface? = null
    private var uncheckedTypeface: Typeface? = null
    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    /**
     * Transition of each styled button, keyed by view id, so children need distinct ids to keep
     * separate entries.
     */
    private lateinit var drawableMap: HashMap<Int, TransitionDrawable>

    init {
        applyAttributes(attrs)
    }


    private fun getCornerRadii(view: View): FloatArray? {
        updateCornerRadii(childCount, indexOfChild(view))
        return cornerRadii
    }

    /**
     * Position last used by updateCornerRadii, so styling two drawables for the same child
     * computes the radii once.
     */
    private var cachedChildCount = -1
    private var cachedChildIndex = -1

    // Picks the corner radii from the child's position and the group's orientation
    private fun updateCornerRadii(newChildren: Int, newChild: Int) {
        if (cachedChildCount == newChildren && cachedChildIndex == newChild) return

        cachedChildCount = newChildren
        cachedChildIndex = newChild

        // With three children in a horizontal group, index 0 gets the first array, index 2 the
        // last and index 1 the middle one; a lone child is rounded on all four corners.
        cornerRadii = if (newChildren == 1) {
            singleCornerRadii
        } else if (newChild == 0) {
            if (orientation == HORIZONTAL) firstCornerRadii else firstVerticalCornerRadii
        } else if (newChild == newChildren - 1) {
            if (orientation == HORIZONTAL) lastCornerRadii else lastVerticalCornerRadii
        } else {
            middleCornerRadii
        }
    }

    private fun initButtons() {
        drawableMap = HashMap()
        val childCount = super.getChildCount()
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            styleButton(view)
            // The last child keeps its layout params. Every other child gets a negative end margin
            // so it overlaps the next one; with a 2px stroke, each button runs 2px under its
            // neighbour.
            if (i == childCount - 1) continue
            val params1 = view.layoutParams as LayoutParams
            // Rebuilt from width, height and weight only, so any margins from the layout are
            // dropped.
            val params = RadioGroup.LayoutParams(params1.width, params1.height, params1.weight)
            if (orientation == HORIZONTAL) params.setMargins(0, 0, -overlap, 0)
            else params.setMargins(0, 0, 0, -overlap)
            view.layoutParams = params
        }
        // Seeds the previous selection from the XML state, which matches the layers that
        // styleButton chose.
        checkedId = checkedRadioButtonId
        updateTypefaces(checkedId)
        // The internal listener goes on the superclass because setOnCheckedChangeListener is
        // overridden to store the caller's listener instead.
        super.setOnCheckedChangeListener { _, checkedId ->
            val checkedTransition = drawableMap[checkedId]
            // reverseTransition(0) switches to the other layer at once. The newly checked button
            // shows its checked layer, and the previous one is switched back below; each flip must
            // pair with one real state change, or the background and the checked state get out of
            // step.
            checkedTransition?.reverseTransition(0)

            if (this.checkedId != 0) {
                val uncheckedTransition = drawableMap[this.checkedId]
                uncheckedTransition?.reverseTransition(0)
            }

            // The caller's listener runs before the field is updated, so this.checkedId still
            // names the previous button during that call.
            onCheckedChangeListener?.onCheckedChanged(this, checkedId)
            this.checkedId = checkedId
            updateTypefaces(checkedId)
        }
    }

    private fun styleButton(view: View) {
        // The layer named normal carries the checked colors and pressed carries the unchecked
        // ones; the transition lists pressed first, so layer 0 is the unchecked look.
        val normalDrawableId = Drawables.segmentChecked
        val pressedDrawableId = Drawables.segmentUnchecked
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)
        )
        val colors = intArrayOf(uncheckedTextColor, checkedTextColor)
        val colorStateList = ColorStateList(states, colors)
        (view as Button).setTextColor(colorStateList)

        val normal = drawableRes(this, normalDrawableId).mutate()
        val pressed = drawableRes(this, pressedDrawableId).mutate()
        (normal as GradientDrawable).setColor(checkedColor)
        normal.setStroke(strokeWidth, checkedStrokeColor)

        (pressed as GradientDrawable).setStroke(strokeWidth, uncheckedStrokeColor)
        pressed.setColor(uncheckedColor)

        // Both calls ask for the same child, so the second is served from the cache.
        normal.setCornerRadii(getCornerRadii(view))
        pressed.setCornerRadii(getCornerRadii(view))

        val transitionDrawable = TransitionDrawable(arrayOf(pressed, normal))
        // A button checked in XML starts flipped to its checked layer.
        if((view as RadioButton).isChecked) {
            transitionDrawable.reverseTransition(0)
        }

        val stateListDrawable = StateListDrawable()
        // The wild-card state holds the transition for every state, so the look follows the
        // transition and not the pressed or checked states.
        stateListDrawable.addState(StateSet.WILD_CARD, transitionDrawable)

        drawableMap[view.id] = transitionDrawable
        view.background = stateListDrawable
    }
    private fun updateTypefaces(checkedButtonId: Int) {
        val childCount = super.getChildCount()
        for (i in 0 until childCount) {
            (getChildAt(i) as RadioButton).typeface = uncheckedTypeface
        }
        // When nothing is checked the id is -1, and no button gets the checked typeface.
        findViewById<RadioButton>(checkedButtonId)?.typeface = checkedTypeface
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initButtons()
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        // Forgets the removed child's transition.
        drawableMap.remove(child.id)
    }

    private fun setCornerRadius(radius: Float) {
        // Only the outer corners take the attribute radius, while edges where segments meet keep
        // the small inner radius; the first horizontal segment, for example, is rounded on
        // top-left and bottom-left.
        firstCornerRadii = floatArrayOf(radius, radius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, radius, radius)
        lastCornerRadii = floatArrayOf(cornerRadius, cornerRadius, radius, radius, radius, radius, cornerRadius, cornerRadius)
        middleCornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        singleCornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        firstVerticalCornerRadii = floatArrayOf(radius, radius, radius, radius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        lastVerticalCornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, radius, radius, radius, radius)
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        // Only stores the caller's listener; the superclass keeps the internal one installed by
        // initButtons.
        this.onCheckedChangeListener = listener
    }

    fun setCheckedId(id: Int) {
        if (checkedRadioButtonId != id) {
            val listener = onCheckedChangeListener
            // Silences only the caller's listener. The internal listener still runs during check,
            // so backgrounds, fonts and checkedId stay in step.
            setOnCheckedChangeListener(null)
            check(id)
            setOnCheckedChangeListener(listener)
        }
    }

    fun applyAttributes(attrs: AttributeSet?) {
        if (attrs == null) return
        val a = context.theme.obtainStyledAttributes(attrs, Styleables.SegmentedGroup, 0, 0)
        try {
            strokeWidth = a.getDimensionPixelSize(
                Styleables.SegmentedGroup_strokeWidth, dimenRes(this, Dimens.segmentedStrokeWidth)
            )
            // Overlap follows a custom stroke width.
            overlap = strokeWidth
            checkedColor = a.getColor(
                Styleables.SegmentedGroup_checkedColor, colorRes(this, Colors.segmentBackground)
            )
            checkedStrokeColor = a.getColor(
                Styleables.SegmentedGroup_checkedStrokeColor, colorRes(this, Colors.segmentAccent)
            )
            uncheckedStrokeColor = a.getColor(
                Styleables.SegmentedGroup_uncheckedStrokeColor, colorRes(this, Colors.segmentAccent)
            )
            checkedTextColor = a.getColor(
                Styleables.SegmentedGroup_checkedTextColor, colorRes(this, Colors.segmentAccent)
            )
            uncheckedTextColor = a.getColor(
                Styleables.SegmentedGroup_uncheckedTextColor, colorRes(this, Colors.segmentText)
            )
            uncheckedColor = a.getColor(
                Styleables.SegmentedGroup_uncheckedColor, colorRes(this, Colors.segmentBackground)
            )
            // A missing cornerRadius gives 0, so the outer corners are square.
            setCornerRadius(a.getDimension(Styleables.SegmentedGroup_cornerRadius, 0f))
            val fontCheckedId = a.getResourceId(Styleables.SegmentedGroup_checkedFont, Fonts.segmentCheckedFont)
            checkedTypeface = ResourcesCompat.getFont(context, fontCheckedId)
            // The unchecked font has no attribute and always comes from the fixed resource.
            uncheckedTypeface = ResourcesCompat.getFont(context, Fonts.segmentUncheckedFont)
        } finally {
            a.recycle()
        }
    }

}
