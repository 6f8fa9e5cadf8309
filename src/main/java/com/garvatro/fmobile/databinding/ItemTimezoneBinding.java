/*
 * Wraps an inflated item_timezone layout, keeping its root ConstraintLayout and the single
 * TextView inside it. inflate creates the view tree and may add it to a parent before calling
 * bind. bind returns a binding only when the child with id itemTimezone is found.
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
 * Binding for item_timezone.
 */
public final class ItemTimezoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTimezone;

  private ItemTimezoneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemTimezone) {
    this.rootView = rootView;
    this.itemTimezone = itemTimezone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimezoneBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup is made, so the only error this method can report names itemTimezone.
    missingId: {
      id = R.id.itemTimezone;
      TextView itemTimezone = ViewBindings.findChildViewById(rootView, id);
      if (itemTimezone == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ItemTimezoneBinding((ConstraintLayout) rootView, itemTimezone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
