/*
 * Wraps an inflated map_popup_layout, keeping its root ConstraintLayout and ten children: six
 * TextViews, a plain divider View, two nested ConstraintLayouts and a CardView. inflate builds the
 * tree from R.layout.map_popup_layout, attaches it to a parent only when asked, and passes the
 * root to bind. bind looks up the ten children in a fixed order and builds the instance only when
 * every one is present. Otherwise it throws a NullPointerException naming the first missing id.
 * Holders of the binding read these views through the public final fields and display getRoot.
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
 * Binding for map_popup_layout.
 */
public final class MapPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mapPopUpTrackedBoard;

  @NonNull
  public final TextView mapPopUpTrackedDescription;

  /**
   * Declared as a plain View, so the layout may use any view type for this id.
   */
  @NonNull
  public final View mapPopUpTrackedDivider;

  /**
   * This and the following field are ConstraintLayouts nested inside the root, each exposed as a
   * container view of its own.
   */
  @NonNull
  public final ConstraintLayout mapPopUpTrackedLayoutBlocked;

  @NonNull
  public final ConstraintLayout mapPopUpTrackedLayoutIndicatorFence;

  /**
   * Typed as CardView, so the layout element with this id must be a CardView or a subclass of it
   * for the binding to succeed.
   */
  @NonNull
  public final CardView mapPopUpTrackedLayoutState;

  @NonNull
  public final TextView mapPopUpTrackedMoreDetail;

  @NonNull
  public final TextView mapPopUpTrackedTextSpeed;

  @NonNull
  public final TextView mapPopUpTrackedTextState;

  @NonNull
  public final TextView mapPopUpUpdateLabel;

  private MapPopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mapPopUpTrackedBoard, @NonNull TextView mapPopUpTrackedDescription,
      @NonNull View mapPopUpTrackedDivider, @NonNull ConstraintLayout mapPopUpTrackedLayoutBlocked,
      @NonNull ConstraintLayout mapPopUpTrackedLayoutIndicatorFence,
      @NonNull CardView mapPopUpTrackedLayoutState, @NonNull TextView mapPopUpTrackedMoreDetail,
      @NonNull TextView mapPopUpTrackedTextSpeed, @NonNull TextView mapPopUpTrackedTextState,
      @NonNull TextView mapPopUpUpdateLabel) {
    this.rootView = rootView;
    this.mapPopUpTrackedBoard = mapPopUpTrackedBoard;
    this.mapPopUpTrackedDescription = mapPopUpTrackedDescription;
    this.mapPopUpTrackedDivider = mapPopUpTrackedDivider;
    this.mapPopUpTrackedLayoutBlocked = mapPopUpTrackedLayoutBlocked;
    this.mapPopUpTrackedLayoutIndicatorFence = mapPopUpTrackedLayoutIndicatorFence;
    this.mapPopUpTrackedLayoutState = mapPopUpTrackedLayoutState;
    this.mapPopUpTrackedMoreDetail = mapPopUpTrackedMoreDetail;
    this.mapPopUpTrackedTextSpeed = mapPopUpTrackedTextSpeed;
    this.mapPopUpTrackedTextState = mapPopUpTrackedTextState;
    this.mapPopUpUpdateLabel = mapPopUpUpdateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container-derived
    // layout parameters and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout parameters, and attaching happens
    // separately just below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.map_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup updates id first, so a break leaves id on the view that failed. For example, if
    // mapPopUpTrackedBoard through mapPopUpTrackedLayoutState are all found but
    // mapPopUpTrackedMoreDetail is absent, the message names mapPopUpTrackedMoreDetail and the
    // three later lookups are skipped.
    missingId: {
      id = R.id.mapPopUpTrackedBoard;
      TextView mapPopUpTrackedBoard = ViewBindings.findChildViewById(rootView, id);
      if (mapPopUpTrackedBoard == null) {
        break missingId;
      }

      id = R.id.mapPopUpTrackedDescription;
      TextView mapPopUpTrackedDescription = ViewBindings.findChildViewById(rootView, id);
      if (mapPopUpTrackedDescription == null) {
        break missingId;
      }

      id = R.id.mapPopUpTrackedDivider;
      View mapPopUpTrackedDivider = ViewBindings.findChildViewById(rootView, id);
      if (mapPopUpTrackedDivider == null) {
        break missingId;
      }

      // The lookup is assigned to a ConstraintLayout variable, so a view of another type under
      // this id throws ClassCastException instead of reaching the missing-id error.
      id = R.id.mapPopUpTrackedLayoutBlocked;
      ConstraintLayout mapPopUpTrackedLayoutBlocked = ViewBindings.findChildViewById(rootView, id);
      if (mapPopUpTrackedLayoutBlocked == null) {
        break missingId;
      }

      id = R.id.mapPopUpTrackedLayoutIndicatorFence;
      ConstraintLayout mapPopUpTrackedLayoutIndicatorFence = ViewBindings.findChildViewById(rootView, id);
      if (mapPopUpTrackedLayoutIndicatorFence == null) {
        break missingId;
      }

      id = R.id.mapPopUpTrackedLayoutState;
      CardView mapPopUpTrackedLayoutState = ViewBindings.findChildViewById(rootView, id);
      if (mapPopUpTrackedLayoutState == null) {
        break missingId;
      }

      id = R.id.mapPopUpTrackedMoreDetail;
      TextView mapPopUpTrackedMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (mapPopUpTrackedMoreDetail == null) {
        break missingId;
      }

      id = R.id.mapPopUpTrackedTextSpeed;
      TextView mapPopUpTrackedTextSpeed = ViewBindings.findChildViewById(rootView, id);
      if (mapPopUpTrackedTextSpeed == null) {
        break missingId;
      }

      id = R.id.mapPopUpTrackedTextState;
      TextView mapPopUpTrackedTextState = ViewBindings.findChildViewById(rootView, id);
      if (mapPopUpTrackedTextState == null) {
        break missingId;
      }

      id = R.id.mapPopUpUpdateLabel;
      TextView mapPopUpUpdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (mapPopUpUpdateLabel == null) {
        break missingId;
      }

      // The ten arguments follow the constructor's parameter order exactly, so reordering one side
      // without the other would bind views to the wrong fields. The root cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new MapPopupLayoutBinding((ConstraintLayout) rootView, mapPopUpTrackedBoard,
          mapPopUpTrackedDescription, mapPopUpTrackedDivider, mapPopUpTrackedLayoutBlocked,
          mapPopUpTrackedLayoutIndicatorFence, mapPopUpTrackedLayoutState,
          mapPopUpTrackedMoreDetail, mapPopUpTrackedTextSpeed, mapPopUpTrackedTextState,
          mapPopUpUpdateLabel);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // identifier rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
