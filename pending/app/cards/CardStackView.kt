/*
 * Draws a horizontal route of card parts and animates the part for the current card. Setting the
 * cards or the current card rebuilds the parts through PathFactory and attaches each part's
 * ImageView to the parts layout. The view measures itself from the parts' horizontal offsets. Each
 * frame, onDraw splits the parts into those before the current card, drawn as completed, and the
 * current card with those after it. setCurrentCard also runs a 600 ms animator whose value becomes
 * progress.
 */
package app.cards

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import app.ui.extension.setVisibleOrGone
import evvilin.FlightCardItem
import kotlin.math.pow

class CardStackView(context: Context) : View(context) {

    private val dimensions = CardDimensions(context.resources.displayMetrics)
    private val pathBuilder = PathFactory(
        context = context,
        dimensions = dimensions
    )

    private var cardParts: List<CardPart> = ArrayList()
    private var cards: List<FlightCardItem> = emptyList()
    var partClickListener: ((FlightCardItem) -> Unit)? = null
    private var currentCard: FlightCardItem? = null
    private var partsLayout: ViewGroup? = null

    /**
     * Stays at 1 until an animation runs, so a current card shown without animating is drawn fully
     * advanced.
     */
    private var progress: Float = 1f
    private var animator: ValueAnimator? = null

    /**
     * Each new part's ImageView joins partsLayout, if one is set, and takes the listener held
     * right now. setPartsLayout and setOnPartClickListener must therefore come first for these
     * parts to get them.
     */
    private fun createCardParts(cards: List<FlightCardItem>): List<CardPart> {
        return pathBuilder.buildPaths(cards).apply {
            this.forEachIndexed { index, _ ->
                partsLayout?.addView(this[index].imageView)
                this[index].setClickListener(partClickListener)
            }
        }
    }

    private fun drawTopAnchor(canvas: Canvas) = cardParts.takeWhile { part ->
        part.card != currentCard
    }.lastOrNull()?.drawTopAnchor(canvas)

    private fun drawCurrentAnchor(canvas: Canvas) {
        currentCard?.let { current ->
            cardParts.find { part ->
                part.card == current
            }?.drawBase(canvas, progress)
        }
    }

    private fun drawPathToCurrent(canvas: Canvas) {
        cardParts.takeWhile { part ->
            part.card != currentCard
        }.forEach { cardPart ->
            cardPart.drawHighlight(canvas)
        }
        cardParts.find { part ->
            part.card == currentCard
        }?.drawPartialPath(
            canvas = canvas,
            t = progress
        )
    }

    private fun drawPaths(canvas: Canvas) {
        cardParts.forEach { cardPart ->
            cardPart.drawPath(canvas)
        }
    }

    private fun drawOverlays(canvas: Canvas) {
        cardParts.forEach { cardPart ->
            cardPart.drawOverlay(canvas)
        }
    }

    private fun drawInitialAnchors(canvas: Canvas) {
        currentCard?.let { current ->
            val initialAnchors = cardParts.dropWhile { cardPart ->
                cardPart.card != current
            }

            initialAnchors.forEach { cardPart ->
                cardPart.drawDefaultAnchor(canvas)
            }
        }
    }

    private fun drawFadeInTopAnchors(canvas: Canvas) {
        val nearCards = cardParts.takeWhile { cardPart ->
            cardPart.card != currentCard
        }.drop(1)
        nearCards.forEach { cardPart ->
            cardPart.drawActiveAnchor(canvas)
        }
    }

    /**
     * Later calls paint over earlier ones. With parts A, B, C, D and current C, all four get plain
     * paths and overlays, and C and D get default anchors. A and B get highlighted paths, C gets
     * its path up to progress, and B gets the active anchor from both the fade-in and top-anchor
     * steps. C's base is drawn last. With no current card every path is highlighted, and no
     * partial path or base is drawn.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawPaths(canvas)
        drawOverlays(canvas)
        drawInitialAnchors(canvas)
        drawPathToCurrent(canvas)
        drawFadeInTopAnchors(canvas)
        drawTopAnchor(canvas)
        drawCurrentAnchor(canvas)
    }


    private fun isVisible() = cardParts.isNotEmpty()

    private fun getPartX(orderNumber: Int): Int? = cardParts.getOrNull(orderNumber)
        ?.position
        ?.x

    /**
     * Returns the scroll that centres the screen on a point between the part at position and the
     * next part. Part x 300, next x 500, offset 0.25 and a 1080 px screen give 300 + 50 - 540 =
     * -190. A missing next part holds the value at startX, and a missing part uses 0.
     */
    fun getScrollOffset(position: Int, positionOffset: Float): Float {
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels

        val startX = getPartX(position) ?: 0
        val endX = getPartX(position + 1) ?: startX
        val interpolator = LinearInterpolator()
        return startX + interpolator.getInterpolation(positionOffset) * (endX - startX) - screenWidth / 2
    }

    private fun updateVisibility() = setVisibleOrGone(this, isVisible())

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        updateVisibility()
        // Width is the parts' summed horizontal offsets plus half the screen width. Offsets 120
        // and 200 on a 1080 px screen give 860.
        val totalWidth = cardParts.fold(0f) { sum, part -> sum + part.offsetX } + dimensions.centerX
        val fullPathHeight = dimensions.totalSpacing
        setMeasuredDimension(
            totalWidth.toInt(),
            fullPathHeight
        )
    }

    fun setCurrentCard(card: FlightCardItem) {
        currentCard = card
        refreshParts()
        maybeAnimate()
    }

    fun setCards(cards: List<FlightCardItem>) {
        this.cards = cards
        refreshParts()
    }

    fun setPartsLayout(layout: ViewGroup) {
        partsLayout = layout
    }

    private fun maybeAnimate() {
        if (cards != null && currentCard != null) {
            startAnimation()
        }
    }

    private fun startAnimation() {
        animator?.cancel()
        val fullAnimation = ValueAnimator.ofFloat(0f, 1f)
        animator = fullAnimation
        with(fullAnimation) {
            addUpdateListener(::updateProgress)
            duration = 600L
            interpolator =
                Interpolator { t ->
                    easeOutQuint(t)
                }
            start()
            invalidate()
        }
    }

    private fun updateProgress(valueAnimator: ValueAnimator) {
        progress = valueAnimator.animatedValue as Float
        invalidate()
    }

    /**
     * t = 0.5 gives 1 - 0.5^5 = 0.96875, so progress covers most of its range in the first half of
     * the 600 ms.
     */
    private fun easeOutQuint(t: Float) = 1 - (1 - t).pow(5)

    /**
     * Parts compare equal by card, so an unchanged card list yields an equal list. In that case
     * the views just attached for the fresh parts are removed again, and the old parts stay.
     * Otherwise the old views are detached and the new parts take over. requestLayout is needed
     * because the measured width depends on the parts.
     */
    private fun refreshParts() {
        val updatedParts = createCardParts(cards)
        if (updatedParts == cardParts) {
            updatedParts.forEach { cardPart ->
                partsLayout?.removeView(cardPart.imageView)
            }
            return
        }

        cardParts.forEach { cardPart ->
            partsLayout?.removeView(cardPart.imageView)
        }

        cardParts = updatedParts

        updateVisibility()
        invalidate()
        requestLayout()
    }

    fun setOnPartClickListener(listener: (FlightCardItem) -> Unit) {
        partClickListener = listener
    }
}
