/*
 * Contract through which the confirmation presenter pushes the remaining credit count to the
 * screen.
 */
package com.jalmevel.android.ui.photoframe.confimation;

public interface PhotoFrameConfirmationControlsView{

    void setCredits(Integer credits);
}
