/*
 * Gives typed references to the five required child views of the activity_delete_account_setting
 * layout. Either inflate overload builds the layout without attaching it, attaches it by hand if
 * asked, and hands the root to bind. bind checks the ids one by one, in field order, and stops at
 * the first one it cannot find. It then throws a NullPointerException carrying that resource's
 * name, so a complete binding or an exception are the only possible results.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * Binding for activity_delete_account_setting.
 */
public final class ActivityDeleteAccountSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a ConstraintLayout, because bind casts the root view to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteAccountSettingButtonDelete;

  @NonNull
  public final TextView deleteAccountSettingDescription;

  /**
   * Text the user types to confirm the deletion. The binding only exposes the view and keeps no
   * state of its own.
   */
  @NonNull
  public final EditText deleteAccountSettingEditVerification;

  @NonNull
  public final FrameLayout deleteAccountSettingLoading;

  /**
   * This is the app's own Toolbar component, not the platform one, and the layout must declare
   * that class.
   */
  @NonNull
  public final Toolbar deleteAccountSettingToolbar;

  /**
   * Private, so the only way to obtain a binding is through bind, after every lookup has
   * succeeded.
   */
  private ActivityDeleteAccountSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button deleteAccountSettingButtonDelete,
      @NonNull TextView deleteAccountSettingDescription,
      @NonNull EditText deleteAccountSettingEditVerification,
      @NonNull FrameLayout deleteAccountSettingLoading,
      @NonNull Toolbar deleteAccountSettingToolbar) {
    this.rootView = rootView;
    this.deleteAccountSettingButtonDelete = deleteAccountSettingButtonDelete;
    this.deleteAccountSettingDescription = deleteAccountSettingDescription;
    this.deleteAccountSettingEditVerification = deleteAccountSettingEditVerification;
    this.deleteAccountSettingLoading = deleteAccountSettingLoading;
    this.deleteAccountSettingToolbar = deleteAccountSettingToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that inflate returns the layout root and not the parent. The
    // attachToParent flag is handled on the next lines instead.
    View root = inflater.inflate(R.layout.activity_delete_account_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. A null parent makes this line
      // throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountSettingBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id so that the error path can report which view was missing.
    int id;
    // A break from this labelled block jumps to the code after it and skips the successful return.
    missingId: {
      id = R.id.deleteAccountSettingButtonDelete;
      // Looks only among the descendants of rootView. A view of another type under this id causes
      // a ClassCastException.
      Button deleteAccountSettingButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountSettingButtonDelete == null) {
        break missingId;
      }

      id = R.id.deleteAccountSettingDescription;
      TextView deleteAccountSettingDescription = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountSettingDescription == null) {
        break missingId;
      }

      id = R.id.deleteAccountSettingEditVerification;
      EditText deleteAccountSettingEditVerification = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountSettingEditVerification == null) {
        break missingId;
      }

      id = R.id.deleteAccountSettingLoading;
      FrameLayout deleteAccountSettingLoading = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountSettingLoading == null) {
        break missingId;
      }

      id = R.id.deleteAccountSettingToolbar;
      Toolbar deleteAccountSettingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountSettingToolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded. The cast fails if the layout root is
      // not a ConstraintLayout.
      return new ActivityDeleteAccountSettingBinding((ConstraintLayout) rootView,
          deleteAccountSettingButtonDelete, deleteAccountSettingDescription,
          deleteAccountSettingEditVerification, deleteAccountSettingLoading,
          deleteAccountSettingToolbar);
    }
    // Turns the numeric id into its "package:id/name" form. For example, a missing toolbar is
    // reported as "…:id/deleteAccountSettingToolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
