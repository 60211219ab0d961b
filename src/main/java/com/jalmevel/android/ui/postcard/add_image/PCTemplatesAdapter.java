/*
 * Supplies a RecyclerView with template rows, binding each through PCTemplatesViewHolder with its
 * selection state and one orientation flag shared by all rows. Selection is matched by UUID, so a
 * distinct Template object with the same UUID still counts as selected. Changing the selection
 * refreshes only the old and new rows, while replacing the list or the orientation rebinds every
 * row.
 */
package com.jalmevel.android.ui.postcard.add_image;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.templates.Template;

import java.util.List;

class PCTemplatesAdapter extends RecyclerView.Adapter<PCTemplatesViewHolder> {

    private List<Template> templates;
    private Template selectedTemplate;
    /**
     * Starts true, so rows render in landscape until setLandscape is called.
     */
    private boolean isLandscape = true;

    @Override
    public PCTemplatesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.item_pc_template, parent, false);

        return new PCTemplatesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PCTemplatesViewHolder holder, int position) {
        Template template = templates.get(position);
        holder.bind(template, isSelected(template), isLandscape);
    }

    /**
     * Compares UUIDs, not references, and returns false if either template is null.
     */
    private boolean isSelected(Template newTemplate) {
        return selectedTemplate != null && newTemplate != null && selectedTemplate.getUuid().equals
                (newTemplate.getUuid());
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, so the adapter can be attached before setTemplates is called.
        return templates == null ? 0 : templates.size();
    }

    public void setTemplates(List<Template> templates) {
        this.templates = templates;
        notifyDataSetChanged();
    }

    void setItemSelected(Template template) {
        // Both positions are looked up before selectedTemplate is replaced, because the old row
        // can only be found from the previous value. For example, moving the selection from row 2
        // to row 5 refreshes just those two rows, and a template not in the list gives -1 and is
        // skipped.
        int oldPosition = getTemplatePosition(selectedTemplate);
        int newPosition = getTemplatePosition(template);
        selectedTemplate = template;
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition);
        }
        if (newPosition != -1) {
            notifyItemChanged(newPosition);
        }
    }

    /**
     * Linear scan that returns the first index whose UUID matches, or -1 for a null template, a
     * null list or no match.
     */
    private int getTemplatePosition(Template newTemplate) {
        int position = -1;
        if (newTemplate != null && templates != null) {
            for (int i = 0; i < templates.size(); i++) {
                if (templates.get(i).getUuid().equals(newTemplate.getUuid())) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    void setLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
        // Every row's layout depends on orientation, so all rows are rebound.
        notifyDataSetChanged();
    }
}
