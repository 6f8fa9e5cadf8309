/*
 * Wraps one inflated item_events_timeline layout and exposes its 24 required child views, among
 * them 13 TextViews and 4 nested ConstraintLayouts, as final fields. The inflate overloads build
 * the view tree and pass the root to bind. bind fetches each child by resource ID in a fixed
 * order, keeps the ID of the lookup in progress, and calls the private constructor only after
 * every lookup returns a view. The first absent view becomes a NullPointerException carrying its
 * resource name, so a layout edit that drops or renames an ID fails at bind time rather than when
 * a field is later used.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class ItemEventsTimelineBinding implements ViewBinding {
  /**
   * Holds the same object bind received; the four ConstraintLayout fields further down are
   * separate children found by ID, not this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemEventTimelineIconNext;

  @NonNull
  public final TextView itemEventsTimelineAddress;

  @NonNull
  public final TextView itemEventsTimelineAddressLabel;

  @NonNull
  public final CardView itemEventsTimelineAlertIndicator;

  @NonNull
  public final RelativeLayout itemEventsTimelineCard;

  @NonNull
  public final TextView itemEventsTimelineDate;

  @NonNull
  public final TextView itemEventsTimelineDateRange;

  @NonNull
  public final View itemEventsTimelineDivider;

  @NonNull
  public final View itemEventsTimelineDividerRange;

  @NonNull
  public final TextView itemEventsTimelineDriver;

  @NonNull
  public final TextView itemEventsTimelineDriverLabel;

  @NonNull
  public final TextView itemEventsTimelineHour;

  @NonNull
  public final TextView itemEventsTimelineHourRange;

  @NonNull
  public final TextView itemEventsTimelinePointReference;

  @NonNull
  public final TextView itemEventsTimelinePointReferenceLabel;

  @NonNull
  public final TextView itemEventsTimelineSpeed;

  @NonNull
  public final TextView itemEventsTimelineSpeedDescription;

  @NonNull
  public final ImageView itemEventsTimelineStateImage;

  @NonNull
  public final View itemTimelineDivider;

  @NonNull
  public final TextView itemTimelineLabelGroupOff;

  @NonNull
  public final ConstraintLayout itemTimelineLayoutDriver;

  @NonNull
  public final ConstraintLayout itemTimelineLayoutPointReference;

  /**
   * Its name is the camelCase form of the snake_case resource entry item_timeline_layout_position,
   * unlike its neighbours, whose IDs are already camelCase; renaming this field does not change
   * the ID that bind looks up.
   */
  @NonNull
  public final ConstraintLayout itemTimelineLayoutPosition;

  @NonNull
  public final ConstraintLayout itemTimelineLayoutRange;

  /**
   * Only bind calls this private constructor, passing 24 views by position. Thirteen are
   * TextViews, four are ConstraintLayouts and three are plain Views, so a reordered argument among
   * those types compiles unnoticed and binds a field to the wrong view. Keep this parameter list,
   * the field list and the call in bind in the same order.
   */
  private ItemEventsTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemEventTimelineIconNext, @NonNull TextView itemEventsTimelineAddress,
      @NonNull TextView itemEventsTimelineAddressLabel,
      @NonNull CardView itemEventsTimelineAlertIndicator,
      @NonNull RelativeLayout itemEventsTimelineCard, @NonNull TextView itemEventsTimelineDate,
      @NonNull TextView itemEventsTimelineDateRange, @NonNull View itemEventsTimelineDivider,
      @NonNull View itemEventsTimelineDividerRange, @NonNull TextView itemEventsTimelineDriver,
      @NonNull TextView itemEventsTimelineDriverLabel, @NonNull TextView itemEventsTimelineHour,
      @NonNull TextView itemEventsTimelineHourRange,
      @NonNull TextView itemEventsTimelinePointReference,
      @NonNull TextView itemEventsTimelinePointReferenceLabel,
      @NonNull TextView itemEventsTimelineSpeed,
      @NonNull TextView itemEventsTimelineSpeedDescription,
      @NonNull ImageView itemEventsTimelineStateImage, @NonNull View itemTimelineDivider,
      @NonNull TextView itemTimelineLabelGroupOff,
      @NonNull ConstraintLayout itemTimelineLayoutDriver,
      @NonNull ConstraintLayout itemTimelineLayoutPointReference,
      @NonNull ConstraintLayout itemTimelineLayoutPosition,
      @NonNull ConstraintLayout itemTimelineLayoutRange) {
    this.rootView = rootView;
    this.itemEventTimelineIconNext = itemEventTimelineIconNext;
    this.itemEventsTimelineAddress = itemEventsTimelineAddress;
    this.itemEventsTimelineAddressLabel = itemEventsTimelineAddressLabel;
    this.itemEventsTimelineAlertIndicator = itemEventsTimelineAlertIndicator;
    this.itemEventsTimelineCard = itemEventsTimelineCard;
    this.itemEventsTimelineDate = itemEventsTimelineDate;
    this.itemEventsTimelineDateRange = itemEventsTimelineDateRange;
    this.itemEventsTimelineDivider = itemEventsTimelineDivider;
    this.itemEventsTimelineDividerRange = itemEventsTimelineDividerRange;
    this.itemEventsTimelineDriver = itemEventsTimelineDriver;
    this.itemEventsTimelineDriverLabel = itemEventsTimelineDriverLabel;
    this.itemEventsTimelineHour = itemEventsTimelineHour;
    this.itemEventsTimelineHourRange = itemEventsTimelineHourRange;
    this.itemEventsTimelinePointReference = itemEventsTimelinePointReference;
    this.itemEventsTimelinePointReferenceLabel = itemEventsTimelinePointReferenceLabel;
    this.itemEventsTimelineSpeed = itemEventsTimelineSpeed;
    this.itemEventsTimelineSpeedDescription = itemEventsTimelineSpeedDescription;
    this.itemEventsTimelineStateImage = itemEventsTimelineStateImage;
    this.itemTimelineDivider = itemTimelineDivider;
    this.itemTimelineLabelGroupOff = itemTimelineLabelGroupOff;
    this.itemTimelineLayoutDriver = itemTimelineLayoutDriver;
    this.itemTimelineLayoutPointReference = itemTimelineLayoutPointReference;
    this.itemTimelineLayoutPosition = itemTimelineLayoutPosition;
    this.itemTimelineLayoutRange = itemTimelineLayoutRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured by bind, typed as ConstraintLayout so callers need no cast to use
    // it as one.
    return rootView;
  }

  @NonNull
  public static ItemEventsTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach: the root is returned free-standing, and its own layout_
    // attributes are not turned into LayoutParams by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventsTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return parent
    // instead of the inflated root. A given parent is still used to build the root's LayoutParams,
    // so a caller passing a container with attachToParent false gets a root with params of that
    // container's type that is not yet added to it.
    View root = inflater.inflate(R.layout.item_events_timeline, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventsTimelineBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error below.
    int id;
    missingId: {
      // Order matters only for the error: if itemEventsTimelineHour and itemTimelineLayoutRange
      // were both missing, id would still hold itemEventsTimelineHour when the block is left, and
      // that is the name reported.
      id = R.id.itemEventTimelineIconNext;
      // findChildViewById checks the views under rootView, not rootView itself, and returns null
      // when none has the ID. Its generic return is taken as ImageView here, so a view of another
      // class under this ID would fail with ClassCastException at this assignment.
      ImageView itemEventTimelineIconNext = ViewBindings.findChildViewById(rootView, id);
      if (itemEventTimelineIconNext == null) {
        break missingId;
      }

      id = R.id.itemEventsTimelineAddress;
      TextView itemEventsTimelineAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTimelineAddress == null) {
        break missingId;
      }

      id = R.id.itemEventsTimelineAddressLabel;
      TextView itemEventsTimelineAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTimelineAddressLabel == null) {
        break missingId;
      }

      id = R.id.itemEventsTimelineAlertIndicator;
      CardView itemEventsTimelineAlertIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTimelineAlertIndicator == null) {
        break missingId;
      }

      id = R.id.itemEventsTimelineCard;
      RelativeLayout itemEventsTimelineCard = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTimelineCard == null) {
        break missingId;
      }

      id = R.id.itemEventsTimelineDate;
      TextView itemEventsTimelineDate = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTimelineDate == null) {
        break missingId;
      }

      id = R.id.itemEventsTimelineDateRange;
      TextView itemEventsTimelineDateRange = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTimelineDateRange == null) {
        break missingId;
      }

      id = R.id.itemEventsTimelineDivider;
      View itemEventsTimelineDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTimelineDivider == null) {
        break missingId;
      }

      id = R.id.itemEventsTimelineDividerRange;
      View itemEventsTimelineDividerRange = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTimelineDividerRange == null) {
        break missingId;
      }

      id = R.id.itemEventsTimelineDriver;
      TextView itemEventsTimelineDriver = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTimelineDriver == null) {
        break missingId;
      }

      id = R.id.itemEventsTimelineDriverLabel;
      TextView itemEventsTimelineDriverLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTimelineDriverLabel == null) {
        break missingId;
      }

      id = R.id.itemEventsTimelineHour;
      TextView itemEventsTimelineHour = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTimelineHour == null) {
        break missingId;
      }

      id = R.id.itemEventsTimelineHourRange;
      TextView itemEventsTimelineHourRange = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTimelineHourRange == null) {
        break missingId;
      }

      id = R.id.itemEventsTimelinePointReference;
      TextView itemEventsTimelinePointReference = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTimelinePointReference == null) {
        break missingId;
      }

      id = R.id.itemEventsTimelinePointReferenceLabel;
      TextView itemEventsTimelinePointReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTimelinePointReferenceLabel == null) {
        break missingId;
      }

      id = R.id.itemEventsTimelineSpeed;
      TextView itemEventsTimelineSpeed = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTimelineSpeed == null) {
        break missingId;
      }

      id = R.id.itemEventsTimelineSpeedDescription;
      TextView itemEventsTimelineSpeedDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTimelineSpeedDescription == null) {
        break missingId;
      }

      id = R.id.itemEventsTimelineStateImage;
      ImageView itemEventsTimelineStateImage = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTimelineStateImage == null) {
        break missingId;
      }

      // itemTimelineDivider is a separate ID from itemEventsTimelineDivider above, so both views
      // must exist in the layout.
      id = R.id.itemTimelineDivider;
      View itemTimelineDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemTimelineDivider == null) {
        break missingId;
      }

      id = R.id.itemTimelineLabelGroupOff;
      TextView itemTimelineLabelGroupOff = ViewBindings.findChildViewById(rootView, id);
      if (itemTimelineLabelGroupOff == null) {
        break missingId;
      }

      // The four ConstraintLayout lookups from here on resolve to nested containers, never the
      // root, because findChildViewById does not return rootView itself.
      id = R.id.itemTimelineLayoutDriver;
      ConstraintLayout itemTimelineLayoutDriver = ViewBindings.findChildViewById(rootView, id);
      if (itemTimelineLayoutDriver == null) {
        break missingId;
      }

      id = R.id.itemTimelineLayoutPointReference;
      ConstraintLayout itemTimelineLayoutPointReference = ViewBindings.findChildViewById(rootView, id);
      if (itemTimelineLayoutPointReference == null) {
        break missingId;
      }

      // This ID is written in snake_case, so a missing view here is reported as
      // ...:id/item_timeline_layout_position, which differs from the field name
      // itemTimelineLayoutPosition a reader might search for.
      id = R.id.item_timeline_layout_position;
      ConstraintLayout itemTimelineLayoutPosition = ViewBindings.findChildViewById(rootView, id);
      if (itemTimelineLayoutPosition == null) {
        break missingId;
      }

      id = R.id.itemTimelineLayoutRange;
      ConstraintLayout itemTimelineLayoutRange = ViewBindings.findChildViewById(rootView, id);
      if (itemTimelineLayoutRange == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast of rootView happens last, so a
      // non-ConstraintLayout root with every child present throws ClassCastException here rather
      // than the missing-view error.
      return new ItemEventsTimelineBinding((ConstraintLayout) rootView, itemEventTimelineIconNext,
          itemEventsTimelineAddress, itemEventsTimelineAddressLabel,
          itemEventsTimelineAlertIndicator, itemEventsTimelineCard, itemEventsTimelineDate,
          itemEventsTimelineDateRange, itemEventsTimelineDivider, itemEventsTimelineDividerRange,
          itemEventsTimelineDriver, itemEventsTimelineDriverLabel, itemEventsTimelineHour,
          itemEventsTimelineHourRange, itemEventsTimelinePointReference,
          itemEventsTimelinePointReferenceLabel, itemEventsTimelineSpeed,
          itemEventsTimelineSpeedDescription, itemEventsTimelineStateImage, itemTimelineDivider,
          itemTimelineLabelGroupOff, itemTimelineLayoutDriver, itemTimelineLayoutPointReference,
          itemTimelineLayoutPosition, itemTimelineLayoutRange);
    }
    // This gives package:type/entry, for example
    // "com.garvatro.fmobile:id/itemTimelineLayoutRange". An ID with no resource name throws
    // Resources.NotFoundException before the NullPointerException below is reached.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the lookups stop at the first gap, each call reports exactly one ID; fixing it and
    // binding again may expose the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
