/*
 * Binds the help_centre_section_row layout, whose LinearLayout root contains a section header, a
 * section name, a dropdown icon, a divider, an expandable content area, an article list and a
 * loading spinner. inflate builds the tree and passes the root to bind. bind finds all seven views
 * by id and either returns one binding holding them or throws, naming the first missing id. The
 * binding only holds references; it sets no adapter, text, visibility or expanded state.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class HelpCentreSectionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView articlesList;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView dropdownIcon;

  @NonNull
  public final ProgressBar loadingSpinner;

  /**
   * The ExpandableLayout from the net.cachapa library. It is stored as found, with no expanded or
   * collapsed state set here.
   */
  @NonNull
  public final ExpandableLayout sectionContent;

  @NonNull
  public final ConstraintLayout sectionHeader;

  @NonNull
  public final TextView sectionName;

  private HelpCentreSectionRowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView articlesList, @NonNull View divider,
      @NonNull AppCompatImageView dropdownIcon, @NonNull ProgressBar loadingSpinner,
      @NonNull ExpandableLayout sectionContent, @NonNull ConstraintLayout sectionHeader,
      @NonNull TextView sectionName) {
    this.rootView = rootView;
    this.articlesList = articlesList;
    this.divider = divider;
    this.dropdownIcon = dropdownIcon;
    this.loadingSpinner = loadingSpinner;
    this.sectionContent = sectionContent;
    this.sectionHeader = sectionHeader;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpCentreSectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpCentreSectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_centre_section_row, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpCentreSectionRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Seven lookups run in this order: articles_list, divider, dropdown_icon, loading_spinner,
      // section_content, section_header, section_name. If divider and section_name are both
      // absent, the error names divider, because it is reached first.
      id = R.id.articles_list;
      RecyclerView articlesList = ViewBindings.findChildViewById(rootView, id);
      if (articlesList == null) {
        break missingId;
      }

      // The divider id is also used by HistoryCtaRowBinding. Each search looks only under its own
      // root, so the same id in two layouts does not clash.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dropdown_icon;
      AppCompatImageView dropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.section_content;
      // A view that has this id but a different type fails with ClassCastException at this
      // assignment, before the null check is reached.
      ExpandableLayout sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.section_header;
      ConstraintLayout sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.section_name;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed. Any other root type
      // fails here rather than at the start of bind.
      return new HelpCentreSectionRowBinding((LinearLayout) rootView, articlesList, divider,
          dropdownIcon, loadingSpinner, sectionContent, sectionHeader, sectionName);
    }
    // id still holds the id of the lookup that failed, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
