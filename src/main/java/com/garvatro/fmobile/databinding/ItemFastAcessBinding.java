/*
 * Wraps one inflated item_fast_acess layout, whose root is itself exposed as itemFastAccessLayout,
 * together with two ImageViews, a TextView and a CardView found beneath it. inflate builds the
 * tree, and bind fetches the children by their snake_case IDs in a fixed order. bind creates the
 * binding only when every one is present; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class ItemFastAcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemFastAccessArrow;

  @NonNull
  public final ImageView itemFastAccessImage;

  @NonNull
  public final TextView itemFastAccessLabel;

  /**
   * Refers to the same object as rootView and getRoot(), not to a child, so setting listeners or
   * padding through either affects both.
   */
  @NonNull
  public final ConstraintLayout itemFastAccessLayout;

  @NonNull
  public final CardView itemFastAccessLayoutImage;

  private ItemFastAcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemFastAccessArrow, @NonNull ImageView itemFastAccessImage,
      @NonNull TextView itemFastAccessLabel, @NonNull ConstraintLayout itemFastAccessLayout,
      @NonNull CardView itemFastAccessLayoutImage) {
    this.rootView = rootView;
    this.itemFastAccessArrow = itemFastAccessArrow;
    this.itemFastAccessImage = itemFastAccessImage;
    this.itemFastAccessLabel = itemFastAccessLabel;
    this.itemFastAccessLayout = itemFastAccessLayout;
    this.itemFastAccessLayoutImage = itemFastAccessLayoutImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastAcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastAcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the inflated layout rather than parent; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_fast_acess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastAcessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error below.
    int id;
    missingId: {
      // Resource entries here are snake_case, e.g. item_fast_access_arrow, while the fields use
      // the camelCase form; error messages show the snake_case entry.
      id = R.id.item_fast_access_arrow;
      ImageView itemFastAccessArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemFastAccessArrow == null) {
        break missingId;
      }

      id = R.id.item_fast_access_image;
      ImageView itemFastAccessImage = ViewBindings.findChildViewById(rootView, id);
      if (itemFastAccessImage == null) {
        break missingId;
      }

      id = R.id.item_fast_access_label;
      TextView itemFastAccessLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemFastAccessLabel == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, since findChildViewById searches only
      // beneath rootView and never returns it. Because this cast comes before the CardView lookup,
      // a non-ConstraintLayout root throws ClassCastException even when
      // item_fast_access_layout_image is also missing.
      ConstraintLayout itemFastAccessLayout = (ConstraintLayout) rootView;

      id = R.id.item_fast_access_layout_image;
      CardView itemFastAccessLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (itemFastAccessLayoutImage == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as itemFastAccessLayout, so both fields
      // hold the same reference.
      return new ItemFastAcessBinding((ConstraintLayout) rootView, itemFastAccessArrow,
          itemFastAccessImage, itemFastAccessLabel, itemFastAccessLayout, itemFastAccessLayoutImage);
    }
    // This returns package:type/entry, for example
    // "com.garvatro.fmobile:id/item_fast_access_label". An ID with no resource name throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
