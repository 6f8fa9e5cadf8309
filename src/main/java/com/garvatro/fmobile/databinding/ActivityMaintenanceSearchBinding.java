/*
 * Binds the activity_maintenance_search layout to six typed child references: the app's SearchBar
 * and Toolbar components, a RecyclerView, a ConstraintLayout, a ProgressBar and a TextView. Both
 * inflate overloads create the tree and hand it to bind. bind looks the children up in declaration
 * order and returns a binding only when all six exist. Otherwise it throws, naming the first
 * missing id. Nothing is shared beyond these final fields.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.SearchBar;
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * Binding for activity_maintenance_search.
 */
public final class ActivityMaintenanceSearchBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns the same instance each time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchBar maintenanceSearchBar;

  @NonNull
  public final ConstraintLayout maintenanceSearchLayoutLoading;

  /**
   * The lookup for this id searches the whole subtree under the root, so the ProgressBar is found
   * wherever it is nested.
   */
  @NonNull
  public final ProgressBar maintenanceSearchLoadingIndicator;

  @NonNull
  public final TextView maintenanceSearchLoadingLabel;

  @NonNull
  public final RecyclerView maintenanceSearchRecyclerView;

  @NonNull
  public final Toolbar maintenanceSearchToolbar;

  /**
   * Private and called only from bind, after every argument has been checked for null.
   */
  private ActivityMaintenanceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchBar maintenanceSearchBar,
      @NonNull ConstraintLayout maintenanceSearchLayoutLoading,
      @NonNull ProgressBar maintenanceSearchLoadingIndicator,
      @NonNull TextView maintenanceSearchLoadingLabel,
      @NonNull RecyclerView maintenanceSearchRecyclerView,
      @NonNull Toolbar maintenanceSearchToolbar) {
    this.rootView = rootView;
    this.maintenanceSearchBar = maintenanceSearchBar;
    this.maintenanceSearchLayoutLoading = maintenanceSearchLayoutLoading;
    this.maintenanceSearchLoadingIndicator = maintenanceSearchLoadingIndicator;
    this.maintenanceSearchLoadingLabel = maintenanceSearchLoadingLabel;
    this.maintenanceSearchRecyclerView = maintenanceSearchRecyclerView;
    this.maintenanceSearchToolbar = maintenanceSearchToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add the returned root to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maintenance_search, parent, false);
    // Attaching needs a non-null parent; passing true with null fails with NullPointerException on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceSearchBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed check leave the block in one statement while id keeps the value
    // that failed.
    missingId: {
      id = R.id.maintenanceSearchBar;
      SearchBar maintenanceSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceSearchBar == null) {
        break missingId;
      }

      id = R.id.maintenanceSearchLayoutLoading;
      ConstraintLayout maintenanceSearchLayoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceSearchLayoutLoading == null) {
        break missingId;
      }

      id = R.id.maintenanceSearchLoadingIndicator;
      // If a view with this id exists but is not a ProgressBar, the assignment's cast throws
      // ClassCastException instead of the missing-view error.
      ProgressBar maintenanceSearchLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceSearchLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.maintenanceSearchLoadingLabel;
      TextView maintenanceSearchLoadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceSearchLoadingLabel == null) {
        break missingId;
      }

      id = R.id.maintenanceSearchRecyclerView;
      RecyclerView maintenanceSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.maintenanceSearchToolbar;
      Toolbar maintenanceSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceSearchToolbar == null) {
        break missingId;
      }

      return new ActivityMaintenanceSearchBinding((ConstraintLayout) rootView, maintenanceSearchBar,
          maintenanceSearchLayoutLoading, maintenanceSearchLoadingIndicator,
          maintenanceSearchLoadingLabel, maintenanceSearchRecyclerView, maintenanceSearchToolbar);
    }
    // For example, if the tree has the first four views but no maintenanceSearchRecyclerView, id
    // holds R.id.maintenanceSearchRecyclerView and the thrown message ends with
    // id/maintenanceSearchRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
