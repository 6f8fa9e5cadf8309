/*
 * Gives typed access to the EmptyList, list, search bar and toolbar of the activity_select_driver
 * layout. inflate creates the tree, and bind then looks up each view by id, stopping at the first
 * that is absent. A binding is returned only when all four are present; otherwise a
 * NullPointerException reports the absent id's resource name.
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
 * Binding for activity_select_driver.
 */
public final class ActivitySelectDriverBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyList selectDriverEmptList;

  @NonNull
  public final RecyclerView selectDriverRecyclerview;

  @NonNull
  public final SearchBar selectDriverSearch;

  @NonNull
  public final Toolbar selectDriverToolbar;

  private ActivitySelectDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyList selectDriverEmptList, @NonNull RecyclerView selectDriverRecyclerview,
      @NonNull SearchBar selectDriverSearch, @NonNull Toolbar selectDriverToolbar) {
    this.rootView = rootView;
    this.selectDriverEmptList = selectDriverEmptList;
    this.selectDriverRecyclerview = selectDriverRecyclerview;
    this.selectDriverSearch = selectDriverSearch;
    this.selectDriverToolbar = selectDriverToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the XML root's layout params are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done separately below so inflate returns the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_select_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDriverBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it is the first id that failed.
    int id;
    missingId: {
      id = R.id.selectDriverEmptList;
      // A view with this id but a different class would fail with ClassCastException on assignment
      // rather than yield null.
      EmptyList selectDriverEmptList = ViewBindings.findChildViewById(rootView, id);
      if (selectDriverEmptList == null) {
        break missingId;
      }

      id = R.id.selectDriverRecyclerview;
      RecyclerView selectDriverRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (selectDriverRecyclerview == null) {
        break missingId;
      }

      id = R.id.selectDriverSearch;
      SearchBar selectDriverSearch = ViewBindings.findChildViewById(rootView, id);
      if (selectDriverSearch == null) {
        break missingId;
      }

      id = R.id.selectDriverToolbar;
      Toolbar selectDriverToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectDriverToolbar == null) {
        break missingId;
      }

      return new ActivitySelectDriverBinding((ConstraintLayout) rootView, selectDriverEmptList,
          selectDriverRecyclerview, selectDriverSearch, selectDriverToolbar);
    }
    // For example, if selectDriverSearch is missing, the first two lookups succeed, the third
    // breaks, and the message ends with package:id/selectDriverSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
