/*
 * Holds the views of the activity_notification_setting layout: two Buttons, a FrameLayout, a
 * SwitchCompat and a Toolbar under a ConstraintLayout root. Both inflate overloads end in bind,
 * which finds the five children in declaration order. It builds the binding only when all five are
 * present; otherwise it throws with the name of the first absent id. The fields never change after
 * construction, so a caller can keep the binding for as long as it keeps the view tree.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * Binding for activity_notification_setting.
 */
public final class ActivityNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button notificationSettingDeleteAllNotification;

  @NonNull
  public final FrameLayout notificationSettingLoading;

  @NonNull
  public final Button notificationSettingSoundButton;

  /**
   * Typed as SwitchCompat, so bind succeeds only if the view under this id is that class or a
   * subclass.
   */
  @NonNull
  public final SwitchCompat notificationSettingSwitchButtonActiveNotification;

  @NonNull
  public final Toolbar notificationSettingToolbar;

  /**
   * Only bind calls this constructor, and only after every argument has been found.
   */
  private ActivityNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button notificationSettingDeleteAllNotification,
      @NonNull FrameLayout notificationSettingLoading,
      @NonNull Button notificationSettingSoundButton,
      @NonNull SwitchCompat notificationSettingSwitchButtonActiveNotification,
      @NonNull Toolbar notificationSettingToolbar) {
    this.rootView = rootView;
    this.notificationSettingDeleteAllNotification = notificationSettingDeleteAllNotification;
    this.notificationSettingLoading = notificationSettingLoading;
    this.notificationSettingSoundButton = notificationSettingSoundButton;
    this.notificationSettingSwitchButtonActiveNotification = notificationSettingSwitchButtonActiveNotification;
    this.notificationSettingToolbar = notificationSettingToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload; the returned root is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that adding to parent happens in one place below. When
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves the failing id in it for the error
    // message.
    missingId: {
      id = R.id.notificationSettingDeleteAllNotification;
      Button notificationSettingDeleteAllNotification = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingDeleteAllNotification == null) {
        break missingId;
      }

      id = R.id.notificationSettingLoading;
      FrameLayout notificationSettingLoading = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingLoading == null) {
        break missingId;
      }

      id = R.id.notificationSettingSoundButton;
      Button notificationSettingSoundButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingSoundButton == null) {
        break missingId;
      }

      id = R.id.notificationSettingSwitchButtonActiveNotification;
      SwitchCompat notificationSettingSwitchButtonActiveNotification = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingSwitchButtonActiveNotification == null) {
        break missingId;
      }

      id = R.id.notificationSettingToolbar;
      Toolbar notificationSettingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingToolbar == null) {
        break missingId;
      }

      return new ActivityNotificationSettingBinding((ConstraintLayout) rootView,
          notificationSettingDeleteAllNotification, notificationSettingLoading,
          notificationSettingSoundButton, notificationSettingSwitchButtonActiveNotification,
          notificationSettingToolbar);
    }
    // Example: if notificationSettingSoundButton is missing, the first two lookups have passed and
    // id equals R.id.notificationSettingSoundButton; the switch and the toolbar are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
