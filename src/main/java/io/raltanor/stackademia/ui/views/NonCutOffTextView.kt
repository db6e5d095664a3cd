package io.raltanor.stackademia.ui.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view for paper titles and abstracts on cards of fixed height. With [enableCleanup] on,
 * the text is cut after the last line that fits whole, with an ellipsis, instead of a line being
 * sliced through at the bottom edge. The full abstract page turns it off.
 */
class NonCutOffTextView : AppCompatTextView {

    /**
     * Off by default, so the view behaves as a plain text view until a screen turns it on.
     */
    var enableCleanup: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!enableCleanup) return
        val textLayout = layout ?: return
        // Line bottoms are measured from the top of the text, so they are compared with the height
        // inside the compound padding.
        val available = height - compoundPaddingTop - compoundPaddingBottom
        // Before the view has a height, nothing is cut.
        if (available <= 0) return

        // Lines whose bottom lies inside the view fit whole; for example 3 lines of 20px in a 50px
        // view leave 2.
        var fitting = 0
        while (fitting < textLayout.lineCount && textLayout.getLineBottom(fitting) <= available) {
            fitting++
        }
        // Only a change is applied, so the relayout it causes ends here the second time.
        if (fitting in 1 until textLayout.lineCount && maxLines != fitting) {
            // The condition never sets maxLines to 0. When not even one line fits, or every line
            // fits, the text is left as it is.
            ellipsize = TextUtils.TruncateAt.END
            maxLines = fitting
        }
    }
}
