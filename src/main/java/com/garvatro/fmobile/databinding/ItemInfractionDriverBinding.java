/*
 * Holds typed references to the four named children of the item_infraction_driver layout: an
 * ImageView and three TextViews. The inflate overloads create the view tree and pass it to bind,
 * which looks up each child by id and returns a binding only if all four exist. Otherwise it
 * throws with the first missing id's resource name.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

/**
 * Binding for item_infraction_driver.
 */
public final class ItemInfractionDriverBinding implements ViewBinding {
  /**
   * The layout root as a ConstraintLayout, produced by the cast in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemInfractionDriverArrow;

  @NonNull
  public final TextView itemInfractionDriverCountValue;

  @NonNull
  public final TextView itemInfractionDriverLabel;

  @NonNull
  public final TextView itemInfractionDriverPointsValue;

  /**
   * Private, so instances come only from bind once all four lookups have succeeded.
   */
  private ItemInfractionDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemInfractionDriverArrow,
      @NonNull TextView itemInfractionDriverCountValue, @NonNull TextView itemInfractionDriverLabel,
      @NonNull TextView itemInfractionDriverPointsValue) {
    this.rootView = rootView;
    this.itemInfractionDriverArrow = itemInfractionDriverArrow;
    this.itemInfractionDriverCountValue = itemInfractionDriverCountValue;
    this.itemInfractionDriverLabel = itemInfractionDriverLabel;
    this.itemInfractionDriverPointsValue = itemInfractionDriverPointsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the caller adds getRoot() to a container later.
   */
  @NonNull
  public static ItemInfractionDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfractionDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view, never the
    // parent.
    View root = inflater.inflate(R.layout.item_infraction_driver, parent, false);
    // Manual attachment; a true flag combined with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfractionDriverBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on any null lookup carries the failing id to the exception code.
    missingId: {
      id = R.id.itemInfractionDriverArrow;
      ImageView itemInfractionDriverArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemInfractionDriverArrow == null) {
        break missingId;
      }

      id = R.id.itemInfractionDriverCountValue;
      TextView itemInfractionDriverCountValue = ViewBindings.findChildViewById(rootView, id);
      if (itemInfractionDriverCountValue == null) {
        break missingId;
      }

      id = R.id.itemInfractionDriverLabel;
      TextView itemInfractionDriverLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemInfractionDriverLabel == null) {
        break missingId;
      }

      id = R.id.itemInfractionDriverPointsValue;
      TextView itemInfractionDriverPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (itemInfractionDriverPointsValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemInfractionDriverBinding((ConstraintLayout) rootView, itemInfractionDriverArrow,
          itemInfractionDriverCountValue, itemInfractionDriverLabel,
          itemInfractionDriverPointsValue);
    }
    // Example: if itemInfractionDriverArrow is found but itemInfractionDriverCountValue is not, id
    // is R.id.itemInfractionDriverCountValue when this runs, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
