/*
 * Binds the item_tracked_telemetry_list layout, whose root is a CardView, to its one required
 * TextView. inflate builds the tree and hands its root to bind, which checks that single id before
 * constructing the binding.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class ItemTrackedTelemetryListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemTemperatureValue;

  private ItemTrackedTelemetryListBinding(@NonNull CardView rootView,
      @NonNull TextView itemTemperatureValue) {
    this.rootView = rootView;
    this.itemTemperatureValue = itemTemperatureValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackedTelemetryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackedTelemetryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the CardView root rather than parent.
    // parent still supplies the layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_tracked_telemetry_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a CardView root, or the cast throws ClassCastException. With a single lookup, the
   * error path can only ever name itemTemperatureValue.
   */
  @NonNull
  public static ItemTrackedTelemetryListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so one error path can report it.
    int id;
    missingId: {
      id = R.id.itemTemperatureValue;
      TextView itemTemperatureValue = ViewBindings.findChildViewById(rootView, id);
      if (itemTemperatureValue == null) {
        break missingId;
      }

      return new ItemTrackedTelemetryListBinding((CardView) rootView, itemTemperatureValue);
    }
    // Resolves the numeric id to its "package:id/name" resource name, so the exception message
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
