/*
 * Gives typed access to the activity_sensors layout: its root, an add button, a RecyclerView and
 * two views whose classes come from the app's ui.component package. The inflate methods create the
 * tree and hand its root to bind, and bind returns an instance only after every one of the four
 * views has been found. If any view is absent it throws NullPointerException naming that view's
 * ID, so no half-filled binding ever reaches a caller.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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
 * Binding for activity_sensors.
 */
public final class ActivitySensorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyList sensorEmptyList;

  @NonNull
  public final Button sensorsButtonAdd;

  @NonNull
  public final RecyclerView sensorsRecyclerView;

  @NonNull
  public final Toolbar sensorsToolbar;

  private ActivitySensorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyList sensorEmptyList, @NonNull Button sensorsButtonAdd,
      @NonNull RecyclerView sensorsRecyclerView, @NonNull Toolbar sensorsToolbar) {
    this.rootView = rootView;
    this.sensorEmptyList = sensorEmptyList;
    this.sensorsButtonAdd = sensorsButtonAdd;
    this.sensorsRecyclerView = sensorsRecyclerView;
    this.sensorsToolbar = sensorsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root's layout params for that parent
    // without adding it; the optional addView below does the attaching, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_sensors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensorsBinding bind(@NonNull View rootView) {
    int id;
    // The views are checked in the order written, so when several are absent, only the first of
    // them, starting with sensorEmptyList, appears in the error.
    missingId: {
      id = R.id.sensorEmptyList;
      // The found view is cast to the local's declared type, so a view with this ID that is not an
      // EmptyList fails here with ClassCastException rather than being reported as missing.
      EmptyList sensorEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (sensorEmptyList == null) {
        break missingId;
      }

      id = R.id.sensorsButtonAdd;
      Button sensorsButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (sensorsButtonAdd == null) {
        break missingId;
      }

      id = R.id.sensorsRecyclerView;
      RecyclerView sensorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sensorsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sensorsToolbar;
      Toolbar sensorsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sensorsToolbar == null) {
        break missingId;
      }

      return new ActivitySensorsBinding((ConstraintLayout) rootView, sensorEmptyList,
          sensorsButtonAdd, sensorsRecyclerView, sensorsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
