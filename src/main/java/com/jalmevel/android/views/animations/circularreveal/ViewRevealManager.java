package com.jalmevel.android.views.animations.circularreveal;

/**
 * Handed out by a RevealViewGroup for the reveals of its children. The platform's
 * ViewAnimationUtils clips the revealed view itself, so the manager holds no state.
 */
public class ViewRevealManager {
}
