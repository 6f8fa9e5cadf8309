/*
 * Gives typed access to the three named children of the item_infraction_map layout, one of them a
 * second ConstraintLayout nested under the root. Inflating through either overload or calling bind
 * directly ends in bind. bind resolves each id in order and builds the binding only when all three
 * views exist, otherwise it throws naming the missing one.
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

import com.garvatro.fmobile.R;

/**
 * Binding for item_infraction_map.
 */
public final class ItemInfractionMapBinding implements ViewBinding {
  /**
   * The root, cast to ConstraintLayout in bind; distinct from the nested ConstraintLayout field
   * below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemInfractionMapDescription;

  /**
   * A ConstraintLayout inside the root; it is found by its own id and is a different view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout itemInfractionMapDescriptionLayout;

  @NonNull
  public final ImageView itemInfractionMapIcon;

  /**
   * Only bind calls this, after verifying every view.
   */
  private ItemInfractionMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemInfractionMapDescription,
      @NonNull ConstraintLayout itemInfractionMapDescriptionLayout,
      @NonNull ImageView itemInfractionMapIcon) {
    this.rootView = rootView;
    this.itemInfractionMapDescription = itemInfractionMapDescription;
    this.itemInfractionMapDescriptionLayout = itemInfractionMapDescriptionLayout;
    this.itemInfractionMapIcon = itemInfractionMapIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, leaving placement to the caller.
   */
  @NonNull
  public static ItemInfractionMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfractionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so root is the layout's top view; attaching happens below only
    // on request.
    View root = inflater.inflate(R.layout.item_infraction_map, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfractionMapBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup control leaves this block with id set to that view's id.
    missingId: {
      id = R.id.itemInfractionMapDescription;
      TextView itemInfractionMapDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemInfractionMapDescription == null) {
        break missingId;
      }

      id = R.id.itemInfractionMapDescriptionLayout;
      ConstraintLayout itemInfractionMapDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemInfractionMapDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.itemInfractionMapIcon;
      ImageView itemInfractionMapIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemInfractionMapIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemInfractionMapBinding((ConstraintLayout) rootView, itemInfractionMapDescription,
          itemInfractionMapDescriptionLayout, itemInfractionMapIcon);
    }
    // Example: if itemInfractionMapDescription is found but itemInfractionMapDescriptionLayout is
    // not, id is R.id.itemInfractionMapDescriptionLayout, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
