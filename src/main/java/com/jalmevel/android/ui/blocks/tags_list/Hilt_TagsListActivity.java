/*
 * Gives the tags list activity self-injection: the constructor adds a listener that runs inject
 * once a Context is available, and inject fetches the activity's component through its component
 * holder and passes the activity to TagsListActivity_GeneratedInjector.
 */
package com.jalmevel.android.ui.blocks.tags_list;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TagsListActivity extends BaseActivity {
  public Hilt_TagsListActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
          Hilt_TagsListActivity.this.inject();
      }
    });
  }

  private boolean injected = false;

  @Override
  public void inject() {
    // Only the first call injects; the flag is raised first so repeats do nothing.
    if (!injected) {
        injected = true;
        ((TagsListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTagsListActivity(UnsafeCasts.<TagsListActivity>unsafeCast(this));
    }
  }
}
