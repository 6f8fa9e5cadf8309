/*
 * Binds the item_consolidated layout, giving typed access to its ConstraintLayout root and four
 * TextViews. Callers get an instance through one of the inflate methods, which build the tree and
 * end in bind, or by passing an existing root to bind. bind looks each TextView up below the root
 * in a fixed order and constructs the binding only when all four exist. The first absent view
 * stops the search and raises NullPointerException with its resource name, so every field of a
 * returned instance is non-null.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

/**
 * Binding for item_consolidated.
 */
public final class ItemConsolidatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemConsolidatedDescription;

  @NonNull
  public final TextView itemConsolidatedDifference;

  @NonNull
  public final TextView itemConsolidatedPastValue;

  @NonNull
  public final TextView itemConsolidatedValue;

  /**
   * Private, so the only instances are those built by bind after every lookup has succeeded.
   */
  private ItemConsolidatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemConsolidatedDescription, @NonNull TextView itemConsolidatedDifference,
      @NonNull TextView itemConsolidatedPastValue, @NonNull TextView itemConsolidatedValue) {
    this.rootView = rootView;
    this.itemConsolidatedDescription = itemConsolidatedDescription;
    this.itemConsolidatedDifference = itemConsolidatedDifference;
    this.itemConsolidatedPastValue = itemConsolidatedPastValue;
    this.itemConsolidatedValue = itemConsolidatedValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsolidatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsolidatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent is passed only so the root's layout params
    // fit it, and the addView below attaches when asked, needing a non-null parent.
    View root = inflater.inflate(R.layout.item_consolidated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsolidatedBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break at any step leaves it holding the ID that was
    // not found.
    missingId: {
      id = R.id.itemConsolidatedDescription;
      TextView itemConsolidatedDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemConsolidatedDescription == null) {
        break missingId;
      }

      id = R.id.itemConsolidatedDifference;
      TextView itemConsolidatedDifference = ViewBindings.findChildViewById(rootView, id);
      if (itemConsolidatedDifference == null) {
        break missingId;
      }

      id = R.id.itemConsolidatedPastValue;
      TextView itemConsolidatedPastValue = ViewBindings.findChildViewById(rootView, id);
      if (itemConsolidatedPastValue == null) {
        break missingId;
      }

      id = R.id.itemConsolidatedValue;
      TextView itemConsolidatedValue = ViewBindings.findChildViewById(rootView, id);
      if (itemConsolidatedValue == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other view type throws
      // ClassCastException here, after the child lookups have passed.
      return new ItemConsolidatedBinding((ConstraintLayout) rootView, itemConsolidatedDescription,
          itemConsolidatedDifference, itemConsolidatedPastValue, itemConsolidatedValue);
    }
    // Example: if the view read third is absent, the search stops there, and the last view is
    // never checked, even if it too is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
