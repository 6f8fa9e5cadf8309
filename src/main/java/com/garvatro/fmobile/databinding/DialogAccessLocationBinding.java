/*
 * Collects the six views of the dialog_access_location layout behind one CardView root. inflate
 * creates the tree, and bind resolves each child by id in a fixed order and wraps them; getRoot
 * then hands back the card. Every lookup must succeed: the first absent view aborts bind with a
 * NullPointerException carrying its full resource name. A root other than a CardView fails at the
 * final cast.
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

public final class DialogAccessLocationBinding implements ViewBinding {
  /**
   * The root here is a CardView, so getRoot returns that narrower type rather than a
   * ConstraintLayout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogDeleteNotificationCancel;

  @NonNull
  public final TextView dialogDeleteNotificationConfirmDelete;

  @NonNull
  public final ImageView dialogDeleteNotificationIcon;

  /**
   * A CardView found below the root and distinct from rootView, so it is looked up by id like the
   * other children.
   */
  @NonNull
  public final CardView dialogDeleteNotificationLayoutIcon;

  @NonNull
  public final TextView dialogDeleteNotificationSubtitle;

  @NonNull
  public final TextView dialogDeleteNotificationTitle;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private DialogAccessLocationBinding(@NonNull CardView rootView,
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
  public static DialogAccessLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccessLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching; here the parent only shapes the layout params the inflater builds
    // for the root.
    View root = inflater.inflate(R.layout.dialog_access_location, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccessLocationBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      // The six lookups follow the constructor's argument order: with
      // dialogDeleteNotificationSubtitle and dialogDeleteNotificationTitle both absent, the break
      // at the subtitle leaves id pointing to dialogDeleteNotificationSubtitle.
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

      // The root is cast to CardView only after all lookups pass, so a wrong root type surfaces as
      // ClassCastException only when every child exists.
      return new DialogAccessLocationBinding((CardView) rootView, dialogDeleteNotificationCancel,
          dialogDeleteNotificationConfirmDelete, dialogDeleteNotificationIcon,
          dialogDeleteNotificationLayoutIcon, dialogDeleteNotificationSubtitle,
          dialogDeleteNotificationTitle);
    }
    // Gives a name like "com.garvatro.fmobile:id/dialogDeleteNotificationTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
