/*
 * Binds the item_events layout, giving typed access to its ConstraintLayout root and twenty-three
 * descendant views: sixteen TextViews, two ImageViews, four nested ConstraintLayouts and one plain
 * View. Both inflate methods build the view tree and pass its root to bind, and a caller with an
 * existing root can call bind directly. bind looks up every descendant in a fixed order and stops
 * at the first that is not found, throwing NullPointerException with that ID's resource name. Only
 * when all twenty-three are present does it call the private constructor, so every public field of
 * a returned instance is non-null and never reassigned.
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

/**
 * Binding for item_events.
 */
public final class ItemEventsBinding implements ViewBinding {
  /**
   * Exposed through getRoot; filled by casting the root given to bind, so the layout's top view
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemEventAddressEnd;

  @NonNull
  public final TextView itemEventAddressStart;

  @NonNull
  public final ImageView itemEventsButtonExpandList;

  @NonNull
  public final TextView itemEventsCostFuel;

  @NonNull
  public final TextView itemEventsDateEnd;

  @NonNull
  public final TextView itemEventsDateStart;

  /**
   * One of four nested ConstraintLayouts below the root; none of them is the root itself, which is
   * kept only in rootView.
   */
  @NonNull
  public final ConstraintLayout itemEventsDetailHeaders;

  @NonNull
  public final TextView itemEventsDistanceTraveled;

  @NonNull
  public final ConstraintLayout itemEventsHeader;

  @NonNull
  public final TextView itemEventsHourEnd;

  @NonNull
  public final TextView itemEventsHourStart;

  @NonNull
  public final TextView itemEventsIdleTime;

  @NonNull
  public final ConstraintLayout itemEventsLayoutEnd;

  @NonNull
  public final ConstraintLayout itemEventsLayoutStart;

  @NonNull
  public final TextView itemEventsOnTime;

  @NonNull
  public final TextView itemEventsQuantityEvents;

  @NonNull
  public final TextView itemEventsQuantityFuel;

  @NonNull
  public final TextView itemEventsTextOdometer;

  @NonNull
  public final TextView itemEventsTextTimeIdle;

  @NonNull
  public final TextView itemEventsTextTimeTraveling;

  /**
   * Declared as a plain View, so its lookup accepts a view of any type with this ID and can fail
   * only when the ID is absent.
   */
  @NonNull
  public final View itemEventsTimelineIndicator;

  @NonNull
  public final ImageView itemEventsTrackedImage;

  @NonNull
  public final TextView itemEventsTrackedName;

