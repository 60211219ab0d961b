/*
 * Abstract base for template list item holders in a RecyclerView; it stores a ReactiveActivityLink
 * passed at construction and leaves binding, unbinding and orientation handling to subclasses.
 */
package com.jalmevel.android.ui.controls.templates;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevel.android.repositories.data.TemplateItemHolder;
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink;

public abstract class TemplateItemBaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public so that subclasses and adapters can reach the activity link directly; it is set once,
     * in the constructor.
     */
    public ReactiveActivityLink activityLink;

    public TemplateItemBaseViewHolder(View view, ReactiveActivityLink activityLink) {
        super(view);
        this.activityLink = activityLink;
    }

    /**
     * The four flags pass straight through to subclasses, which decide how each one affects the
     * item.
     */
    public abstract void bind(TemplateItemHolder templateItemHolder, boolean fitMode, boolean allowCrossPromo, boolean cropMode, boolean hideActionButtons);

    public abstract void unbind();

    public abstract void rotate(boolean landscape);

}
