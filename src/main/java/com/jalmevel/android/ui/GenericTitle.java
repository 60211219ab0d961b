package com.jalmevel.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.jalmevel.android.R;

import java.util.Locale;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.widget.TextView;

/**
 * Static helpers that wrap a content view in the fragment_generic layout and control its title.
 */
public class GenericTitle {
    /**
     * Wraps the given "content" into a Generic Fragment layout. It will re-inflate the fragment_generic layout each
     * time this method is called.
     *
     * If the contentView is already part of a generic layout (i.e. isWrapped(contentView)), it is returned as is.
     */
    public static View wrapView(View contentView) {
        if (contentView == null) return null;
        if (isWrapped(contentView)) return contentView;

        // The cast assumes any parent is a ViewGroup.
        final ViewGroup parentView = (ViewGroup)contentView.getParent();
        if (parentView != null) {
            // Remove the contentView from the parent as we are going to place it into the generic scrollview.
            parentView.removeView(contentView);
        }

        LayoutInflater.LayoutInflaterCreator layoutInflaterCreator = new LayoutInflater.LayoutInflaterCreator();
        LayoutInflater layoutInflater = layoutInflaterCreator.createService(contentView.getContext());

        // Inflated with no root, so no parent layout params are applied to newRoot.
        ViewGroup newRoot = (ViewGroup)layoutInflater.inflate(R.layout.fragment_generic, null);
        ViewGroup scrollContainer = (ViewGroup) newRoot.findViewById(R.id.Fragment_Generic_ScrollView_Container);
        if (scrollContainer != null) {
            scrollContainer.addView(contentView);
        } else {
            throw new IllegalStateException("Generic Fragment layout doesn't have ScrollView.Container");
        }

        if (parentView != null) {
            // If there was a parent before, place our "newRoot" back in it.
            parentView.addView(newRoot);
        }

        return newRoot;
    }

    public static boolean isWrapped(View view) {
        // findViewById also checks the view itself, so this is true for the root or any view that
        // contains one.
        return view != null && view.findViewById(R.id.Fragment_Generic_Root) != null;
    }

    /**
     * Reverses the effect of wrapView().
     */
    public static void unwrapView(View genericView) {
        if (genericView == null) return;
        if (isWrapped(genericView)) {
            // The root returned by wrapView() was given; unwrap the content view it holds instead.
            final View root = genericView.findViewById(R.id.Fragment_Generic_Root);
            final ViewGroup container = (ViewGroup) root.findViewById(R.id.Fragment_Generic_ScrollView_Container);
            if (container == null || container.getChildCount() == 0) return;
            genericView = container.getChildAt(container.getChildCount() - 1);
        }

        final ViewParent parent = genericView.getParent();
        if (parent == null || !(parent instanceof ViewGroup)) return;

        ViewGroup parentContainer = (ViewGroup)parent;
        // Only a view whose direct parent is the scroll container is unwrapped.
        if (parentContainer.getId() != R.id.Fragment_Generic_ScrollView_Container) return;
        // The genericView is inserted into the Fragment_Generic_ScrollView_Container; Let's remove it.
        parentContainer.removeView(genericView);

        // Find the Fragment_Generic_Root from which we come from.
        final View genericRoot = parentContainer.getRootView().findViewById(R.id.Fragment_Generic_Root);
        if (genericRoot == null) {
            throw new IllegalStateException("We have a ScrollView.Container but no Root!");
        }

        ViewGroup parentRoot = (ViewGroup)genericRoot.getParent();
        if (parentRoot != null) {
            parentRoot.removeView(genericRoot);
            // genericView takes the root's place, appended at the end of the root's former parent.
            parentRoot.addView(genericView);
        }
    }

    public static void setTitleShown(View masterView, boolean shown) {
        if (masterView == null) return;

        View titleContainer = masterView.findViewById(R.id.Generic_Title_Container);
        if (titleContainer != null) {
            titleContainer.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets the title on the Fragment_Generic_Root layout. Does nothing if there is no title view.
     */
    public static void setTitle(View supportView, int textId) {
        if (supportView == null) return;

        // Unlike the CharSequence overloads, this one also makes the title container visible.
        final View titleContainer = supportView.findViewById(R.id.Generic_Title_Container);
        if (titleContainer != null) {
            titleContainer.setVisibility(View.VISIBLE);
        }

        // The title is looked up only inside the container; if the container is missing, nothing
        // is set.
        final TextView title = getTitle(titleContainer);
        if (title != null) {
            title.setText(textId);
        }
    }

    /**
     * Sets the upper-cased title on the Fragment_Generic_Root layout. Does nothing if there is no title view.
     */
    public static void setTitleCaps(View supportView, int textId) {
        if (supportView == null) return;

        Context context = supportView.getContext();

        // Upper-cased with the default locale, so the result depends on the device language.
        setTitle(supportView, context.getString(textId).toUpperCase(Locale.getDefault()));
    }

    /**
     * Sets the title on the Fragment_Generic_Root layout. Does nothing if there is no title view.
     */
    public static void setTitle(View supportView, CharSequence text) {
        if (supportView == null) return;

        final TextView title = getTitle(supportView);
        if (title != null) {
            title.setText(text);
        }
    }

    /**
     * Sets the upper-cased title on the Fragment_Generic_Root layout. Does nothing if there is no title view.
     */
    public static void setTitleCaps(View supportView, CharSequence text) {
        if (supportView == null) return;

        if (text != null) {
            text = text.toString().toUpperCase(Locale.getDefault());
        }

        final TextView title = getTitle(supportView);
        if (title != null) {
            title.setText(text);
        }
    }

    /**
     * Returns null for a null container or when no Generic_Title view exists.
     */
    static TextView getTitle(View container) {
        return (container == null) ? null : (TextView) container.findViewById(R.id.Generic_Title);
    }
}
