/*
 * Injects AddressListActivity's fields once, from a listener that fires when the activity's
 * context becomes available, using the component reached by casting this activity to
 * GeneratedComponentManagerHolder.
 */
package com.jalmevel.android.ui.address_book.address_list.container.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for AddressListActivity: its BaseActivity already holds the activity component; this
 * injects AddressListActivity itself once a context is available.
 */
public abstract class Hilt_AddressListActivity extends BaseActivity {
  private boolean injected = false;

  public Hilt_AddressListActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered from the constructor, so it is in place before the context-available callback is
    // dispatched.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // Checked and set before injecting, so a second call, whatever its source, does nothing.
    if (!injected) {
      injected = true;
      ((AddressListActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectAddressListActivity(UnsafeCasts.<AddressListActivity>unsafeCast(this));
    }
  }
}
