/*
 * Binds the occasion panels layout: a scrolling root with an ImageButton, two RecyclerViews and
 * five TextViews. inflate reads the layout and passes its root to bind. bind looks up each of the
 * eight children by id in a fixed order and then builds the holder. A missing id stops binding
 * with a NullPointerException naming it, so callers never receive an object with unset fields.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class FragmentOccasionPanelsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as NestedScrollView to match the cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton ibBackButton;

  @NonNull
  public final TextView listSubtitle;

  @NonNull
  public final RecyclerView tagPanelsList;

  @NonNull
  public final RecyclerView themesList;

  /**
   * Typed as TextView even though it is named as a button, so only TextView members are available
   * through it.
   */
  @NonNull
  public final TextView tvButtonSeeMore;

  @NonNull
  public final TextView tvSubtitleTagPanels;

  @NonNull
  public final TextView tvTitleCreateYourOwn;

  @NonNull
  public final TextView tvTitleTagPanels;

  /**
   * Private: instances come only from bind, which passes each argument only after its lookup has
   * returned non-null.
   */
  private FragmentOccasionPanelsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton ibBackButton, @NonNull TextView listSubtitle,
      @NonNull RecyclerView tagPanelsList, @NonNull RecyclerView themesList,
      @NonNull TextView tvButtonSeeMore, @NonNull TextView tvSubtitleTagPanels,
      @NonNull TextView tvTitleCreateYourOwn, @NonNull TextView tvTitleTagPanels) {
    this.rootView = rootView;
    this.ibBackButton = ibBackButton;
    this.listSubtitle = listSubtitle;
    this.tagPanelsList = tagPanelsList;
    this.themesList = themesList;
    this.tvButtonSeeMore = tvButtonSeeMore;
    this.tvSubtitleTagPanels = tvSubtitleTagPanels;
    this.tvTitleCreateYourOwn = tvTitleCreateYourOwn;
    this.tvTitleTagPanels = tvTitleTagPanels;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOccasionPanelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOccasionPanelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that parent, while
    // attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.fragment_occasion_panels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a NestedScrollView; otherwise the cast in the return throws
   * ClassCastException, but only after all eight lookups succeed.
   */
  @NonNull
  public static FragmentOccasionPanelsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in a fixed order and each id is stored first, so if both tag_panels_list and
      // themes_list were missing, the message names tag_panels_list.
      id = R.id.ib_back_button;
      ImageButton ibBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ibBackButton == null) {
        break missingId;
      }

      id = R.id.list_subtitle;
      TextView listSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (listSubtitle == null) {
        break missingId;
      }

      id = R.id.tag_panels_list;
      RecyclerView tagPanelsList = ViewBindings.findChildViewById(rootView, id);
      if (tagPanelsList == null) {
        break missingId;
      }

      id = R.id.themes_list;
      RecyclerView themesList = ViewBindings.findChildViewById(rootView, id);
      if (themesList == null) {
        break missingId;
      }

      id = R.id.tv_button_see_more;
      TextView tvButtonSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_tag_panels;
      TextView tvSubtitleTagPanels = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleTagPanels == null) {
        break missingId;
      }

      id = R.id.tv_title_create_your_own;
      TextView tvTitleCreateYourOwn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCreateYourOwn == null) {
        break missingId;
      }

      id = R.id.tv_title_tag_panels;
      TextView tvTitleTagPanels = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTagPanels == null) {
        break missingId;
      }

      return new FragmentOccasionPanelsBinding((NestedScrollView) rootView, ibBackButton,
          listSubtitle, tagPanelsList, themesList, tvButtonSeeMore, tvSubtitleTagPanels,
          tvTitleCreateYourOwn, tvTitleTagPanels);
    }
    // getResourceName expands the numeric id into a package-qualified name ending in ":id/" plus
    // the entry, and that name is concatenated into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
