/*
 * Gives typed access to the views of the dialog_logout_user layout, so callers need no lookups of
 * their own. Both inflate methods inflate the layout and pass its root to bind, and bind can also
 * be called on a view inflated elsewhere. bind finds all five child views before it calls the
 * private constructor, so any instance holds a non-null reference in every field. getRoot returns
 * the outer CardView.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class DialogLogoutUserBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a CardView rather than the
   * plain View that ViewBinding declares.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button dialogLogoutUserConfirm;

  @NonNull
  public final ImageView dialogLogoutUserIcon;

  @NonNull
  public final CardView dialogLogoutUserLayoutIcon;

  @NonNull
  public final TextView dialogLogoutUserSubtitle;

  @NonNull
  public final TextView dialogLogoutUserTitle;

  /**
   * Private, so instances come only from bind, after every view has been found; the constructor
   * itself therefore does no checks.
   */
  private DialogLogoutUserBinding(@NonNull CardView rootView,
      @NonNull Button dialogLogoutUserConfirm, @NonNull ImageView dialogLogoutUserIcon,
      @NonNull CardView dialogLogoutUserLayoutIcon, @NonNull TextView dialogLogoutUserSubtitle,
      @NonNull TextView dialogLogoutUserTitle) {
    this.rootView = rootView;
    this.dialogLogoutUserConfirm = dialogLogoutUserConfirm;
    this.dialogLogoutUserIcon = dialogLogoutUserIcon;
    this.dialogLogoutUserLayoutIcon = dialogLogoutUserLayoutIcon;
    this.dialogLogoutUserSubtitle = dialogLogoutUserSubtitle;
    this.dialogLogoutUserTitle = dialogLogoutUserTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent only supplies layout
    // params. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_logout_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field-name order. For example, if the icon is missing, the break runs with
      // id set to R.id.dialogLogoutUserIcon, and the confirm button already found is dropped.
      id = R.id.dialogLogoutUserConfirm;
      Button dialogLogoutUserConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogoutUserConfirm == null) {
        break missingId;
      }

      id = R.id.dialogLogoutUserIcon;
      ImageView dialogLogoutUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogoutUserIcon == null) {
        break missingId;
      }

      id = R.id.dialogLogoutUserLayoutIcon;
      CardView dialogLogoutUserLayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogoutUserLayoutIcon == null) {
        break missingId;
      }

      id = R.id.dialogLogoutUserSubtitle;
      TextView dialogLogoutUserSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogoutUserSubtitle == null) {
        break missingId;
      }

      id = R.id.dialogLogoutUserTitle;
      TextView dialogLogoutUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogoutUserTitle == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded; the cast needs the layout's root to be a
      // CardView, or a ClassCastException is thrown.
      return new DialogLogoutUserBinding((CardView) rootView, dialogLogoutUserConfirm,
          dialogLogoutUserIcon, dialogLogoutUserLayoutIcon, dialogLogoutUserSubtitle,
          dialogLogoutUserTitle);
    }
    // Turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
