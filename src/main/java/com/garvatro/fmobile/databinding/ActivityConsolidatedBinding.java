/*
 * Binds the consolidated screen's layout: inflate builds the tree from activity_consolidated, and
 * bind resolves thirteen required child views by id, plus the root itself, into one immutable
 * holder. The views include a toolbar, a week calendar and a calendar dialog, an interval layout
 * with start and end text, cancel images and a divider, an empty-list view and a recycler view.
 * Lookups run in a fixed order and the first missing id aborts binding with a NullPointerException
 * that names it, so no partly bound instance is ever returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Calendar;
import com.garvatro.fmobile.ui.component.CalendarDialog;
import com.garvatro.fmobile.ui.component.EmptyList;
import com.garvatro.fmobile.ui.component.Toolbar;

public final class ActivityConsolidatedBinding implements ViewBinding {
  /**
   * Same object as consolidatedRoot; both come from casting rootView in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consolidatedCalendarConstraint;

  @NonNull
  public final CalendarDialog consolidatedCalendarDialog;

  @NonNull
  public final Calendar consolidatedCalendarWeek;

  @NonNull
  public final EmptyList consolidatedEmptyList;

  @NonNull
  public final ConstraintLayout consolidatedIntervalLayout;

  @NonNull
  public final RecyclerView consolidatedRecyclerView;

  /**
   * Refers to the root view itself, so it is identical to what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout consolidatedRoot;

  @NonNull
  public final Toolbar consolidatedToolbar;

  @NonNull
  public final ImageView positionHistoryIntervalButtonCancel;

  @NonNull
  public final ImageView positionHistoryIntervalButtonCancel2;

  @NonNull
  public final ImageView positionHistoryIntervalDivider;

  @NonNull
  public final TextView positionHistoryIntervalEnd;

  @NonNull
  public final TextView positionHistoryIntervalStart;

  @NonNull
  public final TextView positionHistoryTrackedDescription;

  /**
   * Private; bind is the only caller and passes every view after its null check.
   */
  private ActivityConsolidatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consolidatedCalendarConstraint,
      @NonNull CalendarDialog consolidatedCalendarDialog,
      @NonNull Calendar consolidatedCalendarWeek, @NonNull EmptyList consolidatedEmptyList,
      @NonNull ConstraintLayout consolidatedIntervalLayout,
      @NonNull RecyclerView consolidatedRecyclerView, @NonNull ConstraintLayout consolidatedRoot,
      @NonNull Toolbar consolidatedToolbar,
      @NonNull ImageView positionHistoryIntervalButtonCancel,
      @NonNull ImageView positionHistoryIntervalButtonCancel2,
      @NonNull ImageView positionHistoryIntervalDivider, @NonNull TextView positionHistoryIntervalEnd,
      @NonNull TextView positionHistoryIntervalStart,
      @NonNull TextView positionHistoryTrackedDescription) {
    this.rootView = rootView;
    this.consolidatedCalendarConstraint = consolidatedCalendarConstraint;
    this.consolidatedCalendarDialog = consolidatedCalendarDialog;
    this.consolidatedCalendarWeek = consolidatedCalendarWeek;
    this.consolidatedEmptyList = consolidatedEmptyList;
    this.consolidatedIntervalLayout = consolidatedIntervalLayout;
    this.consolidatedRecyclerView = consolidatedRecyclerView;
    this.consolidatedRoot = consolidatedRoot;
    this.consolidatedToolbar = consolidatedToolbar;
    this.positionHistoryIntervalButtonCancel = positionHistoryIntervalButtonCancel;
    this.positionHistoryIntervalButtonCancel2 = positionHistoryIntervalButtonCancel2;
    this.positionHistoryIntervalDivider = positionHistoryIntervalDivider;
    this.positionHistoryIntervalEnd = positionHistoryIntervalEnd;
    this.positionHistoryIntervalStart = positionHistoryIntervalStart;
    this.positionHistoryTrackedDescription = positionHistoryTrackedDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsolidatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so LayoutInflater drops the root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsolidatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout params; the inflater never attaches the
    // view itself.
    View root = inflater.inflate(R.layout.activity_consolidated, parent, false);
    // When true, parent must be non-null, because the root is added by addView after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsolidatedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id is reassigned before every lookup, so on break it still holds the id that failed; e.g. a
    // layout without positionHistoryIntervalDivider stops after nine successful lookups and
    // reports that id, leaving End, Start and TrackedDescription unchecked.
    missingId: {
      id = R.id.consolidatedCalendarConstraint;
      ConstraintLayout consolidatedCalendarConstraint = ViewBindings.findChildViewById(rootView, id);
      if (consolidatedCalendarConstraint == null) {
        break missingId;
      }

      id = R.id.consolidatedCalendarDialog;
      CalendarDialog consolidatedCalendarDialog = ViewBindings.findChildViewById(rootView, id);
      if (consolidatedCalendarDialog == null) {
        break missingId;
      }

      id = R.id.consolidatedCalendarWeek;
      // Calendar here is the app's component type imported from ui.component, not
      // java.util.Calendar.
      Calendar consolidatedCalendarWeek = ViewBindings.findChildViewById(rootView, id);
      if (consolidatedCalendarWeek == null) {
        break missingId;
      }

      id = R.id.consolidatedEmptyList;
      EmptyList consolidatedEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (consolidatedEmptyList == null) {
        break missingId;
      }

      // The resource id is consolidated_interval_layout in snake case while the field is camel
      // case; search the layout XML for the snake-case name when changing it.
      id = R.id.consolidated_interval_layout;
      ConstraintLayout consolidatedIntervalLayout = ViewBindings.findChildViewById(rootView, id);
      if (consolidatedIntervalLayout == null) {
        break missingId;
      }

      id = R.id.consolidatedRecyclerView;
      RecyclerView consolidatedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (consolidatedRecyclerView == null) {
        break missingId;
      }

      // No lookup here: findChildViewById skips the view it is given, so the root is taken by
      // cast, and a non-ConstraintLayout root throws ClassCastException before the toolbar lookup
      // runs.
      ConstraintLayout consolidatedRoot = (ConstraintLayout) rootView;

      id = R.id.consolidatedToolbar;
      Toolbar consolidatedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (consolidatedToolbar == null) {
        break missingId;
      }

      id = R.id.positionHistoryIntervalButtonCancel;
      ImageView positionHistoryIntervalButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (positionHistoryIntervalButtonCancel == null) {
        break missingId;
      }

      id = R.id.positionHistoryIntervalButtonCancel2;
      ImageView positionHistoryIntervalButtonCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (positionHistoryIntervalButtonCancel2 == null) {
        break missingId;
      }

      id = R.id.positionHistoryIntervalDivider;
      ImageView positionHistoryIntervalDivider = ViewBindings.findChildViewById(rootView, id);
      if (positionHistoryIntervalDivider == null) {
        break missingId;
      }

      id = R.id.positionHistoryIntervalEnd;
      TextView positionHistoryIntervalEnd = ViewBindings.findChildViewById(rootView, id);
      if (positionHistoryIntervalEnd == null) {
        break missingId;
      }

      id = R.id.positionHistoryIntervalStart;
      TextView positionHistoryIntervalStart = ViewBindings.findChildViewById(rootView, id);
      if (positionHistoryIntervalStart == null) {
        break missingId;
      }

      id = R.id.positionHistoryTrackedDescription;
      TextView positionHistoryTrackedDescription = ViewBindings.findChildViewById(rootView, id);
      if (positionHistoryTrackedDescription == null) {
        break missingId;
      }

      // rootView and consolidatedRoot are passed as the same object, so getRoot() and
      // consolidatedRoot are interchangeable.
      return new ActivityConsolidatedBinding((ConstraintLayout) rootView,
          consolidatedCalendarConstraint, consolidatedCalendarDialog, consolidatedCalendarWeek,
          consolidatedEmptyList, consolidatedIntervalLayout, consolidatedRecyclerView,
          consolidatedRoot, consolidatedToolbar, positionHistoryIntervalButtonCancel,
          positionHistoryIntervalButtonCancel2, positionHistoryIntervalDivider,
          positionHistoryIntervalEnd, positionHistoryIntervalStart,
          positionHistoryTrackedDescription);
    }
    // getResourceName yields the package:id/name form, so the message for a missing interval
    // layout ends in id/consolidated_interval_layout rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
