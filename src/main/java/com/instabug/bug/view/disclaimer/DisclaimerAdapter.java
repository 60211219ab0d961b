/*
 * Backs the disclaimer list with one row per DisclaimerItem. Each row is inflated only when no
 * recycled view is offered, and its title and value text views are cached in a ViewHolder stored
 * as the view's tag. Recycled rows just get new text. Clickable items show an underlined title and
 * an empty value, while other items show the title beside their description.
 */
package com.instabug.bug.view.disclaimer;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.instabug.bug.R;

import java.util.ArrayList;

public class DisclaimerAdapter extends BaseAdapter {
    /**
     * Raw list: getItem casts each element to DisclaimerItem, so any other element type throws
     * ClassCastException when its row is fetched.
     */
    public final ArrayList items;
    public final Context context;

    public DisclaimerAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public DisclaimerItem getItem(int position) {
        return (DisclaimerItem) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when the list changes.
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DisclaimerItem item = getItem(position);

        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // attachToRoot is false because the ListView adds the returned row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.instabug_lyt_item_disclaimer, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.tvKey);
            holder.valueView = (TextView) convertView.findViewById(R.id.tvValue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CharSequence title = item.getTitle();
        // Starting empty clears the value text that a recycled row may still show from an earlier
        // non-clickable item.
        String description = "";
        if (item.isClickable()) {
            final SpannableString spannable = new SpannableString(title);
            spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
            title = spannable;
        } else {
            // String.valueOf turns a null description into the text "null".
            description = String.valueOf(item.getDescription());
        }
        // The views are null-checked because findViewById returns null when the layout lacks that
        // id.
        if (holder.titleView != null) {
            holder.titleView.setText(title);
        }
        if (holder.valueView != null) {
            holder.valueView.setText(description);
        }

        return convertView;
    }
}
