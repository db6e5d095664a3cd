/*
 * Provides helpers for a segmented progress bar. One resolves a theme colour attribute; the other
 * builds the rectangles and paints that draw one segment. The segment's slot is derived from its
 * index, width and margin, and its animation state chooses the fill, the partial progress overlay
 * and the stroke colour.
 */
package pt.mivonia.segmentedprogressbar

import android.content.Context
import android.graphics.Paint
import android.graphics.RectF
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * If the attribute does not resolve, the returned value keeps TypedValue's default data of 0.
 */
internal fun Context.getThemeColor(@AttrRes attributeColor: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attributeColor, value, true)
    return value.data
}

/**
 * Get drawing components for a segment object
 */
internal fun SegmentedProgressBar.getDrawingComponents(
    segment: Segment, segmentIndex: Int
): Pair<MutableList<RectF>, MutableList<Paint>> {
    // The two lists run in parallel: the paint at each index belongs to the rectangle at the same
    // index.
    val drawingRectangles: MutableList<RectF> = ArrayList()
    val drawingPaints: MutableList<Paint> = ArrayList()
    val segmentWidth = segmentWidth
    // Each earlier segment takes its width plus one margin. For example, index 2 with width 100
    // and margin 10 gives left 220 and right 320.
    val currentLeft = segmentIndex * segmentWidth + segmentIndex * margin
    val currentRight = currentLeft + segmentWidth
    // When the stroke is not applicable, the width is zero. That removes the insets and skips the
    // stroke rectangle further down.
    val segmentStrokeWidth = if (strokeApplicable) segmentStrokeWidth else 0f
    val segmentBackgroundPaint = Paint()
    segmentBackgroundPaint.style = Paint.Style.FILL
    segmentBackgroundPaint.color = segmentBackgroundColor
    val segmentSelectedBackgroundPaint = Paint()
    segmentSelectedBackgroundPaint.style = Paint.Style.FILL
    segmentSelectedBackgroundPaint.color = segmentSelectedBackgroundColor
    val segmentStrokePaint = Paint()
    // Only IDLE segments use the plain stroke colour; every other state uses the selected stroke
    // colour.
    segmentStrokePaint.color =
        if (segment.animationState == Segment.AnimationState.IDLE) segmentStrokeColor else segmentSelectedStrokeColor
    segmentStrokePaint.style = Paint.Style.STROKE
    segmentStrokePaint.strokeWidth = segmentStrokeWidth

    // Draw filled rectangle
    if (segment.animationState == Segment.AnimationState.ANIMATED) {
        drawingRectangles.add(
            RectF(
                currentLeft + segmentStrokeWidth, height - segmentStrokeWidth, currentRight - segmentStrokeWidth, segmentStrokeWidth
            )
        )
        drawingPaints.add(segmentSelectedBackgroundPaint)
    } else {
        drawingRectangles.add(
            RectF(
                currentLeft + segmentStrokeWidth,
                height - segmentStrokeWidth,
                currentRight - segmentStrokeWidth,
                segmentStrokeWidth
            )
        )
        drawingPaints.add(segmentBackgroundPaint)
    }

    // Animate current segment progress drawing
    if (segment.animationState == Segment.AnimationState.ANIMATING) {
        val animationRect = RectF(
            currentLeft + segmentStrokeWidth,
            height - segmentStrokeWidth,
            currentLeft + segment.progressPercentage * segmentWidth,
            segmentStrokeWidth
        )

        // Add animation
        drawingRectangles.add(animationRect)
        drawingPaints.add(segmentSelectedBackgroundPaint)
    }

    // At the end draw strokes
    if (segmentStrokeWidth > 0) {
        drawingRectangles.add(
            RectF(
                currentLeft + segmentStrokeWidth,
                height - segmentStrokeWidth,
                currentRight - segmentStrokeWidth,
                segmentStrokeWidth
            )
        )
        drawingPaints.add(segmentStrokePaint)
    }
    // The lists hold between one and three entries: the fill, then an optional progress overlay,
    // then an optional stroke.
    return Pair(drawingRectangles, drawingPaints)
}
