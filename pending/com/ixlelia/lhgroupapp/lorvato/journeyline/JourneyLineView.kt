/*
 * Draws a line of journey parts, one per card, and animates the part for the current card.
 * setCards and setCurrentCard rebuild the parts through PartFactory, and their views go into the
 * layout given by setPartsLayout, so that layout should be set first. Each current-card change
 * restarts a 600 ms ease-out animation whose progress feeds onDraw.
 */
package com.ixlelia.lhgroupapp.lorvato.journeyline

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.ixlelia.lhgroupapp.lorvato.JourneyCard
import journeyparts.JourneyDimensions
import journeyparts.JourneyPart
import journeyparts.PartFactory
import app.ui.extension.setVisible
import viewordering.setOrderNumber

class JourneyLineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val dimensions: JourneyDimensions
    private val partFactory: PartFactory
    private var partsLayout: ViewGroup? = null
    private var parts: List<JourneyPart> = ArrayList()
    private var cards: List<JourneyCard> = emptyList()
    private var currentCard: JourneyCard? = null
    /**
     * Stays 1 until the first animation runs, so the current part draws complete; the animator
     * then drives it from 0 to 1.
     */
    private var progress: Float = 1f
    private var animator: ValueAnimator? = null
    var partClickListener: ((JourneyCard) -> Unit)? = null

    init {
        dimensions = JourneyDimensions(context.resources.displayMetrics)
        partFactory = PartFactory(context, dimensions)
    }

    private fun buildParts(cards: List<JourneyCard>): List<JourneyPart> {
        // Each view is tagged with its index, matching the position computeScrollX looks up.
        return partFactory.createParts(cards).apply {
            forEachIndexed { index, part ->
                partsLayout?.addView(part.view)
                part.setClickListener(partClickListener)
                part.view.setOrderNumber(index)
            }
        }
    }

    private fun drawCurrentPart(canvas: Canvas) {
        parts.firstOrNull { it.card == currentCard }?.drawCurrent(canvas, progress = progress)
    }

    private fun drawPartBases(canvas: Canvas) {
        parts.forEach { it.drawBase(canvas) }
    }

    private fun drawPartOverlays(canvas: Canvas) {
        parts.forEach { it.drawOverlay(canvas) }
    }

    private fun drawCompletedParts(canvas: Canvas) {
        // Covers the current part and all after it; if currentCard is null or not in parts,
        // dropWhile removes everything and nothing is drawn.
        parts.dropWhile { it.card != currentCard }.forEach { it.drawCompleted(canvas) }
    }

    // The last part before the current one is drawn by drawLeadingPart.
    private fun drawPreviousParts(canvas: Canvas) {
        parts.takeWhile { it.card != currentCard }.dropLast(1).forEach { it.drawPrevious(canvas) }
    }

    private fun drawLeadingPart(canvas: Canvas) {
        parts.takeWhile { it.card != currentCard }.lastOrNull()?.drawLeading(canvas)
    }

    private fun drawPartsWithCurrent(canvas: Canvas) {
        // With no matching current card, takeWhile keeps every part, so all get a trail and no
        // progress is drawn.
        parts.takeWhile { it.card != currentCard }.forEach { it.drawTrail(canvas) }
        parts.firstOrNull { it.card == currentCard }?.drawProgress(canvas, progress)
    }

    private fun getPartOriginX(orderNumber: Int): Int? {
        return parts.getOrNull(orderNumber)?.origin()?.x
    }

    private fun updateVisibility() {
        setVisible(!parts.isEmpty())
    }

    private fun refreshParts() {
        val newParts = buildParts(cards)
        // buildParts has already added the new views, so when the list equals the current one they
        // are taken out again and no redraw happens.
        if (newParts == parts) {
            newParts.forEach { partsLayout?.removeView(it.view) }
            return
        }

        parts.forEach { partsLayout?.removeView(it.view) }
        parts = newParts
        // requestLayout is needed because the measured width depends on the parts.
        invalidate()
        requestLayout()
    }

    private fun startAnimationIfReady() {
        if (currentCard != null) {
            startAnimation()
        }
    }

    fun setCards(cards: List<JourneyCard>) {
        this.cards = cards
        refreshParts()
    }

    fun setCurrentCard(card: JourneyCard) {
        currentCard = card
        refreshParts()
        startAnimationIfReady()
    }

    fun setOnPartClickListener(listener: (JourneyCard) -> Unit) {
        partClickListener = listener
    }

    fun setPartsLayout(layout: ViewGroup) {
        partsLayout = layout
    }

    private fun startAnimation() {
        // Cancelling first keeps a single animator writing progress.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { valueAnimator: ValueAnimator ->
                this@JourneyLineView.progress = valueAnimator.animatedValue as Float
                invalidate()
            }
            duration = 600
            interpolator = Interpolator { input -> easeOutQuint(input) }
            start()
        }
        invalidate()
    }

    private fun easeOutQuint(input: Float): Float {
        // Fast start, slow finish: input 0.5 gives -0.03125 + 1 = 0.96875.
        return (input - 1f) * (input - 1f) * (input - 1f) * (input - 1f) * (input - 1f) + 1f
    }

    fun computeScrollX(position: Int, positionOffset: Float): Float {
        val screenWidth: Int = context.resources.displayMetrics.widthPixels
        val current = getPartOriginX(position) ?: 0
        val next = getPartOriginX(position + 1) ?: current
        val interpolator = LinearInterpolator()
        // Interpolates between this part's origin and the next, minus half the screen width to
        // center it: origins 100 and 300, offset 0.5, width 1080 give 100 + 100 - 540 = -340.
        return current + interpolator.getInterpolation(positionOffset) * (next - current) - screenWidth / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Bases and overlays go first; the current part is drawn last so it sits on top.
        drawPartBases(canvas)
        drawPartOverlays(canvas)

        drawCompletedParts(canvas)
        drawPartsWithCurrent(canvas)
        drawPreviousParts(canvas)
        drawLeadingPart(canvas)
        drawCurrentPart(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored: width is the sum of part widths plus start padding, and
        // the height comes from dimensions.
        updateVisibility()
        setMeasuredDimension(
            (parts.fold(0f) { sum, part -> sum + part.width } + dimensions.startPadding()).toInt(), dimensions.height()
        )
    }
}
