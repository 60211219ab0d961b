/*
 * Connects HistoryFragment's four view fields to the views with matching ids in a given source,
 * and clears those fields again. bind looks up each id, casts the view to the field's type, and
 * returns an InnerUnbinder that holds the target. That unbinder's unbind nulls all four fields
 * once.
 */
package com.jalmevel.android.ui.history;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class HistoryFragment$$ViewBinder<T extends HistoryFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup is required, and the quoted field name labels the view in any error the
        // finder reports.
        view = (View) finder.findRequiredView(source, R.id.recyclerview, "field \'recyclerView\'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field \'recyclerView\'");
        view = (View) finder.findRequiredView(source, R.id.orders_loading_pb, "field \'progressBar\'");
        target.progressBar = (ProgressBar) finder.castView(view, R.id.orders_loading_pb, "field \'progressBar\'");
        view = (View) finder.findRequiredView(source, R.id.history_empty_layout, "field \'emptyView\'");
        target.emptyView = (LinearLayout) finder.castView(view, R.id.history_empty_layout, "field \'emptyView\'");
        view = (View) finder.findRequiredView(source, R.id.history_line, "field \'historyLineLayout\'");
        target.historyLineLayout = (ViewGroup) finder.castView(view, R.id.history_line, "field \'historyLineLayout\'");
        return unbinder;
    }

    /**
     * The unbinder is made through this protected factory, so a subclass can return its own
     * InnerUnbinder that also clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends HistoryFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first call, so a second unbind throws here instead of
            // clearing the fields again.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.recyclerView = null;
            target.progressBar = null;
            target.emptyView = null;
            target.historyLineLayout = null;
        }
    }
}
