package com.jalmevel.android.views.animations

/**
 * Implementers must provide the four directional animations. The fade animations are optional.
 */
interface TransitionAnimation {
    /**
     * Animates the object going off the screen with a horizontal movement
     * For example into out of the screen from top/bottom/right/left one
     */
    fun outForwards(andThen: Runnable?)

    /**
     * Animates the object going into the screen with a horizontal movement
     * For example from off screen up to on the screen
     */
    fun inForwards(andThen: Runnable?)

    /**
     * Animates the object going off the screen with a horizontal movement
     * For example into out of the screen from top/bottom/right/left one
     */
    fun outBackwards(andThen: Runnable?)

    /**
     * Animates the object going into the screen with a horizontal movement
     * For example from off screen up to on the screen
     */
    fun inBackwards(andThen: Runnable?)

    /**
     * Animates the object exiting the screen by fading away
     */
    fun fadeOut(andThen: Runnable?) {
        // By default there is no fade: the callback runs immediately so chained steps still
        // proceed. A null callback is skipped.
        andThen?.run()
    }

    /**
     * Animates the object entering the screen by fading up
     */
    fun fadeIn(andThen: Runnable?) {
        // By default there is no fade: the callback runs at once, or nothing happens if it is
        // null.
        andThen?.run()
    }
}
