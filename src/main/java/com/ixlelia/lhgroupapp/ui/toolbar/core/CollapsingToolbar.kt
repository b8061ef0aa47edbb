package com.ixlelia.lhgroupapp.ui.toolbar.core

import androidx.compose.animation.core.animate
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/** How the toolbar leaves when the body scrolls up. */
enum class ScrollExitMode {
    /** The toolbar shrinks to its collapsed height and stays there; the body scrolls under it. */
    ExitUntilCollapsed,
}

/** The side of the toolbar that the title content is placed on. */
enum class ToolbarPosition {
    Start,
    End,
}

/**
 * The toolbar's height between its collapsed (smallest child) and expanded (tallest child)
 * height, in pixels. The bounds are known after the first measure.
 */
@Stable
class ToolbarHeightState {
    var minHeight by mutableIntStateOf(0)
        internal set
    var maxHeight by mutableIntStateOf(Int.MAX_VALUE)
        internal set
    var height by mutableIntStateOf(Int.MAX_VALUE)
        internal set

    /** 1 when expanded, 0 when collapsed. */
    val progress: Float
        get() = if (maxHeight <= minHeight) 0f else
            ((height - minHeight).toFloat() / (maxHeight - minHeight)).coerceIn(0f, 1f)

    internal fun updateBounds(min: Int, max: Int) {
        val wasExpanded = height >= maxHeight
        minHeight = min
        maxHeight = max
        height = if (wasExpanded) max else height.coerceIn(min, max)
    }

    /** Moves the height by [delta] within the bounds; returns the part of [delta] used. */
    internal fun dispatchRawDelta(delta: Float): Float {
        val target = (height + delta).roundToInt().coerceIn(minHeight, maxHeight)
        val consumed = target - height
        height = target
        return consumed.toFloat()
    }

    internal suspend fun animateTo(target: Int) {
        animate(height.toFloat(), target.toFloat()) { value, _ ->
            height = value.roundToInt().coerceIn(minHeight, maxHeight)
        }
    }
}

/** Expands and collapses the toolbar; [scrollState] holds its height. */
@Stable
class CollapsingToolbarState(val scrollState: ToolbarHeightState) {
    /** A toolbar that is not collapsible does not follow the body's scrolling. */
    var isCollapsible: Boolean = true
        internal set

    suspend fun expand() = scrollState.animateTo(scrollState.maxHeight)

    suspend fun collapse() = scrollState.animateTo(scrollState.minHeight)

    internal val nestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // Scrolling up shrinks the toolbar before the body scrolls.
            if (!isCollapsible || available.y >= 0f) return Offset.Zero
            return Offset(0f, scrollState.dispatchRawDelta(available.y))
        }

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            // Scrolling down grows the toolbar once the body is at its top.
            if (!isCollapsible || available.y <= 0f) return Offset.Zero
            return Offset(0f, scrollState.dispatchRawDelta(available.y))
        }
    }
}

@Stable
class ToolbarController(val toolbarState: CollapsingToolbarState)

@Composable
fun rememberToolbarController(isCollapsible: Boolean = true): ToolbarController {
    val controller = remember { ToolbarController(CollapsingToolbarState(ToolbarHeightState())) }
    controller.toolbarState.isCollapsible = isCollapsible
    return controller
}

/** The collapse state as the toolbar content reads it; [progress] is written by a progress listener. */
@Stable
class ToolbarScrollState(private val heightState: ToolbarHeightState) {
    var progress by mutableFloatStateOf(1f)

    val isCollapsed: Boolean
        get() = heightState.maxHeight != Int.MAX_VALUE && heightState.height <= heightState.minHeight
}

@Composable
fun rememberScrollState(scrollState: ToolbarHeightState): ToolbarScrollState =
    remember(scrollState) { ToolbarScrollState(scrollState) }

/** Modifiers for the content of the collapsing toolbar, also below its direct children. */
interface CollapsingToolbarScope {
    /** The element stays at the top of the toolbar while the toolbar collapses. */
    fun Modifier.pin(): Modifier

    /** [listener] gets the expand progress (1 expanded, 0 collapsed) each time the element is placed. */
    fun Modifier.progress(listener: (Float) -> Unit): Modifier

    /** The child moves from [whenExpanded] to [whenCollapsed] alignment as the toolbar collapses. */
    fun Modifier.road(whenCollapsed: Alignment, whenExpanded: Alignment): Modifier =
        ToolbarModifiers.alignment(this, whenCollapsed, whenExpanded)
}

private class CollapsingToolbarScopeImpl(private val heightState: ToolbarHeightState) : CollapsingToolbarScope {
    // The toolbar moves its unaligned children up by the collapsed amount; a pinned element is
    // moved back down by the same amount.
    override fun Modifier.pin(): Modifier = layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        layout(placeable.width, placeable.height) {
            placeable.place(0, (heightState.maxHeight - heightState.height).coerceAtLeast(0))
        }
    }

    override fun Modifier.progress(listener: (Float) -> Unit): Modifier = layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        layout(placeable.width, placeable.height) {
            listener(heightState.progress)
            placeable.place(0, 0)
        }
    }
}

