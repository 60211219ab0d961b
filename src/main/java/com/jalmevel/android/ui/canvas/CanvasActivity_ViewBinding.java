/*
 * Butter Knife binding that, on construction, looks up thirteen views of CanvasActivity by
 * resource id under a root view and writes them into the activity's fields, and on unbind() nulls
 * those fields again. A binding can be unbound once; the stored target doubles as the marker of
 * whether it is still live.
 */
package com.jalmevel.android.ui.canvas;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sothree.slidinguppanel.TNSlidingUpPanelLayout;
import com.jalmevel.android.R;
import com.jalmevel.android.ui.canvas.add_address.CanvasAddAddressScreen;
import com.jalmevel.android.ui.canvas.add_image.CanvasAddImageScreen;
import com.jalmevel.android.ui.canvas.choose_size.CanvasChooseSizeControlsScreen;
import com.jalmevel.android.ui.canvas.choose_size.CanvasChooseSizeScreen;
import com.jalmevel.android.ui.canvas.gift_box.CanvasGiftBoxScreen;
import com.jalmevel.android.ui.canvas.gift_box.add_note.CanvasGiftBoxNoteScreen;
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsScreen;
import com.jalmevel.android.ui.common.flow_progress.FlowProgressScreen;
import com.jalmevel.android.ui.order_proposition.cross_sale.CrossSaleScreen;
import com.jalmevel.android.views.Toolbar;

public class CanvasActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); unbind() uses it to tell a live binding
     * from a cleared one.
     */
    private CanvasActivity target;

    @UiThread
    public CanvasActivity_ViewBinding(CanvasActivity canvasActivity) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups below fail.
        this(canvasActivity, canvasActivity.getWindow().getDecorView());
    }

    @UiThread
    public CanvasActivity_ViewBinding(CanvasActivity canvasActivity, View view) {
        this.target = canvasActivity;
        // Each lookup is required: if the id is absent under the root or the view is of another
        // type, Butter Knife throws, and the quoted description names the field in the error
        // message.
        canvasActivity.panel = Utils.findRequiredViewAsType(view, R.id.canvas_panel, "field 'panel'", TNSlidingUpPanelLayout.class);
        canvasActivity.canvasContainer = Utils.findRequiredViewAsType(view, R.id.canvas_container, "field 'canvasContainer'", FrameLayout.class);
        canvasActivity.addImageScreen = Utils.findRequiredViewAsType(view, R.id.canvas_add_image_screen, "field 'addImageScreen'", CanvasAddImageScreen.class);
        canvasActivity.addAddressScreen = Utils.findRequiredViewAsType(view, R.id.canvas_add_address_screen, "field 'addAddressScreen'", CanvasAddAddressScreen.class);
        canvasActivity.editGiftBoxScreen = Utils.findRequiredViewAsType(view, R.id.canvas_gift_box_screen, "field 'editGiftBoxScreen'", CanvasGiftBoxScreen.class);
        canvasActivity.giftBoxNoteScreen = Utils.findRequiredViewAsType(view, R.id.canvas_gift_box_note_screen, "field 'giftBoxNoteScreen'", CanvasGiftBoxNoteScreen.class);
        canvasActivity.chooseSizeScreen = Utils.findRequiredViewAsType(view, R.id.canvas_choose_size_screen, "field 'chooseSizeScreen'", CanvasChooseSizeScreen.class);
        canvasActivity.crossSaleScreen = Utils.findRequiredViewAsType(view, R.id.canvas_cross_sale_screen, "field 'crossSaleScreen'", CrossSaleScreen.class);
        canvasActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.canvas_toolbar, "field 'toolbar'", Toolbar.class);
        canvasActivity.bottomControlsView = Utils.findRequiredViewAsType(view, R.id.rlBottomControls, "field 'bottomControlsView'", ConstraintLayout.class);
        // Ids need not echo field names: progressScreen comes from postcard_progress and
        // confirmationControlsScreen from canvas_success, so layout id changes must be mirrored
        // here.
        canvasActivity.progressScreen = Utils.findRequiredViewAsType(view, R.id.postcard_progress, "field 'progressScreen'", FlowProgressScreen.class);
        canvasActivity.confirmationControlsScreen = Utils.findRequiredViewAsType(view, R.id.canvas_success, "field 'confirmationControlsScreen'", FlowConfirmationControlsScreen.class);
        canvasActivity.canvasSizeControls = Utils.findRequiredViewAsType(view, R.id.canvas_choose_size_controls_screen, "field 'canvasSizeControls'", CanvasChooseSizeControlsScreen.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CanvasActivity canvasActivity = this.target;
        if (canvasActivity != null) {
            // The target is cleared before the fields, so any later unbind() call sees null and
            // throws instead of clearing twice.
            this.target = null;
            canvasActivity.panel = null;
            canvasActivity.canvasContainer = null;
            canvasActivity.addImageScreen = null;
            canvasActivity.addAddressScreen = null;
            canvasActivity.editGiftBoxScreen = null;
            canvasActivity.giftBoxNoteScreen = null;
            canvasActivity.chooseSizeScreen = null;
            canvasActivity.crossSaleScreen = null;
            canvasActivity.toolbar = null;
            canvasActivity.bottomControlsView = null;
            canvasActivity.progressScreen = null;
            canvasActivity.confirmationControlsScreen = null;
            canvasActivity.canvasSizeControls = null;
            return;
        }
        // Reached when unbind() runs again after a successful unbind: the first call set target to
        // null, so the second lands here with IllegalStateException.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
