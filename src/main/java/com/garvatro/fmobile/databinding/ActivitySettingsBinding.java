/*
 * Wraps the settings screen layout in a holder of typed view references, so callers reach its
 * sixteen child views and the root as fields instead of repeated lookups. Either inflate overload
 * builds the view tree from R.layout.activity_settings and hands it to bind. bind looks up each
 * child by id in a fixed order and constructs the holder only if all of them are found. bind can
 * also be called directly on a tree that is already inflated.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * Instances exist only through bind, so every field holds a found view for the lifetime of the
 * holder. The holder keeps plain references and does not track later changes to the tree.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public view fields are final and, given how bind builds the holder, never null. There are no
   * setters, so a different tree needs a new binding from bind.
   */
  @NonNull
  public final ConstraintLayout settingAppVersion;

  @NonNull
  public final TextView settingAppVersionSubtitle;

  @NonNull
  public final TextView settingAppVersionTitle;

  @NonNull
  public final ConstraintLayout settingNotificationButton;

  @NonNull
  public final ImageView settingNotificationIcNext;

  @NonNull
  public final TextView settingNotificationSubtitle;

  @NonNull
  public final TextView settingNotificationTitle;

  @NonNull
  public final ConstraintLayout settingSecurityButton;

  @NonNull
  public final ImageView settingSecurityIcNext;

  @NonNull
  public final TextView settingSecuritySubtitle;

  @NonNull
  public final TextView settingSecurityTitle;

  @NonNull
  public final ConstraintLayout settingTimezoneButton;

  @NonNull
  public final ImageView settingTimezoneIcNext;

  @NonNull
  public final TextView settingTimezoneSubtitle;

  @NonNull
  public final TextView settingTimezoneTitle;

  @NonNull
  public final Toolbar settingToolbar;

  /**
   * Private, so the only way to build an instance is bind, which has already checked every
   * argument for null; the constructor itself does no checks.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout settingAppVersion, @NonNull TextView settingAppVersionSubtitle,
      @NonNull TextView settingAppVersionTitle,
      @NonNull ConstraintLayout settingNotificationButton,
      @NonNull ImageView settingNotificationIcNext,
      @NonNull TextView settingNotificationSubtitle, @NonNull TextView settingNotificationTitle,
      @NonNull ConstraintLayout settingSecurityButton, @NonNull ImageView settingSecurityIcNext,
      @NonNull TextView settingSecuritySubtitle, @NonNull TextView settingSecurityTitle,
      @NonNull ConstraintLayout settingTimezoneButton, @NonNull ImageView settingTimezoneIcNext,
      @NonNull TextView settingTimezoneSubtitle, @NonNull TextView settingTimezoneTitle,
      @NonNull Toolbar settingToolbar) {
    this.rootView = rootView;
    this.settingAppVersion = settingAppVersion;
    this.settingAppVersionSubtitle = settingAppVersionSubtitle;
    this.settingAppVersionTitle = settingAppVersionTitle;
    this.settingNotificationButton = settingNotificationButton;
    this.settingNotificationIcNext = settingNotificationIcNext;
    this.settingNotificationSubtitle = settingNotificationSubtitle;
    this.settingNotificationTitle = settingNotificationTitle;
    this.settingSecurityButton = settingSecurityButton;
    this.settingSecurityIcNext = settingSecurityIcNext;
    this.settingSecuritySubtitle = settingSecuritySubtitle;
    this.settingSecurityTitle = settingSecurityTitle;
    this.settingTimezoneButton = settingTimezoneButton;
    this.settingTimezoneIcNext = settingTimezoneIcNext;
    this.settingTimezoneSubtitle = settingTimezoneSubtitle;
    this.settingTimezoneTitle = settingTimezoneTitle;
    this.settingToolbar = settingToolbar;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to be resolved
   * against and the tree stays detached.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, using parent only to build layout parameters.
    // Attaching is done separately below so that root is the inflated view itself, rather than the
    // parent that inflate returns when asked to attach.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, and the error message below can name it.
    int id;
    // Each lookup either stores its view or breaks out of this block, and only reaching the end
    // constructs the binding. Example: if settingNotificationIcNext is absent, the first four
    // lookups succeed, the fifth returns null, and the break leaves id set to
    // R.id.settingNotificationIcNext.
    missingId: {
      id = R.id.settingAppVersion;
      ConstraintLayout settingAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingAppVersion == null) {
        break missingId;
      }

      id = R.id.settingAppVersionSubtitle;
      TextView settingAppVersionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingAppVersionSubtitle == null) {
        break missingId;
      }

      id = R.id.settingAppVersionTitle;
      TextView settingAppVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingAppVersionTitle == null) {
        break missingId;
      }

      id = R.id.settingNotificationButton;
      ConstraintLayout settingNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (settingNotificationButton == null) {
        break missingId;
      }

      id = R.id.settingNotificationIcNext;
      ImageView settingNotificationIcNext = ViewBindings.findChildViewById(rootView, id);
      if (settingNotificationIcNext == null) {
        break missingId;
      }

      id = R.id.settingNotificationSubtitle;
      TextView settingNotificationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingNotificationSubtitle == null) {
        break missingId;
      }

      id = R.id.settingNotificationTitle;
      TextView settingNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingNotificationTitle == null) {
        break missingId;
      }

      id = R.id.settingSecurityButton;
      ConstraintLayout settingSecurityButton = ViewBindings.findChildViewById(rootView, id);
      if (settingSecurityButton == null) {
        break missingId;
      }

      id = R.id.settingSecurityIcNext;
      ImageView settingSecurityIcNext = ViewBindings.findChildViewById(rootView, id);
      if (settingSecurityIcNext == null) {
        break missingId;
      }

      id = R.id.settingSecuritySubtitle;
      TextView settingSecuritySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingSecuritySubtitle == null) {
        break missingId;
      }

      id = R.id.settingSecurityTitle;
      TextView settingSecurityTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingSecurityTitle == null) {
        break missingId;
      }

      id = R.id.settingTimezoneButton;
      ConstraintLayout settingTimezoneButton = ViewBindings.findChildViewById(rootView, id);
      if (settingTimezoneButton == null) {
        break missingId;
      }

      id = R.id.settingTimezoneIcNext;
      ImageView settingTimezoneIcNext = ViewBindings.findChildViewById(rootView, id);
      if (settingTimezoneIcNext == null) {
        break missingId;
      }

      id = R.id.settingTimezoneSubtitle;
      TextView settingTimezoneSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTimezoneSubtitle == null) {
        break missingId;
      }

      id = R.id.settingTimezoneTitle;
      TextView settingTimezoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTimezoneTitle == null) {
        break missingId;
      }

      id = R.id.settingToolbar;
      Toolbar settingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, which can only
      // happen after all sixteen children were found.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, settingAppVersion,
          settingAppVersionSubtitle, settingAppVersionTitle, settingNotificationButton,
          settingNotificationIcNext, settingNotificationSubtitle, settingNotificationTitle,
          settingSecurityButton, settingSecurityIcNext, settingSecuritySubtitle,
          settingSecurityTitle, settingTimezoneButton, settingTimezoneIcNext,
          settingTimezoneSubtitle, settingTimezoneTitle, settingToolbar);
    }
    // getResourceName turns the integer id into its package:type/entry name, for example one
    // ending in id/settingNotificationIcNext, so the message points to the layout entry rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the @NonNull result of bind always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
