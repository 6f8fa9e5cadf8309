/*
 * Holds direct references to the views of the activity_infractions layout, among them a
 * RecyclerView, a TabLayout, a ViewPager2, and the app's Calendar and Toolbar components. Both
 * inflate overloads inflate the layout and pass its root to bind. bind resolves twenty child views
 * by id in field order, casts the root into main, and throws a NullPointerException naming the
 * first id that does not resolve. The root must be a ConstraintLayout, and getRoot and main return
 * that same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Calendar;
import com.garvatro.fmobile.ui.component.Toolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * The twenty looked-up fields are non-null once an instance exists, because the only way to
 * construct one is through bind's checks.
 */
public final class ActivityInfractionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView infractionsActions;

  @NonNull
  public final ConstraintLayout infractionsActionsLayout;

  @NonNull
  public final ConstraintLayout infractionsCalendarConstraint;

  /**
   * Declared as the app's Calendar component, so a view of another class under this id makes bind
   * fail with ClassCastException at the assignment.
   */
  @NonNull
  public final Calendar infractionsCalendarWeek;

  @NonNull
  public final ConstraintLayout infractionsClientDescription;

  @NonNull
  public final ImageView infractionsClientDescriptionIcon;

  @NonNull
  public final TextView infractionsClientDescriptionLabel;

  @NonNull
  public final View infractionsDivider;

  @NonNull
  public final View infractionsDividerActions;

  @NonNull
  public final ImageView infractionsIntervalButtonCancel;

  @NonNull
  public final ImageView infractionsIntervalButtonCancel2;

  /**
   * Declared as ImageView, so the layout must place an ImageView or subclass under this id for
   * bind to succeed.
   */
  @NonNull
  public final ImageView infractionsIntervalDivider;

  @NonNull
  public final TextView infractionsIntervalEnd;

  @NonNull
  public final ConstraintLayout infractionsIntervalLayout;

  @NonNull
  public final TextView infractionsIntervalStart;

  @NonNull
  public final FrameLayout infractionsLoading;

  @NonNull
  public final TabLayout infractionsTabLayout;

  @NonNull
  public final Toolbar infractionsToolbar;

  @NonNull
  public final TextView infractionsTrackedDescription;

  @NonNull
  public final ViewPager2 infractionsViewPager;

  /**
   * Not a child lookup: bind fills it by casting the root, so main and getRoot() are one object.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * The parameters are in alphabetical order by name and must match the argument order in bind's
   * return. Several share a type (three ImageViews, two plain Views, five ConstraintLayouts), so
   * the compiler would not catch a swapped pair.
   */
  private ActivityInfractionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView infractionsActions,
      @NonNull ConstraintLayout infractionsActionsLayout,
      @NonNull ConstraintLayout infractionsCalendarConstraint,
      @NonNull Calendar infractionsCalendarWeek,
      @NonNull ConstraintLayout infractionsClientDescription,
      @NonNull ImageView infractionsClientDescriptionIcon,
      @NonNull TextView infractionsClientDescriptionLabel, @NonNull View infractionsDivider,
      @NonNull View infractionsDividerActions, @NonNull ImageView infractionsIntervalButtonCancel,
      @NonNull ImageView infractionsIntervalButtonCancel2,
      @NonNull ImageView infractionsIntervalDivider, @NonNull TextView infractionsIntervalEnd,
      @NonNull ConstraintLayout infractionsIntervalLayout,
      @NonNull TextView infractionsIntervalStart, @NonNull FrameLayout infractionsLoading,
      @NonNull TabLayout infractionsTabLayout, @NonNull Toolbar infractionsToolbar,
      @NonNull TextView infractionsTrackedDescription, @NonNull ViewPager2 infractionsViewPager,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.infractionsActions = infractionsActions;
    this.infractionsActionsLayout = infractionsActionsLayout;
    this.infractionsCalendarConstraint = infractionsCalendarConstraint;
    this.infractionsCalendarWeek = infractionsCalendarWeek;
    this.infractionsClientDescription = infractionsClientDescription;
    this.infractionsClientDescriptionIcon = infractionsClientDescriptionIcon;
    this.infractionsClientDescriptionLabel = infractionsClientDescriptionLabel;
    this.infractionsDivider = infractionsDivider;
    this.infractionsDividerActions = infractionsDividerActions;
    this.infractionsIntervalButtonCancel = infractionsIntervalButtonCancel;
    this.infractionsIntervalButtonCancel2 = infractionsIntervalButtonCancel2;
    this.infractionsIntervalDivider = infractionsIntervalDivider;
    this.infractionsIntervalEnd = infractionsIntervalEnd;
    this.infractionsIntervalLayout = infractionsIntervalLayout;
    this.infractionsIntervalStart = infractionsIntervalStart;
    this.infractionsLoading = infractionsLoading;
    this.infractionsTabLayout = infractionsTabLayout;
    this.infractionsToolbar = infractionsToolbar;
    this.infractionsTrackedDescription = infractionsTrackedDescription;
    this.infractionsViewPager = infractionsViewPager;
    this.main = main;
  }

  /**
   * Returns the same ConstraintLayout that is stored in main.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfractionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller attaches the root, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfractionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment waits for the attachToParent check.
    View root = inflater.inflate(R.layout.activity_infractions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in the same order as the fields, so when several are missing the exception
   * names the earliest in that order, for example infractionsActions before infractionsViewPager.
   */
  @NonNull
  public static ActivityInfractionsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only path to the exception below; the return inside it
    // ends the normal path.
    missingId: {
      id = R.id.infractionsActions;
      RecyclerView infractionsActions = ViewBindings.findChildViewById(rootView, id);
      if (infractionsActions == null) {
        break missingId;
      }

      id = R.id.infractionsActionsLayout;
      ConstraintLayout infractionsActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (infractionsActionsLayout == null) {
        break missingId;
      }

      id = R.id.infractionsCalendarConstraint;
      ConstraintLayout infractionsCalendarConstraint = ViewBindings.findChildViewById(rootView, id);
      if (infractionsCalendarConstraint == null) {
        break missingId;
      }

      id = R.id.infractionsCalendarWeek;
      Calendar infractionsCalendarWeek = ViewBindings.findChildViewById(rootView, id);
      if (infractionsCalendarWeek == null) {
        break missingId;
      }

      id = R.id.infractionsClientDescription;
      ConstraintLayout infractionsClientDescription = ViewBindings.findChildViewById(rootView, id);
      if (infractionsClientDescription == null) {
        break missingId;
      }

      id = R.id.infractionsClientDescriptionIcon;
      ImageView infractionsClientDescriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (infractionsClientDescriptionIcon == null) {
        break missingId;
      }

      id = R.id.infractionsClientDescriptionLabel;
      TextView infractionsClientDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (infractionsClientDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.infractionsDivider;
      View infractionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (infractionsDivider == null) {
        break missingId;
      }

      id = R.id.infractionsDividerActions;
      View infractionsDividerActions = ViewBindings.findChildViewById(rootView, id);
      if (infractionsDividerActions == null) {
        break missingId;
      }

      id = R.id.infractionsIntervalButtonCancel;
      ImageView infractionsIntervalButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (infractionsIntervalButtonCancel == null) {
        break missingId;
      }

      id = R.id.infractionsIntervalButtonCancel2;
      ImageView infractionsIntervalButtonCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (infractionsIntervalButtonCancel2 == null) {
        break missingId;
      }

      id = R.id.infractionsIntervalDivider;
      ImageView infractionsIntervalDivider = ViewBindings.findChildViewById(rootView, id);
      if (infractionsIntervalDivider == null) {
        break missingId;
      }

      id = R.id.infractionsIntervalEnd;
      TextView infractionsIntervalEnd = ViewBindings.findChildViewById(rootView, id);
      if (infractionsIntervalEnd == null) {
        break missingId;
      }

      // The resource id here is infractions_interval_layout, spelled differently from the field
      // name, so the layout must declare that exact id.
      id = R.id.infractions_interval_layout;
      ConstraintLayout infractionsIntervalLayout = ViewBindings.findChildViewById(rootView, id);
      if (infractionsIntervalLayout == null) {
        break missingId;
      }

      id = R.id.infractionsIntervalStart;
      TextView infractionsIntervalStart = ViewBindings.findChildViewById(rootView, id);
      if (infractionsIntervalStart == null) {
        break missingId;
      }

      id = R.id.infractionsLoading;
      FrameLayout infractionsLoading = ViewBindings.findChildViewById(rootView, id);
      if (infractionsLoading == null) {
        break missingId;
      }

      id = R.id.infractionsTabLayout;
      TabLayout infractionsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (infractionsTabLayout == null) {
        break missingId;
      }

      id = R.id.infractionsToolbar;
      Toolbar infractionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (infractionsToolbar == null) {
        break missingId;
      }

      id = R.id.infractionsTrackedDescription;
      TextView infractionsTrackedDescription = ViewBindings.findChildViewById(rootView, id);
      if (infractionsTrackedDescription == null) {
        break missingId;
      }

      id = R.id.infractionsViewPager;
      ViewPager2 infractionsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (infractionsViewPager == null) {
        break missingId;
      }

      // This cast runs only after all twenty lookups succeed, so a root of another type throws
      // ClassCastException here rather than earlier.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The root is passed twice, once as the private rootView and once as main.
      return new ActivityInfractionsBinding((ConstraintLayout) rootView, infractionsActions,
          infractionsActionsLayout, infractionsCalendarConstraint, infractionsCalendarWeek,
          infractionsClientDescription, infractionsClientDescriptionIcon,
          infractionsClientDescriptionLabel, infractionsDivider, infractionsDividerActions,
          infractionsIntervalButtonCancel, infractionsIntervalButtonCancel2,
          infractionsIntervalDivider, infractionsIntervalEnd, infractionsIntervalLayout,
          infractionsIntervalStart, infractionsLoading, infractionsTabLayout, infractionsToolbar,
          infractionsTrackedDescription, infractionsViewPager, main);
    }
    // Example: if infractionsTabLayout is absent, the sixteen lookups before it succeed, id stays
    // at R.id.infractionsTabLayout, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
