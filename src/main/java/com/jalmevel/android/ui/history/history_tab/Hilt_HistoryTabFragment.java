package com.jalmevel.android.ui.history.history_tab;

import com.jalmevel.android.ui.activities.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for HistoryTabFragment: its BaseFragment already holds the fragment component; this injects
 * HistoryTabFragment itself in onAttach.
 */
public abstract class Hilt_HistoryTabFragment extends BaseFragment {
  private boolean injected = false;

  public Hilt_HistoryTabFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HistoryTabFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectHistoryTabFragment(UnsafeCasts.<HistoryTabFragment>unsafeCast(this));
    }
  }
}
