/*
 * Connects a SearchToolbar to its inflated layout. bind looks up each required view by id, stores
 * the typed views in the toolbar's fields, and forwards text changes and clicks to the toolbar's
 * handler methods. It returns an InnerUnbinder that remembers every view it attached a listener
 * to, so that unbind can later detach those listeners and null the fields. Clicks go through
 * DebouncingOnClickListener, and the search text uses a TextWatcher whose only active callback is
 * afterTextChanged.
 */
package com.jalmevel.android.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

// Generated code from Butter Knife. Do not modify!
public class SearchToolbar$$ViewBinder<T extends SearchToolbar> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is absent from the source, so
    // every view looked up here must exist in the layout.
    view = finder.findRequiredView(source, R.id.search_bar, "field 'searchBar'");
    target.searchBar = finder.<RelativeLayout>castView(view, R.id.search_bar, "field 'searchBar'");
    view = finder.findRequiredView(source, R.id.search_bar_text, "field 'searchText' and method 'afterSearchTextChanged'");
    target.searchText = finder.<EditText>castView(view, R.id.search_bar_text, "field 'searchText'");
    // The unbinder keeps both the view and the watcher instance, because removing a TextWatcher
    // later needs the same object that was added.
    unbinder.searchTextView = view;
    ((TextView) view).addTextChangedListener(unbinder.searchTextViewTextWatcher = new TextWatcher() {
      // Only afterTextChanged is forwarded; this callback and beforeTextChanged are empty.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
        target.afterSearchTextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_bar_clear_button, "field 'searchClear' and method 'onSearchClear'");
    target.searchClear = finder.<ImageView>castView(view, R.id.search_bar_clear_button, "field 'searchClear'");
    unbinder.searchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSearchClear();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.toolbar_title, "field 'title'");
    // The search, search-back and toolbar-back buttons get no field on the toolbar, only a click
    // handler, so the unbinder alone keeps them in order to clear their listeners.
    view = finder.findRequiredView(source, R.id.toolbar_search_button, "method 'onSearchClick'");
    unbinder.searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    view = finder.findRequiredView(source, R.id.search_bar_back_button, "method 'onSearchHide'");
    unbinder.searchHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSearchHide();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_back_button, "method 'onBackClick'");
    unbinder.toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every view that got a listener during a single bind call.
   */
  protected static class InnerUnbinder<T extends SearchToolbar> implements Unbinder {
    private T target;

    View searchTextView;

    TextWatcher searchTextViewTextWatcher;

    View searchClearView;

    View searchButtonView;

    View searchHideView;

    View toolbarBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single use: target is set to null after the first call, so a second call throws instead of
     * touching the views again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the toolbar's view fields and detaches every listener that bind attached; searchBar
     * and title had no listener and are only nulled.
     */
    protected void unbind(T target) {
      target.searchBar = null;
      ((TextView) searchTextView).removeTextChangedListener(searchTextViewTextWatcher);
      target.searchText = null;
      searchClearView.setOnClickListener(null);
      target.searchClear = null;
      target.title = null;
      searchButtonView.setOnClickListener(null);
      searchHideView.setOnClickListener(null);
      toolbarBackView.setOnClickListener(null);
    }
  }
}
