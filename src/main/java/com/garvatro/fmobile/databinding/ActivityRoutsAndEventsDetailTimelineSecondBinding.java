/*
 * Holds the views of the activity_routs_and_events_detail_timeline_second layout: two CardViews, a
 * RecyclerView, a com.here.sdk MapView and a Toolbar. It also exposes the ConstraintLayout root a
 * second time as routsEventsDetailLayoutRoot. inflate creates the tree, and bind resolves five ids
 * below the root in order and reuses the root for the sixth field. bind constructs the binding
 * only when nothing is missing.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;
import com.here.sdk.mapview.MapView;

/**
 * Binding for activity_routs_and_events_detail_timeline_second.
 */
public final class ActivityRoutsAndEventsDetailTimelineSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView routsEventsBoundMap;

  @NonNull
  public final RecyclerView routsEventsDetailGroupsTimeline;

  /**
   * Same reference as rootView; bind assigns the root to it instead of searching.
   */
  @NonNull
  public final ConstraintLayout routsEventsDetailLayoutRoot;

  /**
   * The lookup casts to com.here.sdk.mapview.MapView, so the view under this id must be that class
   * or a subclass.
   */
  @NonNull
  public final MapView routsEventsDetailMap;

  @NonNull
  public final Toolbar routsEventsDetailToolbar;

  @NonNull
  public final CardView routsEventsLayerSelect;

  private ActivityRoutsAndEventsDetailTimelineSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView routsEventsBoundMap, @NonNull RecyclerView routsEventsDetailGroupsTimeline,
      @NonNull ConstraintLayout routsEventsDetailLayoutRoot, @NonNull MapView routsEventsDetailMap,
      @NonNull Toolbar routsEventsDetailToolbar, @NonNull CardView routsEventsLayerSelect) {
    this.rootView = rootView;
    this.routsEventsBoundMap = routsEventsBoundMap;
    this.routsEventsDetailGroupsTimeline = routsEventsDetailGroupsTimeline;
    this.routsEventsDetailLayoutRoot = routsEventsDetailLayoutRoot;
    this.routsEventsDetailMap = routsEventsDetailMap;
    this.routsEventsDetailToolbar = routsEventsDetailToolbar;
    this.routsEventsLayerSelect = routsEventsLayerSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutsAndEventsDetailTimelineSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutsAndEventsDetailTimelineSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_routs_and_events_detail_timeline_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutsAndEventsDetailTimelineSecondBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, the break leaves id holding that lookup's id for the message below.
    missingId: {
      id = R.id.routsEventsBoundMap;
      CardView routsEventsBoundMap = ViewBindings.findChildViewById(rootView, id);
      if (routsEventsBoundMap == null) {
        break missingId;
      }

      id = R.id.routsEventsDetailGroupsTimeline;
      RecyclerView routsEventsDetailGroupsTimeline = ViewBindings.findChildViewById(rootView, id);
      if (routsEventsDetailGroupsTimeline == null) {
        break missingId;
      }

      // The root carries this id, and the child search looks only below the root.
      ConstraintLayout routsEventsDetailLayoutRoot = (ConstraintLayout) rootView;

      // id still holds R.id.routsEventsDetailGroupsTimeline until this assignment, but the root
      // step in between cannot break, so no break happens while id is out of date.
      id = R.id.routsEventsDetailMap;
      MapView routsEventsDetailMap = ViewBindings.findChildViewById(rootView, id);
      if (routsEventsDetailMap == null) {
        break missingId;
      }

      id = R.id.routsEventsDetailToolbar;
      Toolbar routsEventsDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (routsEventsDetailToolbar == null) {
        break missingId;
      }

      id = R.id.routsEventsLayerSelect;
      CardView routsEventsLayerSelect = ViewBindings.findChildViewById(rootView, id);
      if (routsEventsLayerSelect == null) {
        break missingId;
      }

      return new ActivityRoutsAndEventsDetailTimelineSecondBinding((ConstraintLayout) rootView,
          routsEventsBoundMap, routsEventsDetailGroupsTimeline, routsEventsDetailLayoutRoot,
          routsEventsDetailMap, routsEventsDetailToolbar, routsEventsLayerSelect);
    }
    // Example: if the map is absent, the card and timeline have already been found, id equals
    // R.id.routsEventsDetailMap, and the toolbar and layer card are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
