/*
 * Binds the fragment_position_history_list layout to three typed fields: a card used as a bottom
 * loading indicator, an empty-list view and a list. Both inflate overloads create the view tree
 * and hand its root to bind. bind finds the three views in order and returns a binding only if all
 * exist; otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class FragmentPositionHistoryListBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the three public fields are views found under this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView fragPositionHistoryBottomLoadingIndicator;

  @NonNull
  public final EmptyList fragmentPositionHistoryEmptyList;

  @NonNull
  public final RecyclerView fragmentPositionHistoryRecyclerView;

  private FragmentPositionHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView fragPositionHistoryBottomLoadingIndicator,
      @NonNull EmptyList fragmentPositionHistoryEmptyList,
      @NonNull RecyclerView fragmentPositionHistoryRecyclerView) {
    this.rootView = rootView;
    this.fragPositionHistoryBottomLoadingIndicator = fragPositionHistoryBottomLoadingIndicator;
    this.fragmentPositionHistoryEmptyList = fragmentPositionHistoryEmptyList;
    this.fragmentPositionHistoryRecyclerView = fragmentPositionHistoryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositionHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositionHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_position_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositionHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null result breaks out of this block with id still on that lookup. If the loading card
    // exists but the empty-list view does not, id holds R.id.fragmentPositionHistoryEmptyList and
    // the list is never searched.
    missingId: {
      id = R.id.fragPositionHistoryBottomLoadingIndicator;
      CardView fragPositionHistoryBottomLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragPositionHistoryBottomLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.fragmentPositionHistoryEmptyList;
      EmptyList fragmentPositionHistoryEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPositionHistoryEmptyList == null) {
        break missingId;
      }

      id = R.id.fragmentPositionHistoryRecyclerView;
      RecyclerView fragmentPositionHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPositionHistoryRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentPositionHistoryListBinding((ConstraintLayout) rootView,
          fragPositionHistoryBottomLoadingIndicator, fragmentPositionHistoryEmptyList,
          fragmentPositionHistoryRecyclerView);
    }
    // getResourceName turns the first missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
