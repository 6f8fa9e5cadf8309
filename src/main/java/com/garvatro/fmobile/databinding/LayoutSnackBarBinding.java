/*
 * Binds the layout_snack_bar layout to its close button, icon and title views, plus a snackBarRoot
 * field that is the root itself. inflate passes the inflated root to bind. bind mixes child
 * lookups with a cast of the root and constructs the binding only after all three lookups succeed.
 * Otherwise it throws naming the first id that was not found.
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

public final class LayoutSnackBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView snackBarButtonClose;

  @NonNull
  public final ImageView snackBarIcon;

  /**
   * Same object as rootView; bind sets it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout snackBarRoot;

  @NonNull
  public final TextView snackBarTitle;

  private LayoutSnackBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView snackBarButtonClose, @NonNull ImageView snackBarIcon,
      @NonNull ConstraintLayout snackBarRoot, @NonNull TextView snackBarTitle) {
    this.rootView = rootView;
    this.snackBarButtonClose = snackBarButtonClose;
    this.snackBarIcon = snackBarIcon;
    this.snackBarRoot = snackBarRoot;
    this.snackBarTitle = snackBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the snack bar's own ConstraintLayout, which bind
    // casts twice.
    View root = inflater.inflate(R.layout.layout_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnackBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so one error path can report it.
    int id;
    // A missing view can only be one of the three looked-up ids; snackBarRoot cannot be reported
    // missing.
    missingId: {
      id = R.id.snackBarButtonClose;
      ImageView snackBarButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (snackBarButtonClose == null) {
        break missingId;
      }

      id = R.id.snackBarIcon;
      ImageView snackBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (snackBarIcon == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only if both ImageView lookups succeeded first; an earlier miss ends in
      // the NullPointerException path instead.
      ConstraintLayout snackBarRoot = (ConstraintLayout) rootView;

      id = R.id.snackBarTitle;
      TextView snackBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (snackBarTitle == null) {
        break missingId;
      }

      // The first and fourth arguments are one and the same root view.
      return new LayoutSnackBarBinding((ConstraintLayout) rootView, snackBarButtonClose,
          snackBarIcon, snackBarRoot, snackBarTitle);
    }
    // Example: with snackBarTitle missing, id is R.id.snackBarTitle and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
