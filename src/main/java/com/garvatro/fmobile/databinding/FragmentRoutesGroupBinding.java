/*
 * Binds the fragment_routes_group layout to an empty-list view and a list. Both inflate overloads
 * create the tree and pass its root to bind, which finds the two views by id and returns a binding
 * only if both exist. If either is absent it throws a NullPointerException naming the first
 * missing id.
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

public final class FragmentRoutesGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyList fragmentRoutesEventsEmptyList;

  @NonNull
  public final RecyclerView fragmentRoutesEventsListGroup;

  private FragmentRoutesGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyList fragmentRoutesEventsEmptyList,
      @NonNull RecyclerView fragmentRoutesEventsListGroup) {
    this.rootView = rootView;
    this.fragmentRoutesEventsEmptyList = fragmentRoutesEventsEmptyList;
    this.fragmentRoutesEventsListGroup = fragmentRoutesEventsListGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutesGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutesGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_routes_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutesGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If the empty-list view is missing, the break leaves id on R.id.fragmentRoutesEventsEmptyList
    // and the list is never looked up.
    missingId: {
      id = R.id.fragmentRoutesEventsEmptyList;
      EmptyList fragmentRoutesEventsEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRoutesEventsEmptyList == null) {
        break missingId;
      }

      id = R.id.fragmentRoutesEventsListGroup;
      RecyclerView fragmentRoutesEventsListGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRoutesEventsListGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentRoutesGroupBinding((ConstraintLayout) rootView,
          fragmentRoutesEventsEmptyList, fragmentRoutesEventsListGroup);
    }
    // Reached only after a break; the resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
