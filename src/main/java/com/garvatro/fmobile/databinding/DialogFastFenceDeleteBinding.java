/*
 * Holds direct references to eight child views of the dialog_fast_fence_delete layout, whose root
 * is a CardView. Both inflate overloads create the view tree and end in bind. bind resolves every
 * child by id, builds the instance through the private constructor, and throws if any child is
 * absent. All fields are final and set once, so a binding always describes the one tree it was
 * bound to.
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

public final class DialogFastFenceDeleteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView dialogFastFenceButtonDeactivate;

  @NonNull
  public final View dialogFastFenceButtonEditFence;

  @NonNull
  public final CardView dialogFastFenceButtonKeepActivate;

  @NonNull
  public final ImageView dialogFastFenceIcon;

  @NonNull
  public final ImageView dialogFastFenceIconEdit;

  @NonNull
  public final TextView dialogFastFenceLabelEdit;

  @NonNull
  public final TextView dialogFastFenceSubtitle;

  @NonNull
  public final TextView dialogFastFenceTitle;

  private DialogFastFenceDeleteBinding(@NonNull CardView rootView,
      @NonNull CardView dialogFastFenceButtonDeactivate,
      @NonNull View dialogFastFenceButtonEditFence,
      @NonNull CardView dialogFastFenceButtonKeepActivate, @NonNull ImageView dialogFastFenceIcon,
      @NonNull ImageView dialogFastFenceIconEdit, @NonNull TextView dialogFastFenceLabelEdit,
      @NonNull TextView dialogFastFenceSubtitle, @NonNull TextView dialogFastFenceTitle) {
    this.rootView = rootView;
    this.dialogFastFenceButtonDeactivate = dialogFastFenceButtonDeactivate;
    this.dialogFastFenceButtonEditFence = dialogFastFenceButtonEditFence;
    this.dialogFastFenceButtonKeepActivate = dialogFastFenceButtonKeepActivate;
    this.dialogFastFenceIcon = dialogFastFenceIcon;
    this.dialogFastFenceIconEdit = dialogFastFenceIconEdit;
    this.dialogFastFenceLabelEdit = dialogFastFenceLabelEdit;
    this.dialogFastFenceSubtitle = dialogFastFenceSubtitle;
    this.dialogFastFenceTitle = dialogFastFenceTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFastFenceDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout attributes are not turned
    // into layout params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFastFenceDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the parent only supplies layout params and attaching
    // happens afterwards through addView. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fast_fence_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFastFenceDeleteBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in field order, so only the earliest absent child is reported. If both
    // dialogFastFenceIcon and dialogFastFenceTitle are missing, the error names the icon, checked
    // fourth, and the title, checked eighth, is never reached.
    missingId: {
      id = R.id.dialogFastFenceButtonDeactivate;
      // findChildViewById searches below rootView and its result is cast to the declared type at
      // this assignment. A view of another class under this id therefore throws ClassCastException
      // here instead of yielding null.
      CardView dialogFastFenceButtonDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (dialogFastFenceButtonDeactivate == null) {
        break missingId;
      }

      id = R.id.dialogFastFenceButtonEditFence;
      View dialogFastFenceButtonEditFence = ViewBindings.findChildViewById(rootView, id);
      if (dialogFastFenceButtonEditFence == null) {
        break missingId;
      }

      id = R.id.dialogFastFenceButtonKeepActivate;
      CardView dialogFastFenceButtonKeepActivate = ViewBindings.findChildViewById(rootView, id);
      if (dialogFastFenceButtonKeepActivate == null) {
        break missingId;
      }

      id = R.id.dialogFastFenceIcon;
      ImageView dialogFastFenceIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogFastFenceIcon == null) {
        break missingId;
      }

      id = R.id.dialogFastFenceIconEdit;
      ImageView dialogFastFenceIconEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogFastFenceIconEdit == null) {
        break missingId;
      }

      id = R.id.dialogFastFenceLabelEdit;
      TextView dialogFastFenceLabelEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogFastFenceLabelEdit == null) {
        break missingId;
      }

      id = R.id.dialogFastFenceSubtitle;
      TextView dialogFastFenceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogFastFenceSubtitle == null) {
        break missingId;
      }

      id = R.id.dialogFastFenceTitle;
      TextView dialogFastFenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogFastFenceTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast assumes the layout root is a
      // CardView and throws ClassCastException otherwise.
      return new DialogFastFenceDeleteBinding((CardView) rootView, dialogFastFenceButtonDeactivate,
          dialogFastFenceButtonEditFence, dialogFastFenceButtonKeepActivate, dialogFastFenceIcon,
          dialogFastFenceIconEdit, dialogFastFenceLabelEdit, dialogFastFenceSubtitle,
          dialogFastFenceTitle);
    }
    // Converts the numeric id into its package:type/entry resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
