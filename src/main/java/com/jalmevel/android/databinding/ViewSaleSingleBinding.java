/*
 * Binds the view_sale_single layout, giving typed fields for the cta container, the info
 * container, an image and several text views under a ConstraintLayout root. The inflate overloads
 * inflate the layout and hand the root to bind, which resolves ten children by ID in a fixed
 * order. No field other than rootView refers to the root, and the root is cast only when the
 * binding is built. A missing child aborts with a NullPointerException naming the first absent ID,
 * so every one of these IDs must stay in the layout.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;
import com.jalmevel.android.views.BoundedLinearLayout;
import com.jalmevel.android.views.MatrixTextView;

public final class ViewSaleSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoundedLinearLayout cta;

  @NonNull
  public final LinearLayoutCompat saleInfoContainer;

  @NonNull
  public final TextView saleSingleCopyDesc;

  @NonNull
  public final TextView saleSingleCopyTitle;

  @NonNull
  public final TextView saleSingleCta;

  @NonNull
  public final MatrixTextView saleSingleFree;

  @NonNull
  public final ImageView saleSingleImage;

  @NonNull
  public final TextView saleSingleInfo;

  @NonNull
  public final TextView saleSingleTerms;

  @NonNull
  public final TextView saleTextTax;

  /**
   * The constructor is private, so only bind creates instances, after confirming every argument
   * was found.
   */
  private ViewSaleSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoundedLinearLayout cta, @NonNull LinearLayoutCompat saleInfoContainer,
      @NonNull TextView saleSingleCopyDesc, @NonNull TextView saleSingleCopyTitle,
      @NonNull TextView saleSingleCta, @NonNull MatrixTextView saleSingleFree,
      @NonNull ImageView saleSingleImage, @NonNull TextView saleSingleInfo,
      @NonNull TextView saleSingleTerms, @NonNull TextView saleTextTax) {
    this.rootView = rootView;
    this.cta = cta;
    this.saleInfoContainer = saleInfoContainer;
    this.saleSingleCopyDesc = saleSingleCopyDesc;
    this.saleSingleCopyTitle = saleSingleCopyTitle;
    this.saleSingleCta = saleSingleCta;
    this.saleSingleFree = saleSingleFree;
    this.saleSingleImage = saleSingleImage;
    this.saleSingleInfo = saleSingleInfo;
    this.saleSingleTerms = saleSingleTerms;
    this.saleTextTax = saleTextTax;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSaleSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are derived from a container, so the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSaleSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root, and parent serves only for layout params.
    // attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.view_sale_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSaleSingleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cta;
      // findViewById's generic result is cast to the declared type, so a view of another class
      // under this ID throws ClassCastException rather than the missing-ID error.
      BoundedLinearLayout cta = rootView.findViewById(id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.sale_info_container;
      LinearLayoutCompat saleInfoContainer = rootView.findViewById(id);
      if (saleInfoContainer == null) {
        break missingId;
      }

      id = R.id.sale_single_copy_desc;
      TextView saleSingleCopyDesc = rootView.findViewById(id);
      if (saleSingleCopyDesc == null) {
        break missingId;
      }

      id = R.id.sale_single_copy_title;
      TextView saleSingleCopyTitle = rootView.findViewById(id);
      if (saleSingleCopyTitle == null) {
        break missingId;
      }

      id = R.id.sale_single_cta;
      TextView saleSingleCta = rootView.findViewById(id);
      if (saleSingleCta == null) {
        break missingId;
      }

      id = R.id.sale_single_free;
      MatrixTextView saleSingleFree = rootView.findViewById(id);
      if (saleSingleFree == null) {
        break missingId;
      }

      id = R.id.sale_single_image;
      ImageView saleSingleImage = rootView.findViewById(id);
      if (saleSingleImage == null) {
        break missingId;
      }

      id = R.id.sale_single_info;
      TextView saleSingleInfo = rootView.findViewById(id);
      if (saleSingleInfo == null) {
        break missingId;
      }

      id = R.id.sale_single_terms;
      TextView saleSingleTerms = rootView.findViewById(id);
      if (saleSingleTerms == null) {
        break missingId;
      }

      id = R.id.sale_text_tax;
      TextView saleTextTax = rootView.findViewById(id);
      if (saleTextTax == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups succeed. A non-ConstraintLayout root
      // with every child present fails at this line, while a missing child is reported before it.
      return new ViewSaleSingleBinding((ConstraintLayout) rootView, cta, saleInfoContainer,
          saleSingleCopyDesc, saleSingleCopyTitle, saleSingleCta, saleSingleFree, saleSingleImage,
          saleSingleInfo, saleSingleTerms, saleTextTax);
    }
    // With both sale_single_terms and sale_text_tax missing, sale_single_terms is named because it
    // is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
