/*
 * Defines the contract for template list holders: bind shows one item given selection and
 * orientation flags, and unbind releases anything a subclass acquired during bind.
 */
package com.jalmevel.android.ui.greetingcard.add_image;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.jalmevel.android.repositories.data.TemplateItemHolder;

public abstract class TemplateItemBaseViewHolder extends RecyclerView.ViewHolder {

    public TemplateItemBaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(TemplateItemHolder item, boolean isSelected, boolean isLandscape);
    public abstract void unbind();
}
