/*
 * Binds the activity_detail_notification layout to typed references, so callers reach each of its
 * views through a field instead of looking up IDs. Control runs from either inflate overload,
 * which inflates the layout and may attach it, into bind. bind looks up each required child by
 * resource ID in a fixed order and hands them all to the private constructor. If any lookup
 * returns null, bind stops at that view and throws a NullPointerException naming its resource ID,
 * so a returned binding has every field set. The layout root also serves as
 * detailNotificationLayout, and all fields are final, so the binding keeps no mutable state of its
 * own.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.SelectorMap;
import com.garvatro.fmobile.ui.component.Toolbar;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Instances come only from bind, because the constructor is private. Each field is fixed at
 * construction and refers to a view inside the one inflated tree.
 */
public final class ActivityDetailNotificationBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts it to ConstraintLayout, so a layout whose root is another
   * class fails with ClassCastException instead of producing a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind finds this by R.id.detailActivityLoading, and the generic return of findChildViewById is
   * inferred as FrameLayout from the assignment. A view of another class under that ID therefore
   * raises ClassCastException at the assignment, not the missing-ID error; the same holds for
   * every typed field below.
   */
  @NonNull
  public final FrameLayout detailActivityLoading;

  /**
   * bind sets no adapter or layout manager on this list or on the other RecyclerView fields. It
   * only hands out the reference, so what the list shows comes from code outside this binding or
   * from the layout.
   */
  @NonNull
  public final RecyclerView detailNotificationActions;

  @NonNull
  public final TextView detailNotificationAddress;

  @NonNull
  public final TextView detailNotificationDescription;

  @NonNull
  public final TextView detailNotificationDescriptionClient;

  @NonNull
  public final TextView detailNotificationDriver;

  @NonNull
  public final TextView detailNotificationDriverDescription;

  @NonNull
  public final RecyclerView detailNotificationFuelRecyclerview;

  @NonNull
  public final ImageView detailNotificationIconBattery;

  @NonNull
  public final ImageView detailNotificationIconClient;

  @NonNull
  public final ImageView detailNotificationIconMotorist;

  @NonNull
  public final ImageView detailNotificationIconType;

  /**
   * Not looked up by ID: bind assigns the root view itself here. This field and getRoot() refer to
   * one object, so a change made through either shows on both.
   */
  @NonNull
  public final ConstraintLayout detailNotificationLayout;

  @NonNull
  public final CardView detailNotificationLayoutBattery;

  @NonNull
  public final CardView detailNotificationLayoutDescriptionAlert;

  @NonNull
  public final CardView detailNotificationLayoutFuel;

  @NonNull
  public final CardView detailNotificationLayoutIconType;

  @NonNull
  public final CardView detailNotificationLayoutTemperature;

  @NonNull
  public final ConstraintLayout detailNotificationLayoutTrackedDetail;

  @NonNull
  public final TextView detailNotificationLimit;

  @NonNull
  public final TextView detailNotificationLimitDescription;

  @NonNull
  public final TextView detailNotificationMotorist;

  @NonNull
  public final TextView detailNotificationPastTime;

  /**
   * Typed as the app's own SelectorMap component, so bind accepts only that class, or a subclass,
   * under this ID.
   */
  @NonNull
  public final SelectorMap detailNotificationSelectorMap;

  /**
   * A ShimmerFrameLayout from the shimmer library. The binding neither starts nor stops any
   * shimmer; that is left to the code holding the binding.
   */
  @NonNull
  public final ShimmerFrameLayout detailNotificationShimmerMotorist;

  @NonNull
  public final ShimmerFrameLayout detailNotificationShimmerTracked;

  @NonNull
  public final RecyclerView detailNotificationTemperatureRecyclerview;

  @NonNull
  public final TextView detailNotificationTextBattery;

  @NonNull
  public final TextView detailNotificationTitle;

  /**
   * This is com.garvatro.fmobile.ui.component.Toolbar, not the platform or AndroidX toolbar. A
   * toolbar of those other classes under this ID would fail the inferred cast in bind.
   */
  @NonNull
  public final Toolbar detailNotificationToolbar;

  @NonNull
  public final CardView detailNotificationTrackedCardImage;

  @NonNull
  public final TextView detailNotificationTrackedDescription;

  @NonNull
  public final ImageView detailNotificationTrackedImage;

  @NonNull
  public final ImageView detailNotificationTrackedImageState;

  @NonNull
  public final CardView detailNotificationTrackedLayoutBlocked;

  /**
   * Declared as plain View, so bind accepts any view class under this ID; only the ID's absence
   * fails.
   */
  @NonNull
  public final View detailNotificationTrackedLayoutFence;

  @NonNull
  public final CardView detailNotificationTrackedLayoutIndicatorFence;

  /**
   * A FlexboxLayout from the flexbox library. bind requires that class under this ID, so swapping
   * it in the layout for another container breaks binding.
   */
  @NonNull
  public final FlexboxLayout detailNotificationTrackedLayoutIndicators;

  @NonNull
  public final CardView detailNotificationTrackedLayoutSpeed;

  @NonNull
  public final CardView detailNotificationTrackedLayoutState;

  @NonNull
  public final TextView detailNotificationTrackedTextSpeed;

  @NonNull
  public final TextView detailNotificationTrackedTextState;

  @NonNull
  public final TextView detailNotificationTrackedUpdate;

  /**
   * Also typed as plain View, so bind only checks that this ID exists, whatever view class carries
   * it.
   */
  @NonNull
  public final View detailNotificationViewSelectorMap;

  /**
   * Looked up last in bind. Its absence is reported only when every view checked before it is
   * present.
   */
  @NonNull
  public final ConstraintLayout detailTrackedLayout;

  /**
   * Only stores references; it performs no lookups or null checks itself. The non-null guarantee
   * on the fields comes from bind, which is the only caller in this class.
   */
  private ActivityDetailNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout detailActivityLoading, @NonNull RecyclerView detailNotificationActions,
      @NonNull TextView detailNotificationAddress, @NonNull TextView detailNotificationDescription,
      @NonNull TextView detailNotificationDescriptionClient,
      @NonNull TextView detailNotificationDriver,
      @NonNull TextView detailNotificationDriverDescription,
      @NonNull RecyclerView detailNotificationFuelRecyclerview,
      @NonNull ImageView detailNotificationIconBattery,
      @NonNull ImageView detailNotificationIconClient,
      @NonNull ImageView detailNotificationIconMotorist,
      @NonNull ImageView detailNotificationIconType,
      @NonNull ConstraintLayout detailNotificationLayout,
      @NonNull CardView detailNotificationLayoutBattery,
      @NonNull CardView detailNotificationLayoutDescriptionAlert,
      @NonNull CardView detailNotificationLayoutFuel,
      @NonNull CardView detailNotificationLayoutIconType,
      @NonNull CardView detailNotificationLayoutTemperature,
      @NonNull ConstraintLayout detailNotificationLayoutTrackedDetail,
      @NonNull TextView detailNotificationLimit,
      @NonNull TextView detailNotificationLimitDescription,
      @NonNull TextView detailNotificationMotorist, @NonNull TextView detailNotificationPastTime,
      @NonNull SelectorMap detailNotificationSelectorMap,
      @NonNull ShimmerFrameLayout detailNotificationShimmerMotorist,
      @NonNull ShimmerFrameLayout detailNotificationShimmerTracked,
      @NonNull RecyclerView detailNotificationTemperatureRecyclerview,
      @NonNull TextView detailNotificationTextBattery, @NonNull TextView detailNotificationTitle,
      @NonNull Toolbar detailNotificationToolbar,
      @NonNull CardView detailNotificationTrackedCardImage,
      @NonNull TextView detailNotificationTrackedDescription,
      @NonNull ImageView detailNotificationTrackedImage,
      @NonNull ImageView detailNotificationTrackedImageState,
      @NonNull CardView detailNotificationTrackedLayoutBlocked,
      @NonNull View detailNotificationTrackedLayoutFence,
      @NonNull CardView detailNotificationTrackedLayoutIndicatorFence,
      @NonNull FlexboxLayout detailNotificationTrackedLayoutIndicators,
      @NonNull CardView detailNotificationTrackedLayoutSpeed,
      @NonNull CardView detailNotificationTrackedLayoutState,
      @NonNull TextView detailNotificationTrackedTextSpeed,
      @NonNull TextView detailNotificationTrackedTextState,
      @NonNull TextView detailNotificationTrackedUpdate,
      @NonNull View detailNotificationViewSelectorMap,
      @NonNull ConstraintLayout detailTrackedLayout) {
    this.rootView = rootView;
    this.detailActivityLoading = detailActivityLoading;
    this.detailNotificationActions = detailNotificationActions;
    this.detailNotificationAddress = detailNotificationAddress;
    this.detailNotificationDescription = detailNotificationDescription;
    this.detailNotificationDescriptionClient = detailNotificationDescriptionClient;
    this.detailNotificationDriver = detailNotificationDriver;
    this.detailNotificationDriverDescription = detailNotificationDriverDescription;
    this.detailNotificationFuelRecyclerview = detailNotificationFuelRecyclerview;
    this.detailNotificationIconBattery = detailNotificationIconBattery;
    this.detailNotificationIconClient = detailNotificationIconClient;
    this.detailNotificationIconMotorist = detailNotificationIconMotorist;
    this.detailNotificationIconType = detailNotificationIconType;
    this.detailNotificationLayout = detailNotificationLayout;
    this.detailNotificationLayoutBattery = detailNotificationLayoutBattery;
    this.detailNotificationLayoutDescriptionAlert = detailNotificationLayoutDescriptionAlert;
    this.detailNotificationLayoutFuel = detailNotificationLayoutFuel;
    this.detailNotificationLayoutIconType = detailNotificationLayoutIconType;
    this.detailNotificationLayoutTemperature = detailNotificationLayoutTemperature;
    this.detailNotificationLayoutTrackedDetail = detailNotificationLayoutTrackedDetail;
    this.detailNotificationLimit = detailNotificationLimit;
    this.detailNotificationLimitDescription = detailNotificationLimitDescription;
    this.detailNotificationMotorist = detailNotificationMotorist;
    this.detailNotificationPastTime = detailNotificationPastTime;
    this.detailNotificationSelectorMap = detailNotificationSelectorMap;
    this.detailNotificationShimmerMotorist = detailNotificationShimmerMotorist;
    this.detailNotificationShimmerTracked = detailNotificationShimmerTracked;
    this.detailNotificationTemperatureRecyclerview = detailNotificationTemperatureRecyclerview;
    this.detailNotificationTextBattery = detailNotificationTextBattery;
    this.detailNotificationTitle = detailNotificationTitle;
    this.detailNotificationToolbar = detailNotificationToolbar;
    this.detailNotificationTrackedCardImage = detailNotificationTrackedCardImage;
    this.detailNotificationTrackedDescription = detailNotificationTrackedDescription;
    this.detailNotificationTrackedImage = detailNotificationTrackedImage;
    this.detailNotificationTrackedImageState = detailNotificationTrackedImageState;
    this.detailNotificationTrackedLayoutBlocked = detailNotificationTrackedLayoutBlocked;
    this.detailNotificationTrackedLayoutFence = detailNotificationTrackedLayoutFence;
    this.detailNotificationTrackedLayoutIndicatorFence = detailNotificationTrackedLayoutIndicatorFence;
    this.detailNotificationTrackedLayoutIndicators = detailNotificationTrackedLayoutIndicators;
    this.detailNotificationTrackedLayoutSpeed = detailNotificationTrackedLayoutSpeed;
    this.detailNotificationTrackedLayoutState = detailNotificationTrackedLayoutState;
    this.detailNotificationTrackedTextSpeed = detailNotificationTrackedTextSpeed;
    this.detailNotificationTrackedTextState = detailNotificationTrackedTextState;
    this.detailNotificationTrackedUpdate = detailNotificationTrackedUpdate;
    this.detailNotificationViewSelectorMap = detailNotificationViewSelectorMap;
    this.detailTrackedLayout = detailTrackedLayout;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, allowed by Java
   * covariant returns, so callers need no cast. It returns the same instance as
   * detailNotificationLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the inflater has nothing to build
   * LayoutParams from, so the root's own layout_width and layout_height attributes are not applied
   * until the caller places the view.
   */
  @NonNull
  public static ActivityDetailNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, then adds the view by hand only when attachToParent
   * is true. This way bind always receives the layout's own root; with attachToRoot true,
   * LayoutInflater would return the parent instead.
   */
  @NonNull
  public static ActivityDetailNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the inflater build LayoutParams for
    // the root from parent, so the layout's size attributes are kept.
    View root = inflater.inflate(R.layout.activity_detail_notification, parent, false);
    // attachToParent may be true only with a non-null parent. parent.addView is called directly,
    // so a null parent here throws NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built after attaching. If a view is missing, bind throws while root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Looks up each required view below rootView by ID, in the same order as the fields, and returns
   * a binding only if all are found. rootView must be the inflated activity_detail_notification
   * root. It is cast to ConstraintLayout at two points, so a root of another class fails with
   * ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public static ActivityDetailNotificationBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, which is what the code after the block reports.
    int id;
    // Labeled block used as a single exit for every failed lookup. Each null check breaks out,
    // skipping the return, so control falls through to the exception; the success path leaves only
    // through the return at the end of the block.
    missingId: {
      id = R.id.detailActivityLoading;
      // findChildViewById searches below rootView for the ID. The result type comes from the
      // assignment target, so no explicit cast is written.
      FrameLayout detailActivityLoading = ViewBindings.findChildViewById(rootView, id);
      // Each null check ends the scan at the first missing view, so later views are never looked
      // up and only one ID appears in the error. Example: if detailNotificationAddress were
      // absent, the loading frame and actions list would be found, id would be left at
      // R.id.detailNotificationAddress, and the message would name that ID alone.
      if (detailActivityLoading == null) {
        break missingId;
      }

      id = R.id.detailNotificationActions;
      RecyclerView detailNotificationActions = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationActions == null) {
        break missingId;
      }

      id = R.id.detailNotificationAddress;
      TextView detailNotificationAddress = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationAddress == null) {
        break missingId;
      }

      id = R.id.detailNotificationDescription;
      TextView detailNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationDescription == null) {
        break missingId;
      }

      id = R.id.detailNotificationDescriptionClient;
      TextView detailNotificationDescriptionClient = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationDescriptionClient == null) {
        break missingId;
      }

      id = R.id.detailNotificationDriver;
      TextView detailNotificationDriver = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationDriver == null) {
        break missingId;
      }

      id = R.id.detailNotificationDriverDescription;
      TextView detailNotificationDriverDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationDriverDescription == null) {
        break missingId;
      }

      id = R.id.detailNotificationFuelRecyclerview;
      RecyclerView detailNotificationFuelRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationFuelRecyclerview == null) {
        break missingId;
      }

      id = R.id.detailNotificationIconBattery;
      ImageView detailNotificationIconBattery = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationIconBattery == null) {
        break missingId;
      }

      id = R.id.detailNotificationIconClient;
      ImageView detailNotificationIconClient = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationIconClient == null) {
        break missingId;
      }

      id = R.id.detailNotificationIconMotorist;
      ImageView detailNotificationIconMotorist = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationIconMotorist == null) {
        break missingId;
      }

      id = R.id.detailNotificationIconType;
      ImageView detailNotificationIconType = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationIconType == null) {
        break missingId;
      }

      // The root itself is used for this view, with no lookup and no null check. The cast throws
      // ClassCastException here if rootView is not a ConstraintLayout, before the remaining
      // lookups run, and id still holds the previous, found ID.
      ConstraintLayout detailNotificationLayout = (ConstraintLayout) rootView;

      id = R.id.detailNotificationLayoutBattery;
      CardView detailNotificationLayoutBattery = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationLayoutBattery == null) {
        break missingId;
      }

      id = R.id.detailNotificationLayoutDescriptionAlert;
      CardView detailNotificationLayoutDescriptionAlert = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationLayoutDescriptionAlert == null) {
        break missingId;
      }

      id = R.id.detailNotificationLayoutFuel;
      CardView detailNotificationLayoutFuel = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationLayoutFuel == null) {
        break missingId;
      }

      id = R.id.detailNotificationLayoutIconType;
      CardView detailNotificationLayoutIconType = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationLayoutIconType == null) {
        break missingId;
      }

      id = R.id.detailNotificationLayoutTemperature;
      CardView detailNotificationLayoutTemperature = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationLayoutTemperature == null) {
        break missingId;
      }

      id = R.id.detailNotificationLayoutTrackedDetail;
      // A nested ConstraintLayout found by ID. It is a different object from
      // detailNotificationLayout, which is the root.
      ConstraintLayout detailNotificationLayoutTrackedDetail = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationLayoutTrackedDetail == null) {
        break missingId;
      }

      id = R.id.detailNotificationLimit;
      TextView detailNotificationLimit = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationLimit == null) {
        break missingId;
      }

      id = R.id.detailNotificationLimitDescription;
      TextView detailNotificationLimitDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationLimitDescription == null) {
        break missingId;
      }

      id = R.id.detailNotificationMotorist;
      TextView detailNotificationMotorist = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationMotorist == null) {
        break missingId;
      }

      id = R.id.detailNotificationPastTime;
      TextView detailNotificationPastTime = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationPastTime == null) {
        break missingId;
      }

      id = R.id.detailNotificationSelectorMap;
      SelectorMap detailNotificationSelectorMap = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationSelectorMap == null) {
        break missingId;
      }

      id = R.id.detailNotificationShimmerMotorist;
      ShimmerFrameLayout detailNotificationShimmerMotorist = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationShimmerMotorist == null) {
        break missingId;
      }

      id = R.id.detailNotificationShimmerTracked;
      ShimmerFrameLayout detailNotificationShimmerTracked = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationShimmerTracked == null) {
        break missingId;
      }

      id = R.id.detailNotificationTemperatureRecyclerview;
      RecyclerView detailNotificationTemperatureRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationTemperatureRecyclerview == null) {
        break missingId;
      }

      id = R.id.detailNotificationTextBattery;
      TextView detailNotificationTextBattery = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationTextBattery == null) {
        break missingId;
      }

      id = R.id.detailNotificationTitle;
      TextView detailNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationTitle == null) {
        break missingId;
      }

      id = R.id.detailNotificationToolbar;
      // The inferred cast requires the app's Toolbar class here, not merely any view named as a
      // toolbar.
      Toolbar detailNotificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationToolbar == null) {
        break missingId;
      }

      id = R.id.detailNotificationTrackedCardImage;
      CardView detailNotificationTrackedCardImage = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationTrackedCardImage == null) {
        break missingId;
      }

      id = R.id.detailNotificationTrackedDescription;
      TextView detailNotificationTrackedDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationTrackedDescription == null) {
        break missingId;
      }

      id = R.id.detailNotificationTrackedImage;
      ImageView detailNotificationTrackedImage = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationTrackedImage == null) {
        break missingId;
      }

      id = R.id.detailNotificationTrackedImageState;
      ImageView detailNotificationTrackedImageState = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationTrackedImageState == null) {
        break missingId;
      }

      id = R.id.detailNotificationTrackedLayoutBlocked;
      CardView detailNotificationTrackedLayoutBlocked = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationTrackedLayoutBlocked == null) {
        break missingId;
      }

      id = R.id.detailNotificationTrackedLayoutFence;
      View detailNotificationTrackedLayoutFence = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationTrackedLayoutFence == null) {
        break missingId;
      }

      id = R.id.detailNotificationTrackedLayoutIndicatorFence;
      CardView detailNotificationTrackedLayoutIndicatorFence = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationTrackedLayoutIndicatorFence == null) {
        break missingId;
      }

      id = R.id.detailNotificationTrackedLayoutIndicators;
      FlexboxLayout detailNotificationTrackedLayoutIndicators = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationTrackedLayoutIndicators == null) {
        break missingId;
      }

      id = R.id.detailNotificationTrackedLayoutSpeed;
      CardView detailNotificationTrackedLayoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationTrackedLayoutSpeed == null) {
        break missingId;
      }

      id = R.id.detailNotificationTrackedLayoutState;
      CardView detailNotificationTrackedLayoutState = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationTrackedLayoutState == null) {
        break missingId;
      }

      id = R.id.detailNotificationTrackedTextSpeed;
      TextView detailNotificationTrackedTextSpeed = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationTrackedTextSpeed == null) {
        break missingId;
      }

      id = R.id.detailNotificationTrackedTextState;
      TextView detailNotificationTrackedTextState = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationTrackedTextState == null) {
        break missingId;
      }

      id = R.id.detailNotificationTrackedUpdate;
      TextView detailNotificationTrackedUpdate = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationTrackedUpdate == null) {
        break missingId;
      }

      id = R.id.detailNotificationViewSelectorMap;
      View detailNotificationViewSelectorMap = ViewBindings.findChildViewById(rootView, id);
      if (detailNotificationViewSelectorMap == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every required view was found.
      id = R.id.detailTrackedLayout;
      ConstraintLayout detailTrackedLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailTrackedLayout == null) {
        break missingId;
      }

      // Every local is non-null at this point. rootView is cast again for the root field, so that
      // field and detailNotificationLayout hold the same object.
      return new ActivityDetailNotificationBinding((ConstraintLayout) rootView,
          detailActivityLoading, detailNotificationActions, detailNotificationAddress,
          detailNotificationDescription, detailNotificationDescriptionClient,
          detailNotificationDriver, detailNotificationDriverDescription,
          detailNotificationFuelRecyclerview, detailNotificationIconBattery,
          detailNotificationIconClient, detailNotificationIconMotorist, detailNotificationIconType,
          detailNotificationLayout, detailNotificationLayoutBattery,
          detailNotificationLayoutDescriptionAlert, detailNotificationLayoutFuel,
          detailNotificationLayoutIconType, detailNotificationLayoutTemperature,
          detailNotificationLayoutTrackedDetail, detailNotificationLimit,
          detailNotificationLimitDescription, detailNotificationMotorist,
          detailNotificationPastTime, detailNotificationSelectorMap,
          detailNotificationShimmerMotorist, detailNotificationShimmerTracked,
          detailNotificationTemperatureRecyclerview, detailNotificationTextBattery,
          detailNotificationTitle, detailNotificationToolbar, detailNotificationTrackedCardImage,
          detailNotificationTrackedDescription, detailNotificationTrackedImage,
          detailNotificationTrackedImageState, detailNotificationTrackedLayoutBlocked,
          detailNotificationTrackedLayoutFence, detailNotificationTrackedLayoutIndicatorFence,
          detailNotificationTrackedLayoutIndicators, detailNotificationTrackedLayoutSpeed,
          detailNotificationTrackedLayoutState, detailNotificationTrackedTextSpeed,
          detailNotificationTrackedTextState, detailNotificationTrackedUpdate,
          detailNotificationViewSelectorMap, detailTrackedLayout);
    }
    // Reached only through a break. Resources.getResourceName turns the numeric ID left in id into
    // a readable name of the form package:type/entry. It throws Resources.NotFoundException
    // instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name appended. Example: a missing
    // detailNotificationTitle gives a message ending in id/detailNotificationTitle, and no binding
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
