/*
 * Exposes the five named children of the item_notifications layout as typed fields: three
 * TextViews, an ImageView and a CardView. Either inflate overload creates the view tree and hands
 * it to bind. bind locates each child by id and builds the binding only when all five are found,
 * throwing with the first missing id's name otherwise.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

/**
 * Binding for item_notifications.
 */
public final class ItemNotificationsBinding implements ViewBinding {
  /**
   * Root as ConstraintLayout, set from the cast in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemNotificationDescription;

  @NonNull
  public final ImageView itemNotificationIconType;

  /**
   * A CardView child found by its own id; typed as CardView, so the layout must use that class
   * under this id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView itemNotificationLayoutIconType;

  @NonNull
  public final TextView itemNotificationPastTime;

  @NonNull
  public final TextView itemNotificationTitle;

  /**
   * Private; bind calls it only after every view has been found.
   */
  private ItemNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemNotificationDescription, @NonNull ImageView itemNotificationIconType,
      @NonNull CardView itemNotificationLayoutIconType, @NonNull TextView itemNotificationPastTime,
      @NonNull TextView itemNotificationTitle) {
    this.rootView = rootView;
    this.itemNotificationDescription = itemNotificationDescription;
    this.itemNotificationIconType = itemNotificationIconType;
    this.itemNotificationLayoutIconType = itemNotificationLayoutIconType;
    this.itemNotificationPastTime = itemNotificationPastTime;
    this.itemNotificationTitle = itemNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate with a null parent; the caller must add getRoot() to a container.
   */
  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so the call returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_notifications, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id naming that view, skipping construction.
    missingId: {
      id = R.id.itemNotificationDescription;
      TextView itemNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationDescription == null) {
        break missingId;
      }

      id = R.id.itemNotificationIconType;
      ImageView itemNotificationIconType = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationIconType == null) {
        break missingId;
      }

      id = R.id.itemNotificationLayoutIconType;
      CardView itemNotificationLayoutIconType = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationLayoutIconType == null) {
        break missingId;
      }

      id = R.id.itemNotificationPastTime;
      TextView itemNotificationPastTime = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationPastTime == null) {
        break missingId;
      }

      id = R.id.itemNotificationTitle;
      TextView itemNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationTitle == null) {
        break missingId;
      }

      // All five views exist; the cast throws ClassCastException unless the root is a
      // ConstraintLayout.
      return new ItemNotificationsBinding((ConstraintLayout) rootView, itemNotificationDescription,
          itemNotificationIconType, itemNotificationLayoutIconType, itemNotificationPastTime,
          itemNotificationTitle);
    }
    // Example: if the description and icon views are found but itemNotificationLayoutIconType is
    // not, id is R.id.itemNotificationLayoutIconType and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
