/*
 * Gives typed access to the views of the activity_verify_number layout. The inflate overloads
 * build the view tree and hand its root to bind, which can also be called on an existing tree.
 * bind looks up ten required children in a fixed order and either builds the binding or throws,
 * naming the first view that is absent. Every reference is final and set once, so a binding stays
 * tied to one view tree.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class ActivityVerifyNumberBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button verifyNumberButtonNext;

  @NonNull
  public final ImageView verifyNumberDDIArrowDown;

  @NonNull
  public final TextView verifyNumberDDISelected;

  @NonNull
  public final TextView verifyNumberLabel;

  @NonNull
  public final ConstraintLayout verifyNumberLayoutDDI;

  @NonNull
  public final ConstraintLayout verifyNumberLayoutNumber;

  @NonNull
  public final ProgressBar verifyNumberLoading;

  @NonNull
  public final ImageView verifyNumberLogo;

  @NonNull
  public final TextView verifyNumberMessage;

  @NonNull
  public final EditText verifyNumberTyped;

  /**
   * This field is not filled by a child lookup: bind casts the root itself, so it and rootView
   * always hold the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout verifyNumberView;

  private ActivityVerifyNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button verifyNumberButtonNext, @NonNull ImageView verifyNumberDDIArrowDown,
      @NonNull TextView verifyNumberDDISelected, @NonNull TextView verifyNumberLabel,
      @NonNull ConstraintLayout verifyNumberLayoutDDI,
      @NonNull ConstraintLayout verifyNumberLayoutNumber, @NonNull ProgressBar verifyNumberLoading,
      @NonNull ImageView verifyNumberLogo, @NonNull TextView verifyNumberMessage,
      @NonNull EditText verifyNumberTyped, @NonNull ConstraintLayout verifyNumberView) {
    this.rootView = rootView;
    this.verifyNumberButtonNext = verifyNumberButtonNext;
    this.verifyNumberDDIArrowDown = verifyNumberDDIArrowDown;
    this.verifyNumberDDISelected = verifyNumberDDISelected;
    this.verifyNumberLabel = verifyNumberLabel;
    this.verifyNumberLayoutDDI = verifyNumberLayoutDDI;
    this.verifyNumberLayoutNumber = verifyNumberLayoutNumber;
    this.verifyNumberLoading = verifyNumberLoading;
    this.verifyNumberLogo = verifyNumberLogo;
    this.verifyNumberMessage = verifyNumberMessage;
    this.verifyNumberTyped = verifyNumberTyped;
    this.verifyNumberView = verifyNumberView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters from the XML are not
   * resolved against any container, and the caller must add the returned root itself.
   */
  @NonNull
  public static ActivityVerifyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // done separately below, and when attachToParent is true the parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_verify_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the tree under rootView for each required id, in the order the fields are declared,
   * and stops at the first one that is absent. A view found with the right id but of another class
   * fails with a ClassCastException at its assignment instead.
   */
  @NonNull
  public static ActivityVerifyNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block by break skips the return and reaches the throw below, with id
    // still holding the id whose lookup just failed. Every break comes right after id is set, so
    // id is always assigned there.
    missingId: {
      id = R.id.verifyNumberButtonNext;
      Button verifyNumberButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (verifyNumberButtonNext == null) {
        break missingId;
      }

      id = R.id.verifyNumberDDIArrowDown;
      ImageView verifyNumberDDIArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (verifyNumberDDIArrowDown == null) {
        break missingId;
      }

      id = R.id.verifyNumberDDISelected;
      TextView verifyNumberDDISelected = ViewBindings.findChildViewById(rootView, id);
      if (verifyNumberDDISelected == null) {
        break missingId;
      }

      id = R.id.verifyNumberLabel;
      TextView verifyNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (verifyNumberLabel == null) {
        break missingId;
      }

      id = R.id.verifyNumberLayoutDDI;
      ConstraintLayout verifyNumberLayoutDDI = ViewBindings.findChildViewById(rootView, id);
      if (verifyNumberLayoutDDI == null) {
        break missingId;
      }

      id = R.id.verifyNumberLayoutNumber;
      ConstraintLayout verifyNumberLayoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (verifyNumberLayoutNumber == null) {
        break missingId;
      }

      id = R.id.verifyNumberLoading;
      ProgressBar verifyNumberLoading = ViewBindings.findChildViewById(rootView, id);
      if (verifyNumberLoading == null) {
        break missingId;
      }

      id = R.id.verifyNumberLogo;
      ImageView verifyNumberLogo = ViewBindings.findChildViewById(rootView, id);
      if (verifyNumberLogo == null) {
        break missingId;
      }

      id = R.id.verifyNumberMessage;
      TextView verifyNumberMessage = ViewBindings.findChildViewById(rootView, id);
      if (verifyNumberMessage == null) {
        break missingId;
      }

      id = R.id.verifyNumberTyped;
      EditText verifyNumberTyped = ViewBindings.findChildViewById(rootView, id);
      if (verifyNumberTyped == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top-level element is not a
      // ConstraintLayout fails here with a ClassCastException, after all ten child lookups have
      // passed.
      ConstraintLayout verifyNumberView = (ConstraintLayout) rootView;

      return new ActivityVerifyNumberBinding((ConstraintLayout) rootView, verifyNumberButtonNext,
          verifyNumberDDIArrowDown, verifyNumberDDISelected, verifyNumberLabel,
          verifyNumberLayoutDDI, verifyNumberLayoutNumber, verifyNumberLoading, verifyNumberLogo,
          verifyNumberMessage, verifyNumberTyped, verifyNumberView);
    }
    // Example: if the first three views are found but verifyNumberLabel is absent, id is
    // R.id.verifyNumberLabel, and the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
