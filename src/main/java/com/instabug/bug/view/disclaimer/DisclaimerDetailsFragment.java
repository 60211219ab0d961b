/*
 * Shows the full description of a single disclaimer. newInstance stores the item as a Serializable
 * argument under "disclaimer", and initViews reads it back under the same key and puts its
 * description into the details text view.
 */
package com.instabug.bug.view.disclaimer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.instabug.bug.R;
import com.instabug.library.core.ui.InstabugBaseFragment;

public class DisclaimerDetailsFragment extends InstabugBaseFragment {
    public TextView detailsView;

    public static DisclaimerDetailsFragment newInstance(final DisclaimerItem disclaimerItem) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("disclaimer", disclaimerItem);
        final DisclaimerDetailsFragment fragment = new DisclaimerDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_lyt_disclaimer_details;
    }

    @Override
    public void initViews(final View rootView, final Bundle savedInstanceState) {
        detailsView = (TextView) findViewById(R.id.instabug_disclaimer_details);
        // With no arguments or no stored item, the text view keeps whatever the layout gives it.
        if (getArguments() != null) {
            final DisclaimerItem disclaimerItem = (DisclaimerItem) getArguments().getSerializable("disclaimer");
            if (disclaimerItem != null) {
                if (detailsView != null) {
                    // A null description is shown as the text "null".
                    detailsView.setText(String.valueOf(disclaimerItem.getDescription()));
                }
            }
        }
    }

}
