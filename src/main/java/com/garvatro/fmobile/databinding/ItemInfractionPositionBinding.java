/*
 * Binds the item_infraction_position layout to seven typed fields: four TextViews, two ImageViews
 * and a ShimmerFrameLayout. Both inflate overloads inflate the layout and delegate to bind, which
 * can also wrap a view inflated elsewhere. bind looks up each child in declaration order and
 * constructs the binding only if all seven are present, so every field of an instance is non-null.
 * When a view is missing it throws with that view's resource name, and no binding exists.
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
 * Binding for item_infraction_position.
 */
public final class ItemInfractionPositionBinding implements ViewBinding {
  /**
   * The layout root, typed as ConstraintLayout because of the cast in bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemInfractionPositionAddressValue;

  @NonNull
  public final TextView itemInfractionPositionDateValue;

  @NonNull
  public final ImageView itemInfractionPositionIcon;

  /**
   * bind assigns the looked-up view to ShimmerFrameLayout, so a different view class under this id
   * would throw ClassCastException there.
   */
  @NonNull
  public final ShimmerFrameLayout itemInfractionPositionIconShimmer;

  @NonNull
  public final TextView itemInfractionPositionPointsValue;

  @NonNull
  public final TextView itemInfractionPositionSpeedValue;

  @NonNull
  public final ImageView itemInfractionPositionVideo;

  /**
   * Private, so bind is the only way in; it runs only after all seven lookups returned a view.
   */
  private ItemInfractionPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemInfractionPositionAddressValue,
      @NonNull TextView itemInfractionPositionDateValue,
      @NonNull ImageView itemInfractionPositionIcon,
      @NonNull ShimmerFrameLayout itemInfractionPositionIconShimmer,
      @NonNull TextView itemInfractionPositionPointsValue,
      @NonNull TextView itemInfractionPositionSpeedValue,
      @NonNull ImageView itemInfractionPositionVideo) {
    this.rootView = rootView;
    this.itemInfractionPositionAddressValue = itemInfractionPositionAddressValue;
    this.itemInfractionPositionDateValue = itemInfractionPositionDateValue;
    this.itemInfractionPositionIcon = itemInfractionPositionIcon;
    this.itemInfractionPositionIconShimmer = itemInfractionPositionIconShimmer;
    this.itemInfractionPositionPointsValue = itemInfractionPositionPointsValue;
    this.itemInfractionPositionSpeedValue = itemInfractionPositionSpeedValue;
    this.itemInfractionPositionVideo = itemInfractionPositionVideo;
  }

  /**
   * Always returns the root this binding was built on.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes have no parent
   * to supply params and the caller must add the view itself.
   */
  @NonNull
  public static ItemInfractionPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfractionPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout root; parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.item_infraction_position, parent, false);
    // Attachment is manual; attachToParent true with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfractionPositionBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block so that one break from any failed lookup skips the constructor and reaches
    // the error path with id still set.
    missingId: {
      // Lookups run in field order, so when several views are missing, the first one in this
      // sequence is the one reported.
      id = R.id.itemInfractionPositionAddressValue;
      TextView itemInfractionPositionAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (itemInfractionPositionAddressValue == null) {
        break missingId;
      }

      id = R.id.itemInfractionPositionDateValue;
      TextView itemInfractionPositionDateValue = ViewBindings.findChildViewById(rootView, id);
      if (itemInfractionPositionDateValue == null) {
        break missingId;
      }

      id = R.id.itemInfractionPositionIcon;
      ImageView itemInfractionPositionIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemInfractionPositionIcon == null) {
        break missingId;
      }

      id = R.id.itemInfractionPositionIconShimmer;
      ShimmerFrameLayout itemInfractionPositionIconShimmer = ViewBindings.findChildViewById(rootView, id);
      if (itemInfractionPositionIconShimmer == null) {
        break missingId;
      }

      id = R.id.itemInfractionPositionPointsValue;
      TextView itemInfractionPositionPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (itemInfractionPositionPointsValue == null) {
        break missingId;
      }

      id = R.id.itemInfractionPositionSpeedValue;
      TextView itemInfractionPositionSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (itemInfractionPositionSpeedValue == null) {
        break missingId;
      }

      id = R.id.itemInfractionPositionVideo;
      ImageView itemInfractionPositionVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfractionPositionVideo == null) {
        break missingId;
      }

      // Reached only when all seven views were found; throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ItemInfractionPositionBinding((ConstraintLayout) rootView,
          itemInfractionPositionAddressValue, itemInfractionPositionDateValue,
          itemInfractionPositionIcon, itemInfractionPositionIconShimmer,
          itemInfractionPositionPointsValue, itemInfractionPositionSpeedValue,
          itemInfractionPositionVideo);
    }
    // Example: if the first four views are found but itemInfractionPositionPointsValue is not, id
    // is R.id.itemInfractionPositionPointsValue here, and its full resource name is fetched.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view is reported as a NullPointerException carrying that name, and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
