/*
 * One shared ClickableSpan whose click does nothing; the text still gets ClickableSpan's default
 * link styling.
 */
package io.raltanor.stackademia.util

import android.text.style.ClickableSpan
import android.view.View

object ResearcherClickableSpan : ClickableSpan() {

    override fun onClick(widget: View) {}
}
