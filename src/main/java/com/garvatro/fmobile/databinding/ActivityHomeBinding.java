/*
 * Holds direct references to the views of the activity_home layout: the root ConstraintLayout, a
 * plain View, a FragmentContainerView, a BottomNavigationView and the app's SelectorMap component.
 * The inflate overloads inflate the layout and hand its root to bind. bind looks up the four
 * children by id and throws a NullPointerException naming the first one that is missing.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.SelectorMap;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind casts the root into this field, so container and getRoot() return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View homeHideLayoutSelector;

  /**
   * Only the container view itself is bound here; whatever fragment it hosts is not reachable
   * through this class.
   */
  @NonNull
  public final FragmentContainerView homeHostPage;

  @NonNull
  public final BottomNavigationView homeNavigationBottom;

  @NonNull
  public final SelectorMap homeSelectorMapLayout;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View homeHideLayoutSelector,
      @NonNull FragmentContainerView homeHostPage,
      @NonNull BottomNavigationView homeNavigationBottom,
      @NonNull SelectorMap homeSelectorMapLayout) {
    this.rootView = rootView;
    this.container = container;
    this.homeHideLayoutSelector = homeHideLayoutSelector;
    this.homeHostPage = homeHostPage;
    this.homeNavigationBottom = homeNavigationBottom;
    this.homeSelectorMapLayout = homeSelectorMapLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attachment, if
    // requested, happens on the next line.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.homeHideLayoutSelector;
      View homeHideLayoutSelector = ViewBindings.findChildViewById(rootView, id);
      if (homeHideLayoutSelector == null) {
        break missingId;
      }

      id = R.id.homeHostPage;
      FragmentContainerView homeHostPage = ViewBindings.findChildViewById(rootView, id);
      if (homeHostPage == null) {
        break missingId;
      }

      id = R.id.homeNavigationBottom;
      BottomNavigationView homeNavigationBottom = ViewBindings.findChildViewById(rootView, id);
      if (homeNavigationBottom == null) {
        break missingId;
      }

      id = R.id.homeSelectorMapLayout;
      SelectorMap homeSelectorMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectorMapLayout == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, container, homeHideLayoutSelector,
          homeHostPage, homeNavigationBottom, homeSelectorMapLayout);
    }
    // id still holds the lookup that failed; a missing homeNavigationBottom, for instance, yields
    // "Missing required view with ID: " plus that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
