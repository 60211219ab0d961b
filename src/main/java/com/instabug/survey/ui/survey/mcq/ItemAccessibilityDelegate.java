/*
 * Builds the spoken description for one multiple-choice option row from its position, the option
 * count, the option text and a selected or unselected status, and adds a named click action. The
 * adapter creates a new instance each time it binds a row, so the captured selection state matches
 * that binding.
 */
package com.instabug.survey.ui.survey.mcq;

import android.content.res.Resources;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.instabug.library.util.ResourcesUtils;
import com.instabug.survey.R;

public final class ItemAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final McqAdapter adapter;
    public final int position;
    public final boolean isSelected;

    public ItemAccessibilityDelegate(McqAdapter adapter, int position, boolean isSelected) {
        this.adapter = adapter;
        this.position = position;
        this.isSelected = isSelected;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(v, info);
        final Resources resources = v.getResources();

        String status = ResourcesUtils.getSelectedText(
                resources,
                isSelected
        );
        // Positions are zero-based but spoken one-based: the first of four options is formatted as
        // 1 with a count of 4.
        final Integer index = position + 1;
        String description = resources.getString(
                R.string.ib_msq_item_description,
                index, adapter.getCount(),
                adapter.getItem(position),
                status
        );

        info.setImportantForAccessibility(true);
        info.setText(description);
        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK, resources.getString(R.string.ib_action_select)));
    }
}
