/*
 * Draws a tick mark for every step of an AppCompatSeekBar. The first step can use its own
 * drawable. The two drawables are read once, as resource ids, from the FirstTickSeekBar styleable.
 * On each draw the ticks are painted under the standard seek bar: they are spread evenly across
 * the padded width and centred vertically.
 */
package io.raltanor.stackademia.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import io.raltanor.stackademia.R

/**
 * A seek bar that draws a tick mark at every step, using a separate drawable for the first tick.
 *
 * The tick drawables are read from the FirstTickSeekBar styleable attributes.
 */
class CustomSeekbar (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatSeekBar(context, attrs, defStyleAttr) {
    private val firstTickId: Int
    private val otherTicksId: Int

    init {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.FirstTickSeekBar, 0, 0)
        // Indices 0 and 1 of the styleable hold the first-tick and other-tick drawables; 0 means
        // no resource was given, and the draw step treats that as no drawable.
        firstTickId = array.getResourceId(0, 0)
        otherTicksId = array.getResourceId(1, 0)
        array.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.let { drawCustomTickMarks(it) }
        // Ticks are drawn before super.onDraw, so the track and thumb paint over them.
        super.onDraw(canvas)
    }

    /**
     * Draws one tick for every step from 0 to max, spread across the available width.
     */
    private fun drawCustomTickMarks(canvas: Canvas) {
        val firstTickDrawable = if (firstTickId != 0) ContextCompat.getDrawable(context, firstTickId) else null
        val otherTickDrawable = if (otherTicksId != 0) ContextCompat.getDrawable(context, otherTicksId) else null

        val max = max
        // Ticks appear only when max is above 1 and an other-tick drawable exists; a missing
        // first-tick drawable just leaves step 0 empty.
        if (max > 1 && otherTickDrawable != null) {
            val offset = paddingLeft
            // Distance between ticks: for a width of 520 with 10 px padding on each side and max
            // 4, w is 125, so ticks fall at x = 10, 135, 260, 385 and 510.
            val w = ((width - paddingLeft - paddingRight).toFloat()) / max
            val h = height / 2

            // A negative intrinsic size means the drawable has none, so a 2 px box is used
            // instead.
            val halfW = if (otherTickDrawable.intrinsicWidth >= 0) otherTickDrawable.intrinsicWidth / 2 else 1
            val halfH = if (otherTickDrawable.intrinsicHeight >= 0) otherTickDrawable.intrinsicHeight / 2 else 1

            otherTickDrawable.setBounds(-halfW, -halfH, halfW, halfH)
            // The first tick reuses the other tick's bounds, so both are drawn at the same size.
            firstTickDrawable?.setBounds(-halfW, -halfH, halfW, halfH)

            val count = canvas.save()
            canvas.translate(offset.toFloat(), h.toFloat())
            // The range is inclusive, so max + 1 ticks are drawn, one for each value the bar can
            // take.
            for (i in 0..max) {
                if (i == 0)
                    firstTickDrawable?.draw(canvas)
                else
                    otherTickDrawable.draw(canvas)

                canvas.translate(w, 0f)
            }
            // restoreToCount undoes all the translations at once, leaving the canvas as
            // super.onDraw expects it.
            canvas.restoreToCount(count)
        }
    }
}
