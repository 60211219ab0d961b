/*
 * RecyclerView adapter that lists handwriting styles and keeps exactly one of them marked selected
 * after a click. Each view holder is built with the product code and activity link. On bind, each
 * holder gets a click callback that calls changeSelection, which clears every style's flag, sets
 * the clicked style's flag and redraws the whole list.
 */
package com.jalmevel.android.ui.greetingcard.add_message.handwriting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink;

import java.util.List;

public class HandwritingStyleAdapter extends RecyclerView.Adapter<HandwritingStyleViewHolder> {

    private List<HandwritingStyle> styles;
    private String product;
    private ReactiveActivityLink activityLink;

    public HandwritingStyleAdapter(String product, ReactiveActivityLink activityLink) {
        this.product = product;
        this.activityLink = activityLink;
    }

    /**
     * The list is kept by reference, so later changes to it appear only after another notify call.
     */
    public void setStyles(List<HandwritingStyle> styles) {
        this.styles = styles;
        notifyDataSetChanged();
    }

    /**
     * Requires styles to be non-null, which holds whenever a row exists to be clicked; a style's
     * flag is cleared even if it is the one re-selected, then set again.
     */
    private void changeSelection(HandwritingStyle handwritingStyle) {
        for (HandwritingStyle style : styles) {
            style.setSelected(false);
        }

        handwritingStyle.setSelected(true);

        notifyDataSetChanged();
    }

    @Override
    public HandwritingStyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_handwriting_style, parent, false);
          return new HandwritingStyleViewHolder(view, product, activityLink);
    }

    @Override
    public void onBindViewHolder(HandwritingStyleViewHolder holder, int position) {
        // The same callback is handed to every row; it carries the clicked style back into this
        // adapter.
        holder.bind(styles.get(position), style -> changeSelection(style));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setStyles is called.
        return styles == null ? 0 : styles.size();
    }

    public interface HandwritingStyleItemClickListener {
        void onClick(HandwritingStyle style);
    }

}
