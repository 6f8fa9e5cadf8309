/*
 * Gives typed access to the sixteen required child views of the activity_verify_password layout,
 * plus its root. Either inflate overload builds the tree from that layout and passes its root to
 * bind, and bind can also wrap a tree inflated elsewhere. bind resolves each child by id in
 * declaration order, and the first one not found aborts the whole binding with an exception naming
 * it, so a returned instance never holds a null view. The fields are final and fixed at
 * construction.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityVerifyPasswordBinding implements ViewBinding {
  /**
   * The layout's top-level element, kept private and exposed only through getRoot. Unlike the
   * children, it comes from a cast in bind, not a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loginButtonDDI;

  @NonNull
  public final Button loginButtonEnter;

  @NonNull
  public final TextView loginDDI;

  @NonNull
  public final AppCompatImageView loginImageLogo;

  @NonNull
  public final TextView loginLabel;

  @NonNull
  public final TextView loginNumber;

  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  public final TextInputLayout loginPasswordConfig;

  @NonNull
  public final TextView loginPasswordLabel;

  @NonNull
  public final ConstraintLayout loginPasswordLayout;

  @NonNull
  public final AppCompatImageView loginPlusDDI;

  @NonNull
  public final TextView loginRecoveryPassword;

  @NonNull
  public final SwitchCompat loginToRemember;

  @NonNull
  public final TextView loginToRememberLabel;

  @NonNull
  public final Toolbar loginToolbar;

  @NonNull
  public final ConstraintLayout verifyPasswordLoading;

  private ActivityVerifyPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loginButtonDDI, @NonNull Button loginButtonEnter,
      @NonNull TextView loginDDI, @NonNull AppCompatImageView loginImageLogo,
      @NonNull TextView loginLabel, @NonNull TextView loginNumber,
      @NonNull TextInputEditText loginPassword, @NonNull TextInputLayout loginPasswordConfig,
      @NonNull TextView loginPasswordLabel, @NonNull ConstraintLayout loginPasswordLayout,
      @NonNull AppCompatImageView loginPlusDDI, @NonNull TextView loginRecoveryPassword,
      @NonNull SwitchCompat loginToRemember, @NonNull TextView loginToRememberLabel,
      @NonNull Toolbar loginToolbar, @NonNull ConstraintLayout verifyPasswordLoading) {
    this.rootView = rootView;
    this.loginButtonDDI = loginButtonDDI;
    this.loginButtonEnter = loginButtonEnter;
    this.loginDDI = loginDDI;
    this.loginImageLogo = loginImageLogo;
    this.loginLabel = loginLabel;
    this.loginNumber = loginNumber;
    this.loginPassword = loginPassword;
    this.loginPasswordConfig = loginPasswordConfig;
    this.loginPasswordLabel = loginPasswordLabel;
    this.loginPasswordLayout = loginPasswordLayout;
    this.loginPlusDDI = loginPlusDDI;
    this.loginRecoveryPassword = loginRecoveryPassword;
    this.loginToRemember = loginToRemember;
    this.loginToRememberLabel = loginToRememberLabel;
    this.loginToolbar = loginToolbar;
    this.verifyPasswordLoading = verifyPasswordLoading;
  }

  /**
   * Returns the same object bind received as rootView, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the caller must add
   * the returned root to a container itself.
   */
  @NonNull
  public static ActivityVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here and attaching is done by hand next, because inflating with attachToRoot
    // true returns the parent instead of the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_verify_password, parent, false);
    // A null parent with attachToParent true ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned before its lookup, so when a lookup comes back null the id already names
   * the missing view. A found view of the wrong class fails with a ClassCastException at its typed
   * assignment.
   */
  @NonNull
  public static ActivityVerifyPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block is the only way to reach the throw after it; the successful path
    // returns from inside.
    missingId: {
      id = R.id.loginButtonDDI;
      ConstraintLayout loginButtonDDI = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonDDI == null) {
        break missingId;
      }

      id = R.id.loginButtonEnter;
      Button loginButtonEnter = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonEnter == null) {
        break missingId;
      }

      id = R.id.loginDDI;
      TextView loginDDI = ViewBindings.findChildViewById(rootView, id);
      if (loginDDI == null) {
        break missingId;
      }

      id = R.id.loginImageLogo;
      AppCompatImageView loginImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginImageLogo == null) {
        break missingId;
      }

      id = R.id.loginLabel;
      TextView loginLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginLabel == null) {
        break missingId;
      }

      id = R.id.loginNumber;
      TextView loginNumber = ViewBindings.findChildViewById(rootView, id);
      if (loginNumber == null) {
        break missingId;
      }

      id = R.id.loginPassword;
      TextInputEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.loginPasswordConfig;
      TextInputLayout loginPasswordConfig = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordConfig == null) {
        break missingId;
      }

      id = R.id.loginPasswordLabel;
      TextView loginPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordLabel == null) {
        break missingId;
      }

      id = R.id.loginPasswordLayout;
      ConstraintLayout loginPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordLayout == null) {
        break missingId;
      }

      id = R.id.loginPlusDDI;
      AppCompatImageView loginPlusDDI = ViewBindings.findChildViewById(rootView, id);
      if (loginPlusDDI == null) {
        break missingId;
      }

      id = R.id.loginRecoveryPassword;
      TextView loginRecoveryPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginRecoveryPassword == null) {
        break missingId;
      }

      id = R.id.loginToRemember;
      SwitchCompat loginToRemember = ViewBindings.findChildViewById(rootView, id);
      if (loginToRemember == null) {
        break missingId;
      }

      id = R.id.loginToRememberLabel;
      TextView loginToRememberLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginToRememberLabel == null) {
        break missingId;
      }

      id = R.id.loginToolbar;
      // Looked up as the project's own Toolbar class, so a view with this id of any other class
      // fails the implicit cast here.
      Toolbar loginToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loginToolbar == null) {
        break missingId;
      }

      id = R.id.verifyPasswordLoading;
      ConstraintLayout verifyPasswordLoading = ViewBindings.findChildViewById(rootView, id);
      if (verifyPasswordLoading == null) {
        break missingId;
      }

      // Casting rootView means the layout's top-level element must be a ConstraintLayout. Any
      // other root throws a ClassCastException, but only after all sixteen children were found.
      return new ActivityVerifyPasswordBinding((ConstraintLayout) rootView, loginButtonDDI,
          loginButtonEnter, loginDDI, loginImageLogo, loginLabel, loginNumber, loginPassword,
          loginPasswordConfig, loginPasswordLabel, loginPasswordLayout, loginPlusDDI,
          loginRecoveryPassword, loginToRemember, loginToRememberLabel, loginToolbar,
          verifyPasswordLoading);
    }
    // Example: with the first fifteen views present and verifyPasswordLoading absent, id holds
    // R.id.verifyPasswordLoading, and the message is the fixed prefix followed by the resource
    // name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
