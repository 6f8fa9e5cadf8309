/*
 * Wraps the views of the activity_map_select_coordenada layout in one object, with a
 * ConstraintLayout root and seven child views in public fields. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up every child by id in a fixed order and calls
 * the private constructor only after all are found, so an instance never holds a missing view.
 * Callers either inflate a new tree or bind one that already exists, then reach it through getRoot
 * and the fields.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

/**
 * Binding for activity_map_select_coordenada.
 */
public final class ActivityMapSelectCoordenadaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mapSelectCoordinateButtonConfirmPoint;

  @NonNull
  public final CardView mapSelectCoordinateLayerMap;

  @NonNull
  public final FrameLayout mapSelectCoordinateLayoutLoading;

  @NonNull
  public final RecyclerView mapSelectCoordinateListSuggestion;

  @NonNull
  public final ImageView toolbarIconLeft;

  @NonNull
  public final ImageView toolbarIconRight;

  @NonNull
  public final EditText toolbarSearch;

  /**
   * Private so that bind is the only way to build an instance; it stores the arguments without
   * checks because bind has already found each one.
   */
  private ActivityMapSelectCoordenadaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mapSelectCoordinateButtonConfirmPoint,
      @NonNull CardView mapSelectCoordinateLayerMap,
      @NonNull FrameLayout mapSelectCoordinateLayoutLoading,
      @NonNull RecyclerView mapSelectCoordinateListSuggestion, @NonNull ImageView toolbarIconLeft,
      @NonNull ImageView toolbarIconRight, @NonNull EditText toolbarSearch) {
    this.rootView = rootView;
    this.mapSelectCoordinateButtonConfirmPoint = mapSelectCoordinateButtonConfirmPoint;
    this.mapSelectCoordinateLayerMap = mapSelectCoordinateLayerMap;
    this.mapSelectCoordinateLayoutLoading = mapSelectCoordinateLayoutLoading;
    this.mapSelectCoordinateListSuggestion = mapSelectCoordinateListSuggestion;
    this.toolbarIconLeft = toolbarIconLeft;
    this.toolbarIconRight = toolbarIconRight;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapSelectCoordenadaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root with no layout params taken from a parent, so
    // the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapSelectCoordenadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true, and adds the root
    // afterwards. parent is still passed so the inflater can build the root's layout params from
    // it. With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_map_select_coordenada, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapSelectCoordenadaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id is
    // assigned before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.mapSelectCoordinateButtonConfirmPoint;
      Button mapSelectCoordinateButtonConfirmPoint = ViewBindings.findChildViewById(rootView, id);
      if (mapSelectCoordinateButtonConfirmPoint == null) {
        break missingId;
      }

      id = R.id.mapSelectCoordinateLayerMap;
      CardView mapSelectCoordinateLayerMap = ViewBindings.findChildViewById(rootView, id);
      if (mapSelectCoordinateLayerMap == null) {
        break missingId;
      }

      id = R.id.mapSelectCoordinateLayoutLoading;
      FrameLayout mapSelectCoordinateLayoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (mapSelectCoordinateLayoutLoading == null) {
        break missingId;
      }

      id = R.id.mapSelectCoordinateListSuggestion;
      RecyclerView mapSelectCoordinateListSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (mapSelectCoordinateListSuggestion == null) {
        break missingId;
      }

      id = R.id.toolbarIconLeft;
      ImageView toolbarIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconLeft == null) {
        break missingId;
      }

      id = R.id.toolbarIconRight;
      ImageView toolbarIconRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconRight == null) {
        break missingId;
      }

      id = R.id.toolbarSearch;
      EditText toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityMapSelectCoordenadaBinding((ConstraintLayout) rootView,
          mapSelectCoordinateButtonConfirmPoint, mapSelectCoordinateLayerMap,
          mapSelectCoordinateLayoutLoading, mapSelectCoordinateListSuggestion, toolbarIconLeft,
          toolbarIconRight, toolbarSearch);
    }
    // Reached only through a break. Example: if the first five lookups succeed and
    // toolbarIconRight is absent, id equals R.id.toolbarIconRight and the message names that
    // resource; toolbarSearch is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
