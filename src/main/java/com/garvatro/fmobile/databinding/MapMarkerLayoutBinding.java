/*
 * Binds the map_marker_layout tree and exposes fourteen child views as public final fields: text
 * views for board, description, speed and status, three divider Views, a favorite ImageView, four
 * CardViews, the plain View mapMarkerLayoutFenced and an ImageViewRounded. The inflate overloads
 * build the tree and defer to bind, which resolves every child by ID in one fixed order and only
 * then calls the private constructor. A caller therefore gets either a fully populated binding or
 * a NullPointerException, never a partial one.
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
import com.garvatro.fmobile.ui.component.ImageViewRounded;

/**
 * Instances come only from bind, since the constructor is private; every field is final, so a
 * binding keeps referring to the views it was bound with.
 */
public final class MapMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mapMarkerDetailBoard;

  @NonNull
  public final TextView mapMarkerDetailDescription;

  /**
   * The three dividers are typed as plain View, so callers can use only View methods on them
   * without casting.
   */
  @NonNull
  public final View mapMarkerDetailDividerOne;

  @NonNull
  public final View mapMarkerDetailDividerThree;

  @NonNull
  public final View mapMarkerDetailDividerTwo;

  @NonNull
  public final TextView mapMarkerDetailSpeed;

  @NonNull
  public final TextView mapMarkerDetailStatus;

  @NonNull
  public final ImageView mapMarkerFavorite;

  @NonNull
  public final CardView mapMarkerLayoutDetailMap;

  @NonNull
  public final View mapMarkerLayoutFenced;

  @NonNull
  public final CardView mapMarkerLayoutImage;

  @NonNull
  public final ImageViewRounded mapMarkerLayoutImageTracked;

  @NonNull
  public final CardView mapMarkerLayoutPoint;

  @NonNull
  public final CardView mapMarkerLayoutState;

  /**
   * Parameter order must match the argument list in bind; many parameters share a type, so a
   * swapped pair would still compile and bind the wrong view to a field.
   */
  private MapMarkerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mapMarkerDetailBoard, @NonNull TextView mapMarkerDetailDescription,
      @NonNull View mapMarkerDetailDividerOne, @NonNull View mapMarkerDetailDividerThree,
      @NonNull View mapMarkerDetailDividerTwo, @NonNull TextView mapMarkerDetailSpeed,
      @NonNull TextView mapMarkerDetailStatus, @NonNull ImageView mapMarkerFavorite,
      @NonNull CardView mapMarkerLayoutDetailMap, @NonNull View mapMarkerLayoutFenced,
      @NonNull CardView mapMarkerLayoutImage,
      @NonNull ImageViewRounded mapMarkerLayoutImageTracked, @NonNull CardView mapMarkerLayoutPoint,
      @NonNull CardView mapMarkerLayoutState) {
    this.rootView = rootView;
    this.mapMarkerDetailBoard = mapMarkerDetailBoard;
    this.mapMarkerDetailDescription = mapMarkerDetailDescription;
    this.mapMarkerDetailDividerOne = mapMarkerDetailDividerOne;
    this.mapMarkerDetailDividerThree = mapMarkerDetailDividerThree;
    this.mapMarkerDetailDividerTwo = mapMarkerDetailDividerTwo;
    this.mapMarkerDetailSpeed = mapMarkerDetailSpeed;
    this.mapMarkerDetailStatus = mapMarkerDetailStatus;
    this.mapMarkerFavorite = mapMarkerFavorite;
    this.mapMarkerLayoutDetailMap = mapMarkerLayoutDetailMap;
    this.mapMarkerLayoutFenced = mapMarkerLayoutFenced;
    this.mapMarkerLayoutImage = mapMarkerLayoutImage;
    this.mapMarkerLayoutImageTracked = mapMarkerLayoutImageTracked;
    this.mapMarkerLayoutPoint = mapMarkerLayoutPoint;
    this.mapMarkerLayoutState = mapMarkerLayoutState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.map_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups follow field order, so DividerThree is checked before DividerTwo; if both are
    // missing, the message names mapMarkerDetailDividerThree because its break comes first.
    missingId: {
      id = R.id.mapMarkerDetailBoard;
      TextView mapMarkerDetailBoard = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerDetailBoard == null) {
        break missingId;
      }

      id = R.id.mapMarkerDetailDescription;
      TextView mapMarkerDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerDetailDescription == null) {
        break missingId;
      }

      id = R.id.mapMarkerDetailDividerOne;
      View mapMarkerDetailDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerDetailDividerOne == null) {
        break missingId;
      }

      id = R.id.mapMarkerDetailDividerThree;
      View mapMarkerDetailDividerThree = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerDetailDividerThree == null) {
        break missingId;
      }

      id = R.id.mapMarkerDetailDividerTwo;
      View mapMarkerDetailDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerDetailDividerTwo == null) {
        break missingId;
      }

      id = R.id.mapMarkerDetailSpeed;
      TextView mapMarkerDetailSpeed = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerDetailSpeed == null) {
        break missingId;
      }

      id = R.id.mapMarkerDetailStatus;
      TextView mapMarkerDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerDetailStatus == null) {
        break missingId;
      }

      id = R.id.mapMarkerFavorite;
      ImageView mapMarkerFavorite = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerFavorite == null) {
        break missingId;
      }

      id = R.id.mapMarkerLayoutDetailMap;
      CardView mapMarkerLayoutDetailMap = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerLayoutDetailMap == null) {
        break missingId;
      }

      id = R.id.mapMarkerLayoutFenced;
      View mapMarkerLayoutFenced = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerLayoutFenced == null) {
        break missingId;
      }

      id = R.id.mapMarkerLayoutImage;
      CardView mapMarkerLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerLayoutImage == null) {
        break missingId;
      }

      id = R.id.mapMarkerLayoutImageTracked;
      // findChildViewById is generic, so the ImageViewRounded type comes from this assignment; a
      // view of another class under this ID fails with ClassCastException rather than reaching the
      // missing-ID path.
      ImageViewRounded mapMarkerLayoutImageTracked = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerLayoutImageTracked == null) {
        break missingId;
      }

      id = R.id.mapMarkerLayoutPoint;
      CardView mapMarkerLayoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerLayoutPoint == null) {
        break missingId;
      }

      id = R.id.mapMarkerLayoutState;
      CardView mapMarkerLayoutState = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerLayoutState == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root cast further requires
      // the layout root to be a ConstraintLayout.
      return new MapMarkerLayoutBinding((ConstraintLayout) rootView, mapMarkerDetailBoard,
          mapMarkerDetailDescription, mapMarkerDetailDividerOne, mapMarkerDetailDividerThree,
          mapMarkerDetailDividerTwo, mapMarkerDetailSpeed, mapMarkerDetailStatus,
          mapMarkerFavorite, mapMarkerLayoutDetailMap, mapMarkerLayoutFenced,
          mapMarkerLayoutImage, mapMarkerLayoutImageTracked, mapMarkerLayoutPoint,
          mapMarkerLayoutState);
    }
    // id holds the ID of the lookup that broke out, so when only the state card is absent the
    // message ends in id/mapMarkerLayoutState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
