/*
 * Binds the backup position-history layout: a back image, a filter image, a date text, an interval
 * row, a TabLayout and a ViewPager2. The interval row keeps its start text, divider image and end
 * text inside its own ConstraintLayout. inflate turns the layout resource into views and passes
 * the root to bind. bind resolves the nine children by id in a fixed order and builds the binding
 * only when all are found; otherwise it throws, naming the first missing id. Callers place the
 * tree through getRoot, then reach the children through the public fields without further lookups.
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
import androidx.viewpager2.widget.ViewPager2;

import com.garvatro.fmobile.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPositionHistoryBackupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the snake_case id consolidated_interval_layout while the field uses camel case,
   * so a text search of the layout for the field name will not find this view.
   */
  @NonNull
  public final ConstraintLayout consolidatedIntervalLayout;

  @NonNull
  public final ImageView positionHistoryButtonBack;

  @NonNull
  public final ImageView positionHistoryButtonFilter;

  @NonNull
  public final TextView positionHistoryDateString;

  @NonNull
  public final ImageView positionHistoryIntervalDivider;

  @NonNull
  public final TextView positionHistoryIntervalEnd;

  @NonNull
  public final TextView positionHistoryIntervalStart;

  @NonNull
  public final TabLayout positionHistoryTabLayout;

  @NonNull
  public final ViewPager2 positionHistoryViewPager;

  private ActivityPositionHistoryBackupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consolidatedIntervalLayout,
      @NonNull ImageView positionHistoryButtonBack,
      @NonNull ImageView positionHistoryButtonFilter, @NonNull TextView positionHistoryDateString,
      @NonNull ImageView positionHistoryIntervalDivider,
      @NonNull TextView positionHistoryIntervalEnd,
      @NonNull TextView positionHistoryIntervalStart, @NonNull TabLayout positionHistoryTabLayout,
      @NonNull ViewPager2 positionHistoryViewPager) {
    this.rootView = rootView;
    this.consolidatedIntervalLayout = consolidatedIntervalLayout;
    this.positionHistoryButtonBack = positionHistoryButtonBack;
    this.positionHistoryButtonFilter = positionHistoryButtonFilter;
    this.positionHistoryDateString = positionHistoryDateString;
    this.positionHistoryIntervalDivider = positionHistoryIntervalDivider;
    this.positionHistoryIntervalEnd = positionHistoryIntervalEnd;
    this.positionHistoryIntervalStart = positionHistoryIntervalStart;
    this.positionHistoryTabLayout = positionHistoryTabLayout;
    this.positionHistoryViewPager = positionHistoryViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPositionHistoryBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no parent and no layout params from
    // one, so the caller must add it, for example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositionHistoryBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's root rather than the
    // parent; attaching is done by hand at the next step. attachToParent true needs a non-null
    // parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_position_history_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPositionHistoryBackupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the view that was not found.
    int id;
    missingId: {
      id = R.id.consolidated_interval_layout;
      // findChildViewById searches the views below rootView, so each of the nine ids must belong
      // to a descendant of the view passed in, not to the view itself.
      ConstraintLayout consolidatedIntervalLayout = ViewBindings.findChildViewById(rootView, id);
      if (consolidatedIntervalLayout == null) {
        break missingId;
      }

      id = R.id.positionHistoryButtonBack;
      ImageView positionHistoryButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (positionHistoryButtonBack == null) {
        break missingId;
      }

      id = R.id.positionHistoryButtonFilter;
      ImageView positionHistoryButtonFilter = ViewBindings.findChildViewById(rootView, id);
      if (positionHistoryButtonFilter == null) {
        break missingId;
      }

      id = R.id.positionHistoryDateString;
      TextView positionHistoryDateString = ViewBindings.findChildViewById(rootView, id);
      if (positionHistoryDateString == null) {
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

      id = R.id.positionHistoryTabLayout;
      TabLayout positionHistoryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionHistoryTabLayout == null) {
        break missingId;
      }

      id = R.id.positionHistoryViewPager;
      ViewPager2 positionHistoryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (positionHistoryViewPager == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once every child was found.
      return new ActivityPositionHistoryBackupBinding((ConstraintLayout) rootView,
          consolidatedIntervalLayout, positionHistoryButtonBack, positionHistoryButtonFilter,
          positionHistoryDateString, positionHistoryIntervalDivider, positionHistoryIntervalEnd,
          positionHistoryIntervalStart, positionHistoryTabLayout, positionHistoryViewPager);
    }
    // Reached only via break, with id still holding the constant that failed. For example, with
    // the filter image and tab layout both missing, the message names positionHistoryButtonFilter,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
