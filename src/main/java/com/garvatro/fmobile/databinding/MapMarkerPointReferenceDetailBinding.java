/*
 * Binds the map_marker_point_reference_detail layout, exposing its single ImageView child. That
 * field has the same name as one in MapMarkerPointReferenceBinding, and both bind methods look it
 * up with R.id.mapMarkerLayoutPointReferenceImage, so the two layouts share that ID while
 * remaining separate bindings. inflate builds the tree and hands it to bind.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class MapMarkerPointReferenceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mapMarkerLayoutPointReferenceImage;

  private MapMarkerPointReferenceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mapMarkerLayoutPointReferenceImage) {
    this.rootView = rootView;
    this.mapMarkerLayoutPointReferenceImage = mapMarkerLayoutPointReferenceImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerPointReferenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerPointReferenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.map_marker_point_reference_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerPointReferenceDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // With only one lookup, any failure reports mapMarkerLayoutPointReferenceImage; a view under
      // this ID that is not an ImageView throws ClassCastException at this assignment instead.
      id = R.id.mapMarkerLayoutPointReferenceImage;
      ImageView mapMarkerLayoutPointReferenceImage = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerLayoutPointReferenceImage == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout.
      return new MapMarkerPointReferenceDetailBinding((ConstraintLayout) rootView,
          mapMarkerLayoutPointReferenceImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
