/*
 * Binds the activity_maintenance_list layout: the top ConstraintLayout plus five required
 * children, among them a RecyclerView and the app's own EmptyList and Toolbar components. inflate
 * builds the tree and defers to bind. bind resolves each child by id in turn and either returns a
 * complete binding or throws, naming the first absent id.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.EmptyList;
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * Binding for activity_maintenance_list.
 */
public final class ActivityMaintenanceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed with the app's EmptyList class, so the view under this id must be that class or a
   * subclass; a different view type fails the cast in bind.
   */
  @NonNull
  public final EmptyList maintenanceEmptyState;

  @NonNull
  public final Button maintenanceListButtonAdd;

  @NonNull
  public final FrameLayout maintenanceListLoading;

  @NonNull
  public final RecyclerView maintenanceListRecyclerView;

  /**
   * Toolbar here is the app's own component, not the platform or AndroidX class, as the import
   * shows.
   */
  @NonNull
  public final Toolbar maintenanceListToolbar;

  private ActivityMaintenanceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyList maintenanceEmptyState, @NonNull Button maintenanceListButtonAdd,
      @NonNull FrameLayout maintenanceListLoading,
      @NonNull RecyclerView maintenanceListRecyclerView, @NonNull Toolbar maintenanceListToolbar) {
    this.rootView = rootView;
    this.maintenanceEmptyState = maintenanceEmptyState;
    this.maintenanceListButtonAdd = maintenanceListButtonAdd;
    this.maintenanceListLoading = maintenanceListLoading;
    this.maintenanceListRecyclerView = maintenanceListRecyclerView;
    this.maintenanceListToolbar = maintenanceListToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attachToParent is honoured below and needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.activity_maintenance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceListBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips the return and lands on the error path with id set to the
    // failed lookup.
    missingId: {
      id = R.id.maintenanceEmptyState;
      EmptyList maintenanceEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceEmptyState == null) {
        break missingId;
      }

      id = R.id.maintenanceListButtonAdd;
      Button maintenanceListButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceListButtonAdd == null) {
        break missingId;
      }

      id = R.id.maintenanceListLoading;
      FrameLayout maintenanceListLoading = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceListLoading == null) {
        break missingId;
      }

      id = R.id.maintenanceListRecyclerView;
      RecyclerView maintenanceListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceListRecyclerView == null) {
        break missingId;
      }

      id = R.id.maintenanceListToolbar;
      Toolbar maintenanceListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceListToolbar == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top view to be a ConstraintLayout.
      return new ActivityMaintenanceListBinding((ConstraintLayout) rootView, maintenanceEmptyState,
          maintenanceListButtonAdd, maintenanceListLoading, maintenanceListRecyclerView,
          maintenanceListToolbar);
    }
    // For example, a tree lacking maintenanceListLoading but holding the two views checked before
    // it gives a message ending in id/maintenanceListLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
