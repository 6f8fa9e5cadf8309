/*
 * Gives typed references to the views of the activity_detail_permanence layout, which holds two
 * map cards, a vehicle image, date and time labels and the app's own toolbar. inflate creates the
 * layout and hands its root to bind. bind makes thirteen lookups by id, in a fixed order, and
 * throws a NullPointerException naming the first id it cannot find. detailPermanenceRoot is not
 * looked up. It is the root view itself, cast to ConstraintLayout, so it and getRoot() return the
 * same object. Every field is final and set once in the private constructor.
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
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * Binding for activity_detail_permanence.
 */
public final class ActivityDetailPermanenceBinding implements ViewBinding {
  /**
   * Same instance as detailPermanenceRoot. Both are the view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The name is spelled "Permanece" here, and this spelling matches the id
   * R.id.detailPermaneceCenterMap used in bind.
   */
  @NonNull
  public final CardView detailPermaneceCenterMap;

  @NonNull
  public final TextView detailPermanenceAddress;

  @NonNull
  public final TextView detailPermanenceDateExit;

  @NonNull
  public final TextView detailPermanenceDateStart;

  @NonNull
  public final TextView detailPermanenceDescription;

  @NonNull
  public final TextView detailPermanenceDriver;

  /**
   * Declared as a plain ImageView, so the layout may use any ImageView subclass under this id.
   */
  @NonNull
  public final ImageView detailPermanenceImageVehicle;

  @NonNull
  public final CardView detailPermanenceLayerMap;

  /**
   * Holds the same object as rootView. Changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout detailPermanenceRoot;

  @NonNull
  public final TextView detailPermanenceTimeExit;

  @NonNull
  public final TextView detailPermanenceTimeStart;

  @NonNull
  public final TextView detailPermanenceTimeTotal;

  /**
   * This is the app's own Toolbar component, so the layout must declare that class under this id.
   */
  @NonNull
  public final Toolbar detailPermanenceToolbar;

  @NonNull
  public final TextView detailPermanenceVehicleDescription;

