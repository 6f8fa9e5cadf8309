/*
 * Binds the item_action_bottom_sheet layout, giving typed access to its ConstraintLayout root, one
 * TextView and one ImageView. Either inflate method builds the tree and passes its root to bind,
 * which returns an instance only if both child views are found and otherwise throws
 * NullPointerException naming the first missing ID.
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
 * Binding for item_action_bottom_sheet.
 */
public final class ItemActionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subItemTrackedDescription;

  @NonNull
  public final ImageView subItemTrackedImage;

  private ItemActionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subItemTrackedDescription, @NonNull ImageView subItemTrackedImage) {
    this.rootView = rootView;
    this.subItemTrackedDescription = subItemTrackedDescription;
    this.subItemTrackedImage = subItemTrackedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_action_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBottomSheetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the ID whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.subItemTrackedDescription;
      TextView subItemTrackedDescription = ViewBindings.findChildViewById(rootView, id);
      if (subItemTrackedDescription == null) {
        break missingId;
      }

      id = R.id.subItemTrackedImage;
      ImageView subItemTrackedImage = ViewBindings.findChildViewById(rootView, id);
      if (subItemTrackedImage == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemActionBottomSheetBinding((ConstraintLayout) rootView,
          subItemTrackedDescription, subItemTrackedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
