/*
 * Gives typed access to the three child views of the item_action layout: one TextView and two
 * ImageViews under a ConstraintLayout root. inflate creates the view tree and passes its root to
 * bind. bind resolves the three ids in order and calls the private constructor only when all of
 * them are found; otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subItemTrackedDescription;

  @NonNull
  public final ImageView subItemTrackedImage;

  @NonNull
  public final ImageView subItemTrackedImageNext;

  /**
   * Private; bind is its only caller, so none of the three fields is ever null.
   */
  private ItemActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subItemTrackedDescription, @NonNull ImageView subItemTrackedImage,
      @NonNull ImageView subItemTrackedImageNext) {
    this.rootView = rootView;
    this.subItemTrackedDescription = subItemTrackedDescription;
    this.subItemTrackedImage = subItemTrackedImage;
    this.subItemTrackedImageNext = subItemTrackedImageNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that the returned view is the layout root that bind searches
    // and casts, even when a parent is given.
    View root = inflater.inflate(R.layout.item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Example: if both images are missing, the description lookup succeeds, the break happens at
    // subItemTrackedImage, and only that id is reported; subItemTrackedImageNext is never looked
    // up.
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

      id = R.id.subItemTrackedImageNext;
      ImageView subItemTrackedImageNext = ViewBindings.findChildViewById(rootView, id);
      if (subItemTrackedImageNext == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of another class fails
      // here with ClassCastException.
      return new ItemActionBinding((ConstraintLayout) rootView, subItemTrackedDescription,
          subItemTrackedImage, subItemTrackedImageNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
