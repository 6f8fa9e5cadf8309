/*
 * Binds the routes-and-events layout: a toolbar, a TabLayout with two TabItem entries, and a
 * ViewPager, under a root ConstraintLayout that is also exposed as routsEventsLayout. inflate
 * creates the views and hands the root to bind. bind looks up five ids in order and throws at the
 * first one absent, so a binding only exists with every field set.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRoutesAndEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field prefixes differ: the tab fields start with routesEvents and the others with routsEvents,
   * each matching its id, so both spellings must be used when referring to these views.
   */
  @NonNull
  public final TabItem routesEventsTabEvents;

  @NonNull
  public final TabLayout routesEventsTabLayout;

  @NonNull
  public final TabItem routesEventsTabRouts;

  /**
   * Not found by id: bind assigns the cast root view here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout routsEventsLayout;

  @NonNull
  public final Toolbar routsEventsToolbar;

  /**
   * This is the androidx ViewPager, not the ViewPager2 used by the position-history bindings, so
   * adapters written for one do not fit the other.
   */
  @NonNull
  public final ViewPager routsEventsViewPager;

  /**
   * Private; bind is the only caller, after all five lookups succeeded.
   */
  private ActivityRoutesAndEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabItem routesEventsTabEvents, @NonNull TabLayout routesEventsTabLayout,
      @NonNull TabItem routesEventsTabRouts, @NonNull ConstraintLayout routsEventsLayout,
      @NonNull Toolbar routsEventsToolbar, @NonNull ViewPager routsEventsViewPager) {
    this.rootView = rootView;
    this.routesEventsTabEvents = routesEventsTabEvents;
    this.routesEventsTabLayout = routesEventsTabLayout;
    this.routesEventsTabRouts = routesEventsTabRouts;
    this.routsEventsLayout = routsEventsLayout;
    this.routsEventsToolbar = routsEventsToolbar;
    this.routsEventsViewPager = routsEventsViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutesAndEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutesAndEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the layout root rather than the parent; the
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_routes_and_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutesAndEventsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the view that was not found.
    int id;
    missingId: {
      id = R.id.routesEventsTabEvents;
      TabItem routesEventsTabEvents = ViewBindings.findChildViewById(rootView, id);
      if (routesEventsTabEvents == null) {
        break missingId;
      }

      id = R.id.routesEventsTabLayout;
      TabLayout routesEventsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (routesEventsTabLayout == null) {
        break missingId;
      }

      id = R.id.routesEventsTabRouts;
      TabItem routesEventsTabRouts = ViewBindings.findChildViewById(rootView, id);
      if (routesEventsTabRouts == null) {
        break missingId;
      }

      // This cast comes after the three tab lookups, so a missing tab item or tab layout is
      // reported before a wrong root type raises ClassCastException.
      ConstraintLayout routsEventsLayout = (ConstraintLayout) rootView;

      id = R.id.routsEventsToolbar;
      Toolbar routsEventsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (routsEventsToolbar == null) {
        break missingId;
      }

      id = R.id.routsEventsViewPager;
      ViewPager routsEventsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (routsEventsViewPager == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so it and routsEventsLayout point
      // to one view.
      return new ActivityRoutesAndEventsBinding((ConstraintLayout) rootView, routesEventsTabEvents,
          routesEventsTabLayout, routesEventsTabRouts, routsEventsLayout, routsEventsToolbar,
          routsEventsViewPager);
    }
    // Only reached via break. For example, with both the toolbar and view pager missing, the
    // message names routsEventsToolbar, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
