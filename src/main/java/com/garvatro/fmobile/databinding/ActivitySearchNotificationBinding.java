/*
 * Gives typed access to the views of the activity_search_notification layout, so callers need no
 * findViewById calls of their own. The inflate methods build the view tree and pass its root to
 * bind. bind looks up four child views by id in a fixed order and then either wraps them in a
 * binding or throws, naming the first id it could not find. The constructor is private and bind
 * calls it only after all four lookups succeed, so every binding holds non-null views.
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
 * Binding for activity_search_notification.
 */
public final class ActivitySearchNotificationBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to ConstraintLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyList searchNotificationEmptyList;

  @NonNull
  public final RecyclerView searchNotificationRecyclerView;

  @NonNull
  public final SearchBar searchNotificationSearchBar;

  @NonNull
  public final Toolbar searchNotificationToolbar;

  private ActivitySearchNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyList searchNotificationEmptyList,
      @NonNull RecyclerView searchNotificationRecyclerView,
      @NonNull SearchBar searchNotificationSearchBar, @NonNull Toolbar searchNotificationToolbar) {
    this.rootView = rootView;
    this.searchNotificationEmptyList = searchNotificationEmptyList;
    this.searchNotificationRecyclerView = searchNotificationRecyclerView;
    this.searchNotificationSearchBar = searchNotificationSearchBar;
    this.searchNotificationToolbar = searchNotificationToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false and the attach is done by hand below, so inflate returns the
    // layout's own root rather than parent, while a non-null parent still supplies layout params
    // for that root.
    View root = inflater.inflate(R.layout.activity_search_notification, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchNotificationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it holding the id that failed and the message
    // below can name that view.
    int id;
    missingId: {
      id = R.id.searchNotificationEmptyList;
      EmptyList searchNotificationEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (searchNotificationEmptyList == null) {
        break missingId;
      }

      id = R.id.searchNotificationRecyclerView;
      RecyclerView searchNotificationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchNotificationRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchNotificationSearchBar;
      SearchBar searchNotificationSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchNotificationSearchBar == null) {
        break missingId;
      }

      id = R.id.searchNotificationToolbar;
      Toolbar searchNotificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchNotificationToolbar == null) {
        break missingId;
      }

      return new ActivitySearchNotificationBinding((ConstraintLayout) rootView,
          searchNotificationEmptyList, searchNotificationRecyclerView, searchNotificationSearchBar,
          searchNotificationToolbar);
    }
    // For example, if only the toolbar is absent, the first three lookups pass, id stays
    // R.id.searchNotificationToolbar, and the message ends with its name in
    // package:id/searchNotificationToolbar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
