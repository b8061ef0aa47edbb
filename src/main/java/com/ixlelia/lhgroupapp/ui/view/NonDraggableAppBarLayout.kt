package com.ixlelia.lhgroupapp.ui.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import separator.AppBarSeparatorType as SeparatorType
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import display.screenHeight
import app.ui.extension.clearScrollFlags
import app.ui.extension.enableScrollFlags
import app.ui.extension.setVisibleOrGone
import res.Styleables
import kotlin.math.roundToInt

class NonDraggableAppBarLayout(
    context: Context,
    attrs: AttributeSet?
) : AppBarLayout(context, attrs) {

    var scrollState = ScrollState2.EXPANDED
        private set

    var scrollIsEnabled: Boolean = true
        private set
    private val offsetListener = OnOffsetChangedListener { layout, offset ->
        val scrollEnabled = scrollIsEnabled

        // The total scroll range (distance) the AppBarLayout has
        val scrollRange = layout.totalScrollRange

        // offset runs from 0 down to -totalScrollRange, so with a range of 200 an offset of -200
        // is collapsed. With a zero range and scrolling enabled, offset 0 matches here first and
        // reports COLLAPSED.
        val collapsed = Math.abs(offset) - scrollRange == 0 && scrollEnabled
        // With scrolling disabled every offset reports EXPANDED.
        val expanded = !(offset != 0 && scrollEnabled)

        scrollState = when {
            collapsed -> ScrollState2.COLLAPSED
            expanded -> ScrollState2.EXPANDED
            else -> ScrollState2.DRAGGING
        }
        // Called on every offset change, even when the state is unchanged.
        onScrollStateChangeListener?.invoke(scrollState)

        when (separatorType) {
            SeparatorType.ON_COLLAPSED -> separatorView?.setVisibleOrGone(collapsed)

            SeparatorType.ALWAYS -> {
                separatorView?.visibility = View.VISIBLE
            }
        }
    }

    private var separatorView: View? = null
    private var collapsingToolbar: CollapsingToolbarLayout? = null
    /**
     * Changing the type only redraws; the separator's visibility follows on the next offset
     * change.
     */
    var separatorType = SeparatorType.ON_COLLAPSED
        set(value) {
            field = value
            invalidate()
        }

    var onScrollStateChangeListener: ((ScrollState2) -> Unit)? = null

    init {
        readAttributes(attrs, 0)
    }

    // Drag callback that never lets the AppBarLayout itself be dragged.
    class NoDragCallback : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return false
        }
    }

    fun disableDragBehavior() {

        // The Behavior can't be null when we call anything on it, so check if it's null first
        val params = layoutParams
        // Outside a CoordinatorLayout nothing changes. A Behavior is created when missing so the
        // drag callback has somewhere to go.
        if (params is CoordinatorLayout.LayoutParams) {
            if (params.behavior == null) {
                params.behavior = Behavior()
            }
            val behavior = params.behavior

            // Disable dragging of the AppBarLayout itself
            (behavior as Behavior).setDragCallback(NoDragCallback())
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Clearing the animator keeps AppBarLayout from animating its elevation back, so the zero
        // elevation below stays.
        stateListAnimator = null

        elevation = 0f

        findCollapsingToolbar()

        addOnOffsetChangedListener(offsetListener)

        // Disable dragging only after the view has been measured,
        // then remove the global layout listener
        viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(this))

    }



    /**
     * Finds the collapsing toolbar and the separator view inside it.
     */
    private fun findCollapsingToolbar() {

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is CollapsingToolbarLayout) {
                collapsingToolbar = child

                // When we find the collapsing toolbar, look for the child view
                // that's tagged as the separator
                findSeparator(child)
            }
        }
    }

    private fun findSeparator(tb: ViewGroup) {
        val childCount = tb.childCount
        for (j in 0 until childCount) {
            val vT = tb.getChildAt(j)
            // Only direct children of the collapsing toolbar are checked; if several carry the
            // tag, the last one wins.
            if (vT.tag == "separator") {
                separatorView = vT
            }
        }
    }

    /**
     * Waits until the view has been measured, then updates scrolling and disables dragging.
     */
    class LayoutReadyListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Passes with a zero size are ignored, and the listener stays registered until a real
            // size arrives.
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Only a NonDraggableAppBarLayout works here; any other view throws.
                val appBar = view as NonDraggableAppBarLayout
                appBar.updateScrollEnabled()
                appBar.disableDragBehavior()
            }
        }
    }

    /**
     * When the separator under the toolbar shows (attribute separatorType, in this order): only
     * once the bar is collapsed, or always. Declared here, it takes precedence over the list
     * separator type of the same simple name.
     */
    enum class SeparatorType { ON_COLLAPSED, ALWAYS }

    /**
     * Whether the app bar is fully collapsed, fully expanded, or in between.
     */
    enum class ScrollState2 {

        /**
         * Fully collapsed.
         */
        COLLAPSED,

        /**
         * Fully expanded, or scrolling is disabled.
         */
        EXPANDED,

        /**
         * Partially collapsed.
         */
        DRAGGING
    }

    private fun readAttributes(attrs: AttributeSet?, defStyle: Int) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, Styleables.NonDraggableAppBarLayout, defStyle, 0)
            try {
                // The value indexes SeparatorType in declaration order, so the enum order must
                // match the attribute; an out-of-range value throws.
                val position = a.getInt(Styleables.NonDraggableAppBarLayout_separatorType, 0)
                separatorType = SeparatorType.values()[position]
            } finally {
                a.recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Caps the app bar at 90% of the screen height
        val constrainedHeight = (context.screenHeight() * 0.9).roundToInt()
        if (measuredHeight > constrainedHeight) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(constrainedHeight, MeasureSpec.AT_MOST))
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        // Reinstalls the no-drag callback every time the params are set.
        disableDragBehavior()
    }

    fun restoreState(tag: String, bundle: Bundle, animate: Boolean = false) {
        // A missing key restores the expanded state.
        setExpanded(bundle.getBoolean(tag, true), animate)
    }

    fun saveState(tag: String, bundle: Bundle) {
        // DRAGGING is saved as expanded.
        bundle.putBoolean(tag, scrollState != ScrollState2.COLLAPSED)
    }

    fun updateScrollEnabled() {
        // The toolbar stays scrollable unless a sibling NestedScrollView has nothing more to scroll
        val parentContainer = parent as? ViewGroup
        val scrollViewScrollable = parentContainer?.children
        if (scrollViewScrollable == null) {
            enableScrolling()
            return
        }

        // Only the first NestedScrollView sibling is checked.
        val scrollView = scrollViewScrollable.find { it is NestedScrollView } as? NestedScrollView
        if (scrollView == null) {
            enableScrolling()
        } else {

            // Direction 1 asks whether the content can still scroll down.
            if (scrollView.canScrollVertically(1)) {
                // The content can scroll further down, so enable the scroll
                enableScrolling()
            } else {
                // The content fits, so disable scroll
                disableScrolling()
            }
        }
    }

    fun enableScrolling() {
        if (scrollIsEnabled) {
            return
        }
        scrollIsEnabled = true
        collapsingToolbar?.let {
            it.enableScrollFlags()

        }
    }

    fun disableScrolling() {
        if (scrollIsEnabled.not()) {
            return
        }
        scrollIsEnabled = false
        collapsingToolbar?.let {
            it.clearScrollFlags()
        }
    }

    fun addHeaderView(rootView: View, position: Int = -1) {
        addView(rootView, position, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // A new header changes the content height, so scrolling is re-evaluated; position -1
        // appends.
        updateScrollEnabled()
    }

    companion object
}
