/*
 * RecyclerView adapter that shows handwriting styles. It inflates view_handwriting_style for each
 * row and gives every holder the product string passed at construction. Rows are bound by position
 * from the list given to setStyles.
 */
package com.jalmevel.android.ui.greetingcard.add_message;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;

import java.util.List;

public class HandwritingStyleAdapter extends RecyclerView.Adapter<HandwritingStyleViewHolder> {

    /**
     * Null until setStyles is called; getItemCount then reports 0, so no row is bound against a
     * null list.
     */
    private List<HandwritingStyle> styles;
    private String product;

    public HandwritingStyleAdapter(String product) {
        this.product = product;
    }

    @Override
    public HandwritingStyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_handwriting_style, parent, false);
        return new HandwritingStyleViewHolder(view, product);
    }

    @Override
    public void onBindViewHolder(HandwritingStyleViewHolder holder, int position) {
        HandwritingStyle style = styles.get(position);
        holder.bind(style);
    }

    @Override
    public int getItemCount() {
        return styles == null ? 0 : styles.size();
    }

    /**
     * Keeps the caller's list as given and refreshes every row; passing null empties the list.
     */
    public void setStyles(List<HandwritingStyle> styles) {
        this.styles = styles;
        notifyDataSetChanged();
    }
}
