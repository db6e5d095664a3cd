/*
 * WebChromeClient that shows a page's full-screen view inside the given RelativeLayout and removes
 * it again when asked. The view shown is kept in customView between the two calls.
 */
package io.raltanor.stackademia.util

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout

open class FullScreenClient(var parent: RelativeLayout, var content: ConstraintLayout) : WebChromeClient() {
    var customView: View? = null
    var matchParentLayout = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun onHideCustomView() {
        parent.removeView(customView)
        customView = null
    }

    /**
     * The full-screen view fills the parent with match-parent params and is added on top of the
     * existing children; the callback is not kept.
     */
    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        customView = view
        view.layoutParams = matchParentLayout
        parent.addView(view)
    }

}
