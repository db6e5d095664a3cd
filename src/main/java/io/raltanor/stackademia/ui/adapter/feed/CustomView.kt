/*
 * A RelativeLayout subclass offering the three standard view constructors, each of which caches a
 * LayoutInflater from its context and then calls init().
 */
package io.raltanor.stackademia.ui.adapter.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

class CustomView : RelativeLayout {

    /**
     * Assigned in every constructor before init() runs, which lets it be non-null without
     * lateinit.
     */
    var mInflater: LayoutInflater

    constructor(context: Context) : super(context) {
        mInflater = LayoutInflater.from(context)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        mInflater = LayoutInflater.from(context)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mInflater = LayoutInflater.from(context)
        init()
    }

    fun init() {

    }

}
