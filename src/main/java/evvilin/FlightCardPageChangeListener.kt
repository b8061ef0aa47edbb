package evvilin

import androidx.viewpager.widget.ViewPager
import app.res.AppDimenResources
import app.res.getDimensionFloat
import app.ui.extensions.fragmentDimension
import kotlin.math.max

/**
 * A listener for handling page change events of the flight card pager.
 *
 * This listener is responsible for applying scaling and elevation transformations to the
 * two visible cards during a page scroll. It also keeps track of the height of
 * these cards and reports the larger of the two whenever one of them changes.
 *
 * @param cardAdapter The adapter for the card pager.
 * @param baseElevation The base elevation of a card.
 * @param onCardHeightChanged A callback that is invoked when a card's height changes.
 */
class FlightCardPageChangeListener(
    private val cardAdapter: CardPagerAdapter,
    /** The base elevation of a flight card. */
    private val baseElevation: Float,
    private val onCardHeightChanged: (Int) -> Unit
) : ViewPager.OnPageChangeListener {
    /**
     * This is the offset from the previous scroll callback. Comparing it with the new offset tells
     * whether the swipe is heading back toward the lower page.
     */
    private var lastPositionOffset = 0f

    /**
     * These are the heights last reported by the two visible cards. The callback always receives
     * the larger one, so the pager can fit either card.
     */
    private var firstCardHeight = 0
    private var secondCardHeight = 0

    private fun notifyCardHeightChanged(){
        onCardHeightChanged(max(firstCardHeight, secondCardHeight))
    }

    private fun updateFirstCardHeight(height: Int){
        firstCardHeight = height
        notifyCardHeightChanged()
    }

    private fun updateSecondCardHeight(height: Int){
        secondCardHeight = height
        notifyCardHeightChanged()
    }

    /**
     * Shrinks the card from full size to the inactive scale and lowers its elevation
     * to [baseElevation] while the scroll progresses.
     *
     * @param position The position of the card.
     * @param scrollProgress The scroll progress, from 0.0 to 1.0.
     * @param onCardHeightChanged A callback that is invoked when the card's height changes.
     */
    private fun applyIncomingCardTransform(
        position: Int,
        scrollProgress: Float,
        onCardHeightChanged: (Int) -> Unit
    ) {
        // If the adapter has not created a fragment for this position, the card gets no transform
        // and no height update.
        val fragment = cardAdapter.getCachedFragment(position) ?: return

        val fragmentElevation = fragment.fragmentDimension(AppDimenResources.cardElevation)

        // The scale goes from 1 down to the inactive scale. With an inactive scale of 0.9 and
        // progress 0.5, the scale is 1 - 0.1 * 0.5 = 0.95.
        val scale = fragment.requireContext().getDimensionFloat(AppDimenResources.inactiveCardScale).let {
            1f - (1f - it) * scrollProgress
        }
        val elevation = fragmentElevation - (fragmentElevation - baseElevation) * scrollProgress

        fragment.applyScaleAndElevation(scale, elevation)
        // The height weight falls from 1 to 0 as this card shrinks.
        fragment.updateCardHeight(1f - scrollProgress, onCardHeightChanged)
    }

    /**
     * Grows the card from the inactive scale to full size and raises its elevation
     * from [baseElevation] while the scroll progresses.
     *
     * @param position The position of the card.
     * @param scrollProgress The scroll progress, from 0.0 to 1.0.
     * @param onCardHeightChanged A callback that is invoked when the card's height changes.
     */
    private fun applyOutgoingCardTransform(
        position: Int,
        scrollProgress: Float,
        onCardHeightChanged: (Int) -> Unit
    ) {
        val fragment = cardAdapter.getCachedFragment(position) ?: return

        val fragmentScale = fragment.requireContext().getDimensionFloat(AppDimenResources.inactiveCardScale)
        val fragmentElevation = fragment.fragmentDimension(AppDimenResources.cardElevation)

        // This mirrors the incoming transform. At progress 0 the card is at the inactive scale and
        // baseElevation; at progress 1 it is full size with full card elevation.
        val scale = fragmentScale + (1f - fragmentScale) * scrollProgress
        val elevation = baseElevation + (fragmentElevation - baseElevation) * scrollProgress

        fragment.applyScaleAndElevation(scale, elevation)
        fragment.updateCardHeight(scrollProgress, onCardHeightChanged)
    }

    /**
     * Resets the transformation of the first card. This is used when there is only one card.
     */
    private fun resetFirstCardTransform() {
        val fragment = cardAdapter.getCachedFragment(0) ?: return
        val firstElevation = fragment.fragmentDimension(AppDimenResources.singleCardElevation)
        fragment.applyScaleAndElevation(1f, firstElevation)
    }

    /**
     * This method is called when the current page is scrolled.
     *
     * @param position Position index of the first page currently being displayed.
     * Page position+1 will be visible if position offset is nonzero.
     * @param positionOffset Value from [0, 1) indicating the offset from the page at position.
     * @param positionOffsetPixels Value in pixels indicating the offset from position.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        var incomingCardPosition = position
        val realOffset: Float
        val outgoingCardPosition: Int

        // A falling, nonzero offset means a swipe back. The two roles swap, and progress is
        // measured from page position+1. For example, offset 0.3 gives realOffset 0.7. A zero
        // offset always takes the forward branch.
        if (lastPositionOffset > positionOffset && positionOffset != 0f) {
            outgoingCardPosition = position
            incomingCardPosition += 1
            realOffset = 1 - positionOffset
        } else {
            outgoingCardPosition = position + 1
            realOffset = positionOffset
        }

        // A single card never has a neighbour to scroll to, so it is given the fixed single-card
        // scale and elevation instead.
        if (cardAdapter.count == 1) {
            resetFirstCardTransform()
        }

        // There is no page past the last one to transform. Returning here also skips saving
        // lastPositionOffset, so the next call compares against an older offset.
        if (incomingCardPosition > cardAdapter.count - 1) return
        applyIncomingCardTransform(
            incomingCardPosition,
            realOffset
        ) { updateFirstCardHeight(it) }

        if (outgoingCardPosition > cardAdapter.count - 1) return
        applyOutgoingCardTransform(
            outgoingCardPosition,
            realOffset
        ) { updateSecondCardHeight(it) }

        // The offset is saved only after both cards have been transformed.
        lastPositionOffset = positionOffset
    }

    /**
     * This method is called when a new page becomes selected.
     *
     * @param position Position index of the newly selected page.
     */
    override fun onPageSelected(position: Int) {
        // The reset is repeated on selection, because a lone card may get no scroll callback.
        if (cardAdapter.count == 1) {
            resetFirstCardTransform()
        }
    }

    /**
     * Called when the scroll state changes.
     *
     * @param state The new scroll state.
     */
    override fun onPageScrollStateChanged(state: Int) {}
}
