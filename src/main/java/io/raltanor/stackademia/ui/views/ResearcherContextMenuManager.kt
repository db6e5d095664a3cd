/*
 * Keeps at most one ResearcherContextMenu overlay on screen, added to the activity's content view
 * near an anchor view. Showing it positions the menu and scales it in once it has been measured;
 * hiding scales it out and resets the state. While the list scrolls, the menu moves with it and
 * hides when it leaves a safe vertical band. Two flags guard against overlapping show and dismiss
 * calls. The object also listens for the menu's detach so it can drop its reference.
 */
package io.raltanor.stackademia.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import io.raltanor.stackademia.R
import io.raltanor.stackademia.ui.listeners.ResearcherContextMenuListener
import io.raltanor.stackademia.util.Utils

object ResearcherContextMenuManager : View.OnAttachStateChangeListener {
    /**
     * Set when a menu is shown and cleared on detach. Hide and scroll calls do nothing to the view
     * while it is null.
     */
    private var contextMenuView: ResearcherContextMenu? = null

    /**
     * True while the scale-out runs, so repeated hide calls start only one dismiss animation.
     */
    private var isContextMenuDismissing = false

    /**
     * Set to true as soon as showing starts, not when the animation ends. It goes back to false
     * only after a dismiss finishes or finds no view, so shows requested in between are ignored.
     */
    @get:JvmStatic
    var isContextMenuShowing = false
        private set

    @JvmStatic
    fun showContextMenuFromView(
        openingView: View,
        positionInAdapter: Int,
        menuItemClickListener: ResearcherContextMenuListener,
        isPopupBelowAnchor: Boolean,
        papersToggleVersion: Int
    ) {
        if (!isContextMenuShowing) {
            isContextMenuShowing = true
            contextMenuView = ResearcherContextMenu(openingView.context, papersToggleVersion).apply {
                bindToItem(positionInAdapter)
                addOnAttachStateChangeListener(this@ResearcherContextMenuManager)
                addOnMenuItemClickListener(menuItemClickListener)
            }

            (openingView.rootView.findViewById<View?>(android.R.id.content) as ViewGroup).addView(
                contextMenuView
            )

            // Width and height are zero until layout, so positioning waits for the first pre-draw.
            // Returning false skips that frame, so the menu is first drawn already placed and
            // scaled down.
            contextMenuView!!
                .viewTreeObserver
                .addOnPreDrawListener(
                    object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            contextMenuView!!.viewTreeObserver.removeOnPreDrawListener(this)

                            setupContextMenuInitialPosition(openingView, isPopupBelowAnchor)
                            performShowAnimation(isPopupBelowAnchor)
                            return false
                        }
                    })
        }
    }

    private fun setupContextMenuInitialPosition(anchorView: View, isPopupBelowAnchor: Boolean) {
        val openingViewLocation = IntArray(2)
        anchorView.getLocationOnScreen(openingViewLocation)
        // The offset is negative, so subtracting it moves the menu down. For example, with the
        // anchor at y=800, a menu height of 300 and an offset of -500px, translationY is
        // 800-300+500=1000.
        val verticalOffset =
            if (isPopupBelowAnchor) Utils.dpToPx(-200f) else Utils.dpToPx(-50f)
        contextMenuView!!.apply {
            translationX = openingViewLocation[0].toFloat() / 2
            translationY = (openingViewLocation[1] - height - verticalOffset).toFloat()
        }
    }

    private fun performShowAnimation(isPopupBelowAnchor: Boolean) {
        contextMenuView!!.apply {
            // The pivot is at the top when the menu is below the anchor, so it grows downward;
            // otherwise it grows up from the bottom.
            pivotX = (this.width / 2).toFloat()
            pivotY = (if (isPopupBelowAnchor) 0 else this.height).toFloat()

            scaleX = 0.1f
            scaleY = 0.1f
            animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(150)
                .setInterpolator(OvershootInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        isContextMenuShowing = true
                    }
                })
        }
    }

    @JvmStatic
    fun hideContextMenu(isPopupBelowAnchor: Boolean) {
        if (!isContextMenuDismissing) {
            isContextMenuDismissing = true
            performDismissAnimation(isPopupBelowAnchor)
        }
    }

    private fun performDismissAnimation(isPopupBelowAnchor: Boolean) {
        // If the view was already detached, the flags are reset at once so a later show can
        // proceed.
        contextMenuView?.apply {
            pivotX = (this.width / 2).toFloat()
            pivotY = (if (isPopupBelowAnchor) 0 else this.height).toFloat()
            animate()
                .scaleX(0.1f)
                .scaleY(0.1f)
                .setDuration(100)
                .setInterpolator(AccelerateInterpolator())
                .setStartDelay(0)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        contextMenuView?.dismiss()
                        isContextMenuDismissing = false
                        isContextMenuShowing = false
                    }
                })
        } ?: run {
            isContextMenuDismissing = false
            isContextMenuShowing = false
            return
        }

    }

    override fun onViewAttachedToWindow(v: View) {}

    /**
     * Dropping the reference sends later dismiss calls to the branch that only resets the flags.
     */
    override fun onViewDetachedFromWindow(v: View) {
        contextMenuView = null
    }

    @JvmStatic
    fun onScrolled(dy: Float, isPopupBelowAnchor: Boolean, currentContext: Context) {
        contextMenuView?.apply {
            // The menu moves against the scroll delta. Example: screen 2000, status bar 60, menu
            // 400 and minTop 40 give maxTop 1500, so y=1550 hides the menu.
            translationY = this.translationY - dy

            val minTop = Utils.dpToPx(16f).toFloat()
            val maxTop = (Utils.getScreenHeight(currentContext).toFloat()  - getStatusBarHeight(currentContext).toFloat()) - this.height.toFloat() - minTop

            if (this.y < minTop || this.y > maxTop) {
                hideContextMenu(isPopupBelowAnchor)
            }
        }
    }

    @JvmStatic
    fun getActionBarSize(context: Context): Int {
        val tv = TypedValue()
        val actionBarAttr = intArrayOf(R.attr.actionBarSize)
        val typedArray = context.obtainStyledAttributes(tv.data, actionBarAttr)
        // This gives -1 if the theme does not resolve actionBarSize. The array is recycled after
        // reading, as TypedArray requires.
        val result = typedArray.getDimensionPixelSize(0, -1)
        typedArray.recycle()
        return result
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // This returns 0 when the platform has no status_bar_height dimension, which lets maxTop
        // use the full screen height.
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }
}
