/*
 * Handles sort spinner selections. It marks the chosen row in the adapter, sets the host
 * fragment's sort flag, saves the position in settings and tells each registered page the new
 * sort.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import android.view.View;
import android.widget.AdapterView;

import com.instabug.featuresrequest.listeners.SortChangeListener;
import com.instabug.featuresrequest.settings.FeatureRequestsSettings;

public final class SortSelectionListener implements AdapterView.OnItemSelectedListener {
    public final FeaturesMainFragment fragment;
    public final SpinnerItemAdapter sortAdapter;

    public SortSelectionListener(FeaturesMainFragment mainFragment, SpinnerItemAdapter spinnerItemAdapter) {
        fragment = mainFragment;
        sortAdapter = spinnerItemAdapter;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Lets the adapter know which row to show as chosen.
        sortAdapter.setSelectedPosition(position);

        // Only position 0 means top rated, e.g. position 1 gives false, which means recently
        // updated.
        boolean newSort = position == 0;
        fragment.sortTopRated = newSort;

        // The raw position is saved; onCreate reads it back and maps 0 to top rated.
        FeatureRequestsSettings.setLastSortByAction(position);

        boolean sortTopRated = fragment.sortTopRated;
        // Pages not yet created aren't in the list, but they read the fragment's current sort flag
        // when getFragment creates them.
        for (SortChangeListener listener : fragment.fragments) {
            listener.onSortChanged(sortTopRated);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
