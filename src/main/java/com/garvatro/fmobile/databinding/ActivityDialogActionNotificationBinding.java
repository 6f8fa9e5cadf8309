/*
 * Wraps the notification dialog card so callers reach its twenty child views through typed,
 * non-null fields instead of repeated findViewById calls. Both inflate overloads build the tree
 * from R.layout.activity_dialog_action_notification and hand its root to bind. bind looks up every
 * required ID and calls the private constructor only after all of them are found. bind can also be
 * called directly on a tree inflated elsewhere, provided its root is a CardView. An instance only
 * holds references; it keeps no other state and changes no view.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

/**
 * Immutable holder: each field is assigned once in the constructor and is non-null, because bind
 * never builds an instance while any lookup has returned null.
 */
public final class ActivityDialogActionNotificationBinding implements ViewBinding {
  /**
   * The outermost view of the layout, reachable only through getRoot; bind casts whatever view it
   * receives to CardView, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogNotificationButton;

  /**
   * The Item, Layout and View fields come in five parallel sets named Oh, One, Two, Three and
   * Four, and each name matches the R.id entry that bind reads it from.
   */
  @NonNull
  public final TextView dialogNotificationItemFour;

  @NonNull
  public final TextView dialogNotificationItemOh;

  @NonNull
  public final TextView dialogNotificationItemOne;

  @NonNull
  public final TextView dialogNotificationItemThree;

  @NonNull
  public final TextView dialogNotificationItemTwo;

  /**
   * Typed as ConstraintLayout because bind assigns the lookup result to that type; a different
   * view class under this ID makes that assignment throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout dialogNotificationLayoutFour;

  @NonNull
  public final ConstraintLayout dialogNotificationLayoutOh;

  @NonNull
  public final ConstraintLayout dialogNotificationLayoutOne;

  @NonNull
  public final ConstraintLayout dialogNotificationLayoutThree;

  @NonNull
  public final ConstraintLayout dialogNotificationLayoutTwo;

  /**
   * Only One, Two and Three have a Before text view; there is no Oh or Four counterpart among the
   * fields.
   */
  @NonNull
  public final TextView dialogNotificationOneBefore;

  @NonNull
  public final TextView dialogNotificationThreeBefore;

  @NonNull
  public final TextView dialogNotificationTitle;

  @NonNull
  public final TextView dialogNotificationTwoBefore;

  /**
   * Typed as plain View, so any view class placed under these IDs is accepted without a cast
   * failure.
   */
  @NonNull
  public final View dialogNotificationViewFour;

  @NonNull
  public final View dialogNotificationViewOh;

  @NonNull
  public final View dialogNotificationViewOne;

  @NonNull
  public final View dialogNotificationViewThree;

  @NonNull
  public final View dialogNotificationViewTwo;

  /**
   * Private, so an instance can only come from bind, which passes no null argument.
   */
  private ActivityDialogActionNotificationBinding(@NonNull CardView rootView,
      @NonNull TextView dialogNotificationButton, @NonNull TextView dialogNotificationItemFour,
      @NonNull TextView dialogNotificationItemOh, @NonNull TextView dialogNotificationItemOne,
      @NonNull TextView dialogNotificationItemThree, @NonNull TextView dialogNotificationItemTwo,
      @NonNull ConstraintLayout dialogNotificationLayoutFour,
      @NonNull ConstraintLayout dialogNotificationLayoutOh,
      @NonNull ConstraintLayout dialogNotificationLayoutOne,
      @NonNull ConstraintLayout dialogNotificationLayoutThree,
      @NonNull ConstraintLayout dialogNotificationLayoutTwo,
      @NonNull TextView dialogNotificationOneBefore,
      @NonNull TextView dialogNotificationThreeBefore, @NonNull TextView dialogNotificationTitle,
      @NonNull TextView dialogNotificationTwoBefore, @NonNull View dialogNotificationViewFour,
      @NonNull View dialogNotificationViewOh, @NonNull View dialogNotificationViewOne,
      @NonNull View dialogNotificationViewThree, @NonNull View dialogNotificationViewTwo) {
    this.rootView = rootView;
    this.dialogNotificationButton = dialogNotificationButton;
    this.dialogNotificationItemFour = dialogNotificationItemFour;
    this.dialogNotificationItemOh = dialogNotificationItemOh;
    this.dialogNotificationItemOne = dialogNotificationItemOne;
    this.dialogNotificationItemThree = dialogNotificationItemThree;
    this.dialogNotificationItemTwo = dialogNotificationItemTwo;
    this.dialogNotificationLayoutFour = dialogNotificationLayoutFour;
    this.dialogNotificationLayoutOh = dialogNotificationLayoutOh;
    this.dialogNotificationLayoutOne = dialogNotificationLayoutOne;
    this.dialogNotificationLayoutThree = dialogNotificationLayoutThree;
    this.dialogNotificationLayoutTwo = dialogNotificationLayoutTwo;
    this.dialogNotificationOneBefore = dialogNotificationOneBefore;
    this.dialogNotificationThreeBefore = dialogNotificationThreeBefore;
    this.dialogNotificationTitle = dialogNotificationTitle;
    this.dialogNotificationTwoBefore = dialogNotificationTwoBefore;
    this.dialogNotificationViewFour = dialogNotificationViewFour;
    this.dialogNotificationViewOh = dialogNotificationViewOh;
    this.dialogNotificationViewOne = dialogNotificationViewOne;
    this.dialogNotificationViewThree = dialogNotificationViewThree;
    this.dialogNotificationViewTwo = dialogNotificationViewTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same view that bind received, so it can be used as the whole layout when setting
    // content or adding the card to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityDialogActionNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not resolve the root's layout parameters against any
    // container, and the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogActionNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. In that case the parent only supplies
    // layout parameters. Attaching is done separately by addView, so bind always gets the layout's
    // own root and never the parent, which the inflater would return if it attached the view
    // itself.
    View root = inflater.inflate(R.layout.activity_dialog_action_notification, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Every inflation path ends in bind, so a layout that lacks any required ID fails here rather
    // than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivityDialogActionNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; its ID is reported below.
    int id;
    // IDs are checked in field order. When several are missing, only the first one reached is
    // reported; if dialogNotificationButton and dialogNotificationItemFour are both absent, the
    // message names only the button.
    missingId: {
      id = R.id.dialogNotificationButton;
      // findChildViewById searches the views under rootView. The result is cast to the declared
      // local type on assignment, so a wrong view class fails here even though the ID exists.
      TextView dialogNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationButton == null) {
        break missingId;
      }

      id = R.id.dialogNotificationItemFour;
      TextView dialogNotificationItemFour = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationItemFour == null) {
        break missingId;
      }

      id = R.id.dialogNotificationItemOh;
      TextView dialogNotificationItemOh = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationItemOh == null) {
        break missingId;
      }

