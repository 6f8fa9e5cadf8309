/*
 * Binds the fragment_position_history_map layout to four typed fields: two card buttons, a loading
 * overlay and a HERE SDK MapView. inflate builds the view tree and passes its root to bind, which
 * finds the four views by id in a fixed order. A binding is returned only when all four exist;
 * otherwise bind throws a NullPointerException naming the first missing id. bind only finds the
 * map view and does not set it up, so any map setup stays with the code that uses this binding.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.here.sdk.mapview.MapView;

public final class FragmentPositionHistoryMapBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout; the other fields are views found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView mapFragmentPositionHistoryButtonCenterMap;

  @NonNull
  public final CardView mapFragmentPositionHistoryButtonLayers;

  @NonNull
  public final FrameLayout mapFragmentPositionHistoryLoading;

  @NonNull
  public final MapView mapFragmentPositionHistoryMap;

  private FragmentPositionHistoryMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView mapFragmentPositionHistoryButtonCenterMap,
      @NonNull CardView mapFragmentPositionHistoryButtonLayers,
      @NonNull FrameLayout mapFragmentPositionHistoryLoading,
      @NonNull MapView mapFragmentPositionHistoryMap) {
    this.rootView = rootView;
    this.mapFragmentPositionHistoryButtonCenterMap = mapFragmentPositionHistoryButtonCenterMap;
    this.mapFragmentPositionHistoryButtonLayers = mapFragmentPositionHistoryButtonLayers;
    this.mapFragmentPositionHistoryLoading = mapFragmentPositionHistoryLoading;
    this.mapFragmentPositionHistoryMap = mapFragmentPositionHistoryMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositionHistoryMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and ignores its layout_ attributes until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositionHistoryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns this layout's root; adding it to parent
    // happens below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_position_history_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositionHistoryMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks past the constructor with id still on that view. If only the layers
    // button were missing, id would hold R.id.mapFragmentPositionHistoryButtonLayers and the
    // loading overlay and map would not be searched.
    missingId: {
      id = R.id.mapFragmentPositionHistoryButtonCenterMap;
      CardView mapFragmentPositionHistoryButtonCenterMap = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentPositionHistoryButtonCenterMap == null) {
        break missingId;
      }

      id = R.id.mapFragmentPositionHistoryButtonLayers;
      CardView mapFragmentPositionHistoryButtonLayers = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentPositionHistoryButtonLayers == null) {
        break missingId;
      }

      id = R.id.mapFragmentPositionHistoryLoading;
      FrameLayout mapFragmentPositionHistoryLoading = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentPositionHistoryLoading == null) {
        break missingId;
      }

      id = R.id.mapFragmentPositionHistoryMap;
      // The view under this id must be the HERE SDK MapView or a subclass; any other type fails
      // the assignment with ClassCastException.
      MapView mapFragmentPositionHistoryMap = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentPositionHistoryMap == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind only accepts a root of that type.
      return new FragmentPositionHistoryMapBinding((ConstraintLayout) rootView,
          mapFragmentPositionHistoryButtonCenterMap, mapFragmentPositionHistoryButtonLayers,
          mapFragmentPositionHistoryLoading, mapFragmentPositionHistoryMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
