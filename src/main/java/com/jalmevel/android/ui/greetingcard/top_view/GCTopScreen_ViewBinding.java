/*
 * Binds GCTopScreen's twelve view fields from its layout by id and clears them again. The
 * two-argument constructor looks up each id under source, and Butterknife throws, naming the
 * field, when a view is missing or has the wrong type. The one-argument form uses the screen
 * itself as source. unbind nulls every field.
 */
package com.jalmevel.android.ui.greetingcard.top_view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.greetingcard.inside.GreetingCardInsideScreen;
import com.jalmevel.android.views.FoldingLayout;
import com.jalmevel.android.views.imageManipulation.GCImageEditor2;
import com.jalmevel.android.views.stickersView.MotionView;

public class GCTopScreen_ViewBinding implements Unbinder {
    private GCTopScreen target;

    @UiThread
    public GCTopScreen_ViewBinding(GCTopScreen target) {
        // Delegates with the screen as both target and root, so the ids must be found within the
        // screen's own hierarchy.
        this(target, target);
    }

    @UiThread
    public GCTopScreen_ViewBinding(GCTopScreen target, View source) {
        this.target = target;

        target.foldingLayout = (FoldingLayout) Utils.findRequiredViewAsType(source, R.id.foldingLayout, "field 'foldingLayout'", FoldingLayout.class);
        target.frontContainer = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.gc_front, "field 'frontContainer'", FrameLayout.class);
        target.insideScreen = (GreetingCardInsideScreen) Utils.findRequiredViewAsType(source, R.id.gc_inside, "field 'insideScreen'", GreetingCardInsideScreen.class);
        target.insideFlap = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.gc_inside_flap, "field 'insideFlap'", FrameLayout.class);
        target.imageEditor = (GCImageEditor2) Utils.findRequiredViewAsType(source, R.id.gc_add_image_editor, "field 'imageEditor'", GCImageEditor2.class);
        target.shadow = (ImageView) Utils.findRequiredViewAsType(source, R.id.gc_add_image_shadow, "field 'shadow'", ImageView.class);
        target.stickerEditor = (MotionView) Utils.findRequiredViewAsType(source, R.id.gc_add_sticker_editor, "field 'stickerEditor'", MotionView.class);
        target.videoView = (VideoView) Utils.findRequiredViewAsType(source, R.id.gc_preview_video, "field 'videoView'", VideoView.class);
        target.videoContainer = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", RelativeLayout.class);
        target.textStickerEditor = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.gc_add_text_sticker_editor, "field 'textStickerEditor'", FrameLayout.class);
        target.editTextSticker = (EditText) Utils.findRequiredViewAsType(source, R.id.edittext_text_sticker, "field 'editTextSticker'", EditText.class);
        target.textStickerDone = (Button) Utils.findRequiredViewAsType(source, R.id.button_text_sticker_done, "field 'textStickerDone'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GCTopScreen target = this.target;
        // A second unbind finds target already cleared and throws, so unbind may run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer holds the screen.
        this.target = null;

        target.foldingLayout = null;
        target.frontContainer = null;
        target.insideScreen = null;
        target.insideFlap = null;
        target.imageEditor = null;
        target.shadow = null;
        target.stickerEditor = null;
        target.videoView = null;
        target.videoContainer = null;
        target.textStickerEditor = null;
        target.editTextSticker = null;
        target.textStickerDone = null;
    }
}
