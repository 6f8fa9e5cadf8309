/*
 * Bundles the views of the activity_alter_password layout, the root and twelve children, so
 * callers work with typed fields rather than repeated lookups. Unlike bindings where a field
 * doubles as the root, every public field here comes from its own id lookup. Both inflate
 * overloads build the view tree and pass its root to bind, which searches for the twelve children
 * in a fixed order and throws on the first one it cannot find. The root is cast to
 * ConstraintLayout, so the layout's top view must be one.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAlterPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alterPasswordCancel;

  @NonNull
  public final TextView alterPasswordConfirm;

  @NonNull
  public final AppCompatImageView alterPasswordIcon;

  /**
   * Typed as ConstraintLayout, so the view that carries this id in the layout must be of that
   * class or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout alterPasswordLoading;

  @NonNull
  public final Toolbar alterPasswordToolbar;

  @NonNull
  public final TextInputLayout loginAlterPasswordConfig;

  @NonNull
  public final TextInputEditText loginConfirmPassword;

  @NonNull
  public final TextInputLayout loginConfirmPasswordConfig;

  @NonNull
  public final ConstraintLayout loginConfirmPasswordLayout;

  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  public final TextView loginPasswordLabel;

  @NonNull
  public final ConstraintLayout loginPasswordLayout;

  /**
   * Several parameters share a type (three TextViews, three ConstraintLayouts, two
   * TextInputLayouts, two TextInputEditTexts), so two swapped arguments in the call from bind
   * would still compile and put the wrong view into a field.
   */
  private ActivityAlterPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alterPasswordCancel, @NonNull TextView alterPasswordConfirm,
      @NonNull AppCompatImageView alterPasswordIcon,
      @NonNull ConstraintLayout alterPasswordLoading, @NonNull Toolbar alterPasswordToolbar,
      @NonNull TextInputLayout loginAlterPasswordConfig,
      @NonNull TextInputEditText loginConfirmPassword,
      @NonNull TextInputLayout loginConfirmPasswordConfig,
      @NonNull ConstraintLayout loginConfirmPasswordLayout,
      @NonNull TextInputEditText loginPassword, @NonNull TextView loginPasswordLabel,
      @NonNull ConstraintLayout loginPasswordLayout) {
    this.rootView = rootView;
    this.alterPasswordCancel = alterPasswordCancel;
    this.alterPasswordConfirm = alterPasswordConfirm;
    this.alterPasswordIcon = alterPasswordIcon;
    this.alterPasswordLoading = alterPasswordLoading;
    this.alterPasswordToolbar = alterPasswordToolbar;
    this.loginAlterPasswordConfig = loginAlterPasswordConfig;
    this.loginConfirmPassword = loginConfirmPassword;
    this.loginConfirmPasswordConfig = loginConfirmPasswordConfig;
    this.loginConfirmPasswordLayout = loginConfirmPasswordLayout;
    this.loginPassword = loginPassword;
    this.loginPasswordLabel = loginPasswordLabel;
    this.loginPasswordLayout = loginPasswordLayout;
  }

  /**
   * Returns the top view of the layout, the one bind cast to ConstraintLayout; it is not one of
   * the twelve looked-up children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params until the caller
   * attaches it.
   */
  @NonNull
  public static ActivityAlterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because parent.addView is then called
   * on it directly.
   */
  @NonNull
  public static ActivityAlterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens below, so bind receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_alter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each result is cast to the declared type, so a view with the right id but another class fails
   * with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static ActivityAlterPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup; e.g. if loginPassword is absent, the first nine
    // lookups succeed, id ends as R.id.loginPassword, and the last two lookups never run.
    missingId: {
      id = R.id.alterPasswordCancel;
      TextView alterPasswordCancel = ViewBindings.findChildViewById(rootView, id);
      if (alterPasswordCancel == null) {
        break missingId;
      }

      id = R.id.alterPasswordConfirm;
      TextView alterPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alterPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.alterPasswordIcon;
      AppCompatImageView alterPasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (alterPasswordIcon == null) {
        break missingId;
      }

      id = R.id.alterPasswordLoading;
      ConstraintLayout alterPasswordLoading = ViewBindings.findChildViewById(rootView, id);
      if (alterPasswordLoading == null) {
        break missingId;
      }

      id = R.id.alterPasswordToolbar;
      Toolbar alterPasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (alterPasswordToolbar == null) {
        break missingId;
      }

      id = R.id.loginAlterPasswordConfig;
      TextInputLayout loginAlterPasswordConfig = ViewBindings.findChildViewById(rootView, id);
      if (loginAlterPasswordConfig == null) {
        break missingId;
      }

      id = R.id.loginConfirmPassword;
      TextInputEditText loginConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginConfirmPassword == null) {
        break missingId;
      }

      id = R.id.loginConfirmPasswordConfig;
      TextInputLayout loginConfirmPasswordConfig = ViewBindings.findChildViewById(rootView, id);
      if (loginConfirmPasswordConfig == null) {
        break missingId;
      }

      id = R.id.loginConfirmPasswordLayout;
      ConstraintLayout loginConfirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginConfirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.loginPassword;
      TextInputEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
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

      // Reached only when all twelve lookups have found a view; the root is cast here, with no id
      // recorded for it.
      return new ActivityAlterPasswordBinding((ConstraintLayout) rootView, alterPasswordCancel,
          alterPasswordConfirm, alterPasswordIcon, alterPasswordLoading, alterPasswordToolbar,
          loginAlterPasswordConfig, loginConfirmPassword, loginConfirmPasswordConfig,
          loginConfirmPasswordLayout, loginPassword, loginPasswordLabel, loginPasswordLayout);
    }
    // For a missing confirm field the message reads "Missing required view with ID:
    // com.garvatro.fmobile:id/loginConfirmPassword".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and of both inflate methods need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
