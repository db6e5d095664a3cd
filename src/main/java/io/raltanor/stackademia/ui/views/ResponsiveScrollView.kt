package io.raltanor.stackademia.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

/**
 * A scroll view that reports when scrolling has come to rest, so a screen can log what became
 * visible once rather than on every scroll step.
 */
class ResponsiveScrollView : NestedScrollView {

    interface OnScrollStoppedListener {
        fun onScrollStopped()
    }

    private var onScrollStoppedListener: OnScrollStoppedListener? = null

    /**
     * Runs when no scroll change has arrived for STOP_DELAY_MS; every change pushes it back.
     */
    private val scrollStoppedCheck = Runnable { onScrollStoppedListener?.onScrollStopped() }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setOnScrollStoppedListener(listener: OnScrollStoppedListener?) {
        onScrollStoppedListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        removeCallbacks(scrollStoppedCheck)
        postDelayed(scrollStoppedCheck, STOP_DELAY_MS)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(scrollStoppedCheck)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val STOP_DELAY_MS = 100L
    }
}
