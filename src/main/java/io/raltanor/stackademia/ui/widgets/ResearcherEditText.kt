package io.raltanor.stackademia.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.appcompat.widget.AppCompatEditText

/**
 * The app's edit text. Closing the keyboard with back also takes the focus away, so the cursor
 * and any focus-driven styling of the screen go with the keyboard.
 */
class ResearcherEditText : AppCompatEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            clearFocus()
        }
        // The back key still goes on to close the keyboard.
        return super.onKeyPreIme(keyCode, event)
    }
}
