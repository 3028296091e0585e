package dk.tv2.tv2play.utils.animation

import android.animation.Animator

// Simple animation listener so we don't have to implement all the methods when using animations
open class SimpleAnimatorListener : Animator.AnimatorListener {
    /**
     * Every body is empty, so subclasses need no super call.
     */
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
