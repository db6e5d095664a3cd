package io.raltanor.stackademia.ui.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * The default animations, except that an added row slides in from the left edge of the list
 * instead of fading in; the list's width sets the distance.
 */
class CustomItemAnimator(private val recyclerView: RecyclerView) : DefaultItemAnimator() {

    /**
     * The slide starts at once rather than waiting for runPendingAnimations, so false is returned.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val view = holder.itemView
        view.animate().cancel()
        view.translationX = -recyclerView.width.toFloat()
        dispatchAddStarting(holder)
        view.animate()
            .translationX(0f)
            .setDuration(addDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    view.translationX = 0f
                }

                override fun onAnimationEnd(animation: Animator) {
                    view.animate().setListener(null)
                    dispatchAddFinished(holder)
                }
            })
            .start()
        return false
    }
}
