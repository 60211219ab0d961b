/*
 * Empty view contract that ties the controls presenter to its fragment.
 */
package com.jalmevel.android.ui.photoframe.add_inlay;

interface PFAddInlayControlsView {

}
