/*
 * Exposes the views of the dialog_action_select layout: a CardView root, a RecyclerView and a
 * title TextView. inflate builds the tree and calls bind. bind reuses the root as
 * cardViewPrincipalLayout, looks up the two children, and throws a NullPointerException naming the
 * first that is absent.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class DialogActionSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView; bind assigns it from the cast root instead of a lookup.
   */
  @NonNull
  public final CardView cardViewPrincipalLayout;

  /**
   * Only the view reference is bound here; no adapter or layout manager is set in this class, so
   * the caller supplies both before the list can show items.
   */
  @NonNull
  public final RecyclerView dialogPointReferenceClientTypeList;

  @NonNull
  public final TextView dialogPointReferenceClientTypeTitle;

  private DialogActionSelectBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewPrincipalLayout,
      @NonNull RecyclerView dialogPointReferenceClientTypeList,
      @NonNull TextView dialogPointReferenceClientTypeTitle) {
    this.rootView = rootView;
    this.cardViewPrincipalLayout = cardViewPrincipalLayout;
    this.dialogPointReferenceClientTypeList = dialogPointReferenceClientTypeList;
    this.dialogPointReferenceClientTypeTitle = dialogPointReferenceClientTypeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens next and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_action_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionSelectBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      // Casting first means a root that is not a CardView fails with ClassCastException before any
      // child is checked.
      CardView cardViewPrincipalLayout = (CardView) rootView;

      // Checked before the title, so if both are missing the message names
      // dialogPointReferenceClientTypeList.
      id = R.id.dialogPointReferenceClientTypeList;
      RecyclerView dialogPointReferenceClientTypeList = ViewBindings.findChildViewById(rootView, id);
      if (dialogPointReferenceClientTypeList == null) {
        break missingId;
      }

      id = R.id.dialogPointReferenceClientTypeTitle;
      TextView dialogPointReferenceClientTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPointReferenceClientTypeTitle == null) {
        break missingId;
      }

      return new DialogActionSelectBinding((CardView) rootView, cardViewPrincipalLayout,
          dialogPointReferenceClientTypeList, dialogPointReferenceClientTypeTitle);
    }
    // The message uses the full resource name, such as
    // "com.garvatro.fmobile:id/dialogPointReferenceClientTypeList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