  /**
   * Private, so instances are created only by bind, after every lookup has succeeded.
   */
  private ActivityDetailPermanenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView detailPermaneceCenterMap, @NonNull TextView detailPermanenceAddress,
      @NonNull TextView detailPermanenceDateExit, @NonNull TextView detailPermanenceDateStart,
      @NonNull TextView detailPermanenceDescription, @NonNull TextView detailPermanenceDriver,
      @NonNull ImageView detailPermanenceImageVehicle, @NonNull CardView detailPermanenceLayerMap,
      @NonNull ConstraintLayout detailPermanenceRoot, @NonNull TextView detailPermanenceTimeExit,
      @NonNull TextView detailPermanenceTimeStart, @NonNull TextView detailPermanenceTimeTotal,
      @NonNull Toolbar detailPermanenceToolbar,
      @NonNull TextView detailPermanenceVehicleDescription) {
    this.rootView = rootView;
    this.detailPermaneceCenterMap = detailPermaneceCenterMap;
    this.detailPermanenceAddress = detailPermanenceAddress;
    this.detailPermanenceDateExit = detailPermanenceDateExit;
    this.detailPermanenceDateStart = detailPermanenceDateStart;
    this.detailPermanenceDescription = detailPermanenceDescription;
    this.detailPermanenceDriver = detailPermanenceDriver;
    this.detailPermanenceImageVehicle = detailPermanenceImageVehicle;
    this.detailPermanenceLayerMap = detailPermanenceLayerMap;
    // Stored in a separate field from rootView, although bind passes the same object for both.
    this.detailPermanenceRoot = detailPermanenceRoot;
    this.detailPermanenceTimeExit = detailPermanenceTimeExit;
    this.detailPermanenceTimeStart = detailPermanenceTimeStart;
    this.detailPermanenceTimeTotal = detailPermanenceTimeTotal;
    this.detailPermanenceToolbar = detailPermanenceToolbar;
    this.detailPermanenceVehicleDescription = detailPermanenceVehicleDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailPermanenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to build layout params from
    // until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailPermanenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout root itself. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_detail_permanence, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailPermanenceBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    // A labelled block: each break skips the return and goes to the error path after the block.
    missingId: {
      id = R.id.detailPermaneceCenterMap;
      // Searches only below rootView. A view of another type under this id causes a
      // ClassCastException.
      CardView detailPermaneceCenterMap = ViewBindings.findChildViewById(rootView, id);
      if (detailPermaneceCenterMap == null) {
        break missingId;
      }

      id = R.id.detailPermanenceAddress;
      TextView detailPermanenceAddress = ViewBindings.findChildViewById(rootView, id);
      if (detailPermanenceAddress == null) {
        break missingId;
      }

      id = R.id.detailPermanenceDateExit;
      TextView detailPermanenceDateExit = ViewBindings.findChildViewById(rootView, id);
      if (detailPermanenceDateExit == null) {
        break missingId;
      }

      id = R.id.detailPermanenceDateStart;
      TextView detailPermanenceDateStart = ViewBindings.findChildViewById(rootView, id);
      if (detailPermanenceDateStart == null) {
        break missingId;
      }

      id = R.id.detailPermanenceDescription;
      TextView detailPermanenceDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailPermanenceDescription == null) {
        break missingId;
      }

      id = R.id.detailPermanenceDriver;
      TextView detailPermanenceDriver = ViewBindings.findChildViewById(rootView, id);
      if (detailPermanenceDriver == null) {
        break missingId;
      }

      id = R.id.detailPermanenceImageVehicle;
      ImageView detailPermanenceImageVehicle = ViewBindings.findChildViewById(rootView, id);
      if (detailPermanenceImageVehicle == null) {
        break missingId;
      }

      id = R.id.detailPermanenceLayerMap;
      CardView detailPermanenceLayerMap = ViewBindings.findChildViewById(rootView, id);
      if (detailPermanenceLayerMap == null) {
        break missingId;
      }

      // The root carries this id, and the child search looks only below the root.
      ConstraintLayout detailPermanenceRoot = (ConstraintLayout) rootView;

      // id still holds the layer-map id at this point, because no id was set for the root. No
      // break can happen between those two steps, so the error message stays accurate.
      id = R.id.detailPermanenceTimeExit;
      TextView detailPermanenceTimeExit = ViewBindings.findChildViewById(rootView, id);
      if (detailPermanenceTimeExit == null) {
        break missingId;
      }

      id = R.id.detailPermanenceTimeStart;
      TextView detailPermanenceTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (detailPermanenceTimeStart == null) {
        break missingId;
      }

      id = R.id.detailPermanenceTimeTotal;
      TextView detailPermanenceTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (detailPermanenceTimeTotal == null) {
        break missingId;
      }

      id = R.id.detailPermanenceToolbar;
      Toolbar detailPermanenceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (detailPermanenceToolbar == null) {
        break missingId;
      }

      id = R.id.detailPermanenceVehicleDescription;
      TextView detailPermanenceVehicleDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailPermanenceVehicleDescription == null) {
        break missingId;
      }

      // rootView is cast again here. This second cast succeeds whenever the earlier cast for
      // detailPermanenceRoot did.
      return new ActivityDetailPermanenceBinding((ConstraintLayout) rootView,
          detailPermaneceCenterMap, detailPermanenceAddress, detailPermanenceDateExit,
          detailPermanenceDateStart, detailPermanenceDescription, detailPermanenceDriver,
          detailPermanenceImageVehicle, detailPermanenceLayerMap, detailPermanenceRoot,
          detailPermanenceTimeExit, detailPermanenceTimeStart, detailPermanenceTimeTotal,
          detailPermanenceToolbar, detailPermanenceVehicleDescription);
    }
    // getResourceName gives the "package:id/name" form. For example, a missing vehicle image is
    // reported as "…:id/detailPermanenceImageVehicle".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so a layout without one of these ids fails as soon as bind runs, not when
    // the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
