/*
 * Makes a position in the modifier chain focusable and keeps its focus state in line with the
 * focus properties declared above it. The state is held in focusStateImpl. refreshFocusState reads
 * those properties under observation, so a later change calls onObservedReadsChanged, which
 * re-runs the check and invalidates the target if the state moved. Two upward walks over the
 * modifier tree share one pattern. One collects properties up to the nearest enclosing focus
 * target. The other dispatches focus events all the way to the root.
 */
package androidx.compose.ui.focus

import focusstate.FocusEventModifierNode
import focusstate.FocusPropertiesModifierNode
import focusstate.FocusState
import focusstate.FocusStateImpl
import focusstate.FocusStateImpl.Active
import focusstate.FocusStateImpl.ActiveParent
import focusstate.FocusStateImpl.Captured
import focusstate.FocusStateImpl.Inactive
import focusstate.invalidateFocusTarget
import layout.ModifierLocalRect
import layout.Rect
import modifier.Modifier
import node.LayoutNode
import node.ModifierNodeElement
import node.Nodes
import node.ObserverModifierNode
import node.observeReads
import node.requireLayoutNode
import node.requireOwner
import traversal.TraversableNode

/**
 * A [Modifier.Node] that adds the ability to be focused.
 */
class FocusTargetModifierNode : Modifier.Node(), ObserverModifierNode, TraversableNode {
    /**
     * Starts Inactive. focusState exposes it read-only, and writes go through this property.
     */
    var focusStateImpl: FocusStateImpl = Inactive

    val focusState: FocusState
        get() = focusStateImpl

    /**
     * Runs when a value read inside observeReads in refreshFocusState changes. Comparing the state
     * before and after means invalidateFocusTarget runs only when the refresh actually changed the
     * state.
     */
    override fun onObservedReadsChanged() {
        val previous = focusState
        refreshFocusState()
        if (previous != focusState) invalidateFocusTarget()
    }

    /**
     * Focused states give up focus through the owner with force. ActiveParent dispatches events
     * while it is still ActiveParent and only then drops to Inactive. Inactive just dispatches.
     */
    override fun onReset() {
        when (focusState) {
            Active, Captured -> requireOwner().focusOwner.clearFocus(force = true)
            ActiveParent -> {
                dispatchFocusEvents()
                focusStateImpl = Inactive
            }
            Inactive -> {
                dispatchFocusEvents()
            }
        }
    }

    /**
     * Applies the focus properties nodes found above this node, up to the nearest focus target.
     */
    fun collectFocusProperties(): FocusProperties {
        val properties = FocusPropertiesImpl()
        // Either bit counts as a hit: properties nodes are applied, while a focus target ends the
        // walk.
        val matchesKindSet = Nodes.FocusProperties.mask or Nodes.FocusTarget.mask
        check(node.isAttached)
        // Starts at the parent so that this node's own FocusTarget bit does not end the walk at
        // once.
        var node: Modifier.Node? = node.parent
        var nearestAncestor: LayoutNode? = requireLayoutNode()

        while (nearestAncestor != null) {
            // The head's aggregateChildKindSet summarises the whole chain of that layout node, so
            // a layout node with neither bit is skipped without visiting its nodes.
            if (nearestAncestor.nodes.head.aggregateChildKindSet and matchesKindSet != 0) {
                while (node != null) {
                    if (node.kindSet and matchesKindSet != 0) {
                        // Example: going upward through properties A, properties B, then an outer
                        // focus target, A and B are applied in that order and the method returns
                        // at the target. A node carrying both bits also ends the walk without
                        // being applied.
                        if (node.kindSet and Nodes.FocusTarget.mask != 0) return properties

                        check(node is FocusPropertiesModifierNode)
                        node.applyFocusProperties(properties)
                    }
                    node = node.parent
                }
            }
            nearestAncestor = nearestAncestor.parent
            // Continues from the tail of the parent's chain and follows parent links toward its
            // head. A null parent at the root ends the loop, and whatever was collected is
            // returned.
            node = nearestAncestor?.nodes?.tail
        }

        return properties
    }

    fun getFocusRect(): Rect {
        return ModifierLocalRect.current
    }

    internal fun refreshFocusState() {
        when (focusState) {
            Active, Captured -> {
                // Declared lateinit because it is assigned inside the observeReads lambda. Reading
                // it after the block throws if the lambda never ran.
                lateinit var focusProperties: FocusProperties
                // Reading the properties under observation registers them, so a later change
                // triggers onObservedReadsChanged.
                observeReads {
                    focusProperties = collectFocusProperties()
                }

                // A focused node whose collected properties now forbid focus loses focus by force.
                if (!focusProperties.canFocus) {
                    requireOwner().focusOwner.clearFocus(force = true)
                }
            }
            // Unfocused states have nothing to check, so no reads are observed for them.
            ActiveParent, Inactive -> Unit
        }
    }

    /**
     * Hands every focus event node found above this node, other than focus targets, to the focus owner.
     */
    internal fun dispatchFocusEvents() {
        val matchesKindSet = Nodes.FocusEvent.mask or Nodes.FocusTarget.mask
        check(node.isAttached)
        var node: Modifier.Node? = node.parent
        var nearestAncestor: LayoutNode? = requireLayoutNode()

        while (nearestAncestor != null) {
            if (nearestAncestor.nodes.head.aggregateChildKindSet and matchesKindSet != 0) {
                while (node != null) {
                    // Unlike collectFocusProperties, a focus target does not stop this walk and is
                    // only skipped. Event nodes above outer focus targets are therefore dispatched
                    // too, up to the root.
                    if (node.kindSet and matchesKindSet != 0 && node.kindSet and Nodes.FocusTarget.mask == 0) {
                        check(node is FocusEventModifierNode)
                        requireOwner().focusOwner.dispatchFocusEvent(node)
                    }
                    node = node.parent
                }
            }
            nearestAncestor = nearestAncestor.parent
            node = nearestAncestor?.nodes?.tail
        }
    }

    /**
     * A singleton element whose equals is identity and whose hashCode is a constant, so every use
     * compares equal. update hands back the existing node unchanged.
     */
    internal object FocusTargetModifierElement : ModifierNodeElement<FocusTargetModifierNode>() {
        override fun create(): FocusTargetModifierNode {
            return FocusTargetModifierNode()
        }

        override fun update(node: FocusTargetModifierNode): FocusTargetModifierNode {
            return node
        }

        override fun hashCode(): Int {
            return 1739042953
        }

        override fun equals(other: Any?): Boolean {
            return other === this
        }
    }
}
