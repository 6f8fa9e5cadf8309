/*
 * Wraps an inflated item_preference_sound layout, keeping its root ConstraintLayout and its
 * description and title TextViews. inflate builds the view tree and passes its root to bind, which
 * finds both children by id. It returns a binding only if every lookup succeeds, and otherwise
 * throws with the missing id's name.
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
 * Binding for item_preference_sound.
 */
public final class ItemPreferenceSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView preferenceSoundDescription;

  @NonNull
  public final TextView preferenceSoundTitle;

  private ItemPreferenceSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView preferenceSoundDescription, @NonNull TextView preferenceSoundTitle) {
    this.rootView = rootView;
    this.preferenceSoundDescription = preferenceSoundDescription;
    this.preferenceSoundTitle = preferenceSoundTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferenceSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferenceSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; adding to it happens after inflation,
    // and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.item_preference_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferenceSoundBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, description then title, so if both are absent the error
    // reports preferenceSoundDescription.
    missingId: {
      id = R.id.preferenceSoundDescription;
      TextView preferenceSoundDescription = ViewBindings.findChildViewById(rootView, id);
      if (preferenceSoundDescription == null) {
        break missingId;
      }

      id = R.id.preferenceSoundTitle;
      TextView preferenceSoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferenceSoundTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemPreferenceSoundBinding((ConstraintLayout) rootView, preferenceSoundDescription,
          preferenceSoundTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
