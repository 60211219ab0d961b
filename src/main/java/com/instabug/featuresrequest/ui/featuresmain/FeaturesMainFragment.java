/*
 * Hosts the main feature-request screen: a two-tab ViewPager with the full list and the user's own
 * list, plus a sort spinner shared by both. Pages are created lazily by getFragment, which the
 * pager adapter calls, and each new page is added to the fragments list that SortSelectionListener
 * walks to push sort changes. The sort choice is saved in settings by the listener and read back
 * in onCreate. Toolbar buttons go through the presenter, which calls back into openSearch or
 * finish.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.listeners.FeaturesPagerListener;
import com.instabug.featuresrequest.listeners.SortChangeListener;
import com.instabug.featuresrequest.settings.FeatureRequestsSettings;
import com.instabug.featuresrequest.ui.custom.FeatureRequestBaseFragment;
import com.instabug.featuresrequest.ui.custom.FeatureRequestsButton;
import com.instabug.featuresrequest.ui.featuresmain.mainallfeatures.AllFeaturesFragment;
import com.instabug.featuresrequest.ui.featuresmain.mainmyfeatures.MyFeaturesFragment;
import com.instabug.featuresrequest.ui.newfeature.NewFeatureFragment;
import com.instabug.featuresrequest.utils.SpinnerItemUtils;
import com.instabug.featuresrequest.utils.ViewExtensionsKt;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.PlaceHolderUtils;
import com.instabug.library.util.UiUtils;

import java.util.ArrayList;

public class FeaturesMainFragment extends FeatureRequestBaseFragment
        implements FeaturesMainView, View.OnClickListener, FeaturesPagerListener {
    /**
     * Built with this fragment as its listener, so page lookups come back to getFragment.
     */
    public FeaturesPagerAdapter pagerAdapter;
    public LinearLayout tabsContainer;
    /**
     * Pages that receive sort changes; filled by getFragment, walked by SortSelectionListener and
     * set to null in onDestroy.
     */
    public ArrayList<SortChangeListener> fragments;
    public AllFeaturesFragment allFeaturesFragment;
    public MyFeaturesFragment myFeaturesFragment;
    public ViewPager viewPager;
    /**
     * True means top rated (spinner position 0), false means recently updated (position 1); also
     * the sort each new page starts with.
     */
    protected Boolean sortTopRated = false;
    public TabLayout tabLayout;

    @Override
    public void finish() {
        finishActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ib_fr_features_main_fragment;
    }

    @Override
    public void addRightButton() {
        // The add button calls the presenter's onSearchRequested, which calls openSearch to show
        // the new-feature screen.
        rightButtons.add(new FeatureRequestsButton(R.drawable.ibg_fr_ic_add_white_36dp, -1, () -> {
            if (presenter != null) {
                ((FeaturesMainPresenter) presenter).onSearchRequested();
            }
        }, FeatureRequestsButton.ActionType.ICON));
    }

    @Override
    public FeatureRequestsButton getLeftButton() {
        return new FeatureRequestsButton(R.drawable.ibg_core_ic_close, R.string.close, ()-> {
            if (presenter != null) {
                ((FeaturesMainPresenter) presenter).onCloseRequested();
            }
        }, FeatureRequestsButton.ActionType.ICON);
    }

    @Override
    public String getTitleText() {
        return PlaceHolderUtils.getPlaceHolder(
                InstabugCustomTextPlaceHolder.Key.FEATURES_REQUEST,
                getLocalizedString(R.string.instabug_str_features_request_header)
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so the presenter, page list and
        // cached page fragments survive.
        setRetainInstance(true);
        presenter = new FeaturesMainPresenter(this);
        fragments = new ArrayList<>();
        // A saved position of 0 maps to top rated; any other stored value maps to recently
        // updated.
        sortTopRated = FeatureRequestsSettings.getLastSortByAction() == 0;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        pagerAdapter = new FeaturesPagerAdapter(getChildFragmentManager(), this);

        TabLayout featuresTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        LinearLayout tabsContainer = (LinearLayout) findViewById(R.id.tabsContainer);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);

        // Tabs and pager are wired up only when all three views are found; otherwise the fields
        // stay unset.
        if (featuresTabLayout != null && tabsContainer != null && pager != null) {
            // On API levels above 34 the tab container gets window-inset padding.
            if (android.os.Build.VERSION.SDK_INT > 34) {
                ViewExtensionsKt.applyInsetsPadding(tabsContainer, true, false, true, false);
            }

            featuresTabLayout.addTab(featuresTabLayout.newTab().setText(getLocalizedString(R.string.features_rq_main_fragment_tab1)));
            featuresTabLayout.addTab(featuresTabLayout.newTab().setText(getLocalizedString(R.string.features_rq_main_fragment_tab2)));
            featuresTabLayout.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
            featuresTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabsContainer.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
            pager.setAdapter(pagerAdapter);
            // The two listeners keep tabs and pager in step both ways: a swipe selects the
            // matching tab and a tab tap moves the pager.
            pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(featuresTabLayout));
            featuresTabLayout.addOnTabSelectedListener(new TabPagerSyncListener(pager));
            this.tabLayout = featuresTabLayout;
            this.tabsContainer = tabsContainer;
            this.viewPager = pager;
        }

        if(getContext() != null) {
            FrameLayout flSorting = (FrameLayout) findViewById(R.id.sortingActionsLayoutRoot);
            Spinner spinnerSortActions = (Spinner) findViewById(R.id.spinnerSortActions);
            // The spinner uses a light or dark theme to match the current color theme.
            ContextThemeWrapper spinnersContext = (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight ?
                    new ContextThemeWrapper(getContext(), R.style.InstabugSdkTheme_Light) :
                    new ContextThemeWrapper(getContext(), R.style.InstabugSdkTheme_Dark));

            UiUtils.avoidDropdownFocus(spinnerSortActions);
            ArrayList spinnerItems = new ArrayList<>();
            spinnerItems.add(SpinnerItemUtils.create(getLocalizedString(R.string.sort_by_top_rated)));
            spinnerItems.add(SpinnerItemUtils.create(getLocalizedString(R.string.sort_by_recently_updated)));
            SpinnerItemAdapter spinnerItemAdapter = new SpinnerItemAdapter(spinnersContext, R.layout.sorting_spinner_item, R.layout.sorting_spinner_drop_down_item, spinnerItems);
            spinnerSortActions.setAdapter(spinnerItemAdapter);
            // Selections go to SortSelectionListener, which saves the position and tells every
            // registered page.
            spinnerSortActions.setOnItemSelectedListener(new SortSelectionListener(this, spinnerItemAdapter));

            // Restores the saved sort choice in the spinner.
            if (sortTopRated) {
                spinnerSortActions.setSelection(0);
            } else {
                spinnerSortActions.setSelection(1);
            }


            if (flSorting != null) {
                // Tapping anywhere in the sorting area opens the spinner through onClick.
                flSorting.setOnClickListener(this);
            }
            if (sortTopRated) {
                spinnerSortActions.setSelection(0);
            } else {
                spinnerSortActions.setSelection(1);
            }
        }

        // Sets the final tab colors by theme: the primary color for the light theme, a fixed dark
        // toolbar color otherwise, replacing the backgrounds set earlier.
        if (this.tabsContainer != null && tabLayout != null) {
            if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
                this.tabsContainer.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
                tabLayout.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
            } else {
                this.tabsContainer.setBackgroundColor(getResources().getColor(R.color.ib_fr_toolbar_dark_color));
                tabLayout.setBackgroundColor(getResources().getColor(R.color.ib_fr_toolbar_dark_color));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sortingActionsLayoutRoot) {
            openSortSpinner(view);
        }
    }

    /**
     * Opens the spinner's dropdown from code by simulating a click on it.
     */
    public void openSortSpinner(View view) {
        Spinner spinnerSortActions = (Spinner) findViewById(R.id.spinnerSortActions);
        if (spinnerSortActions != null) {
            spinnerSortActions.performClick();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the list of pages that receive sort changes.
        fragments = null;
    }

    @Override
    public Fragment getFragment(int index) {
        if (index == 1) {
            if (myFeaturesFragment == null) {
                myFeaturesFragment = MyFeaturesFragment.newInstance(sortTopRated);
                fragments.add(myFeaturesFragment);
            }
            return myFeaturesFragment;
        } else {
            if (allFeaturesFragment == null) {
                allFeaturesFragment = AllFeaturesFragment.newInstance(sortTopRated);
                fragments.add(allFeaturesFragment);
            }
            return allFeaturesFragment;
        }
    }

    @Override
    public void openSearch() {
        if (getActivity() == null) {
            return;
        }

        // Adds the new-feature screen on top of the activity's container with a back-stack entry,
        // so Back returns to this screen.
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.instabug_fragment_container, new NewFeatureFragment())
                .addToBackStack("search_features")
                .commit();
    }

    /**
     * Moves the pager to the second page, then refreshes both pages; getItem goes through
     * getFragment, so a missing page is created before its refresh.
     */
    public void refreshLists() {
        if (viewPager != null) {
            viewPager.setCurrentItem(1);
        }
        ((AllFeaturesFragment)pagerAdapter.getItem(0)).onRefresh();
        ((MyFeaturesFragment) pagerAdapter.getItem(1)).onRefresh();
    }


}
