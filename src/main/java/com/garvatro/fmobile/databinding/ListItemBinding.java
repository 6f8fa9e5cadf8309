/*
 * Binds the list_item layout, whose CardView root contains one required ImageView.
 * listItemCardview is an alias for that root. inflate hands the inflated tree to bind, which finds
 * the image, casts the root and builds the binding, or throws naming listItem.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView listItem;

  /**
   * Same object as rootView and getRoot(), assigned by casting the root in bind.
   */
  @NonNull
  public final CardView listItemCardview;

  private ListItemBinding(@NonNull CardView rootView, @NonNull ImageView listItem,
      @NonNull CardView listItemCardview) {
    this.rootView = rootView;
    this.listItem = listItem;
    this.listItemCardview = listItemCardview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the CardView root that bind needs.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so one error path can report it.
    int id;
    missingId: {
      id = R.id.listItem;
      ImageView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      // Reached only after listItem was found; a root that is not a CardView then fails here with
      // ClassCastException.
      CardView listItemCardview = (CardView) rootView;

      return new ListItemBinding((CardView) rootView, listItem, listItemCardview);
    }
    // listItem is the only id checked, so it is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
