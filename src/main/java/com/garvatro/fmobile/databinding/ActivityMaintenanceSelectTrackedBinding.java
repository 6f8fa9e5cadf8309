/*
 * Binds the activity_maintenance_select_tracked layout: its ConstraintLayout root plus four
 * required children, the app's EmptyList, SearchBar and Toolbar components and a RecyclerView.
 * bind resolves them by id in a fixed order. A layout change that drops or retypes one of these
 * ids therefore shows up as an exception at bind time rather than as a null later.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.EmptyList;
import com.garvatro.fmobile.ui.component.SearchBar;
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * Binding for activity_maintenance_select_tracked.
 */
public final class ActivityMaintenanceSelectTrackedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyList maintenanceSelectTrackedEmpty;

  /**
   * The field keeps the lowercase v of its layout id; the name must stay in step with
   * R.id.maintenanceSelectTrackedRecyclerview used in bind.
   */
  @NonNull
  public final RecyclerView maintenanceSelectTrackedRecyclerview;

  @NonNull
  public final SearchBar maintenanceSelectTrackedSearch;

  @NonNull
  public final Toolbar maintenanceSelectTrackedToolbar;

  /**
   * Argument order follows the field order; bind must pass the views in exactly this sequence.
   */
  private ActivityMaintenanceSelectTrackedBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyList maintenanceSelectTrackedEmpty,
      @NonNull RecyclerView maintenanceSelectTrackedRecyclerview,
      @NonNull SearchBar maintenanceSelectTrackedSearch,
      @NonNull Toolbar maintenanceSelectTrackedToolbar) {
    this.rootView = rootView;
    this.maintenanceSelectTrackedEmpty = maintenanceSelectTrackedEmpty;
    this.maintenanceSelectTrackedRecyclerview = maintenanceSelectTrackedRecyclerview;
    this.maintenanceSelectTrackedSearch = maintenanceSelectTrackedSearch;
    this.maintenanceSelectTrackedToolbar = maintenanceSelectTrackedToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceSelectTrackedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceSelectTrackedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; attaching, if requested, happens next and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_maintenance_select_tracked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceSelectTrackedBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the only way to reach the throw; the return inside ends the
    // method on success.
    missingId: {
      id = R.id.maintenanceSelectTrackedEmpty;
      EmptyList maintenanceSelectTrackedEmpty = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceSelectTrackedEmpty == null) {
        break missingId;
      }

      id = R.id.maintenanceSelectTrackedRecyclerview;
      RecyclerView maintenanceSelectTrackedRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceSelectTrackedRecyclerview == null) {
        break missingId;
      }

      id = R.id.maintenanceSelectTrackedSearch;
      SearchBar maintenanceSelectTrackedSearch = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceSelectTrackedSearch == null) {
        break missingId;
      }

      id = R.id.maintenanceSelectTrackedToolbar;
      Toolbar maintenanceSelectTrackedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceSelectTrackedToolbar == null) {
        break missingId;
      }

      // The root cast is unchecked, so the layout's top element must be a ConstraintLayout or bind
      // throws ClassCastException here.
      return new ActivityMaintenanceSelectTrackedBinding((ConstraintLayout) rootView,
          maintenanceSelectTrackedEmpty, maintenanceSelectTrackedRecyclerview,
          maintenanceSelectTrackedSearch, maintenanceSelectTrackedToolbar);
    }
    // For example, with no maintenanceSelectTrackedSearch view but the two before it present, id
    // is that search id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
