/*
 * Gives typed access to the views of the activity_select_address layout: a button, an EmptyList, a
 * RecyclerView, a SearchBar and a Toolbar. inflate creates the tree and hands its root to bind.
 * bind resolves each id among that root's descendants in the order the fields are declared. If all
 * five resolve, it returns a binding; otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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
 * Binding for activity_select_address.
 */
public final class ActivitySelectAddressBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the incoming view to ConstraintLayout once every child
   * lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button selectAddressButtonPositionOnTheMap;

  @NonNull
  public final EmptyList selectAddressEmptyList;

  @NonNull
  public final RecyclerView selectAddressListSuggestion;

  @NonNull
  public final SearchBar selectAddressSearchBar;

  @NonNull
  public final Toolbar selectAddressToolbar;

  private ActivitySelectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button selectAddressButtonPositionOnTheMap,
      @NonNull EmptyList selectAddressEmptyList, @NonNull RecyclerView selectAddressListSuggestion,
      @NonNull SearchBar selectAddressSearchBar, @NonNull Toolbar selectAddressToolbar) {
    this.rootView = rootView;
    this.selectAddressButtonPositionOnTheMap = selectAddressButtonPositionOnTheMap;
    this.selectAddressEmptyList = selectAddressEmptyList;
    this.selectAddressListSuggestion = selectAddressListSuggestion;
    this.selectAddressSearchBar = selectAddressSearchBar;
    this.selectAddressToolbar = selectAddressToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's XML layout params are not
    // applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the layout root; the manual
    // addView below does the attaching instead.
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    // A true attachToParent requires a non-null parent, as parent.addView is called unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so the code after the labelled block knows which
    // view was missing.
    int id;
    missingId: {
      id = R.id.selectAddressButtonPositionOnTheMap;
      // The lookup searches the descendants of rootView for this id and returns null when none
      // match, which triggers the break.
      Button selectAddressButtonPositionOnTheMap = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressButtonPositionOnTheMap == null) {
        break missingId;
      }

      id = R.id.selectAddressEmptyList;
      EmptyList selectAddressEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressEmptyList == null) {
        break missingId;
      }

      id = R.id.selectAddressListSuggestion;
      RecyclerView selectAddressListSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressListSuggestion == null) {
        break missingId;
      }

      id = R.id.selectAddressSearchBar;
      SearchBar selectAddressSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressSearchBar == null) {
        break missingId;
      }

      id = R.id.selectAddressToolbar;
      Toolbar selectAddressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressToolbar == null) {
        break missingId;
      }

      // All five lookups returned views, so the binding can be built with non-null fields.
      return new ActivitySelectAddressBinding((ConstraintLayout) rootView,
          selectAddressButtonPositionOnTheMap, selectAddressEmptyList, selectAddressListSuggestion,
          selectAddressSearchBar, selectAddressToolbar);
    }
    // For example, if selectAddressListSuggestion is absent, the first two lookups pass, id is
    // R.id.selectAddressListSuggestion, and its package:id/selectAddressListSuggestion name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
