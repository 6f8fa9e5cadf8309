/*
 * Binds the status dialog card and exposes its four TextViews, which are the only child views this
 * holder reads. inflate builds the tree from R.layout.activity_dialog_action_status without
 * letting the inflater attach it, optionally adds it to a parent, and passes the root to bind.
 * bind returns a holder only when all four IDs are found under a CardView root.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

/**
 * Every field is final and non-null, since bind refuses to construct the holder while any lookup
 * is missing.
 */
public final class ActivityDialogActionStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogStatusConclued;

  @NonNull
  public final TextView dialogStatusLate;

  @NonNull
  public final TextView dialogStatusRememberSent;

  @NonNull
  public final TextView dialogStatusWaiting;

  /**
   * Private, so the only way to obtain an instance is through bind.
   */
  private ActivityDialogActionStatusBinding(@NonNull CardView rootView,
      @NonNull TextView dialogStatusConclued, @NonNull TextView dialogStatusLate,
      @NonNull TextView dialogStatusRememberSent, @NonNull TextView dialogStatusWaiting) {
    this.rootView = rootView;
    this.dialogStatusConclued = dialogStatusConclued;
    this.dialogStatusLate = dialogStatusLate;
    this.dialogStatusRememberSent = dialogStatusRememberSent;
    this.dialogStatusWaiting = dialogStatusWaiting;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogActionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogActionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the card itself, which bind casts to
    // CardView, and not the parent.
    View root = inflater.inflate(R.layout.activity_dialog_action_status, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogActionStatusBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; its ID is reported below.
    int id;
    // The four IDs are checked in field order, so if both dialogStatusConclued and
    // dialogStatusLate are absent, only dialogStatusConclued is reported.
    missingId: {
      id = R.id.dialogStatusConclued;
      TextView dialogStatusConclued = ViewBindings.findChildViewById(rootView, id);
      if (dialogStatusConclued == null) {
        break missingId;
      }

      id = R.id.dialogStatusLate;
      TextView dialogStatusLate = ViewBindings.findChildViewById(rootView, id);
      if (dialogStatusLate == null) {
        break missingId;
      }

      id = R.id.dialogStatusRememberSent;
      TextView dialogStatusRememberSent = ViewBindings.findChildViewById(rootView, id);
      if (dialogStatusRememberSent == null) {
        break missingId;
      }

      id = R.id.dialogStatusWaiting;
      TextView dialogStatusWaiting = ViewBindings.findChildViewById(rootView, id);
      if (dialogStatusWaiting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a CardView.
      return new ActivityDialogActionStatusBinding((CardView) rootView, dialogStatusConclued,
          dialogStatusLate, dialogStatusRememberSent, dialogStatusWaiting);
    }
    // id holds the first missing ID here, resolved to its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
