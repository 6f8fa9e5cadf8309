/*
 * Wraps the point-reference screen layout so callers reach its add button, empty-list view,
 * recycler, search bar and toolbar through typed fields instead of repeated lookups. Either
 * inflate overload builds the view tree from the layout resource and hands it to bind. bind looks
 * up each required child by id and throws if any is absent, so an instance only exists when every
 * field is non-null. The root ConstraintLayout is shared: getRoot returns it, and
 * pointReferenceRoot refers to the same object.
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

public final class ActivityPointReferenceSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView pointReferenceButtonAdd;

  @NonNull
  public final EmptyList pointReferenceEmptyList;

  @NonNull
  public final RecyclerView pointReferenceRecyclerView;

  /**
   * Not looked up by id: bind stores the cast root view here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout pointReferenceRoot;

  @NonNull
  public final SearchBar pointReferenceSearchBar;

  @NonNull
  public final Toolbar pointReferenceToolbar;

  private ActivityPointReferenceSecondBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPointReferenceSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached, so the
    // caller must add getRoot to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointReferenceSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than the
    // parent, and bind always receives that root; the parent is only used to build layout params,
    // and the adding happens by hand below. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_point_reference_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointReferenceSecondBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the view that was not found.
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

      // This cast throws ClassCastException if the view given to bind is not a ConstraintLayout;
      // it comes after three lookups, so a missing add button, empty list or recycler is reported
      // before a wrong root type.
      ConstraintLayout pointReferenceRoot = (ConstraintLayout) rootView;

      id = R.id.pointReferenceSearchBar;
      SearchBar pointReferenceSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (pointReferenceSearchBar == null) {
        break missingId;
      }

      id = R.id.pointReferenceToolbar;
      Toolbar pointReferenceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pointReferenceToolbar == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, so both references point to
      // one view.
      return new ActivityPointReferenceSecondBinding((ConstraintLayout) rootView,
          pointReferenceButtonAdd, pointReferenceEmptyList, pointReferenceRecyclerView,
          pointReferenceRoot, pointReferenceSearchBar, pointReferenceToolbar);
    }
    // Only reached by a break, and the message names the first missing id in lookup order; for
    // example, with both the search bar and toolbar absent it names pointReferenceSearchBar, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