  /**
   * The twenty-four parameters must stay in the same order as the arguments passed in bind; since
   * sixteen of them are TextViews, swapping two would still compile but put views in the wrong
   * fields.
   */
  private ItemEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemEventAddressEnd, @NonNull TextView itemEventAddressStart,
      @NonNull ImageView itemEventsButtonExpandList, @NonNull TextView itemEventsCostFuel,
      @NonNull TextView itemEventsDateEnd, @NonNull TextView itemEventsDateStart,
      @NonNull ConstraintLayout itemEventsDetailHeaders,
      @NonNull TextView itemEventsDistanceTraveled, @NonNull ConstraintLayout itemEventsHeader,
      @NonNull TextView itemEventsHourEnd, @NonNull TextView itemEventsHourStart,
      @NonNull TextView itemEventsIdleTime, @NonNull ConstraintLayout itemEventsLayoutEnd,
      @NonNull ConstraintLayout itemEventsLayoutStart, @NonNull TextView itemEventsOnTime,
      @NonNull TextView itemEventsQuantityEvents, @NonNull TextView itemEventsQuantityFuel,
      @NonNull TextView itemEventsTextOdometer, @NonNull TextView itemEventsTextTimeIdle,
      @NonNull TextView itemEventsTextTimeTraveling, @NonNull View itemEventsTimelineIndicator,
      @NonNull ImageView itemEventsTrackedImage, @NonNull TextView itemEventsTrackedName) {
    // Every field is final and assigned exactly once here, so a binding keeps the same views for
    // its whole life.
    this.rootView = rootView;
    this.itemEventAddressEnd = itemEventAddressEnd;
    this.itemEventAddressStart = itemEventAddressStart;
    this.itemEventsButtonExpandList = itemEventsButtonExpandList;
    this.itemEventsCostFuel = itemEventsCostFuel;
    this.itemEventsDateEnd = itemEventsDateEnd;
    this.itemEventsDateStart = itemEventsDateStart;
    this.itemEventsDetailHeaders = itemEventsDetailHeaders;
    this.itemEventsDistanceTraveled = itemEventsDistanceTraveled;
    this.itemEventsHeader = itemEventsHeader;
    this.itemEventsHourEnd = itemEventsHourEnd;
    this.itemEventsHourStart = itemEventsHourStart;
    this.itemEventsIdleTime = itemEventsIdleTime;
    this.itemEventsLayoutEnd = itemEventsLayoutEnd;
    this.itemEventsLayoutStart = itemEventsLayoutStart;
    this.itemEventsOnTime = itemEventsOnTime;
    this.itemEventsQuantityEvents = itemEventsQuantityEvents;
    this.itemEventsQuantityFuel = itemEventsQuantityFuel;
    this.itemEventsTextOdometer = itemEventsTextOdometer;
    this.itemEventsTextTimeIdle = itemEventsTextTimeIdle;
    this.itemEventsTextTimeTraveling = itemEventsTextTimeTraveling;
    this.itemEventsTimelineIndicator = itemEventsTimelineIndicator;
    this.itemEventsTrackedImage = itemEventsTrackedImage;
    this.itemEventsTrackedName = itemEventsTrackedName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind, typed as ConstraintLayout so callers need no cast of their
    // own.
    return rootView;
  }

  @NonNull
  public static ItemEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params built for a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself; attaching
    // happens below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root goes straight to bind, so a layout missing any of the twenty-three IDs fails
    // here during inflation.
    return bind(root);
  }

  @NonNull
  public static ItemEventsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so after a break id names the view just searched for; checks
    // earlier in the order win, so when several views are missing only the first is reported.
    missingId: {
      // First of twenty-three lookups; if this ID is absent the message names it and no later ID
      // is checked.
      id = R.id.itemEventAddressEnd;
      TextView itemEventAddressEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemEventAddressEnd == null) {
        break missingId;
      }

      id = R.id.itemEventAddressStart;
      TextView itemEventAddressStart = ViewBindings.findChildViewById(rootView, id);
      if (itemEventAddressStart == null) {
        break missingId;
      }

      id = R.id.itemEventsButtonExpandList;
      // Assigning the result to an ImageView local casts it, so a view with this ID of another
      // type fails with ClassCastException rather than the missing-view error.
      ImageView itemEventsButtonExpandList = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsButtonExpandList == null) {
        break missingId;
      }

      id = R.id.itemEventsCostFuel;
      TextView itemEventsCostFuel = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsCostFuel == null) {
        break missingId;
      }

      id = R.id.itemEventsDateEnd;
      TextView itemEventsDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsDateEnd == null) {
        break missingId;
      }

      id = R.id.itemEventsDateStart;
      TextView itemEventsDateStart = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsDateStart == null) {
        break missingId;
      }

      id = R.id.itemEventsDetailHeaders;
      // Like the other three nested ConstraintLayouts, this one must be found below the root; a
      // view of another type with this ID throws ClassCastException.
      ConstraintLayout itemEventsDetailHeaders = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsDetailHeaders == null) {
        break missingId;
      }

      id = R.id.itemEventsDistanceTraveled;
      TextView itemEventsDistanceTraveled = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsDistanceTraveled == null) {
        break missingId;
      }

      id = R.id.itemEventsHeader;
      ConstraintLayout itemEventsHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsHeader == null) {
        break missingId;
      }

      id = R.id.itemEventsHourEnd;
      TextView itemEventsHourEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsHourEnd == null) {
        break missingId;
      }

      id = R.id.itemEventsHourStart;
      TextView itemEventsHourStart = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsHourStart == null) {
        break missingId;
      }

      id = R.id.itemEventsIdleTime;
      TextView itemEventsIdleTime = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsIdleTime == null) {
        break missingId;
      }

      id = R.id.itemEventsLayoutEnd;
      ConstraintLayout itemEventsLayoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsLayoutEnd == null) {
        break missingId;
      }

      id = R.id.itemEventsLayoutStart;
      ConstraintLayout itemEventsLayoutStart = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsLayoutStart == null) {
        break missingId;
      }

      id = R.id.itemEventsOnTime;
      TextView itemEventsOnTime = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsOnTime == null) {
        break missingId;
      }

      id = R.id.itemEventsQuantityEvents;
      TextView itemEventsQuantityEvents = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsQuantityEvents == null) {
        break missingId;
      }

      id = R.id.itemEventsQuantityFuel;
      TextView itemEventsQuantityFuel = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsQuantityFuel == null) {
        break missingId;
      }

      id = R.id.itemEventsTextOdometer;
      TextView itemEventsTextOdometer = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTextOdometer == null) {
        break missingId;
      }

      id = R.id.itemEventsTextTimeIdle;
      TextView itemEventsTextTimeIdle = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTextTimeIdle == null) {
        break missingId;
      }

      id = R.id.itemEventsTextTimeTraveling;
      TextView itemEventsTextTimeTraveling = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTextTimeTraveling == null) {
        break missingId;
      }

      id = R.id.itemEventsTimelineIndicator;
      // No cast narrower than View applies here, so only absence, not type, can end the search at
      // this step.
      View itemEventsTimelineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTimelineIndicator == null) {
        break missingId;
      }

      id = R.id.itemEventsTrackedImage;
      ImageView itemEventsTrackedImage = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTrackedImage == null) {
        break missingId;
      }

      id = R.id.itemEventsTrackedName;
      // Last lookup; passing it means all twenty-three descendants exist with the expected types.
      TextView itemEventsTrackedName = ViewBindings.findChildViewById(rootView, id);
      if (itemEventsTrackedName == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new ItemEventsBinding((ConstraintLayout) rootView, itemEventAddressEnd,
          itemEventAddressStart, itemEventsButtonExpandList, itemEventsCostFuel, itemEventsDateEnd,
          itemEventsDateStart, itemEventsDetailHeaders, itemEventsDistanceTraveled,
          itemEventsHeader, itemEventsHourEnd, itemEventsHourStart, itemEventsIdleTime,
          itemEventsLayoutEnd, itemEventsLayoutStart, itemEventsOnTime, itemEventsQuantityEvents,
          itemEventsQuantityFuel, itemEventsTextOdometer, itemEventsTextTimeIdle,
          itemEventsTextTimeTraveling, itemEventsTimelineIndicator, itemEventsTrackedImage,
          itemEventsTrackedName);
    }
    // Example: if every view up to and including itemEventsTextTimeIdle is found but
    // itemEventsTextTimeTraveling is absent, id still holds R.id.itemEventsTextTimeTraveling, and
    // the message ends with that ID's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
