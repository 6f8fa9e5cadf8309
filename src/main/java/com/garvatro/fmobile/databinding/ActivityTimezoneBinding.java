/*
 * Gives typed access to the timezone screen's EmptyList, RecyclerView, SearchBar and Toolbar
 * children under a ConstraintLayout root. Either inflate overload inflates
 * R.layout.activity_timezone and passes the tree to bind. bind finds the four children by id in
 * order and builds the holder only when all exist. Otherwise it throws a NullPointerException
 * naming the first absent id.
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

public final class ActivityTimezoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyList emptyTimezone;

  @NonNull
  public final RecyclerView timezoneRecyclerview;

  @NonNull
  public final SearchBar timezoneSearch;

  @NonNull
  public final Toolbar timezoneToolbar;

  private ActivityTimezoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyList emptyTimezone, @NonNull RecyclerView timezoneRecyclerview,
      @NonNull SearchBar timezoneSearch, @NonNull Toolbar timezoneToolbar) {
    this.rootView = rootView;
    this.emptyTimezone = emptyTimezone;
    this.timezoneRecyclerview = timezoneRecyclerview;
    this.timezoneSearch = timezoneSearch;
    this.timezoneToolbar = timezoneToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout's own root; with attachToParent true,
    // a non-null parent is needed for the addView call.
    View root = inflater.inflate(R.layout.activity_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimezoneBinding bind(@NonNull View rootView) {
    // Declared before the block so the id of a failed lookup survives the break. For example, if
    // timezoneSearch is absent, emptyTimezone and timezoneRecyclerview are found first, the break
    // leaves id equal to R.id.timezoneSearch, and timezoneToolbar is never looked up.
    int id;
    missingId: {
      id = R.id.emptyTimezone;
      EmptyList emptyTimezone = ViewBindings.findChildViewById(rootView, id);
      if (emptyTimezone == null) {
        break missingId;
      }

      id = R.id.timezoneRecyclerview;
      RecyclerView timezoneRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (timezoneRecyclerview == null) {
        break missingId;
      }

      id = R.id.timezoneSearch;
      SearchBar timezoneSearch = ViewBindings.findChildViewById(rootView, id);
      if (timezoneSearch == null) {
        break missingId;
      }

      id = R.id.timezoneToolbar;
      Toolbar timezoneToolbar = ViewBindings.findChildViewById(rootView, id);
      if (timezoneToolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityTimezoneBinding((ConstraintLayout) rootView, emptyTimezone,
          timezoneRecyclerview, timezoneSearch, timezoneToolbar);
    }
    // The resource name of the failing id goes into the exception message, and the exception keeps
    // bind from ever returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
