/*
 * Gives typed access to the search bar, progress bar, list and toolbar of the activity_select_ddi
 * layout. The inflate overloads build the tree and pass its root to bind. bind resolves the four
 * ids one at a time among the root's descendants. It builds the binding only if every id resolves;
 * otherwise it throws for the first id that did not.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
 * Binding for activity_select_ddi.
 */
public final class ActivitySelectDdiBinding implements ViewBinding {
  /**
   * Root exposed through getRoot; bind casts the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchBar selectDDIBarSearch;

  @NonNull
  public final ProgressBar selectDDIProgressBar;

  @NonNull
  public final RecyclerView selectDDIRecycerView;

  @NonNull
  public final Toolbar selectDDIToolbar;

  private ActivitySelectDdiBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchBar selectDDIBarSearch, @NonNull ProgressBar selectDDIProgressBar,
      @NonNull RecyclerView selectDDIRecycerView, @NonNull Toolbar selectDDIToolbar) {
    this.rootView = rootView;
    this.selectDDIBarSearch = selectDDIBarSearch;
    this.selectDDIProgressBar = selectDDIProgressBar;
    this.selectDDIRecycerView = selectDDIRecycerView;
    this.selectDDIToolbar = selectDDIToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDdiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDdiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is left to the code below so that the return value is the inflated root and not
    // parent; parent still sets its layout params.
    View root = inflater.inflate(R.layout.activity_select_ddi, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDdiBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.selectDDIBarSearch;
      SearchBar selectDDIBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (selectDDIBarSearch == null) {
        break missingId;
      }

      id = R.id.selectDDIProgressBar;
      ProgressBar selectDDIProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (selectDDIProgressBar == null) {
        break missingId;
      }

      id = R.id.selectDDIRecycerView;
      RecyclerView selectDDIRecycerView = ViewBindings.findChildViewById(rootView, id);
      if (selectDDIRecycerView == null) {
        break missingId;
      }

      id = R.id.selectDDIToolbar;
      Toolbar selectDDIToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectDDIToolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views.
      return new ActivitySelectDdiBinding((ConstraintLayout) rootView, selectDDIBarSearch,
          selectDDIProgressBar, selectDDIRecycerView, selectDDIToolbar);
    }
    // For example, if selectDDIRecycerView is absent, the search bar and progress bar lookups
    // pass, id is left at R.id.selectDDIRecycerView, and its package:id/selectDDIRecycerView name
    // follows the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
