/*
 * Wraps the dialog_notification_delete layout, whose root is a CardView, in an object holding
 * typed references to its cancel and confirm labels, icon, icon card, title and subtitle. Both
 * inflate overloads build the view tree and hand its root to bind. bind looks up each child once
 * and calls the private constructor only after all of them are found, so a returned instance never
 * holds a null reference. Callers then reach the views through its fields instead of repeating id
 * lookups.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class DialogNotificationDeleteBinding implements ViewBinding {
  /**
   * Layout root, kept private and exposed through getRoot with its CardView type rather than as a
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogDeleteNotificationCancel;

  @NonNull
  public final TextView dialogDeleteNotificationConfirmDelete;

  @NonNull
  public final ImageView dialogDeleteNotificationIcon;

  @NonNull
  public final CardView dialogDeleteNotificationLayoutIcon;

  @NonNull
  public final TextView dialogDeleteNotificationSubtitle;

  @NonNull
  public final TextView dialogDeleteNotificationTitle;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * bind's null check.
   */
  private DialogNotificationDeleteBinding(@NonNull CardView rootView,
      @NonNull TextView dialogDeleteNotificationCancel,
      @NonNull TextView dialogDeleteNotificationConfirmDelete,
      @NonNull ImageView dialogDeleteNotificationIcon,
      @NonNull CardView dialogDeleteNotificationLayoutIcon,
      @NonNull TextView dialogDeleteNotificationSubtitle,
      @NonNull TextView dialogDeleteNotificationTitle) {
    this.rootView = rootView;
    this.dialogDeleteNotificationCancel = dialogDeleteNotificationCancel;
    this.dialogDeleteNotificationConfirmDelete = dialogDeleteNotificationConfirmDelete;
    this.dialogDeleteNotificationIcon = dialogDeleteNotificationIcon;
    this.dialogDeleteNotificationLayoutIcon = dialogDeleteNotificationLayoutIcon;
    this.dialogDeleteNotificationSubtitle = dialogDeleteNotificationSubtitle;
    this.dialogDeleteNotificationTitle = dialogDeleteNotificationTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is created detached, and no parent layout
    // parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so LayoutInflater returns the layout root itself rather than parent,
    // while parent still supplies layout parameters; attaching is done by hand below, and
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_notification_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationDeleteBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in field order, and each success falls through to the next; only the return at
    // the end leaves the block normally, so reaching the code after it means a child was missing.
    missingId: {
      id = R.id.dialogDeleteNotificationCancel;
      TextView dialogDeleteNotificationCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteNotificationCancel == null) {
        break missingId;
      }

      id = R.id.dialogDeleteNotificationConfirmDelete;
      TextView dialogDeleteNotificationConfirmDelete = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteNotificationConfirmDelete == null) {
        break missingId;
      }

      id = R.id.dialogDeleteNotificationIcon;
      ImageView dialogDeleteNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteNotificationIcon == null) {
        break missingId;
      }

      id = R.id.dialogDeleteNotificationLayoutIcon;
      CardView dialogDeleteNotificationLayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteNotificationLayoutIcon == null) {
        break missingId;
      }

      id = R.id.dialogDeleteNotificationSubtitle;
      TextView dialogDeleteNotificationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteNotificationSubtitle == null) {
        break missingId;
      }

      id = R.id.dialogDeleteNotificationTitle;
      TextView dialogDeleteNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteNotificationTitle == null) {
        break missingId;
      }

      // The root must itself be a CardView; any other root class passes every lookup and then
      // fails here with ClassCastException.
      return new DialogNotificationDeleteBinding((CardView) rootView,
          dialogDeleteNotificationCancel, dialogDeleteNotificationConfirmDelete,
          dialogDeleteNotificationIcon, dialogDeleteNotificationLayoutIcon,
          dialogDeleteNotificationSubtitle, dialogDeleteNotificationTitle);
    }
    // Example: if cancel and confirm are found but the icon is not, id still holds
    // R.id.dialogDeleteNotificationIcon, and getResourceName turns it into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
