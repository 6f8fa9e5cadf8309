/*
 * Gives typed access to the switch, three buttons and toolbar of the activity_security layout.
 * Both inflate overloads end in bind, and bind can also be called directly on a view tree that has
 * already been inflated. Lookups run in field order and stop at the first missing id, which is
 * reported in a NullPointerException, so a binding is only built when all five views exist.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * Binding for activity_security.
 */
public final class ActivitySecurityBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; it is exposed through getRoot for use as the
   * activity's content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat settingAppProtectionIcon;

  @NonNull
  public final Button settingChangePasswordButton;

  @NonNull
  public final Button settingDeleteAccountButton;

  @NonNull
  public final Button settingLogoutAccountButton;

  @NonNull
  public final Toolbar settingToolbar;

  private ActivitySecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat settingAppProtectionIcon, @NonNull Button settingChangePasswordButton,
      @NonNull Button settingDeleteAccountButton, @NonNull Button settingLogoutAccountButton,
      @NonNull Toolbar settingToolbar) {
    this.rootView = rootView;
    this.settingAppProtectionIcon = settingAppProtectionIcon;
    this.settingChangePasswordButton = settingChangePasswordButton;
    this.settingDeleteAccountButton = settingDeleteAccountButton;
    this.settingLogoutAccountButton = settingLogoutAccountButton;
    this.settingToolbar = settingToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the inflated root rather than parent, and passing
    // parent still gives that root layout params.
    View root = inflater.inflate(R.layout.activity_security, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.settingAppProtectionIcon;
      // The result type is taken from the variable, so a view with this id but another class fails
      // with ClassCastException here rather than returning null.
      SwitchCompat settingAppProtectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingAppProtectionIcon == null) {
        break missingId;
      }

      id = R.id.settingChangePasswordButton;
      Button settingChangePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (settingChangePasswordButton == null) {
        break missingId;
      }

      id = R.id.settingDeleteAccountButton;
      Button settingDeleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (settingDeleteAccountButton == null) {
        break missingId;
      }

      id = R.id.settingLogoutAccountButton;
      Button settingLogoutAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (settingLogoutAccountButton == null) {
        break missingId;
      }

      id = R.id.settingToolbar;
      Toolbar settingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }

      // Reached only if none of the five lookups broke out.
      return new ActivitySecurityBinding((ConstraintLayout) rootView, settingAppProtectionIcon,
          settingChangePasswordButton, settingDeleteAccountButton, settingLogoutAccountButton,
          settingToolbar);
    }
    // For example, a layout lacking settingDeleteAccountButton passes the first two lookups,
    // breaks on the third, and the message then names that id even if the later two are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
