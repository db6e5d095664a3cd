/*
 * Implements Animation.AnimationListener with empty callbacks, so attaching it changes nothing.
 */
package io.raltanor.stackademia.ui.fragments

import android.view.animation.Animation

class CreateTermAnimationListener: Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
}
