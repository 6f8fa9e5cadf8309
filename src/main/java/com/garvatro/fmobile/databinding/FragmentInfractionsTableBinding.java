/*
 * Binds the fragment_infractions_table layout to typed fields so callers reach its views without
 * their own lookups. Both inflate overloads build the view tree and pass its root to bind, so the
 * checks in bind also apply to a root the caller inflated elsewhere. bind finds seven views under
 * the root and returns a binding only when every one is present. Every field is final and set once
 * in the private constructor, so a binding that exists never holds a null view.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.EmptyList;

public final class FragmentInfractionsTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentInfractionsTableCount;

  @NonNull
  public final TextView fragmentInfractionsTableCountValue;

  @NonNull
  public final EmptyList fragmentInfractionsTableEmptyList;

  @NonNull
  public final ConstraintLayout fragmentInfractionsTableLayoutTotals;

  @NonNull
  public final TextView fragmentInfractionsTablePoints;

  @NonNull
  public final TextView fragmentInfractionsTablePointsValue;

  @NonNull
  public final RecyclerView fragmentInfractionsTableRecyclerView;

  /**
   * Private, so instances come only from bind, after each argument has been checked against null.
   */
  private FragmentInfractionsTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentInfractionsTableCount,
      @NonNull TextView fragmentInfractionsTableCountValue,
      @NonNull EmptyList fragmentInfractionsTableEmptyList,
      @NonNull ConstraintLayout fragmentInfractionsTableLayoutTotals,
      @NonNull TextView fragmentInfractionsTablePoints,
      @NonNull TextView fragmentInfractionsTablePointsValue,
      @NonNull RecyclerView fragmentInfractionsTableRecyclerView) {
    this.rootView = rootView;
    this.fragmentInfractionsTableCount = fragmentInfractionsTableCount;
    this.fragmentInfractionsTableCountValue = fragmentInfractionsTableCountValue;
    this.fragmentInfractionsTableEmptyList = fragmentInfractionsTableEmptyList;
    this.fragmentInfractionsTableLayoutTotals = fragmentInfractionsTableLayoutTotals;
    this.fragmentInfractionsTablePoints = fragmentInfractionsTablePoints;
    this.fragmentInfractionsTablePointsValue = fragmentInfractionsTablePointsValue;
    this.fragmentInfractionsTableRecyclerView = fragmentInfractionsTableRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfractionsTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a container, so the root's
    // layout_ attributes have no effect until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfractionsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params. Attaching is done by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_infractions_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfractionsTableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block, which skips the constructor and leaves id
    // on the view that was not found. Lookups run in a fixed order and stop at the first miss. For
    // example, if the count label exists but its value view does not, id holds
    // R.id.fragmentInfractionsTableCountValue and the last five views are never searched.
    missingId: {
      id = R.id.fragmentInfractionsTableCount;
      TextView fragmentInfractionsTableCount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsTableCount == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsTableCountValue;
      TextView fragmentInfractionsTableCountValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsTableCountValue == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsTableEmptyList;
      EmptyList fragmentInfractionsTableEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsTableEmptyList == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsTableLayoutTotals;
      ConstraintLayout fragmentInfractionsTableLayoutTotals = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsTableLayoutTotals == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsTablePoints;
      TextView fragmentInfractionsTablePoints = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsTablePoints == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsTablePointsValue;
      TextView fragmentInfractionsTablePointsValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsTablePointsValue == null) {
        break missingId;
      }

      id = R.id.fragmentInfractionsTableRecyclerView;
      RecyclerView fragmentInfractionsTableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfractionsTableRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of another type
      // throws ClassCastException here even after all seven views were found.
      return new FragmentInfractionsTableBinding((ConstraintLayout) rootView,
          fragmentInfractionsTableCount, fragmentInfractionsTableCountValue,
          fragmentInfractionsTableEmptyList, fragmentInfractionsTableLayoutTotals,
          fragmentInfractionsTablePoints, fragmentInfractionsTablePointsValue,
          fragmentInfractionsTableRecyclerView);
    }
    // Reached only through a break, so id names the first missing view; getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