      id = R.id.dialogNotificationItemOne;
      TextView dialogNotificationItemOne = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationItemOne == null) {
        break missingId;
      }

      id = R.id.dialogNotificationItemThree;
      TextView dialogNotificationItemThree = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationItemThree == null) {
        break missingId;
      }

      id = R.id.dialogNotificationItemTwo;
      TextView dialogNotificationItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationItemTwo == null) {
        break missingId;
      }

      id = R.id.dialogNotificationLayoutFour;
      ConstraintLayout dialogNotificationLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationLayoutFour == null) {
        break missingId;
      }

      id = R.id.dialogNotificationLayoutOh;
      ConstraintLayout dialogNotificationLayoutOh = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationLayoutOh == null) {
        break missingId;
      }

      id = R.id.dialogNotificationLayoutOne;
      ConstraintLayout dialogNotificationLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationLayoutOne == null) {
        break missingId;
      }

      id = R.id.dialogNotificationLayoutThree;
      ConstraintLayout dialogNotificationLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationLayoutThree == null) {
        break missingId;
      }

      id = R.id.dialogNotificationLayoutTwo;
      ConstraintLayout dialogNotificationLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationLayoutTwo == null) {
        break missingId;
      }

      id = R.id.dialogNotificationOneBefore;
      TextView dialogNotificationOneBefore = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationOneBefore == null) {
        break missingId;
      }

      id = R.id.dialogNotificationThreeBefore;
      TextView dialogNotificationThreeBefore = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationThreeBefore == null) {
        break missingId;
      }

      id = R.id.dialogNotificationTitle;
      TextView dialogNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationTitle == null) {
        break missingId;
      }

      id = R.id.dialogNotificationTwoBefore;
      TextView dialogNotificationTwoBefore = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationTwoBefore == null) {
        break missingId;
      }

      id = R.id.dialogNotificationViewFour;
      View dialogNotificationViewFour = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationViewFour == null) {
        break missingId;
      }

      id = R.id.dialogNotificationViewOh;
      View dialogNotificationViewOh = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationViewOh == null) {
        break missingId;
      }

      id = R.id.dialogNotificationViewOne;
      View dialogNotificationViewOne = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationViewOne == null) {
        break missingId;
      }

      id = R.id.dialogNotificationViewThree;
      View dialogNotificationViewThree = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationViewThree == null) {
        break missingId;
      }

      id = R.id.dialogNotificationViewTwo;
      View dialogNotificationViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotificationViewTwo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root view is not a CardView.
      return new ActivityDialogActionNotificationBinding((CardView) rootView,
          dialogNotificationButton, dialogNotificationItemFour, dialogNotificationItemOh,
          dialogNotificationItemOne, dialogNotificationItemThree, dialogNotificationItemTwo,
          dialogNotificationLayoutFour, dialogNotificationLayoutOh, dialogNotificationLayoutOne,
          dialogNotificationLayoutThree, dialogNotificationLayoutTwo, dialogNotificationOneBefore,
          dialogNotificationThreeBefore, dialogNotificationTitle, dialogNotificationTwoBefore,
          dialogNotificationViewFour, dialogNotificationViewOh, dialogNotificationViewOne,
          dialogNotificationViewThree, dialogNotificationViewTwo);
    }
    // id still holds the last ID tried, which is the missing one. getResourceName turns it into
    // the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views raise an exception instead of yielding a null binding, so callers never need a
    // null check on the returned object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
