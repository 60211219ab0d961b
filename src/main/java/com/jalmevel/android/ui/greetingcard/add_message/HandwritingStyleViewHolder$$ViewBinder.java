/*
 * Binds the handwriting row's image, selection marker, type label and credits badge to the
 * holder's fields. It also routes clicks on the row layout to `onStyleClicked`. The returned
 * unbinder reverses this by nulling those fields and removing the click listener, and it may be
 * used only once.
 */
package com.jalmevel.android.ui.greetingcard.add_message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;
import com.jalmevel.android.views.BadgeView;

public class HandwritingStyleViewHolder$$ViewBinder<T extends HandwritingStyleViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Fails with the quoted description if the id is missing from the layout, so each of these
        // ids must exist in the row layout.
        view = finder.findRequiredView(source, R.id.handwriting_image, "field 'image'");
        // `castView` converts the found view to the field's declared type, such as `ImageView`
        // here.
        target.image = finder.castView(view, R.id.handwriting_image, "field 'image'");
        view = finder.findRequiredView(source, R.id.handwriting_selected, "field 'selectedView'");
        target.selectedView = finder.castView(view, R.id.handwriting_selected, "field 'selectedView'");
        view = finder.findRequiredView(source, R.id.handwriting_type_text, "field 'type'");
        target.type = finder.castView(view, R.id.handwriting_type_text, "field 'type'");
        view = finder.findRequiredView(source, R.id.handwriting_credits, "field 'creditsBadge'");
        target.creditsBadge = finder.castView(view, R.id.handwriting_credits, "field 'creditsBadge'");
        view = finder.findRequiredView(source, R.id.handwriting_layout, "method 'onStyleClicked'");
        // Kept on the unbinder so `unbind` can detach the listener later.
        unbinder.layoutView = view;
        // A debouncing listener ignores clicks that arrive in quick succession, so a fast double
        // tap triggers `onStyleClicked` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onStyleClicked();
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return an unbinder that clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HandwritingStyleViewHolder> implements Unbinder {
        View layoutView;

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second `unbind` call finds `target` null and throws rather than clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing the reference is what makes the repeat-call check above work.
            target = null;
        }

        protected void unbind(T target) {
            target.image = null;
            target.selectedView = null;
            target.type = null;
            target.creditsBadge = null;

            layoutView.setOnClickListener(null);
        }
    }
}
