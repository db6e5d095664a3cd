/*
 * A TextInputLayout that, whenever error display is switched on, moves the error text to the end
 * side of the field. It aligns the error TextView to the view's end and gives end gravity to the
 * container held as the second child. Any failure along the way is caught and printed, so the
 * field keeps working with its default alignment.
 */
package io.raltanor.stackademia.util.forms

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout

import io.raltanor.stackademia.R

class CustomTextInputLayout : TextInputLayout {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    override fun setErrorEnabled(enabled: Boolean) {

        super.setErrorEnabled(enabled)
        // Realigning runs only when errors are being enabled, and only after the super call, so
        // the lookup below finds the error view the base class has set up.
        if (!enabled) return
        try {
            // Align the error text and its container to the end side
            changeTextAlignment(R.id.textinput_error, TEXT_ALIGNMENT_VIEW_END)
            // Assumes the child at index 1 is a LinearLayout; otherwise the cast throws, the catch
            // logs it, and the container's gravity stays as it was.
            val parent: LinearLayout = getChildAt(1) as LinearLayout
            var params: LinearLayout.LayoutParams = (parent.getLayoutParams() as LinearLayout.LayoutParams)
            params.gravity = Gravity.END
            parent.setLayoutParams(params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finds the view by id inside this layout and sets its alignment; a missing id fails the
     * non-null assignment, and setErrorEnabled's catch absorbs that.
     */
    private fun changeTextAlignment(textView_id: Int, textAlignment: Int) {

        val textView: TextView = findViewById(textView_id);
        textView.textAlignment = textAlignment

    }

}