object ToolbarModifiers {
    /** See [CollapsingToolbarScope.road]; usable outside the toolbar scope. */
    fun alignment(modifier: Modifier, whenCollapsed: Alignment, whenExpanded: Alignment): Modifier =
        modifier.then(ToolbarChildData(whenCollapsed to whenExpanded))
}

/** The scope of the body below the toolbar. */
interface ToolbarScope

private object ToolbarScopeImpl : ToolbarScope

private class ToolbarChildData(val road: Pair<Alignment, Alignment>) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = this@ToolbarChildData
}

/** Toolbar form with a navigation area, title content and a body (content). */
@Composable
fun CollapsingToolbarScaffoldWithFab(
    modifier: Modifier = Modifier,
    controller: ToolbarController,
    scrollStrategy: ScrollExitMode,
    title: String,
    isTitleCentered: Boolean,
    isNavigationButtonVisible: Boolean,
    navigationIcon: @Composable CollapsingToolbarScope.() -> Unit,
    titleContent: @Composable () -> Unit,
    position: ToolbarPosition,
    content: @Composable ToolbarScope.() -> Unit,
) {
    CollapsingToolbarLayout(modifier, controller, scrollStrategy, toolbar = {
        navigationIcon()
        Box(
            modifier = Modifier.pin(),
            contentAlignment = if (position == ToolbarPosition.Start) Alignment.TopStart else Alignment.TopEnd,
        ) {
            titleContent()
        }
    }, body = content)
}

/** Toolbar form with a custom toolbar and a body. */
@Composable
fun CollapsingToolbarScaffoldWithFab(
    modifier: Modifier = Modifier,
    controller: ToolbarController,
    exitMode: ScrollExitMode,
    title: String,
    showTitle: Boolean,
    hasActions: Boolean,
    toolbar: @Composable CollapsingToolbarScope.() -> Unit,
    body: @Composable ToolbarScope.() -> Unit,
) {
    CollapsingToolbarLayout(modifier, controller, exitMode, toolbar, body)
}

@Composable
private fun CollapsingToolbarLayout(
    modifier: Modifier,
    controller: ToolbarController,
    exitMode: ScrollExitMode,
    toolbar: @Composable CollapsingToolbarScope.() -> Unit,
    body: @Composable ToolbarScope.() -> Unit,
) {
    val state = controller.toolbarState
    val heightState = state.scrollState
    val toolbarScope = remember(heightState) { CollapsingToolbarScopeImpl(heightState) }
    Layout(
        modifier = modifier.nestedScroll(state.nestedScrollConnection),
        content = {
            Layout(content = { toolbarScope.toolbar() }) { measurables, constraints ->
                val placeables = measurables.map {
                    it.measure(constraints.copy(minWidth = 0, minHeight = 0, maxHeight = Constraints.Infinity))
                }
                val min = placeables.minOfOrNull { it.height } ?: 0
                val max = placeables.maxOfOrNull { it.height } ?: 0
                heightState.updateBounds(min, max)
                val height = heightState.height
                val width = placeables.maxOfOrNull { it.width }?.coerceIn(constraints.minWidth, constraints.maxWidth) ?: constraints.minWidth
                val progress = heightState.progress
                layout(width, height) {
                    placeables.forEachIndexed { index, placeable ->
                        val road = (measurables[index].parentData as? ToolbarChildData)?.road
                        when {
                            road != null -> {
                                val size = IntSize(width, height)
                                val child = IntSize(placeable.width, placeable.height)
                                val collapsed = road.first.align(child, size, layoutDirection)
                                val expanded = road.second.align(child, size, layoutDirection)
                                placeable.place(
                                    IntOffset(
                                        (collapsed.x + (expanded.x - collapsed.x) * progress).roundToInt(),
                                        (collapsed.y + (expanded.y - collapsed.y) * progress).roundToInt(),
                                    )
                                )
                            }
                            // Other children scroll away with the collapsed part (pin() moves back).
                            else -> placeable.place(0, height - max)
                        }
                    }
                }
            }
            Box { ToolbarScopeImpl.body() }
        },
    ) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val toolbarPlaceable = measurables[0].measure(loose)
        // ExitUntilCollapsed: the body starts below the toolbar at its current height.
        val top = when (exitMode) {
            ScrollExitMode.ExitUntilCollapsed -> toolbarPlaceable.height
        }
        val bodyMaxHeight = if (constraints.hasBoundedHeight) (constraints.maxHeight - top).coerceAtLeast(0) else Constraints.Infinity
        val bodyPlaceable = measurables[1].measure(loose.copy(maxHeight = bodyMaxHeight))
        val width = maxOf(toolbarPlaceable.width, bodyPlaceable.width).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else top + bodyPlaceable.height
        layout(width, height) {
            bodyPlaceable.place(0, top)
            toolbarPlaceable.place(0, 0)
        }
    }
}
