package com.jalmevel.android.ui.themes;

import com.jalmevel.android.ui.activities.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ThemesFragment: its BaseFragment already holds the fragment component; this injects
 * ThemesFragment itself in onAttach.
 */
public abstract class Hilt_ThemesFragment extends BaseFragment {
  private boolean injected = false;

  public Hilt_ThemesFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ThemesFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectThemesFragment(UnsafeCasts.<ThemesFragment>unsafeCast(this));
    }
  }
}
