/*
 * Holds the views of the activity_my_invoices_filter layout: an apply Button, a nested
 * ConstraintLayout, a TextView and a Toolbar, all under a ConstraintLayout root. Every instance is
 * created through bind, either directly on an existing tree or through one of the inflate
 * overloads. bind checks all four ids before the private constructor runs.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * Binding for activity_my_invoices_filter.
 */
public final class ActivityMyInvoicesFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button myInvoicesFilterButtonApply;

  /**
   * A ConstraintLayout found below the root by the child search, so it is a different object from
   * rootView even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout myInvoicesFilterLayoutDate;

  @NonNull
  public final TextView myInvoicesFilterTextDate;

  @NonNull
  public final Toolbar myInvoicesFilterToolbar;

  private ActivityMyInvoicesFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button myInvoicesFilterButtonApply,
      @NonNull ConstraintLayout myInvoicesFilterLayoutDate,
      @NonNull TextView myInvoicesFilterTextDate, @NonNull Toolbar myInvoicesFilterToolbar) {
    this.rootView = rootView;
    this.myInvoicesFilterButtonApply = myInvoicesFilterButtonApply;
    this.myInvoicesFilterLayoutDate = myInvoicesFilterLayoutDate;
    this.myInvoicesFilterTextDate = myInvoicesFilterTextDate;
    this.myInvoicesFilterToolbar = myInvoicesFilterToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInvoicesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attaching nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInvoicesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params for that
    // parent without adding it. The addView call below does the adding when it is requested.
    View root = inflater.inflate(R.layout.activity_my_invoices_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInvoicesFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.myInvoicesFilterButtonApply;
      Button myInvoicesFilterButtonApply = ViewBindings.findChildViewById(rootView, id);
      if (myInvoicesFilterButtonApply == null) {
        break missingId;
      }

      id = R.id.myInvoicesFilterLayoutDate;
      // The lookup's result is cast to the declared type, so the view under this id must really be
      // a ConstraintLayout, or the assignment throws ClassCastException.
      ConstraintLayout myInvoicesFilterLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (myInvoicesFilterLayoutDate == null) {
        break missingId;
      }

      id = R.id.myInvoicesFilterTextDate;
      TextView myInvoicesFilterTextDate = ViewBindings.findChildViewById(rootView, id);
      if (myInvoicesFilterTextDate == null) {
        break missingId;
      }

      id = R.id.myInvoicesFilterToolbar;
      Toolbar myInvoicesFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myInvoicesFilterToolbar == null) {
        break missingId;
      }

      return new ActivityMyInvoicesFilterBinding((ConstraintLayout) rootView,
          myInvoicesFilterButtonApply, myInvoicesFilterLayoutDate, myInvoicesFilterTextDate,
          myInvoicesFilterToolbar);
    }
    // Example: with the button and date layout present but myInvoicesFilterTextDate absent, id
    // equals R.id.myInvoicesFilterTextDate, and getResourceName turns it into the resource name
    // placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
