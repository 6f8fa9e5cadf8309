/*
 * Wraps an inflated item_sensors layout, keeping its root ConstraintLayout, an ImageView and two
 * TextViews. inflate creates the view tree from R.layout.item_sensors and may add it to a parent,
 * then passes the root to bind. bind fetches each child by id and fails fast on the first absent
 * one. The result gives direct field access to the bound views.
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
 * Binding for item_sensors.
 */
public final class ItemSensorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSensorDescription;

  @NonNull
  public final ImageView itemSensorImage;

  @NonNull
  public final TextView itemSensorTypeDescription;

  private ItemSensorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemSensorDescription, @NonNull ImageView itemSensorImage,
      @NonNull TextView itemSensorTypeDescription) {
    this.rootView = rootView;
    this.itemSensorDescription = itemSensorDescription;
    this.itemSensorImage = itemSensorImage;
    this.itemSensorTypeDescription = itemSensorTypeDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSensorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSensorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout parameters; attachToParent true with
    // a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_sensors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSensorsBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the return to the throw, with id left on the failing
    // resource. If itemSensorImage is absent, for instance, its name appears in the exception
    // message.
    missingId: {
      id = R.id.itemSensorDescription;
      TextView itemSensorDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemSensorDescription == null) {
        break missingId;
      }

      // The lookup result is typed as ImageView, so a different view type under this id fails with
      // a ClassCastException.
      id = R.id.itemSensorImage;
      ImageView itemSensorImage = ViewBindings.findChildViewById(rootView, id);
      if (itemSensorImage == null) {
        break missingId;
      }

      id = R.id.itemSensorTypeDescription;
      TextView itemSensorTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemSensorTypeDescription == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemSensorsBinding((ConstraintLayout) rootView, itemSensorDescription,
          itemSensorImage, itemSensorTypeDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
