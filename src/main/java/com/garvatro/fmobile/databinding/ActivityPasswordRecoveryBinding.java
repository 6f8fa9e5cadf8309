/*
 * Wraps the activity_password_recovery layout in an object with typed references to its root
 * ConstraintLayout and ten child views, among them two ConstraintLayouts, two CardViews and a
 * Toolbar from the app's own component package. Instances come only from bind, which both inflate
 * overloads call after inflating. bind checks each child for null in a fixed order and only builds
 * the object once all ten are found. A missing child ends in a NullPointerException that names the
 * first absent ID.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * The constructor is private, so every instance has gone through the null checks in bind.
 */
public final class ActivityPasswordRecoveryBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. getRoot returns it, and it is not
   * one of the ten child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and non-null once bind returns. recoverLayoutLoading and
   * recoveryPasswordLayout are separate lookups by their own IDs.
   */
  @NonNull
  public final ConstraintLayout recoverLayoutLoading;

  @NonNull
  public final TextView recoverPasswordButton;

  @NonNull
  public final TextView recoverPasswordCancel;

  @NonNull
  public final AppCompatImageView recoverPasswordIcon;

  @NonNull
  public final CardView recoverPasswordIconLayout;

  @NonNull
  public final CardView recoverPasswordIconLayoutStart;

  @NonNull
  public final TextView recoverPasswordMessage;

  @NonNull
  public final TextView recoverPasswordTitle;

  @NonNull
  public final ConstraintLayout recoveryPasswordLayout;

  @NonNull
  public final Toolbar recoveyToolbar;

  /**
   * Only assigns fields; bind is responsible for passing non-null views.
   */
  private ActivityPasswordRecoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recoverLayoutLoading, @NonNull TextView recoverPasswordButton,
      @NonNull TextView recoverPasswordCancel, @NonNull AppCompatImageView recoverPasswordIcon,
      @NonNull CardView recoverPasswordIconLayout, @NonNull CardView recoverPasswordIconLayoutStart,
      @NonNull TextView recoverPasswordMessage, @NonNull TextView recoverPasswordTitle,
      @NonNull ConstraintLayout recoveryPasswordLayout, @NonNull Toolbar recoveyToolbar) {
    this.rootView = rootView;
    this.recoverLayoutLoading = recoverLayoutLoading;
    this.recoverPasswordButton = recoverPasswordButton;
    this.recoverPasswordCancel = recoverPasswordCancel;
    this.recoverPasswordIcon = recoverPasswordIcon;
    this.recoverPasswordIconLayout = recoverPasswordIconLayout;
    this.recoverPasswordIconLayoutStart = recoverPasswordIconLayoutStart;
    this.recoverPasswordMessage = recoverPasswordMessage;
    this.recoverPasswordTitle = recoverPasswordTitle;
    this.recoveryPasswordLayout = recoveryPasswordLayout;
    this.recoveyToolbar = recoveyToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root element's layout_ attributes are not applied and
   * nothing is attached.
   */
  @NonNull
  public static ActivityPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static ActivityPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the layout root itself, which bind searches,
    // while parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_password_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view tree whose root is not a ConstraintLayout fails at the cast below with
   * ClassCastException, even when all ten children are present.
   */
  @NonNull
  public static ActivityPasswordRecoveryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // A break from this labeled block skips the constructor and goes to the throw, with id left at
    // the lookup that failed.
    missingId: {
      id = R.id.recoverLayoutLoading;
      ConstraintLayout recoverLayoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (recoverLayoutLoading == null) {
        break missingId;
      }

      id = R.id.recoverPasswordButton;
      TextView recoverPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (recoverPasswordButton == null) {
        break missingId;
      }

      id = R.id.recoverPasswordCancel;
      TextView recoverPasswordCancel = ViewBindings.findChildViewById(rootView, id);
      if (recoverPasswordCancel == null) {
        break missingId;
      }

      id = R.id.recoverPasswordIcon;
      AppCompatImageView recoverPasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recoverPasswordIcon == null) {
        break missingId;
      }

      id = R.id.recoverPasswordIconLayout;
      CardView recoverPasswordIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (recoverPasswordIconLayout == null) {
        break missingId;
      }

      id = R.id.recoverPasswordIconLayoutStart;
      CardView recoverPasswordIconLayoutStart = ViewBindings.findChildViewById(rootView, id);
      if (recoverPasswordIconLayoutStart == null) {
        break missingId;
      }

      id = R.id.recoverPasswordMessage;
      TextView recoverPasswordMessage = ViewBindings.findChildViewById(rootView, id);
      if (recoverPasswordMessage == null) {
        break missingId;
      }

      id = R.id.recoverPasswordTitle;
      TextView recoverPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (recoverPasswordTitle == null) {
        break missingId;
      }

      id = R.id.recoveryPasswordLayout;
      ConstraintLayout recoveryPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recoveryPasswordLayout == null) {
        break missingId;
      }

      id = R.id.recoveyToolbar;
      Toolbar recoveyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (recoveyToolbar == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups succeeded, in the same order as the
      // constructor's parameters.
      return new ActivityPasswordRecoveryBinding((ConstraintLayout) rootView, recoverLayoutLoading,
          recoverPasswordButton, recoverPasswordCancel, recoverPasswordIcon,
          recoverPasswordIconLayout, recoverPasswordIconLayoutStart, recoverPasswordMessage,
          recoverPasswordTitle, recoveryPasswordLayout, recoveyToolbar);
    }
    // For example, if recoverPasswordCancel and recoverPasswordTitle are both missing, the break
    // happens at recoverPasswordCancel, which is checked first. Only that name, in
    // package:type/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
