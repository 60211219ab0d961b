/*
 * Shows template and template-group items in the horizontal picker, choosing layout and holder
 * class by item type, and tracks one selected template by uuid plus position. Bound holders are
 * kept in a set so rotate can resize the thumbnails of rows already on screen without rebinding
 * them. setTemplates replaces the list outright when the old one is empty, and otherwise
 * dispatches a diff computed with TemplateItemDiffHelper.
 */
package com.jalmevel.android.ui.greetingcard.add_image;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevel.android.R;
import com.jalmevel.android.repositories.data.TemplateItemHolder;
import com.jalmevel.android.utils.list_diff.TemplateItemDiffHelper;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class GCTemplatesAdapter extends RecyclerView.Adapter<TemplateItemBaseViewHolder> {
	List<TemplateItemHolder> templates = Collections.emptyList();
	/**
	 * UNKNOWN_POSITION means the uuid may match at any row; the first matching row bound then
	 * fixes the position.
	 */
	int selectedPosition = 1;
	String selectedUuid = "";
	boolean isLandscape = true;
	static final int UNKNOWN_POSITION = -1;
	private Set<TemplateItemBaseViewHolder> boundViewHolders = new HashSet<>();

	@Override
	public TemplateItemBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// view type 1 is a template, anything else a template group
		boolean isTemplate = viewType == 1;
		int layout = isTemplate ? R.layout.view_template_item : R.layout.view_template_group_item;
		View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
		return isTemplate ? new TemplateViewHolder(view) : new TemplateGroupViewHolder(view);
	}

	@Override
	public int getItemViewType(int position) {
		return templates.get(position).getType();
	}

	@Override
	public void onBindViewHolder(TemplateItemBaseViewHolder holder, int position) {
		TemplateItemHolder item = templates.get(position);
		holder.bind(item, isSelected(position, item), isLandscape);
		// The set holds holders with bound data until they are recycled.
		boundViewHolders.add(holder);
	}

	@Override
	public void onViewRecycled(TemplateItemBaseViewHolder holder) {
		super.onViewRecycled(holder);
		boundViewHolders.remove(holder);
	}

	@Override
	public void onViewDetachedFromWindow(TemplateItemBaseViewHolder holder) {
		// Detached holders are unbound but stay in the set until recycled.
		holder.unbind();
		super.onViewDetachedFromWindow(holder);
	}

	/**
	 * Only type 1 items can be selected. Example: selectedUuid "x" with UNKNOWN_POSITION, row 4
	 * holds "x", so it is selected and selectedPosition becomes 4; row 7 with "x" is then not
	 * selected.
	 */
	private boolean isSelected(int position, TemplateItemHolder item) {
		boolean isSelected = false;
		if (item.getType() == 1) {
			boolean internalSelected =
					selectedUuid.equals(item.getTemplate().getUuid())
					&& (selectedPosition == position || selectedPosition == UNKNOWN_POSITION);
			isSelected = internalSelected;
		}

		if (isSelected) {
			selectedPosition = position;
		}
		return isSelected;
	}

	@Override
	public int getItemCount() {
		int size = templates == null ? 0 : templates.size();
		return size;
	}

	public void setTemplates(List<TemplateItemHolder> templates) {
		if (this.templates == null || this.templates.isEmpty()) {
			this.templates = templates;
			notifyDataSetChanged();
		} else {
			DiffUtil.Callback callback = new TemplateItemDiffHelper(this.templates, templates);
			// The diff is computed against the old list before the swap, and dispatched after it,
			// so the update callbacks see the new list.
			DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
			this.templates = templates;
			result.dispatchUpdatesTo(this);
		}
	}

	void setItemSelected(int position, String uuid) {
		int oldSelection = selectedPosition;
		selectedPosition = position;
		selectedUuid = uuid;
		// Repaints the old row as unselected and the new one as selected.
		notifyItemChanged(oldSelection);
		notifyItemChanged(selectedPosition);
	}

	public void rotate() {
		setLandscape(!isLandscape);
		// The scale follows the flipped flag: 1.0 for landscape, 0.75 for portrait.
		float scale = isLandscape ? 1.0f : 0.75f;
		for (TemplateItemBaseViewHolder holder : boundViewHolders) {
			if (holder instanceof TemplateViewHolder){
				((TemplateViewHolder) holder).rotateCollageThumbnails(isLandscape, scale);
			}
		}
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
		// Drops the holder references once the list is detached.
		boundViewHolders.clear();
		boundViewHolders = null;
	}

	public void setLandscape(boolean landscape) {
		// No notify here; rows pick up the flag when next bound.
		isLandscape = landscape;
	}
}
