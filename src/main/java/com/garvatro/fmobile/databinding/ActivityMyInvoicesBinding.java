/*
 * Holds the views of the activity_my_invoices layout: a ConstraintLayout root and four children,
 * one each of EmptyList, FrameLayout, RecyclerView and Toolbar. inflate builds the tree and hands
 * it to bind. bind resolves the four ids in order and throws before constructing anything if one
 * is absent, so every public field of a returned instance is non-null.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.EmptyList;
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * Binding for activity_my_invoices.
 */
public final class ActivityMyInvoicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyList myInvoicesEmptyList;

  @NonNull
  public final FrameLayout myInvoicesLoading;

  @NonNull
  public final RecyclerView myInvoicesRecyclerView;

  @NonNull
  public final Toolbar myInvoicesToolbar;

  private ActivityMyInvoicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyList myInvoicesEmptyList, @NonNull FrameLayout myInvoicesLoading,
      @NonNull RecyclerView myInvoicesRecyclerView, @NonNull Toolbar myInvoicesToolbar) {
    this.rootView = rootView;
    this.myInvoicesEmptyList = myInvoicesEmptyList;
    this.myInvoicesLoading = myInvoicesLoading;
    this.myInvoicesRecyclerView = myInvoicesRecyclerView;
    this.myInvoicesToolbar = myInvoicesToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_invoices, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null. The root already
      // carries layout params that the inflate call above built from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInvoicesBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, control leaves this block with id still holding the id that was
    // searched for.
    missingId: {
      id = R.id.myInvoicesEmptyList;
      EmptyList myInvoicesEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (myInvoicesEmptyList == null) {
        break missingId;
      }

      id = R.id.myInvoicesLoading;
      FrameLayout myInvoicesLoading = ViewBindings.findChildViewById(rootView, id);
      if (myInvoicesLoading == null) {
        break missingId;
      }

      id = R.id.myInvoicesRecyclerView;
      RecyclerView myInvoicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myInvoicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.myInvoicesToolbar;
      // Toolbar here is the project's own component class, so the view under this id must be that
      // class or a subclass, or the assignment throws ClassCastException.
      Toolbar myInvoicesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myInvoicesToolbar == null) {
        break missingId;
      }

      return new ActivityMyInvoicesBinding((ConstraintLayout) rootView, myInvoicesEmptyList,
          myInvoicesLoading, myInvoicesRecyclerView, myInvoicesToolbar);
    }
    // Example: if the empty list and loading views exist but myInvoicesRecyclerView does not, id
    // equals R.id.myInvoicesRecyclerView and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
