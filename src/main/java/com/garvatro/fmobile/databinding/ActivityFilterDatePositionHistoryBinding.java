/*
 * Holds typed references to the views of the activity_filter_date_position_history layout, so
 * callers reach them without their own lookups. A caller either inflates the layout through one of
 * the inflate methods, which hand the new root to bind, or passes a root it already has straight
 * to bind. bind resolves each view ID in a fixed order inside a labeled block. It builds the
 * object only when every view is found; otherwise it throws, naming the first missing ID. All
 * references are final, and the root is exposed through getRoot.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

public final class ActivityFilterDatePositionHistoryBinding implements ViewBinding {
  /**
   * Root of the layout. bind also casts this same view into dateFilterLayout, so both fields refer
   * to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Scroll container found under the root. Like every public field here, it is set once in the
   * constructor and is non-null whenever bind succeeds.
   */
  @NonNull
  public final NestedScrollView dateFilter;

  @NonNull
  public final Button dateFilterButtonApply;

  @NonNull
  public final TextView dateFilterButtonGroupPosition;

  @NonNull
  public final TextView dateFilterButtonGroupRoute;

  @NonNull
  public final TextView dateFilterButtonOrderAsc;

  @NonNull
  public final TextView dateFilterButtonOrderDesc;

  @NonNull
  public final TextView dateFilterCustomEnd;

  @NonNull
  public final TextView dateFilterCustomEndLabel;

  @NonNull
  public final TextView dateFilterCustomHourEnd;

  @NonNull
  public final TextView dateFilterCustomHourStart;

  @NonNull
  public final TextView dateFilterCustomStart;

  @NonNull
  public final TextView dateFilterCustomStartLabel;

  /**
   * Divider views are typed as plain View, so bind accepts any view class for these IDs. The other
   * fields require their declared class or a subclass.
   */
  @NonNull
  public final View dateFilterDividerGroup;

  @NonNull
  public final View dateFilterDividerOrder;

  @NonNull
  public final TextView dateFilterGroupLabel;

  @NonNull
  public final ConstraintLayout dateFilterGroupLayout;

  @NonNull
  public final ConstraintLayout dateFilterGroupPositions;

  @NonNull
  public final TextView dateFilterGroupPositionsLabel;

  @NonNull
  public final TextView dateFilterGroupingActive;

  @NonNull
  public final View dateFilterGroupingDivider;

  @NonNull
  public final TextView dateFilterGroupingInactive;

  @NonNull
  public final TextView dateFilterIntervalSelect;

  @NonNull
  public final TextView dateFilterLabel;

  @NonNull
  public final ConstraintLayout dateFilterLayout;

  @NonNull
  public final TextView dateFilterOrderLabel;

  @NonNull
  public final ConstraintLayout dateFilterOrderLayout;

  /**
   * Typed as the app's own Toolbar component from ui.component, so the layout must declare that
   * class for this ID. A view of another class here makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final Toolbar dateFilterToolbar;

  private ActivityFilterDatePositionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView dateFilter, @NonNull Button dateFilterButtonApply,
      @NonNull TextView dateFilterButtonGroupPosition, @NonNull TextView dateFilterButtonGroupRoute,
      @NonNull TextView dateFilterButtonOrderAsc, @NonNull TextView dateFilterButtonOrderDesc,
      @NonNull TextView dateFilterCustomEnd, @NonNull TextView dateFilterCustomEndLabel,
      @NonNull TextView dateFilterCustomHourEnd, @NonNull TextView dateFilterCustomHourStart,
      @NonNull TextView dateFilterCustomStart, @NonNull TextView dateFilterCustomStartLabel,
      @NonNull View dateFilterDividerGroup, @NonNull View dateFilterDividerOrder,
      @NonNull TextView dateFilterGroupLabel, @NonNull ConstraintLayout dateFilterGroupLayout,
      @NonNull ConstraintLayout dateFilterGroupPositions,
      @NonNull TextView dateFilterGroupPositionsLabel,
      @NonNull TextView dateFilterGroupingActive, @NonNull View dateFilterGroupingDivider,
      @NonNull TextView dateFilterGroupingInactive, @NonNull TextView dateFilterIntervalSelect,
      @NonNull TextView dateFilterLabel, @NonNull ConstraintLayout dateFilterLayout,
      @NonNull TextView dateFilterOrderLabel, @NonNull ConstraintLayout dateFilterOrderLayout,
      @NonNull Toolbar dateFilterToolbar) {
    this.rootView = rootView;
    this.dateFilter = dateFilter;
    this.dateFilterButtonApply = dateFilterButtonApply;
    this.dateFilterButtonGroupPosition = dateFilterButtonGroupPosition;
    this.dateFilterButtonGroupRoute = dateFilterButtonGroupRoute;
    this.dateFilterButtonOrderAsc = dateFilterButtonOrderAsc;
    this.dateFilterButtonOrderDesc = dateFilterButtonOrderDesc;
    this.dateFilterCustomEnd = dateFilterCustomEnd;
    this.dateFilterCustomEndLabel = dateFilterCustomEndLabel;
    this.dateFilterCustomHourEnd = dateFilterCustomHourEnd;
    this.dateFilterCustomHourStart = dateFilterCustomHourStart;
    this.dateFilterCustomStart = dateFilterCustomStart;
    this.dateFilterCustomStartLabel = dateFilterCustomStartLabel;
    this.dateFilterDividerGroup = dateFilterDividerGroup;
    this.dateFilterDividerOrder = dateFilterDividerOrder;
    this.dateFilterGroupLabel = dateFilterGroupLabel;
    this.dateFilterGroupLayout = dateFilterGroupLayout;
    this.dateFilterGroupPositions = dateFilterGroupPositions;
    this.dateFilterGroupPositionsLabel = dateFilterGroupPositionsLabel;
    this.dateFilterGroupingActive = dateFilterGroupingActive;
    this.dateFilterGroupingDivider = dateFilterGroupingDivider;
    this.dateFilterGroupingInactive = dateFilterGroupingInactive;
    this.dateFilterIntervalSelect = dateFilterIntervalSelect;
    this.dateFilterLabel = dateFilterLabel;
    this.dateFilterLayout = dateFilterLayout;
    this.dateFilterOrderLabel = dateFilterOrderLabel;
    this.dateFilterOrderLayout = dateFilterOrderLayout;
    this.dateFilterToolbar = dateFilterToolbar;
  }

  /**
   * Returns the inflated or bound root, typed as ConstraintLayout because bind has already cast
   * it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityFilterDatePositionHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterDatePositionHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. LayoutInflater then returns the inflated view itself
    // rather than the parent, which is what bind needs, while a non-null parent still supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_filter_date_position_history, parent, false);
    // Attaching is done by hand afterwards, so attachToParent true needs a non-null parent; with a
    // null parent this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the views are looked up in the same tree either way.
    return bind(root);
  }

  /**
   * Resolves each required view under rootView and returns a binding only when all are present.
   * rootView must be the layout's ConstraintLayout root. A wrong type for the root or for any
   * looked-up view ends in ClassCastException, and a missing ID ends in NullPointerException.
   */
  @NonNull
  public static ActivityFilterDatePositionHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for every failed lookup: any break skips the return and
    // falls through to the error at the end, with id still holding the ID that failed.
    missingId: {
      // Each ID is stored in id before its lookup so that, on failure, the error message can name
      // exactly this view.
      id = R.id.dateFilter;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its generic result is cast to the declared type on assignment.
      NestedScrollView dateFilter = ViewBindings.findChildViewById(rootView, id);
      if (dateFilter == null) {
        // The first missing view stops the search, so later IDs are not checked and only one
        // missing ID is reported per call.
        break missingId;
      }

      id = R.id.dateFilterButtonApply;
      Button dateFilterButtonApply = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterButtonApply == null) {
        // Example: if dateFilterButtonApply were absent, id would still hold
        // R.id.dateFilterButtonApply after this break, and the thrown message would end with
        // id/dateFilterButtonApply.
        break missingId;
      }

      id = R.id.dateFilterButtonGroupPosition;
      TextView dateFilterButtonGroupPosition = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterButtonGroupPosition == null) {
        break missingId;
      }

      id = R.id.dateFilterButtonGroupRoute;
      TextView dateFilterButtonGroupRoute = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterButtonGroupRoute == null) {
        break missingId;
      }

      id = R.id.dateFilterButtonOrderAsc;
      TextView dateFilterButtonOrderAsc = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterButtonOrderAsc == null) {
        break missingId;
      }

      id = R.id.dateFilterButtonOrderDesc;
      TextView dateFilterButtonOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterButtonOrderDesc == null) {
        break missingId;
      }

      id = R.id.dateFilterCustomEnd;
      TextView dateFilterCustomEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterCustomEnd == null) {
        break missingId;
      }

      id = R.id.dateFilterCustomEndLabel;
      TextView dateFilterCustomEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterCustomEndLabel == null) {
        break missingId;
      }

      id = R.id.dateFilterCustomHourEnd;
      TextView dateFilterCustomHourEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterCustomHourEnd == null) {
        break missingId;
      }

      id = R.id.dateFilterCustomHourStart;
      TextView dateFilterCustomHourStart = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterCustomHourStart == null) {
        break missingId;
      }

      id = R.id.dateFilterCustomStart;
      TextView dateFilterCustomStart = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterCustomStart == null) {
        break missingId;
      }

      id = R.id.dateFilterCustomStartLabel;
      TextView dateFilterCustomStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterCustomStartLabel == null) {
        break missingId;
      }

      id = R.id.dateFilterDividerGroup;
      View dateFilterDividerGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterDividerGroup == null) {
        break missingId;
      }

      id = R.id.dateFilterDividerOrder;
      View dateFilterDividerOrder = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterDividerOrder == null) {
        break missingId;
      }

      id = R.id.dateFilterGroupLabel;
      TextView dateFilterGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterGroupLabel == null) {
        break missingId;
      }

      // dateFilterGroupLayout is a separate container found inside the root, unlike
      // dateFilterLayout below, which is the root itself.
      id = R.id.dateFilterGroupLayout;
      ConstraintLayout dateFilterGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterGroupLayout == null) {
        break missingId;
      }

      id = R.id.dateFilterGroupPositions;
      ConstraintLayout dateFilterGroupPositions = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterGroupPositions == null) {
        break missingId;
      }

      id = R.id.dateFilterGroupPositionsLabel;
      TextView dateFilterGroupPositionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterGroupPositionsLabel == null) {
        break missingId;
      }

      id = R.id.dateFilterGroupingActive;
      TextView dateFilterGroupingActive = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterGroupingActive == null) {
        break missingId;
      }

      id = R.id.dateFilterGroupingDivider;
      View dateFilterGroupingDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterGroupingDivider == null) {
        break missingId;
      }

      id = R.id.dateFilterGroupingInactive;
      TextView dateFilterGroupingInactive = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterGroupingInactive == null) {
        break missingId;
      }

      id = R.id.dateFilterIntervalSelect;
      TextView dateFilterIntervalSelect = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterIntervalSelect == null) {
        break missingId;
      }

      id = R.id.dateFilterLabel;
      TextView dateFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterLabel == null) {
        break missingId;
      }

      // dateFilterLayout is the root view, and findChildViewById would not match it because that
      // method only looks below rootView, so it is taken by casting rootView instead. A root that
      // is not a ConstraintLayout throws ClassCastException here, before the remaining lookups
      // run.
      ConstraintLayout dateFilterLayout = (ConstraintLayout) rootView;

      id = R.id.dateFilterOrderLabel;
      TextView dateFilterOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterOrderLabel == null) {
        break missingId;
      }

      id = R.id.dateFilterOrderLayout;
      ConstraintLayout dateFilterOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterOrderLayout == null) {
        break missingId;
      }

      id = R.id.dateFilterToolbar;
      Toolbar dateFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterToolbar == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. rootView is cast
      // again for the private root field, giving the same object as dateFilterLayout.
      return new ActivityFilterDatePositionHistoryBinding((ConstraintLayout) rootView,
          dateFilter, dateFilterButtonApply, dateFilterButtonGroupPosition,
          dateFilterButtonGroupRoute, dateFilterButtonOrderAsc, dateFilterButtonOrderDesc,
          dateFilterCustomEnd, dateFilterCustomEndLabel, dateFilterCustomHourEnd,
          dateFilterCustomHourStart, dateFilterCustomStart, dateFilterCustomStartLabel,
          dateFilterDividerGroup, dateFilterDividerOrder, dateFilterGroupLabel,
          dateFilterGroupLayout, dateFilterGroupPositions, dateFilterGroupPositionsLabel,
          dateFilterGroupingActive, dateFilterGroupingDivider, dateFilterGroupingInactive,
          dateFilterIntervalSelect, dateFilterLabel, dateFilterLayout, dateFilterOrderLabel,
          dateFilterOrderLayout, dateFilterToolbar);
    }
    // getResourceName turns the numeric ID into a readable name in package:type/entry form, so the
    // message shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so bind declares no exception and never returns
    // null: callers either get a complete binding or this error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
