/*
 * Wraps an inflated map_popup_history_position layout, keeping the root ConstraintLayout, five
 * TextViews and a plain divider View. The inflate overloads inflate the layout detached, attach it
 * to the parent only on request, and hand the root to bind. bind resolves the six children by id
 * in a fixed sequence and stops at the first absent one, throwing a NullPointerException with that
 * resource's name. A successful bind yields an instance whose final fields give direct access to
 * the views.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

/**
 * Binding for map_popup_history_position.
 */
public final class MapPopupHistoryPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mapPopUpPositionAddress;

  @NonNull
  public final TextView mapPopUpPositionCity;

  /**
   * Typed as View rather than a subclass, so any kind of view carrying this id satisfies the
   * binding.
   */
  @NonNull
  public final View mapPopUpPositionDivider;

  @NonNull
  public final TextView mapPopUpPositionHour;

  @NonNull
  public final TextView mapPopUpPositionMoreDetail;

  @NonNull
  public final TextView mapPopUpPositionSpeed;

  private MapPopupHistoryPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mapPopUpPositionAddress, @NonNull TextView mapPopUpPositionCity,
      @NonNull View mapPopUpPositionDivider, @NonNull TextView mapPopUpPositionHour,
      @NonNull TextView mapPopUpPositionMoreDetail, @NonNull TextView mapPopUpPositionSpeed) {
    this.rootView = rootView;
    this.mapPopUpPositionAddress = mapPopUpPositionAddress;
    this.mapPopUpPositionCity = mapPopUpPositionCity;
    this.mapPopUpPositionDivider = mapPopUpPositionDivider;
    this.mapPopUpPositionHour = mapPopUpPositionHour;
    this.mapPopUpPositionMoreDetail = mapPopUpPositionMoreDetail;
    this.mapPopUpPositionSpeed = mapPopUpPositionSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPopupHistoryPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPopupHistoryPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the parent only contributes layout parameters. Calling
    // this with attachToParent true and a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.map_popup_history_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPopupHistoryPositionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, and any null result breaks out with that id intact. For
    // example, if address, city and divider are found but mapPopUpPositionHour is not, the
    // exception names mapPopUpPositionHour and the later speed view is never checked.
    missingId: {
      id = R.id.mapPopUpPositionAddress;
      TextView mapPopUpPositionAddress = ViewBindings.findChildViewById(rootView, id);
      if (mapPopUpPositionAddress == null) {
        break missingId;
      }

      id = R.id.mapPopUpPositionCity;
      TextView mapPopUpPositionCity = ViewBindings.findChildViewById(rootView, id);
      if (mapPopUpPositionCity == null) {
        break missingId;
      }

      // Declared as View, so this lookup accepts whatever view type the layout uses under this id
      // and cannot fail on type.
      id = R.id.mapPopUpPositionDivider;
      View mapPopUpPositionDivider = ViewBindings.findChildViewById(rootView, id);
      if (mapPopUpPositionDivider == null) {
        break missingId;
      }

      id = R.id.mapPopUpPositionHour;
      TextView mapPopUpPositionHour = ViewBindings.findChildViewById(rootView, id);
      if (mapPopUpPositionHour == null) {
        break missingId;
      }

      id = R.id.mapPopUpPositionMoreDetail;
      TextView mapPopUpPositionMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (mapPopUpPositionMoreDetail == null) {
        break missingId;
      }

      id = R.id.mapPopUpPositionSpeed;
      TextView mapPopUpPositionSpeed = ViewBindings.findChildViewById(rootView, id);
      if (mapPopUpPositionSpeed == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a different root type throws
      // ClassCastException after all six child lookups have passed.
      return new MapPopupHistoryPositionBinding((ConstraintLayout) rootView,
          mapPopUpPositionAddress, mapPopUpPositionCity, mapPopUpPositionDivider,
          mapPopUpPositionHour, mapPopUpPositionMoreDetail, mapPopUpPositionSpeed);
    }
    // This is reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
