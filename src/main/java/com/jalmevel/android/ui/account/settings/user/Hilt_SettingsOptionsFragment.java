package com.jalmevel.android.ui.account.settings.user;

import com.jalmevel.android.ui.activities.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SettingsOptionsFragment: its BaseFragment already holds the fragment component; this
 * injects SettingsOptionsFragment itself in onAttach.
 */
public abstract class Hilt_SettingsOptionsFragment extends BaseFragment {
  private boolean injected = false;

  public Hilt_SettingsOptionsFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SettingsOptionsFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectSettingsOptionsFragment(UnsafeCasts.<SettingsOptionsFragment>unsafeCast(this));
    }
  }
}
