/*
 * Lays a RecyclerView out as a grid whose column count follows its own measured width. Every
 * constructor runs init, which reads the standard columnWidth attribute and installs a one-column
 * GridLayoutManager. Each onMeasure then divides the measured width by that column width and
 * updates the manager's span count.
 */
package io.raltanor.stackademia.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Recycler View that automatically determines the number of columns available to it based on the column size.
 *
 * Can be set from xml by including in your attribute:
 * * ```
 * <view class="io.raltanor.stackademia.ui.widgets.AutoFitRecyclerView" ...
 * ```
 *
 */
class AutoFitRecyclerView : RecyclerView {
    private var manager: GridLayoutManager? = null
    /**
     * Column width in pixels taken from XML; it stays -1 when the attribute is missing or the view
     * is built in code, and the grid then keeps one column.
     */
    private var columnWidth = -1

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            // Only the platform columnWidth attribute is read, so it sits at index 0 of the
            // returned array.
            val attrsArray = intArrayOf(android.R.attr.columnWidth)
            val array = context.obtainStyledAttributes(attrs, attrsArray)
            columnWidth = array.getDimensionPixelSize(0, -1)
            array.recycle()
        }
        manager = GridLayoutManager(context, 1)
        layoutManager = manager
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        if (columnWidth > 0) {
            // Integer division with a floor of one: a 1080 px wide view with 300 px columns gets 3
            // spans, and a view narrower than one column still gets 1.
            val spanCount = Math.max(1, measuredWidth / columnWidth)
            // manager is assigned in init, which every constructor runs before the view can be
            // measured.
            manager!!.spanCount = spanCount
        }
    }
}
