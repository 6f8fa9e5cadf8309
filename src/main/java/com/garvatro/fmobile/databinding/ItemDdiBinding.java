/*
 * Binds the item_ddi layout, exposing its ConstraintLayout root and two TextViews as final fields.
 * The inflate methods build the tree and call bind, which returns an instance only when both
 * TextViews are found and otherwise throws NullPointerException naming the first missing ID.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

/**
 * Binding for item_ddi.
 */
public final class ItemDdiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDDICountry;

  @NonNull
  public final TextView itemDDINumber;

  private ItemDdiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemDDICountry,
      @NonNull TextView itemDDINumber) {
    this.rootView = rootView;
    this.itemDDICountry = itemDDICountry;
    this.itemDDINumber = itemDDINumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDdiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDdiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the root's layout params fit that parent without the inflater
    // adding it; the manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ddi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDdiBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets either failed lookup skip construction and reach the shared error
    // path with id still set to the failing ID.
    missingId: {
      id = R.id.itemDDICountry;
      TextView itemDDICountry = ViewBindings.findChildViewById(rootView, id);
      if (itemDDICountry == null) {
        break missingId;
      }

      id = R.id.itemDDINumber;
      TextView itemDDINumber = ViewBindings.findChildViewById(rootView, id);
      if (itemDDINumber == null) {
        break missingId;
      }

      // Both lookups have succeeded here; the root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemDdiBinding((ConstraintLayout) rootView, itemDDICountry, itemDDINumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
