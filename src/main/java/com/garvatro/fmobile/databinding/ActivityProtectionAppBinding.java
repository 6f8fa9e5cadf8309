/*
 * Binds the protection-app layout, whose root ConstraintLayout holds two required buttons,
 * protectionAppEnter and protectionAppExit. inflate creates the views from the layout resource and
 * passes the root to bind. bind finds both buttons by id, enter first, and returns the binding or
 * throws naming the missing one.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class ActivityProtectionAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button protectionAppEnter;

  @NonNull
  public final Button protectionAppExit;

  /**
   * Private: only bind builds instances, and only after both buttons were found.
   */
  private ActivityProtectionAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button protectionAppEnter, @NonNull Button protectionAppExit) {
    this.rootView = rootView;
    this.protectionAppEnter = protectionAppEnter;
    this.protectionAppExit = protectionAppExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtectionAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtectionAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root; attaching is done by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_protection_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtectionAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the view that was not found.
    int id;
    missingId: {
      id = R.id.protectionAppEnter;
      Button protectionAppEnter = ViewBindings.findChildViewById(rootView, id);
      if (protectionAppEnter == null) {
        break missingId;
      }

      id = R.id.protectionAppExit;
      Button protectionAppExit = ViewBindings.findChildViewById(rootView, id);
      if (protectionAppExit == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when both buttons exist.
      return new ActivityProtectionAppBinding((ConstraintLayout) rootView, protectionAppEnter,
          protectionAppExit);
    }
    // If both buttons are absent, only protectionAppEnter is named, since the block is left at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
