/*
 * Binds the fragment_notifications layout to typed fields for a list with swipe refresh, an
 * empty-list view, a bottom loading indicator, a toolbar, an arrow icon, and a selection bar with
 * its label and icons. inflate builds the tree from that layout and passes its root to bind. bind
 * looks up ten views in a fixed order and stops at the first one that is absent. The private
 * constructor runs only after all ten are found, so every public field of a binding is non-null
 * and fixed for its lifetime.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.EmptyList;
import com.garvatro.fmobile.ui.component.Toolbar;

public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout; the ten public fields are views found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragNotificationBarSelected;

  @NonNull
  public final FrameLayout fragNotificationBottomLoadingIndicator;

  @NonNull
  public final EmptyList fragNotificationEmptyList;

  @NonNull
  public final ImageView fragNotificationIcCloseSelected;

  @NonNull
  public final ImageView fragNotificationIcSelected;

  @NonNull
  public final TextView fragNotificationLabelSelected;

  @NonNull
  public final RecyclerView fragNotificationRecyclerView;

  @NonNull
  public final SwipeRefreshLayout fragNotificationSwipeContainer;

  @NonNull
  public final Toolbar fragNotificationToolbar;

  @NonNull
  public final ImageView fragmentNotificationsArrowUp;

  /**
   * Private so that bind, which checks each view first, is the only way to create a binding.
   */
  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragNotificationBarSelected,
      @NonNull FrameLayout fragNotificationBottomLoadingIndicator,
      @NonNull EmptyList fragNotificationEmptyList,
      @NonNull ImageView fragNotificationIcCloseSelected,
      @NonNull ImageView fragNotificationIcSelected,
      @NonNull TextView fragNotificationLabelSelected,
      @NonNull RecyclerView fragNotificationRecyclerView,
      @NonNull SwipeRefreshLayout fragNotificationSwipeContainer,
      @NonNull Toolbar fragNotificationToolbar, @NonNull ImageView fragmentNotificationsArrowUp) {
    this.rootView = rootView;
    this.fragNotificationBarSelected = fragNotificationBarSelected;
    this.fragNotificationBottomLoadingIndicator = fragNotificationBottomLoadingIndicator;
    this.fragNotificationEmptyList = fragNotificationEmptyList;
    this.fragNotificationIcCloseSelected = fragNotificationIcCloseSelected;
    this.fragNotificationIcSelected = fragNotificationIcSelected;
    this.fragNotificationLabelSelected = fragNotificationLabelSelected;
    this.fragNotificationRecyclerView = fragNotificationRecyclerView;
    this.fragNotificationSwipeContainer = fragNotificationSwipeContainer;
    this.fragNotificationToolbar = fragNotificationToolbar;
    this.fragmentNotificationsArrowUp = fragmentNotificationsArrowUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are ignored until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns this layout's root, while a non-null parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      // Adding the view here is the only attach step, so a caller passing true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each lookup that returns null breaks out of this block before the constructor call, leaving
    // id on the view that failed. The order below decides which id is reported: if both the
    // toolbar and the arrow icon were missing, only R.id.fragNotificationToolbar would be named,
    // because the search stops there.
    missingId: {
      id = R.id.fragNotificationBarSelected;
      ConstraintLayout fragNotificationBarSelected = ViewBindings.findChildViewById(rootView, id);
      if (fragNotificationBarSelected == null) {
        break missingId;
      }

      id = R.id.fragNotificationBottomLoadingIndicator;
      FrameLayout fragNotificationBottomLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragNotificationBottomLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.fragNotificationEmptyList;
      // EmptyList is the project's own component, so the view under this id must be that type or
      // the assignment throws ClassCastException.
      EmptyList fragNotificationEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (fragNotificationEmptyList == null) {
        break missingId;
      }

      id = R.id.fragNotificationIcCloseSelected;
      ImageView fragNotificationIcCloseSelected = ViewBindings.findChildViewById(rootView, id);
      if (fragNotificationIcCloseSelected == null) {
        break missingId;
      }

      id = R.id.fragNotificationIcSelected;
      ImageView fragNotificationIcSelected = ViewBindings.findChildViewById(rootView, id);
      if (fragNotificationIcSelected == null) {
        break missingId;
      }

      id = R.id.fragNotificationLabelSelected;
      TextView fragNotificationLabelSelected = ViewBindings.findChildViewById(rootView, id);
      if (fragNotificationLabelSelected == null) {
        break missingId;
      }

      id = R.id.fragNotificationRecyclerView;
      RecyclerView fragNotificationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragNotificationRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragNotificationSwipeContainer;
      SwipeRefreshLayout fragNotificationSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragNotificationSwipeContainer == null) {
        break missingId;
      }

      id = R.id.fragNotificationToolbar;
      // Toolbar here is the project's ui.component.Toolbar rather than a platform or AndroidX
      // toolbar, so a view of another toolbar class under this id fails the assignment.
      Toolbar fragNotificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragNotificationToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentNotificationsArrowUp;
      ImageView fragmentNotificationsArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationsArrowUp == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout whose root is another type cannot be bound
      // even with all ten views present.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView,
          fragNotificationBarSelected, fragNotificationBottomLoadingIndicator,
          fragNotificationEmptyList, fragNotificationIcCloseSelected, fragNotificationIcSelected,
          fragNotificationLabelSelected, fragNotificationRecyclerView,
          fragNotificationSwipeContainer, fragNotificationToolbar, fragmentNotificationsArrowUp);
    }
    // Reached only after a break, which keeps id on the first missing view; its resource name
    // makes the NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
