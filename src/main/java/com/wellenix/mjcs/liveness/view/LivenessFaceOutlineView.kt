/*
 * Draws a translucent overlay with a face-shaped opening and animates progress as thick strokes
 * that grow or shrink along the opening's outline, with pulsing markers at their leading ends. On
 * the first draw the overlay and outline are rendered into an offscreen bitmap, and a
 * single-thread progress executor scans it for outline-coloured pixels to build progressPoints;
 * progress requested before then waits in pendingProgress and is queued behind that scan.
 * setProgress runs animateToPercentage on the same executor, which picks point lists per action
 * through hemisphereData and sublistPoints and steps them in animateHemispheres, storing paths and
 * markers in fields that onDraw reads after postInvalidate. A second executor loops the marker
 * radius until it is shut down. onCurrentProgress fires from the worker thread, while
 * onArrowChanged fires from onDraw.
 */
package com.wellenix.mjcs.liveness.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.PathParser
import resources.LivenessColours
import app.capture.ColorDarkener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.properties.Delegates

class LivenessFaceOutlineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Colour resource ids, resolved through ContextCompat.getColor. The paints read them once at
     * construction, so later assignments don't recolour them, while findPoint reads
     * faceOutlineColour again on every call.
     */
    var backgroundColour: Int = LivenessColours.background
    var faceOutlineColour: Int = LivenessColours.faceOutline

    /**
     * Overlay paint at alpha 80 of 255 for the shape with the face-shaped opening, used both on
     * screen and in the offscreen bitmap.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, backgroundColour)
        alpha = 80
        isAntiAlias = true
    }

    /**
     * Thin stroke used only for the outline drawn into the offscreen bitmap, whose pixels become
     * the progress points.
     */
    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 2.3f
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, faceOutlineColour)
        isAntiAlias = true
    }

    /**
     * Stroke for the progress paths that animateHemispheres builds from progress points.
     */
    private val thickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 15f
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, faceOutlineColour)
        isAntiAlias = true
    }

    /**
     * The filled dot takes the pulsing radius, and the halo ring around it is drawn 8 pixels
     * wider.
     */
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 10f
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, faceOutlineColour)
        isAntiAlias = true
    }

    private val dotHaloPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 10f
        style = Paint.Style.STROKE
        color = ColorDarkener.darkenColor(ContextCompat.getColor(context, faceOutlineColour))
        alpha = 70 //of 255
        isAntiAlias = true
    }

    /**
     * Paint for arrowPath; with FILL_AND_STROKE the sampled points form a filled shape with a
     * 25-pixel border.
     */
    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 25f
        style = Paint.Style.FILL_AND_STROKE
        color = ColorDarkener.darkenColor(ContextCompat.getColor(context, faceOutlineColour))
        alpha = 70 //of 255
        isAntiAlias = true
    }

    /**
     * Set by computeScales: the outline scales fit the reference path to the view for the
     * offscreen bitmap, while baseScale and lineScale are the defaults drawPathData uses on
     * screen.
     */
    private var baseScale = 0f
    private var outlineScaleX: Float = 0f
    private var outlineScaleY: Float = 0f
    private var lineScale = 0f

    // Bounds of the last path measured, used as the scaling pivot
    private val bounds = RectF()

    /**
     * Coordinates of the point halfway along each reference path, used as sizes and centring
     * offsets.
     */
    private var outlineWidth = 0f
    private var outlineHeight = 0f
    private var arcCenterX = 0f
    private var arcCenterY = 0f

    /**
     * Latest stroke and marker per Hemisphere, written by animateHemispheres on the progress
     * thread and read by onDraw; null until the first animation step.
     */
    private var allHemispherePath: Path? = null
    private var allPoint: Point? = null
    private var firstPath: Path? = null
    private var secondPath: Path? = null
    private var firstPoint: Point? = null
    private var secondPoint: Point? = null
    /**
     * Rebuilt by updateSelectedPath from selectedPoints.
     */
    private var arrowPath: Path? = null

    // Progress points in a single array.
    private lateinit var progressPoints: List<Point>
    /**
     * Marker positions recorded in pairs. It has its own lock because the action setter clears it
     * on the caller's thread while updateSelectedPath changes it on the progress thread.
     */
    private val selectedPoints = mutableListOf<Point>()

    // Bitmap to work out the progress points quicker.
    private lateinit var progressBitmap: Bitmap

    // Executors to handle animation and progress updates
    private var progressExecutor = Executors.newFixedThreadPool(1)
    /**
     * progressExecutor has one thread, so the pixel scan and every queued animation run in submit
     * order. animationExecutor runs only the endless pulse loop, which ends when shutdownNow
     * interrupts its sleep.
     */
    private var animationExecutor = Executors.newSingleThreadExecutor()
    /**
     * True while animateHemispheres runs; setProgress then replaces the progress executor rather
     * than queueing behind the running animation.
     */
    private var animating = false
    private var bitmapDrawn = false
    /**
     * Marker radius in pixels, moved between 17 and 25 by startAnimation.
     */
    private var animationPercentage: Int = 17
    /**
     * Target given to setProgress before the first draw, replayed by drawProgressLayers.
     */
    private var pendingProgress: Int? = null
    /**
     * Once set, the pulse restarts on every reattach; nothing here clears it.
     */
    private var pulsing = false

    /**
     * Called after an animation ends, and also when stopAnimation cuts one short.
     */
    var onProgressCompleted: () -> Unit = {}
    var onCurrentProgress: (progress: Int, forward: Boolean) -> Unit = { _, _ -> }

    /**
     * Progress variable. Observed so that listeners are informed whenever it changes.
     */
    var currentPercentage: Int by Delegates.observable(0) { _, oldValue, newValue ->
        if (newValue != oldValue) {
            // Runs on whichever thread sets the value, which during animations is the progress
            // executor's thread, not the main thread.
            onCurrentProgress(newValue, newValue > oldValue)
        }
    }
        private set

    /**
     * Invoked from onDraw on every frame once both markers exist, pulse frames included, with the
     * position in view pixels.
     */
    var onArrowChanged: (centreX: Float, centreY: Float, action: Action) -> Unit = { _, _, _ ->
    }

    /**
     * @param action Type of action the user may perform, which indicates where the progress will be drawn on the face.
     */
    var action = Action.EXPRESSION
        set(value) {
            field = value
            // Clearing the selection and requesting the same percentage again re-animates for the
            // new action; the per-action floors in animateToPercentage can turn this into a real
            // move.
            synchronized(selectedPoints) { selectedPoints.clear() }
            setProgress(currentPercentage)
        }

    /**
     * Records the current marker pair and rebuilds arrowPath from every fifth recorded point,
     * shifted 4 pixels left. Points arrive in FIRST, SECOND pairs, so after six forward steps the
     * 12 points give indices 0, 5 and 10, which are first, second, first.
     */
    private fun updateSelectedPath(reverseStep: Boolean) {
        // Returns early until both markers have been set at least once.
        if (firstPoint == null || secondPoint == null) {
            return
        }
        val step = 5
        synchronized(selectedPoints) {
            if (!reverseStep) {
                selectedPoints.add(firstPoint!!)
                selectedPoints.add(secondPoint!!)
            } else if (selectedPoints.size >= 2) {
                // Each forward step adds two points and each reverse step removes two. Reverse steps
                // beyond the earlier forward ones leave the selection empty.
                selectedPoints.removeAt(selectedPoints.size - 1)
                selectedPoints.removeAt(selectedPoints.size - 1)
            }
            // Rebuilt from scratch on each call.
            val selectedPath = Path()
            for (index in selectedPoints.indices step step) {
                val point = selectedPoints[index]
                if (index == 0) {
                    selectedPath.moveTo(point.x - 4f, point.y.toFloat())
                } else {
                    selectedPath.lineTo(point.x - 4f, point.y.toFloat())
                }
            }
            arrowPath = selectedPath
        }
    }

    /**
     * Points one hemisphere can cover: all of progressPoints for EXPRESSION, and half for the
     * other actions, since FIRST and SECOND each take half the outline.
     */
    private val pointCount: Float
        get() = if (action == Action.EXPRESSION) progressPoints.size.toFloat() else progressPoints.size.toFloat() / 2
    /**
     * Converts between percentage and point count. With 400 points and Action.UP, pointCount is
     * 200, so 35 percent gives 70 points and 70 points gives back 35.
     */
    private fun countForPercentage(percentage: Int): Int = (pointCount / 100f * percentage).roundToInt()
    private fun toPercentage(count: Int): Int = (count / pointCount * 100f).roundToInt()

    /**
     * Stores copies, so later edits to the working path or point don't change what onDraw draws.
     */
    private fun setHemispherePath(path: Path, hemisphere: Hemisphere) {
        when (hemisphere) {
            Hemisphere.ALL -> allHemispherePath = Path(path)
            Hemisphere.FIRST -> firstPath = Path(path)
            Hemisphere.SECOND -> secondPath = Path(path)
        }
    }

    private fun setHemispherePoint(point: Point, hemisphere: Hemisphere) {
        when (hemisphere) {
            Hemisphere.ALL -> allPoint = Point(point)
            Hemisphere.FIRST -> firstPoint = Point(point)
            Hemisphere.SECOND -> secondPoint = Point(point)
        }
    }

    /**
     * Enum class for hemisphere type of facial expressions, so this class can easily create the correct path.
     */
    private enum class Hemisphere {
        ALL, FIRST, SECOND
    }

    /**
     * The action the user has to perform. This indicates what part of the face is animated.
     */
    enum class Action {
        EXPRESSION, UP, DOWN, LEFT, RIGHT,
    }

    /**
     * Pairs a hemisphere with its own mutable copy of points, which animateHemispheres trims or
     * indexes; taking copies leaves progressPoints untouched.
     */
    private data class HemisphereData(val hemisphere: Hemisphere, val hemisphereList: MutableList<Point>)

    /**
     * @param hemisphere Part of the outline the points are taken from.
     * @param action Action that decides the order of the outline quarters.
     * @param percentage Number of points to take.
     */
    private fun hemisphereData(hemisphere: Hemisphere, action: Action, percentage: Int): HemisphereData = when (hemisphere) {
        /**
         * EXPRESSION takes points straight from progressPoints in scan order.
         */
        Hemisphere.ALL -> {
            HemisphereData(Hemisphere.ALL, progressPoints.take(percentage).toMutableList())
        }

        /**
         * progressPoints holds the pixels with x at or past width / 2 in row order from the top,
         * then their mirrors in reverse, so list quarters 0 and 1 run down the right side and
         * quarters 2 and 3 back up the left. For UP both hemispheres start at the bottom and
         * climb, FIRST on the right and SECOND on the left; DOWN runs the same spans from the top.
         */
        Hemisphere.FIRST -> when (action) {
            Action.UP -> {
                HemisphereData(Hemisphere.FIRST, sublistPoints(0, 2, true).take(percentage).toMutableList())
            }

            Action.DOWN -> {
                HemisphereData(Hemisphere.FIRST, sublistPoints(0, 2, false).take(percentage).toMutableList())
            }

            // For LEFT, FIRST climbs the upper right quarter and descends the upper left one,
            // meeting at the top row, while SECOND runs down the lower right and up the lower left
            // across the bottom; both start on the right and end on the left.
            Action.LEFT -> {
                val list = sublistPoints(0, 1, true)
                list.addAll(sublistPoints(3, 4, true))
                HemisphereData(Hemisphere.FIRST, list.take(percentage).toMutableList())
            }

            // RIGHT reverses the LEFT sequences, so both hemispheres start on the left and end on
            // the right.
            Action.RIGHT -> {
                val list = sublistPoints(3, 4, false)
                list.addAll(sublistPoints(0, 1, false))
                HemisphereData(Hemisphere.FIRST, list.take(percentage).toMutableList())
            }

            else -> throw Exception("Unexpected action")
        }

        Hemisphere.SECOND -> when (action) {
            Action.UP -> {
                HemisphereData(Hemisphere.SECOND, sublistPoints(2, 4, false).take(percentage).toMutableList())
            }

            Action.DOWN -> {
                HemisphereData(Hemisphere.SECOND, sublistPoints(2, 4, true).take(percentage).toMutableList())
            }

            Action.LEFT -> {
                val list = sublistPoints(1, 2, false)
                list.addAll(sublistPoints(2, 3, false))
                HemisphereData(Hemisphere.SECOND, list.take(percentage).toMutableList())
            }

            Action.RIGHT -> {
                val list = sublistPoints(2, 3, true)
                list.addAll(sublistPoints(1, 2, true))
                HemisphereData(Hemisphere.SECOND, list.take(percentage).toMutableList())
            }

            else -> throw Exception("Unexpected action")
        }
    }

    /**
     * Takes the sizes from the point halfway along each parsed path's length rather than from path
     * bounds.
     */
    private fun computeScales() {
        val fullPathData = "M0,0V1334.11H749.5V0ZM658.28,589.13h-0.6c-9.42,185.87-132.72,333-283.46,333s-274-147.11-283.46-333h-0.6V386.48h0.25C96.55,235,221.25,114.11,374.22,114.11S651.89,235,658,386.48h0.26Z"
        val arcPathData = "M374.22,922.11c150.74,0,274-147.11,283.46-333h0.6V386.48H658C651.89,235,527.19,114.11,374.22,114.11S96.55,235,90.41,386.48h-0.25V589.13h0.6C100.18,775,223.47,922.11,374.22,922.11Z"
        outlineWidth = outlineCentre(fullPathData).x
        outlineHeight = outlineCentre(fullPathData).y
        arcCenterX = outlineCentre(arcPathData).x
        arcCenterY = outlineCentre(arcPathData).y
        // Stretch factors that fit the reference outline to the view, used only for the offscreen
        // bitmap.
        outlineScaleX = width / outlineWidth
        outlineScaleY = height / outlineHeight

        // Uses the larger of the two ratios, so one uniform scale applies to both axes on screen.
        baseScale = max(height / arcCenterY, width / arcCenterY) / 3
        lineScale = baseScale
    }

    /**
     * Returns the position at half the path's length; PathMeasure measures only the first contour
     * of the parsed path.
     */
    private fun outlineCentre(pathData: String): PointF {
        val pathMeasure = PathMeasure(PathParser.createPathFromPathData(pathData), false)
        val coordinates = floatArrayOf(0F, 0F)
        pathMeasure.getPosTan(pathMeasure.length * 0.5f, coordinates, null)
        return PointF(coordinates[0], coordinates[1])
    }

    /**
     * Helper function to create suitable bitmap to animate with.
     */
    private fun createProgressBitmap() {
        // ARGB_8888 keeps every opaque colour exactly.
        progressBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }

    /**
     * Grows an interval by a percentage of itself: 0.85 with 5 gives 0.85 + 0.0085 × 5 = 0.8925.
     */
    private fun stepWithDeceleration(currentInterval: Float, decelerationPercentage: Float) =
        currentInterval + (currentInterval / 100 * decelerationPercentage)

    /**
     * Draws the given path data, or an already prepared path, onto the canvas.
     *
     * @param scale Scale to apply on the x axis.
     * @param scaleLine Scale to apply on the y axis.
     * @param increaseX How much to increase the x-axis. Used to centre the outline.
     * @param increaseY How much to increase the y-axis. Used to centre the outline.
     * @param preAssignedPath Path to draw as is instead of parsing the path data.
     * @param displayInside Whether the path's own bounds are used as the scaling pivot.
     */
    private fun drawPathData(
        canvas: Canvas,
        pathData: String,
        paint: Paint,
        scale: Float = baseScale,
        scaleLine: Float = lineScale,
        increaseX: Float = (width - outlineWidth) / 2,
        increaseY: Float = (height - outlineHeight) / 2,
        preAssignedPath: Path? = null,
        displayInside: Boolean = false,
    ) {
        // A pre-assigned path is drawn untouched and pathData is not parsed; a parsed path is
        // offset and scaled first.
        val path = preAssignedPath ?: PathParser.createPathFromPathData(pathData)!!.also {
            it.transform(increaseX, increaseY, scale, scaleLine, displayInside)
        }
        canvas.drawPath(path, paint)
    }

    /**
     * Draws the outline once to an offscreen bitmap, then collects the outline's pixels as progress points.
     */
    private fun drawProgressLayers() {
        // bitmapDrawn is never cleared, so a later size change rebuilds neither the bitmap nor
        // progressPoints.
        if (bitmapDrawn) return

        val fullPathData = "M0,0V1334.11H749.5V0ZM658.28,589.13h-0.6c-9.42,185.87-132.72,333-283.46,333s-274-147.11-283.46-333h-0.6V386.48h0.25C96.55,235,221.25,114.11,374.22,114.11S651.89,235,658,386.48h0.26Z"
        val arcPathData = "M374.22,922.11c150.74,0,274-147.11,283.46-333h0.6V386.48H658C651.89,235,527.19,114.11,374.22,114.11S96.55,235,90.41,386.48h-0.25V589.13h0.6C100.18,775,223.47,922.11,374.22,922.11Z"
        // Needs the laid-out width and height, since Bitmap.createBitmap rejects a zero size.
        computeScales()
        createProgressBitmap()

        Canvas(progressBitmap).apply {
            // The fill goes first with displayInside so its bounds become the pivot the arc call
            // reuses; swapping these calls would scale the arc around a different point.
            drawPathData(this, fullPathData, fillPaint, outlineScaleX, outlineScaleY, displayInside = true)
            drawPathData(this, arcPathData, outlinePaint, outlineScaleX, outlineScaleY)
        }

        bitmapDrawn = true

        ensureProgressExecutor()
        // The scan runs off the main thread, and the single-thread pool makes any pending
        // animation submitted below wait until progressPoints is assigned.
        progressExecutor.submit(Runnable { progressPoints = getPixels() })
        pendingProgress?.let {
            pendingProgress = null
            setProgress(it)
        }
    }

    /**
     * Returns list quarters fromIndex until toIndex of progressPoints as a new list, reversed on
     * request; the check limits both indices to 0 through 4.
     */
    private fun sublistPoints(fromIndex: Int, toIndex: Int, reverse: Boolean): MutableList<Point> {
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > 4 || toIndex < fromIndex) {
            throw Exception("fractions must be between 0 and 4")
        }
        val quarterSize = progressPoints.size / 4
        // Quarter k starts at size * k / 4. For 400 points, quarterSize is 100, so
        // quarters 0 to 2 give subList(0, 200).
        val list = progressPoints.subList(progressPoints.size * fromIndex / 4, progressPoints.size * toIndex / 4).toMutableList()
        return if (reverse) list.reversed() as MutableList<Point> else list
    }

    /**
     * On draw do the normal onDraw stuff but also draw animation path.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Builds the bitmap and point list on the first draw only.
        drawProgressLayers()

        // The on-screen overlay uses the default baseScale and lineScale and is centred from
        // outlineWidth and outlineHeight, unlike the bitmap copy.
        drawPathData(
            canvas,
            "M0,0V1334.11H749.5V0ZM658.28,589.13h-0.6c-9.42,185.87-132.72,333-283.46,333s-274-147.11-283.46-333h-0.6V386.48h0.25C96.55,235,221.25,114.11,374.22,114.11S651.89,235,658,386.48h0.26Z",
            fillPaint,
            displayInside = true
        )

        // Strokes and markers are drawn as the progress thread last left them.
        allHemispherePath?.let { path ->
            drawPathData(canvas, "", thickPaint, preAssignedPath = path)
        }

        firstPath?.let { path ->
            drawPathData(canvas, "", thickPaint, preAssignedPath = path)
        }

        secondPath?.let { path ->
            drawPathData(canvas, "", thickPaint, preAssignedPath = path)
        }

        allPoint?.let { point ->
            drawPointMarker(canvas, point)
        }

        firstPoint?.let { point ->
            drawPointMarker(canvas, point)
        }

        secondPoint?.let { point ->
            drawPointMarker(canvas, point)
        }

        arrowPath?.let { path ->
            canvas.drawPath(path, arrowPaint)
        }

        // For UP and DOWN the anchor is the horizontal centre at the first marker's height; for
        // LEFT and RIGHT it is the first marker's x at the midpoint of both markers' y, so y
        // values 200 and 600 give 600 - 400 / 2 = 400.
        if (firstPoint != null && secondPoint != null) when (action) {
            Action.UP, Action.DOWN -> {
                onArrowChanged(width / 2f, firstPoint!!.y.toFloat(), action)
            }

            Action.LEFT, Action.RIGHT -> {
                val centreModifier = (secondPoint!!.y - (secondPoint!!.y - firstPoint!!.y) / 2f)
                onArrowChanged(firstPoint!!.x.toFloat(), centreModifier, action)
            }

            else -> {}
        }
    }

    /**
     * Animates from currentPercentage to progress on the progress executor and restarts the marker
     * pulse. Before the first draw the value is only stored.
     */
    fun setProgress(progress: Int) {
        // Before the first draw there are no progress points yet, so the target waits for it.
        if (!bitmapDrawn) {
            pendingProgress = progress
            return
        }
        // The pulse is stopped here and restarted by startAnimation below.
        if (!animationExecutor.isShutdown)
            animationExecutor.shutdownNow()
        // A running animation is stopped by replacing the executor; stopAnimation reports
        // completion for it, because the interrupt ends its sleep with an exception and skips the
        // task's own completion steps.
        if (animating) {
            if (!progressExecutor.isShutdown)
                progressExecutor.stopAnimation()
            ensureProgressExecutor()
        }
        // Completion runs on the progress thread after animateToPercentage returns.
        progressExecutor.submit(Runnable {
            animateToPercentage(progress)
            animating = false
            onProgressCompleted()
        })
        startAnimation()
    }

    /**
     * A shut-down executor rejects new tasks, so these replace it before the next submit.
     */
    private fun ensureProgressExecutor() {
        if (progressExecutor.isShutdown) progressExecutor = Executors.newFixedThreadPool(1)
    }

    private fun ensureAnimationExecutor() {
        if (animationExecutor.isShutdown) animationExecutor = Executors.newSingleThreadExecutor()
    }

    /**
     * Stops the running task and performs the completion steps it would have done itself.
     */
    private fun ExecutorService.stopAnimation() {
        shutdownNow()
        onProgressCompleted()
        animating = false
    }

    /**
     * Pulses the radius of the point markers.
     */
    private fun startAnimation() {
        // Restarts the pulse from the current radius. Each pass counts 17 up to 25 or 25 down to
        // 17 in 8 steps of 100 ms, so a full cycle takes 1.6 s and the halo swings between 25 and
        // 33 pixels; only an interrupt from shutdownNow, thrown out of Thread.sleep, ends the
        // loop.
        pulsing = true
        animationExecutor.shutdownNow()
        ensureAnimationExecutor()
        animationExecutor.submit(Runnable {
            while (true) {
                if (animationPercentage < 25) {
                    for (increase in animationPercentage until 25) {
                        animationPercentage++
                        postInvalidate()
                        Thread.sleep(100)
                    }
                } else {
                    // The range is fixed when the loop starts, so 25 downTo 18 makes eight
                    // decrements and leaves 17, not 18.
                    for (decrease in animationPercentage downTo 18) {
                        animationPercentage--
                        postInvalidate()
                        Thread.sleep(100)
                    }
                }
            }
        })
    }

    /**
     * Resumes the pulse that onDetachedFromWindow stopped.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pulsing) startAnimation()
    }

    override fun onDetachedFromWindow() {
        animationExecutor.shutdownNow()
        super.onDetachedFromWindow()
    }

    private fun drawPointMarker(canvas: Canvas, currentPoint: Point) {
        canvas.drawCircle(currentPoint.x.toFloat(), currentPoint.y.toFloat(), animationPercentage.toFloat(), dotPaint)
        canvas.drawCircle(currentPoint.x.toFloat(), currentPoint.y.toFloat(), animationPercentage.toFloat() + 8, dotHaloPaint)
    }

    /**
     * Extension function to offset and scale the path.
     *
     * @param increaseX Amount by which to offset the x coordinate.
     * @param increaseY Amount by which to offset the y coordinate.
     * @param scale Value by which to scale the x axis of the path.
     * @param scaleY Value by which to scale the y axis of the path.
     * @param displayInside Whether the path's own bounds are computed and used as the scaling pivot.
     *
     * @return [Path] The same path, transformed
     */
    private fun Path.transform(
        increaseX: Float,
        increaseY: Float,
        scale: Float,
        scaleY: Float,
        displayInside: Boolean,
    ): Path {
        // The offset is applied before scaling, so it is scaled about the pivot too.
        offset(increaseX, increaseY)

        // Without displayInside the pivot is whatever bounds the last displayInside call left, or
        // the origin before any such call.
        if (displayInside) {
            computeBounds(bounds, true)
        }

        Matrix().apply {
            setScale(scale, scaleY, bounds.centerX(), bounds.centerY())
        }.also { matrix ->
            transform(matrix)
        }

        return this
    }

    /**
     * Scans the right half of the bitmap for outline pixels and mirrors them onto the left half.
     */
    private fun getPixels(): MutableList<Point> {
        // Samples every second row and column from x = width / 2, so points are ordered by row
        // from the top and, within a row, outward from the centre.
        val points = mutableListOf<Point>()

        for (y in 0 until height step 2) {
            for (x in width / 2 until width step 2) {
                findPoint(x.toFloat(), y.toFloat())?.let { point ->
                    points.add(point)
                }
            }
        }

        val duplicatedPoints = ArrayList<Point>()
        duplicatedPoints.addAll(points)
        duplicatedPoints.reverse()

        for (point in duplicatedPoints) {
            // Mirrors about the vertical centre: with width 1000, a point at x 700 becomes x 300
            // at the same y. The reversal makes the list continue from the bottom of the right
            // side up the left.
            points.add(Point(width - point.x, point.y))
        }

        return points
    }

    /**
     * Returns the point if the bitmap pixel at it has the face outline colour.
     */
    private fun findPoint(
        x: Float,
        y: Float,
    ): Point? {
        // A pixel counts only if its whole ARGB value equals the resolved outline colour; pixels
        // changed by anti-aliasing or blending are skipped.
        val bitmapArray = progressBitmap
        if (bitmapArray.getPixel(x.toInt(), y.toInt()) == ContextCompat.getColor(context, faceOutlineColour)) {
            return Point().apply {
                set(x.toInt(), y.toInt())
            }
        }
        return null
    }

    /**
     * Raises the target to a per-action floor, 35 for LEFT and RIGHT and 20 for UP and DOWN, so
     * setProgress(0) with LEFT animates to 35.
     */
    private fun animateToPercentage(percentage: Int) {
        var percentage = percentage
        if ((action == Action.LEFT || action == Action.RIGHT) && percentage < 35) {
            percentage = 35
        } else if ((action == Action.UP || action == Action.DOWN) && percentage < 20) {
            percentage = 20
        }

        // Returns before any path is rebuilt, leaving the drawn state as it is.
        if (currentPercentage == percentage) {
            return
        }
        val decrease = currentPercentage > percentage
        // Lists are sized for the larger end of the move: when shrinking they start at the current
        // count and lose a point per step, when growing they hold up to the target count. For UP
        // with 200 points per hemisphere, going from 20 to 50 gives 100 points per list.
        val pathCount = if (decrease) countForPercentage(currentPercentage) else countForPercentage(percentage)
        when (action) {
            Action.EXPRESSION -> animateHemispheres(decrease, percentage, hemisphereData(Hemisphere.ALL, Action.EXPRESSION, pathCount))
            Action.UP -> animateHemispheres(decrease,
                percentage,
                hemisphereData(Hemisphere.FIRST, Action.UP, pathCount),
                hemisphereData(Hemisphere.SECOND, Action.UP, pathCount))

            Action.LEFT -> animateHemispheres(decrease,
                percentage,
                hemisphereData(Hemisphere.FIRST, Action.LEFT, pathCount),
                hemisphereData(Hemisphere.SECOND, Action.LEFT, pathCount))

            Action.RIGHT -> animateHemispheres(decrease,
                percentage,
                hemisphereData(Hemisphere.FIRST, Action.RIGHT, pathCount),
                hemisphereData(Hemisphere.SECOND, Action.RIGHT, pathCount))

            Action.DOWN -> animateHemispheres(decrease,
                percentage,
                hemisphereData(Hemisphere.FIRST, Action.DOWN, pathCount),
                hemisphereData(Hemisphere.SECOND, Action.DOWN, pathCount))
        }
    }

    private fun addPathPoint(index: Int, path: Path, point: Point) {
        if (index == 0) {
            path.moveTo(point.x.toFloat(), point.y.toFloat())
        } else {
            path.lineTo(point.x.toFloat(), point.y.toFloat())
        }
    }

    /**
     * Steps the hemisphere lists one point at a time until currentPercentage reaches percentage,
     * storing a path and marker per hemisphere each step. It sleeps between steps and is only
     * called from the progress executor.
     */
    private fun animateHemispheres(decrease: Boolean, percentage: Int, vararg hemispheres: HemisphereData) {
        val hemisphereAll = hemispheres.firstOrNull { it.hemisphere == Hemisphere.ALL }
        val hemisphereFirst = hemispheres.firstOrNull { it.hemisphere == Hemisphere.FIRST }
        val hemisphereSecond = hemispheres.firstOrNull { it.hemisphere == Hemisphere.SECOND }
        // Accepts either ALL alone or FIRST together with SECOND.
        if (hemispheres.isEmpty()
            || (hemisphereAll != null && hemisphereFirst != null)
            || (hemisphereAll != null && hemisphereSecond != null)
            || (hemisphereFirst != null && hemisphereSecond == null)
            || (hemisphereSecond != null && hemisphereFirst == null)
        ) {
            throw RuntimeException("Must pass either ALL or FIRST and SECOND hemisphere as arguments")
        }
        // Starts below 1 ms and toLong truncates, so early steps sleep 0 ms; at 5 percent growth
        // per near-target step it reaches 1 ms after four such steps, since 0.85 × 1.05 to the
        // fourth power is about 1.03.
        var decelerationInterval = 0.85f

        // Delay before the next step; it grows once the progress is within 10 of the target, slowing the animation down.
        fun animationDelay(current: Float, hemisphere: Hemisphere): Long {
            // Measured against currentPercentage before this step updates it.
            if (abs(current - percentage) <= 10f) {
                decelerationInterval = stepWithDeceleration(decelerationInterval, if (hemisphere == Hemisphere.ALL) 2.5f else 5f)
            }
            return decelerationInterval.toLong()
        }

        // Index of the last drawn point in the growing lists; 0 means it has yet to be seeded from
        // currentPercentage.
        var initialDetectionCount = 0
        // Cleared again by the task in setProgress or by stopAnimation.
        animating = true
        if (decrease) {
            while (currentPercentage != percentage) {
                hemispheres.forEach { hemisphereData ->
                    val hemispherePath = Path().also { path ->
                        hemisphereData.hemisphereList.indices.forEach { index ->
                            hemisphereData.hemisphereList[index].also { point ->
                                addPathPoint(index, path, point)
                            }
                        }
                        // The path is built before the last point is removed, so each step draws
                        // one point more than the list keeps and the marker moves to the new last
                        // point.
                        if (hemisphereData.hemisphereList.isNotEmpty()) hemisphereData.hemisphereList.removeAt(hemisphereData.hemisphereList.size - 1)
                    }
                    hemisphereData.hemisphereList.lastOrNull()?.let { point -> setHemispherePoint(point, hemisphereData.hemisphere) }
                    setHemispherePath(hemispherePath, hemisphereData.hemisphere)
                    // The step finishes once per pass, after ALL or after SECOND, so both
                    // hemispheres are updated before the redraw and the sleep.
                    if (hemisphereData.hemisphere == Hemisphere.ALL || hemisphereData.hemisphere == Hemisphere.SECOND) {
                        if (hemisphereData.hemisphere == Hemisphere.SECOND) {
                            updateSelectedPath(decrease)
                        }
                        postInvalidate()
                        Thread.sleep(animationDelay(currentPercentage.toFloat(), hemisphereData.hemisphere))
                        // Both lists shrink in step, so the SECOND list's size stands for both.
                        currentPercentage = toPercentage(hemisphereData.hemisphereList.size)
                    }
                }
            }
        } else {
            while (currentPercentage != percentage) {
                hemispheres.forEach { hemisphereData ->
                    val hemispherePath = Path().also {
                        // Seeded from currentPercentage on the first pass, so growth continues
                        // from the drawn point: going from 20 to 50 with 200 points per hemisphere
                        // starts at index 40.
                        if (initialDetectionCount == 0) {
                            initialDetectionCount = countForPercentage(currentPercentage)
                        }
                        (0..initialDetectionCount).forEach { index ->
                            hemisphereData.hemisphereList[index].also { point ->
                                addPathPoint(index, it, point)
                            }
                        }
                    }
                    // Both hemispheres put their marker at the same index, since their lists
                    // follow the same count.
                    setHemispherePoint(hemisphereData.hemisphereList[initialDetectionCount], hemisphereData.hemisphere)
                    setHemispherePath(hemispherePath, hemisphereData.hemisphere)
                    if (hemisphereData.hemisphere == Hemisphere.ALL || hemisphereData.hemisphere == Hemisphere.SECOND) {
                        if (hemisphereData.hemisphere == Hemisphere.SECOND) {
                            updateSelectedPath(decrease)
                        }
                        postInvalidate()
                        Thread.sleep(animationDelay(currentPercentage.toFloat(), hemisphereData.hemisphere))
                        currentPercentage = toPercentage(initialDetectionCount)
                    }
                }
                // Advances only after every hemisphere in this pass used the same index, so
                // progress is reported from the index just drawn.
                ++initialDetectionCount
            }
        }
    }
}
