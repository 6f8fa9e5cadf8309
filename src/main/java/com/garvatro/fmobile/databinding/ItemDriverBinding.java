/*
 * Binds the item_driver layout, giving typed access to its ConstraintLayout root and its one
 * TextView; the inflate methods build the tree and call bind, which throws NullPointerException
 * with the ID's name if that TextView is absent.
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
 * Binding for item_driver.
 */
public final class ItemDriverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSelectName;

  /**
   * Private, so instances come only from bind after its single lookup has succeeded.
   */
  private ItemDriverBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemSelectName) {
    this.rootView = rootView;
    this.itemSelectName = itemSelectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; when attachToParent is true the root is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, any failure here reports itemSelectName.
      id = R.id.itemSelectName;
      TextView itemSelectName = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectName == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout.
      return new ItemDriverBinding((ConstraintLayout) rootView, itemSelectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
