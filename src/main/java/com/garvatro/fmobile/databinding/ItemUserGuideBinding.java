/*
 * Binds the item_user_guide layout to five typed references: a nested ConstraintLayout, two
 * ImageViews and two TextViews. Both inflate overloads route the inflated root into bind. bind
 * looks up each id in order and constructs the binding only when every one is found, otherwise it
 * throws naming the first absent id.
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

public final class ItemUserGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by lookup beneath the root, so it is a view separate from the object getRoot returns,
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout userGuideButton;

  @NonNull
  public final ImageView userGuideButtonIc;

  @NonNull
  public final ImageView userGuideButtonIcNext;

  @NonNull
  public final TextView userGuideButtonSubtitle;

  @NonNull
  public final TextView userGuideButtonTitle;

  private ItemUserGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout userGuideButton, @NonNull ImageView userGuideButtonIc,
      @NonNull ImageView userGuideButtonIcNext, @NonNull TextView userGuideButtonSubtitle,
      @NonNull TextView userGuideButtonTitle) {
    this.rootView = rootView;
    this.userGuideButton = userGuideButton;
    this.userGuideButtonIc = userGuideButtonIc;
    this.userGuideButtonIcNext = userGuideButtonIcNext;
    this.userGuideButtonSubtitle = userGuideButtonSubtitle;
    this.userGuideButtonTitle = userGuideButtonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here, because attachToRoot is false; the optional
    // addView below is the only place the view joins parent.
    View root = inflater.inflate(R.layout.item_user_guide, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the cast before construction; the five lookups all run
   * before that cast.
   */
  @NonNull
  public static ItemUserGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so one error path can report it.
    int id;
    missingId: {
      // Lookup order decides which id is reported: a tree missing both the title and the subtitle
      // reports userGuideButtonSubtitle, because it is checked first.
      id = R.id.userGuideButton;
      ConstraintLayout userGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (userGuideButton == null) {
        break missingId;
      }

      id = R.id.userGuideButtonIc;
      ImageView userGuideButtonIc = ViewBindings.findChildViewById(rootView, id);
      if (userGuideButtonIc == null) {
        break missingId;
      }

      id = R.id.userGuideButtonIcNext;
      ImageView userGuideButtonIcNext = ViewBindings.findChildViewById(rootView, id);
      if (userGuideButtonIcNext == null) {
        break missingId;
      }

      id = R.id.userGuideButtonSubtitle;
      TextView userGuideButtonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (userGuideButtonSubtitle == null) {
        break missingId;
      }

      id = R.id.userGuideButtonTitle;
      TextView userGuideButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (userGuideButtonTitle == null) {
        break missingId;
      }

      // Every argument is non-null here, since each null check above breaks out before this
      // return.
      return new ItemUserGuideBinding((ConstraintLayout) rootView, userGuideButton,
          userGuideButtonIc, userGuideButtonIcNext, userGuideButtonSubtitle, userGuideButtonTitle);
    }
    // Example: if userGuideButtonIcNext is missing, the first two lookups pass, id equals
    // R.id.userGuideButtonIcNext, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
