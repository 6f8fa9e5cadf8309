/*
 * Binds the three views of the activity_user_guide layout, a RecyclerView, a SearchBar and a
 * Toolbar, to typed fields. inflate builds the tree and hands its root to bind, which looks up
 * each child by id and throws a NullPointerException naming the first missing one.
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
import com.garvatro.fmobile.ui.component.SearchBar;
import com.garvatro.fmobile.ui.component.Toolbar;

public final class ActivityUserGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewUserGuide;

  @NonNull
  public final SearchBar userGuideSearchBar;

  @NonNull
  public final Toolbar userGuideToolbar;

  private ActivityUserGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewUserGuide, @NonNull SearchBar userGuideSearchBar,
      @NonNull Toolbar userGuideToolbar) {
    this.rootView = rootView;
    this.recyclerViewUserGuide = recyclerViewUserGuide;
    this.userGuideSearchBar = userGuideSearchBar;
    this.userGuideToolbar = userGuideToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back; when attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in order: the list, then the search bar, then the toolbar; if both
      // userGuideSearchBar and userGuideToolbar are missing, the message names userGuideSearchBar.
      id = R.id.recyclerViewUserGuide;
      RecyclerView recyclerViewUserGuide = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUserGuide == null) {
        break missingId;
      }

      id = R.id.userGuideSearchBar;
      SearchBar userGuideSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (userGuideSearchBar == null) {
        break missingId;
      }

      id = R.id.userGuideToolbar;
      Toolbar userGuideToolbar = ViewBindings.findChildViewById(rootView, id);
      if (userGuideToolbar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityUserGuideBinding((ConstraintLayout) rootView, recyclerViewUserGuide,
          userGuideSearchBar, userGuideToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id set to the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
