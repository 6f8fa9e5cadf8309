/*
 * Holds typed references to the splash screen layout's views, built by inflating
 * R.layout.activity_splash_screen and handing the result to bind. bind treats the root view itself
 * as fullscreenContent and looks up four children by id. It fails with a NullPointerException
 * naming the first one it cannot find.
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

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns both from the view it receives.
   */
  @NonNull
  public final ConstraintLayout fullscreenContent;

  @NonNull
  public final ImageView splashScreenBrand;

  @NonNull
  public final ImageView splashScreenImageView;

  @NonNull
  public final ConstraintLayout splashScreenLayoutBrand;

  @NonNull
  public final TextView splashScreenPoweredBy;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fullscreenContent, @NonNull ImageView splashScreenBrand,
      @NonNull ImageView splashScreenImageView,
      @NonNull ConstraintLayout splashScreenLayoutBrand,
      @NonNull TextView splashScreenPoweredBy) {
    this.rootView = rootView;
    this.fullscreenContent = fullscreenContent;
    this.splashScreenBrand = splashScreenBrand;
    this.splashScreenImageView = splashScreenImageView;
    this.splashScreenLayoutBrand = splashScreenLayoutBrand;
    this.splashScreenPoweredBy = splashScreenPoweredBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is a separate addView step so the returned
    // binding wraps the inflated root. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // The root itself is the fullscreenContent view, so no lookup is done for it. A root that is
    // not a ConstraintLayout fails here with ClassCastException before any child is checked.
    ConstraintLayout fullscreenContent = (ConstraintLayout) rootView;

    int id;
    // Children are checked in the order brand, image view, brand layout, powered-by text. The
    // first null breaks out with id still set to that child's id.
    missingId: {
      id = R.id.splashScreenBrand;
      ImageView splashScreenBrand = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenBrand == null) {
        break missingId;
      }

      id = R.id.splashScreenImageView;
      ImageView splashScreenImageView = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenImageView == null) {
        break missingId;
      }

      id = R.id.splashScreenLayoutBrand;
      ConstraintLayout splashScreenLayoutBrand = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenLayoutBrand == null) {
        break missingId;
      }

      id = R.id.splashScreenPoweredBy;
      TextView splashScreenPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenPoweredBy == null) {
        break missingId;
      }

      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, fullscreenContent,
          splashScreenBrand, splashScreenImageView, splashScreenLayoutBrand, splashScreenPoweredBy);
    }
    // Resolves the failing id to its resource name for the message, so a missing
    // splashScreenPoweredBy is reported by name instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
