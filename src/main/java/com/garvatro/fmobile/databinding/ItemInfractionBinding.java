/*
 * Binds the item_infraction layout to typed fields for its five children, one of which is a
 * ShimmerFrameLayout. Callers either use one of the two inflate overloads or call bind on an
 * existing view. Both paths go through bind, which checks each id in turn and builds the binding
 * only when nothing is missing. The fields are final and set once, so a binding always refers to
 * the view tree it was built from.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garvatro.fmobile.R;

/**
 * Binding for item_infraction.
 */
public final class ItemInfractionBinding implements ViewBinding {
  /**
   * Stored as ConstraintLayout because bind casts the root to that class; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemInfractionArrow;

  @NonNull
  public final TextView itemInfractionDescription;

  @NonNull
  public final ImageView itemInfractionIcon;

  /**
   * bind assigns the found view to this type, so a view of another class under this id would throw
   * ClassCastException at that assignment.
   */
  @NonNull
  public final ShimmerFrameLayout itemInfractionIconShimmer;

  @NonNull
  public final TextView itemInfractionPoints;

  /**
   * Reached only through bind, so every view passed in has already been found.
   */
  private ItemInfractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemInfractionArrow, @NonNull TextView itemInfractionDescription,
      @NonNull ImageView itemInfractionIcon, @NonNull ShimmerFrameLayout itemInfractionIconShimmer,
      @NonNull TextView itemInfractionPoints) {
    this.rootView = rootView;
    this.itemInfractionArrow = itemInfractionArrow;
    this.itemInfractionDescription = itemInfractionDescription;
    this.itemInfractionIcon = itemInfractionIcon;
    this.itemInfractionIconShimmer = itemInfractionIconShimmer;
    this.itemInfractionPoints = itemInfractionPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate with no parent; nothing is added to any container.
   */
  @NonNull
  public static ItemInfractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the layout root; any attaching happens in the next step
    // instead.
    View root = inflater.inflate(R.layout.item_infraction, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfractionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the constructor call to the error code below, with id naming the
    // view that was missing.
    missingId: {
      id = R.id.itemInfractionArrow;
      ImageView itemInfractionArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemInfractionArrow == null) {
        break missingId;
      }

      id = R.id.itemInfractionDescription;
      TextView itemInfractionDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemInfractionDescription == null) {
        break missingId;
      }

      id = R.id.itemInfractionIcon;
      ImageView itemInfractionIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemInfractionIcon == null) {
        break missingId;
      }

      id = R.id.itemInfractionIconShimmer;
      ShimmerFrameLayout itemInfractionIconShimmer = ViewBindings.findChildViewById(rootView, id);
      if (itemInfractionIconShimmer == null) {
        break missingId;
      }

      id = R.id.itemInfractionPoints;
      TextView itemInfractionPoints = ViewBindings.findChildViewById(rootView, id);
      if (itemInfractionPoints == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemInfractionBinding((ConstraintLayout) rootView, itemInfractionArrow,
          itemInfractionDescription, itemInfractionIcon, itemInfractionIconShimmer,
          itemInfractionPoints);
    }
    // Example: if only itemInfractionPoints is missing, the four earlier lookups pass, id ends as
    // R.id.itemInfractionPoints, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
