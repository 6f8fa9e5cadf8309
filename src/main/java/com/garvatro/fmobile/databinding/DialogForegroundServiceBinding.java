/*
 * Gives field access to four child views of the dialog_foreground_service layout, whose root is a
 * CardView: a Button, an ImageView, a nested CardView and a TextView. Either inflate overload
 * creates the tree and passes it to bind, and bind can also wrap an already inflated tree. In both
 * cases a missing child aborts with NullPointerException naming its resource.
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

public final class DialogForegroundServiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button dialogLogoutUserConfirm;

  @NonNull
  public final ImageView dialogLogoutUserIcon;

  /**
   * A CardView distinct from rootView; getRoot returns the outer card, not this one.
   */
  @NonNull
  public final CardView dialogLogoutUserLayoutIcon;

  @NonNull
  public final TextView dialogLogoutUserTitle;

  private DialogForegroundServiceBinding(@NonNull CardView rootView,
      @NonNull Button dialogLogoutUserConfirm, @NonNull ImageView dialogLogoutUserIcon,
      @NonNull CardView dialogLogoutUserLayoutIcon, @NonNull TextView dialogLogoutUserTitle) {
    this.rootView = rootView;
    this.dialogLogoutUserConfirm = dialogLogoutUserConfirm;
    this.dialogLogoutUserIcon = dialogLogoutUserIcon;
    this.dialogLogoutUserLayoutIcon = dialogLogoutUserLayoutIcon;
    this.dialogLogoutUserTitle = dialogLogoutUserTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForegroundServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForegroundServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the root's layout params,
    // while attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.dialog_foreground_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForegroundServiceBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception.
    int id;
    // Children are checked in field order, so if several are absent the message names the
    // earliest, for example dialogLogoutUserIcon before dialogLogoutUserTitle.
    missingId: {
      id = R.id.dialogLogoutUserConfirm;
      // The generic result is cast to Button at this assignment, so a different view class under
      // this id throws ClassCastException rather than breaking out.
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

      id = R.id.dialogLogoutUserTitle;
      TextView dialogLogoutUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogoutUserTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null views; the root cast requires a
      // CardView root.
      return new DialogForegroundServiceBinding((CardView) rootView, dialogLogoutUserConfirm,
          dialogLogoutUserIcon, dialogLogoutUserLayoutIcon, dialogLogoutUserTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
