/*
 * Extends PagerSnapHelper so that, under a LinearLayoutManager, a fully visible first item shorter
 * than 500 pixels becomes the snap target, holding the list at its top instead of paging past it.
 * findSnapView and findTargetSnapPosition apply the same test, so settling and flinging agree, and
 * every other case falls back to the pager behavior.
 */
package io.raltanor.stackademia.util

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class SnapHelper: PagerSnapHelper() {
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        return if (layoutManager != null && layoutManager is LinearLayoutManager) {
            // Returns RecyclerView.NO_POSITION (-1) when no item is completely visible, so the
            // short-first-child branch is skipped.
            val findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            layoutManager.getChildAt(0)?.let {
                if(findFirstCompletelyVisibleItemPosition == 0 && it.height < 500) {//a short first child keeps the list snapped to the top
                    0
                }
                else{
                    super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                }
            } ?: super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        }else{
            super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        }
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        return if (layoutManager != null && layoutManager is LinearLayoutManager) {
            val findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val childAt = layoutManager.getChildAt(0)
            if(childAt != null && findFirstCompletelyVisibleItemPosition == 0 && childAt.height < 500) {  //a short first child is itself the snap view
                childAt
            }
            else{
                super.findSnapView(layoutManager)
            }
        }else{
            super.findSnapView(layoutManager)
        }
    }
}
