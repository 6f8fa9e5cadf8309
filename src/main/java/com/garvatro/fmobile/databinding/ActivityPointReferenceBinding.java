/*
 * Binds the activity_point_reference layout: the inflate overloads inflate it and call bind. bind
 * finds the CardView, the app's EmptyList, the RecyclerView, the SearchBar and the Toolbar by id,
 * in a fixed order, and throws naming the first one missing. The root is not looked up but cast
 * and stored as pointReferenceRoot, so that field and getRoot refer to the same ConstraintLayout.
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
import com.garvatro.fmobile.ui.component.EmptyList;
import com.garvatro.fmobile.ui.component.SearchBar;
import com.garvatro.fmobile.ui.component.Toolbar;

public final class ActivityPointReferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView pointReferenceButtonAdd;

  /**
   * Typed as the app's EmptyList component, so bind's cast needs exactly that class or a subclass
   * at this id.
   */
  @NonNull
  public final EmptyList pointReferenceEmptyList;

  @NonNull
  public final RecyclerView pointReferenceRecyclerView;

  /**
   * Filled in bind with the cast root, not found by id. It is therefore always the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout pointReferenceRoot;

  @NonNull
  public final SearchBar pointReferenceSearchBar;

  @NonNull
  public final Toolbar pointReferenceToolbar;

  private ActivityPointReferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView pointReferenceButtonAdd, @NonNull EmptyList pointReferenceEmptyList,
      @NonNull RecyclerView pointReferenceRecyclerView,
      @NonNull ConstraintLayout pointReferenceRoot, @NonNull SearchBar pointReferenceSearchBar,
      @NonNull Toolbar pointReferenceToolbar) {
    this.rootView = rootView;
    this.pointReferenceButtonAdd = pointReferenceButtonAdd;
    this.pointReferenceEmptyList = pointReferenceEmptyList;
    this.pointReferenceRecyclerView = pointReferenceRecyclerView;
    this.pointReferenceRoot = pointReferenceRoot;
    this.pointReferenceSearchBar = pointReferenceSearchBar;
    this.pointReferenceToolbar = pointReferenceToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot false keeps the returned view as the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_point_reference, parent, false);
    // With a null parent and attachToParent true, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was already added to the parent stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityPointReferenceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.pointReferenceButtonAdd;
      CardView pointReferenceButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (pointReferenceButtonAdd == null) {
        break missingId;
      }

      id = R.id.pointReferenceEmptyList;
      EmptyList pointReferenceEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (pointReferenceEmptyList == null) {
        break missingId;
      }

      id = R.id.pointReferenceRecyclerView;
      RecyclerView pointReferenceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pointReferenceRecyclerView == null) {
        break missingId;
      }

      // The cast happens between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the SearchBar and Toolbar lookups run.
      ConstraintLayout pointReferenceRoot = (ConstraintLayout) rootView;

      id = R.id.pointReferenceSearchBar;
      SearchBar pointReferenceSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (pointReferenceSearchBar == null) {
        break missingId;
      }

      // Last lookup. Passing it means all five ids were found.
      id = R.id.pointReferenceToolbar;
      Toolbar pointReferenceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pointReferenceToolbar == null) {
        break missingId;
      }

      // The second cast of the root cannot fail, because the cast for pointReferenceRoot already
      // succeeded.
      return new ActivityPointReferenceBinding((ConstraintLayout) rootView,
          pointReferenceButtonAdd, pointReferenceEmptyList, pointReferenceRecyclerView,
          pointReferenceRoot, pointReferenceSearchBar, pointReferenceToolbar);
    }
    // For example, if the RecyclerView is missing, the block is left with id equal to
    // R.id.pointReferenceRecyclerView. Its resource name is then added to the message, and the
    // SearchBar and Toolbar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
