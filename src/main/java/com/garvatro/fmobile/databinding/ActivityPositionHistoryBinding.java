/*
 * Binds the position-history layout. It holds a toolbar, a week Calendar component inside its own
 * ConstraintLayout, and an interval row with start and end texts, a divider and two cancel images.
 * It also holds a tracked-description text, a TabLayout with a ViewPager2, and four containers
 * whose names end in GuideTour. inflate creates the view tree and passes the root to bind, which
 * resolves sixteen children by id, in alphabetical order of field name. It constructs the binding
 * only if every child is present. The first absent id stops the lookups and becomes the text of a
 * NullPointerException, so a partial binding never exists. The root ConstraintLayout is held
 * privately and exposed through getRoot.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Calendar;
import com.garvatro.fmobile.ui.component.Toolbar;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPositionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guide-tour containers (this one, iconSelectCalendarGuideTour,
   * positionHistoryFilterIconGuideTour and positionHistoryMapGuideTour) are required like every
   * other field, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final FrameLayout frozenLayoutGuideTour;

  @NonNull
  public final FlexboxLayout iconSelectCalendarGuideTour;

  @NonNull
  public final ConstraintLayout positionHistoryCalendarConstraint;

  /**
   * Calendar here is the app's ui.component.Calendar view, not java.util.Calendar; code in this
   * class that also needs the date class must qualify one of them.
   */
  @NonNull
  public final Calendar positionHistoryCalendarWeek;

  @NonNull
  public final LinearLayoutCompat positionHistoryFilterIconGuideTour;

  /**
   * Bound separately from positionHistoryIntervalButtonCancel2; each has its own id, and bind
   * requires both.
   */
  @NonNull
  public final ImageView positionHistoryIntervalButtonCancel;

  @NonNull
  public final ImageView positionHistoryIntervalButtonCancel2;

  @NonNull
  public final ImageView positionHistoryIntervalDivider;

  @NonNull
  public final TextView positionHistoryIntervalEnd;

  /**
   * Looked up by positionHistory_interval_layout, the only id here with an underscore; the field
   * name drops it, so a text search of the layout for the field name will not find this view.
   */
  @NonNull
  public final ConstraintLayout positionHistoryIntervalLayout;

  @NonNull
  public final TextView positionHistoryIntervalStart;

  @NonNull
  public final LinearLayoutCompat positionHistoryMapGuideTour;

  @NonNull
  public final TabLayout positionHistoryTabLayout;

  @NonNull
  public final Toolbar positionHistoryToolbar;

  @NonNull
  public final TextView positionHistoryTrackedDescription;

  @NonNull
  public final ViewPager2 positionHistoryViewPager;

  /**
   * Private: bind is its only caller and reaches it only after all sixteen lookups succeed.
   */
  private ActivityPositionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frozenLayoutGuideTour,
      @NonNull FlexboxLayout iconSelectCalendarGuideTour,
      @NonNull ConstraintLayout positionHistoryCalendarConstraint,
      @NonNull Calendar positionHistoryCalendarWeek,
      @NonNull LinearLayoutCompat positionHistoryFilterIconGuideTour,
      @NonNull ImageView positionHistoryIntervalButtonCancel,
      @NonNull ImageView positionHistoryIntervalButtonCancel2,
      @NonNull ImageView positionHistoryIntervalDivider,
      @NonNull TextView positionHistoryIntervalEnd,
      @NonNull ConstraintLayout positionHistoryIntervalLayout,
      @NonNull TextView positionHistoryIntervalStart,
      @NonNull LinearLayoutCompat positionHistoryMapGuideTour,
      @NonNull TabLayout positionHistoryTabLayout, @NonNull Toolbar positionHistoryToolbar,
      @NonNull TextView positionHistoryTrackedDescription,
      @NonNull ViewPager2 positionHistoryViewPager) {
    this.rootView = rootView;
    this.frozenLayoutGuideTour = frozenLayoutGuideTour;
    this.iconSelectCalendarGuideTour = iconSelectCalendarGuideTour;
    this.positionHistoryCalendarConstraint = positionHistoryCalendarConstraint;
    this.positionHistoryCalendarWeek = positionHistoryCalendarWeek;
    this.positionHistoryFilterIconGuideTour = positionHistoryFilterIconGuideTour;
    this.positionHistoryIntervalButtonCancel = positionHistoryIntervalButtonCancel;
    this.positionHistoryIntervalButtonCancel2 = positionHistoryIntervalButtonCancel2;
    this.positionHistoryIntervalDivider = positionHistoryIntervalDivider;
    this.positionHistoryIntervalEnd = positionHistoryIntervalEnd;
    this.positionHistoryIntervalLayout = positionHistoryIntervalLayout;
    this.positionHistoryIntervalStart = positionHistoryIntervalStart;
    this.positionHistoryMapGuideTour = positionHistoryMapGuideTour;
    this.positionHistoryTabLayout = positionHistoryTabLayout;
    this.positionHistoryToolbar = positionHistoryToolbar;
    this.positionHistoryTrackedDescription = positionHistoryTrackedDescription;
    this.positionHistoryViewPager = positionHistoryViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPositionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached, so the caller must add
    // getRoot to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the layout's root and not the parent; the
    // parent only supplies layout params. Attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_position_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPositionHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the view that was not found.
    int id;
    missingId: {
      id = R.id.frozenLayoutGuideTour;
      // findChildViewById searches the views below rootView, so the root's own id is never matched
      // and each id must belong to a descendant. If several descendants share an id, the first one
      // found is used.
      FrameLayout frozenLayoutGuideTour = ViewBindings.findChildViewById(rootView, id);
      if (frozenLayoutGuideTour == null) {
        break missingId;
      }

      id = R.id.iconSelectCalendarGuideTour;
      FlexboxLayout iconSelectCalendarGuideTour = ViewBindings.findChildViewById(rootView, id);
      if (iconSelectCalendarGuideTour == null) {
        break missingId;
      }

      id = R.id.positionHistoryCalendarConstraint;
      ConstraintLayout positionHistoryCalendarConstraint = ViewBindings.findChildViewById(rootView, id);
      if (positionHistoryCalendarConstraint == null) {
        break missingId;
      }

      id = R.id.positionHistoryCalendarWeek;
      Calendar positionHistoryCalendarWeek = ViewBindings.findChildViewById(rootView, id);
      if (positionHistoryCalendarWeek == null) {
        break missingId;
      }

      id = R.id.positionHistoryFilterIconGuideTour;
      LinearLayoutCompat positionHistoryFilterIconGuideTour = ViewBindings.findChildViewById(rootView, id);
      if (positionHistoryFilterIconGuideTour == null) {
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

      id = R.id.positionHistory_interval_layout;
      ConstraintLayout positionHistoryIntervalLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionHistoryIntervalLayout == null) {
        break missingId;
      }

      id = R.id.positionHistoryIntervalStart;
      TextView positionHistoryIntervalStart = ViewBindings.findChildViewById(rootView, id);
      if (positionHistoryIntervalStart == null) {
        break missingId;
      }

      id = R.id.positionHistoryMapGuideTour;
      LinearLayoutCompat positionHistoryMapGuideTour = ViewBindings.findChildViewById(rootView, id);
      if (positionHistoryMapGuideTour == null) {
        break missingId;
      }

      id = R.id.positionHistoryTabLayout;
      TabLayout positionHistoryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionHistoryTabLayout == null) {
        break missingId;
      }

      id = R.id.positionHistoryToolbar;
      Toolbar positionHistoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (positionHistoryToolbar == null) {
        break missingId;
      }

      id = R.id.positionHistoryTrackedDescription;
      TextView positionHistoryTrackedDescription = ViewBindings.findChildViewById(rootView, id);
      if (positionHistoryTrackedDescription == null) {
        break missingId;
      }

      id = R.id.positionHistoryViewPager;
      ViewPager2 positionHistoryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (positionHistoryViewPager == null) {
        break missingId;
      }

      // The root is cast only after the sixteen lookups, so a non-ConstraintLayout root raises
      // ClassCastException only when every child exists.
      return new ActivityPositionHistoryBinding((ConstraintLayout) rootView,
          frozenLayoutGuideTour, iconSelectCalendarGuideTour, positionHistoryCalendarConstraint,
          positionHistoryCalendarWeek, positionHistoryFilterIconGuideTour,
          positionHistoryIntervalButtonCancel, positionHistoryIntervalButtonCancel2,
          positionHistoryIntervalDivider, positionHistoryIntervalEnd,
          positionHistoryIntervalLayout, positionHistoryIntervalStart,
          positionHistoryMapGuideTour, positionHistoryTabLayout, positionHistoryToolbar,
          positionHistoryTrackedDescription, positionHistoryViewPager);
    }
    // The message names the id held at the break. For example, if the toolbar and view pager are
    // both missing, the toolbar is checked first, so only its name, in package:id/entry form,
    // appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
