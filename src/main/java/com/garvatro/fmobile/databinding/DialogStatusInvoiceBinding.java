/*
 * Binds the dialog_status_invoice layout, a CardView root holding a close image, an icon card, a
 * title and a user icon, to an object with one typed field per child. The inflate overloads build
 * the tree and pass it to bind, and every lookup there must succeed before the private constructor
 * runs.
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

public final class DialogStatusInvoiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView dialogStatusInvoiceClose;

  @NonNull
  public final CardView dialogStatusInvoiceLayoutIcon;

  @NonNull
  public final TextView dialogStatusInvoiceTitle;

  @NonNull
  public final ImageView dialogStatusInvoiceUserIcon;

  /**
   * Only bind calls this, after it has checked each view, so no field is ever null.
   */
  private DialogStatusInvoiceBinding(@NonNull CardView rootView,
      @NonNull ImageView dialogStatusInvoiceClose,
      @NonNull CardView dialogStatusInvoiceLayoutIcon, @NonNull TextView dialogStatusInvoiceTitle,
      @NonNull ImageView dialogStatusInvoiceUserIcon) {
    this.rootView = rootView;
    this.dialogStatusInvoiceClose = dialogStatusInvoiceClose;
    this.dialogStatusInvoiceLayoutIcon = dialogStatusInvoiceLayoutIcon;
    this.dialogStatusInvoiceTitle = dialogStatusInvoiceTitle;
    this.dialogStatusInvoiceUserIcon = dialogStatusInvoiceUserIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatusInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatusInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout parameters; attaching happens below, so the returned
    // binding wraps the layout root, and attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.dialog_status_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatusInvoiceBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the exception.
    int id;
    // Checks run in the order close, layout icon, title, user icon; the first null stops the
    // search, so later children are never looked up and the message names only that first missing
    // view.
    missingId: {
      id = R.id.dialogStatusInvoiceClose;
      // The lookup result is cast to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException instead of breaking out.
      ImageView dialogStatusInvoiceClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogStatusInvoiceClose == null) {
        break missingId;
      }

      id = R.id.dialogStatusInvoiceLayoutIcon;
      CardView dialogStatusInvoiceLayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogStatusInvoiceLayoutIcon == null) {
        break missingId;
      }

      id = R.id.dialogStatusInvoiceTitle;
      TextView dialogStatusInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogStatusInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.dialogStatusInvoiceUserIcon;
      ImageView dialogStatusInvoiceUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogStatusInvoiceUserIcon == null) {
        break missingId;
      }

      // Casts the root to CardView, the type getRoot returns; a root of any other class fails
      // here.
      return new DialogStatusInvoiceBinding((CardView) rootView, dialogStatusInvoiceClose,
          dialogStatusInvoiceLayoutIcon, dialogStatusInvoiceTitle, dialogStatusInvoiceUserIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
