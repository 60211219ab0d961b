/*
 * Butter Knife binding for MapLocationActivity. The constructor looks up each view by id in the
 * source tree, assigns it to the activity's fields, and attaches debounced click listeners that
 * call the activity's handlers. It also keeps its own reference to every clickable view so that
 * unbind can later detach those listeners. unbind may run only once: it nulls the activity fields
 * and the stored views, and throws if the binding was already cleared.
 */
package com.jalmevel.android.ui.postcard.location_screen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;
import com.jalmevel.android.views.MapImageView;
import com.jalmevel.android.views.Toolbar;

public final class MapLocationActivity_ViewBinding implements Unbinder {
    private MapLocationActivity target;

    private View viewMapImage;
    private View viewDate;
    private View viewAddLocation;
    private View viewRemove;
    private View viewRemoveDate;
    private View viewDone;

    @UiThread
    public MapLocationActivity_ViewBinding(MapLocationActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set; otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapLocationActivity_ViewBinding(final MapLocationActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw when an id is missing or, in the typed form, when the
        // view has the wrong class; the quoted string names the field in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.map_location_toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.map_image, "field 'mapImage' and method 'onLocationClicked'");
        this.viewMapImage = view;
        target.mapImage = Utils.castView(view, R.id.map_image, "field 'mapImage'", MapImageView.class);
        // Butter Knife's DebouncingOnClickListener ignores further clicks until the main thread
        // re-enables it, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocationClicked();
            }
        });
        target.mapInfo = Utils.findRequiredViewAsType(source, R.id.map_info, "field 'mapInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.location_date_view, "field 'dateView' and method 'onDateClicked'");
        target.dateView = Utils.castView(view, R.id.location_date_view, "field 'dateView'", LinearLayout.class);
        this.viewDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateClicked();
            }
        });
        target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
        // Both this view and the map image call onLocationClicked, so two different views lead to
        // the same handler.
        view = Utils.findRequiredView(source, R.id.add_location_view, "field 'adLocationView' and method 'onLocationClicked'");
        target.adLocationView = Utils.castView(view, R.id.add_location_view, "field 'adLocationView'", LinearLayout.class);
        this.viewAddLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocationClicked();
            }
        });
        target.locationText = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'locationText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.remove, "field 'removeBtn' and method 'onRemoveClicked'");
        target.removeBtn = Utils.castView(view, R.id.remove, "field 'removeBtn'", MaterialButton.class);
        this.viewRemove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemoveClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.removeDate, "field 'removeDateBtn' and method 'onRemoveDateClicked'");
        target.removeDateBtn = Utils.castView(view, R.id.removeDate, "field 'removeDateBtn'", MaterialButton.class);
        this.viewRemoveDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemoveDateClicked();
            }
        });
        // The done button gets a listener but no activity field, so it is reachable only through
        // viewDone.
        view = Utils.findRequiredView(source, R.id.done, "method 'onDoneClicked'");
        this.viewDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MapLocationActivity target = this.target;
        // A second unbind throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before releasing anything marks the binding as spent, even if a later
        // step throws.
        this.target = null;

        target.toolbar = null;
        target.mapImage = null;
        target.mapInfo = null;
        target.dateView = null;
        target.dateText = null;
        target.adLocationView = null;
        target.locationText = null;
        target.removeBtn = null;
        target.removeDateBtn = null;

        // Removing the listeners first drops the anonymous listeners, each of which holds the
        // activity, before the stored view references are cleared.
        this.viewMapImage.setOnClickListener(null);
        this.viewMapImage = null;
        this.viewDate.setOnClickListener(null);
        this.viewDate = null;
        this.viewAddLocation.setOnClickListener(null);
        this.viewAddLocation = null;
        this.viewRemove.setOnClickListener(null);
        this.viewRemove = null;
        this.viewRemoveDate.setOnClickListener(null);
        this.viewRemoveDate = null;
        this.viewDone.setOnClickListener(null);
        this.viewDone = null;
    }
}
