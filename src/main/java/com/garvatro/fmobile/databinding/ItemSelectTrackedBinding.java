/*
 * Wraps an inflated item_select_tracked layout, keeping its root ConstraintLayout, two TextViews
 * and an ImageView. The inflate overloads inflate the layout detached, optionally add it to a
 * parent, then call bind. bind resolves the three children by id in declaration order and throws a
 * NullPointerException naming the first one it cannot find. The resulting instance simply exposes
 * those views as final fields.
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
 * Binding for item_select_tracked.
 */
public final class ItemSelectTrackedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSelectClient;

  @NonNull
  public final TextView itemSelectDescription;

  @NonNull
  public final ImageView itemSelectImage;

  private ItemSelectTrackedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemSelectClient, @NonNull TextView itemSelectDescription,
      @NonNull ImageView itemSelectImage) {
    this.rootView = rootView;
    this.itemSelectClient = itemSelectClient;
    this.itemSelectDescription = itemSelectDescription;
    this.itemSelectImage = itemSelectImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTrackedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTrackedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below so that inflation only borrows the parent's layout
    // parameters. When attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.item_select_tracked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTrackedBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed. For example, a missing itemSelectImage leaves id at R.id.itemSelectImage for
    // the error message.
    missingId: {
      id = R.id.itemSelectClient;
      TextView itemSelectClient = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectClient == null) {
        break missingId;
      }

      id = R.id.itemSelectDescription;
      TextView itemSelectDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectDescription == null) {
        break missingId;
      }

      // The result is assigned to an ImageView, so a view with this id of another type throws
      // ClassCastException rather than taking the missing-view path.
      id = R.id.itemSelectImage;
      ImageView itemSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException
      // here.
      return new ItemSelectTrackedBinding((ConstraintLayout) rootView, itemSelectClient,
          itemSelectDescription, itemSelectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
