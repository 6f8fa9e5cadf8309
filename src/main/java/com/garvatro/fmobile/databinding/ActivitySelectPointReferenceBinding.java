/*
 * Gives typed access to the EmptyList, list, search bar and toolbar of the
 * activity_select_point_reference layout. The inflate overloads create the tree and hand its root
 * to bind. bind looks up the four ids in field order and builds the binding only when every one is
 * found. Otherwise it throws a NullPointerException naming the first id that was absent.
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
 * Binding for activity_select_point_reference.
 */
public final class ActivitySelectPointReferenceBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the incoming view to ConstraintLayout after the lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyList selectPointEmptList;

  @NonNull
  public final RecyclerView selectPointRecyclerview;

  @NonNull
  public final SearchBar selectPointSearchBar;

  @NonNull
  public final Toolbar selectPointToolbar;

  private ActivitySelectPointReferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyList selectPointEmptList, @NonNull RecyclerView selectPointRecyclerview,
      @NonNull SearchBar selectPointSearchBar, @NonNull Toolbar selectPointToolbar) {
    this.rootView = rootView;
    this.selectPointEmptList = selectPointEmptList;
    this.selectPointRecyclerview = selectPointRecyclerview;
    this.selectPointSearchBar = selectPointSearchBar;
    this.selectPointToolbar = selectPointToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPointReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPointReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so the return value is the layout root and not parent.
    View root = inflater.inflate(R.layout.activity_select_point_reference, parent, false);
    // A true attachToParent requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPointReferenceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so a failed lookup can be named after the labelled
    // block.
    int id;
    missingId: {
      id = R.id.selectPointEmptList;
      EmptyList selectPointEmptList = ViewBindings.findChildViewById(rootView, id);
      if (selectPointEmptList == null) {
        break missingId;
      }

      id = R.id.selectPointRecyclerview;
      RecyclerView selectPointRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (selectPointRecyclerview == null) {
        break missingId;
      }

      id = R.id.selectPointSearchBar;
      SearchBar selectPointSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (selectPointSearchBar == null) {
        break missingId;
      }

      id = R.id.selectPointToolbar;
      Toolbar selectPointToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectPointToolbar == null) {
        break missingId;
      }

      // All four views were found, so the fields are non-null.
      return new ActivitySelectPointReferenceBinding((ConstraintLayout) rootView,
          selectPointEmptList, selectPointRecyclerview, selectPointSearchBar, selectPointToolbar);
    }
    // For example, a layout missing only selectPointToolbar passes three lookups and breaks on the
    // fourth, and the message ends with package:id/selectPointToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
