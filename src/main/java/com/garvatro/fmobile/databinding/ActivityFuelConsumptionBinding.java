/*
 * Holds direct references to the views of the activity_fuel_consumption layout that this class
 * needs, so callers reach them through final fields instead of repeated id lookups. Both inflate
 * overloads inflate that layout and pass its root to bind. bind resolves each required child by id
 * in a fixed order and throws on the first one that is absent. The root must be a
 * ConstraintLayout, and it is reachable both through getRoot and through fuelConsumptionRoot. The
 * private constructor assigns every field once and nothing changes them afterwards.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

public final class ActivityFuelConsumptionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, and the same object that bind also stores in fuelConsumptionRoot,
   * so both references point to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText fuelConsumptionEditKmPerLiter;

  @NonNull
  public final EditText fuelConsumptionEditValuePerLiter;

  @NonNull
  public final TextView fuelConsumptionLabelKmPerLiter;

  @NonNull
  public final TextView fuelConsumptionLabelPricePerLiter;

  @NonNull
  public final TextView fuelConsumptionLabelTypeFuel;

  /**
   * Typed as plain View, so bind only checks that some view carries this id, and a caller needing
   * a subclass API must cast it.
   */
  @NonNull
  public final View fuelConsumptionLayoutKmPerLiter;

  @NonNull
  public final View fuelConsumptionLayoutPricePerLiter;

  @NonNull
  public final FrameLayout fuelConsumptionLoading;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout fuelConsumptionRoot;

  @NonNull
  public final CardView fuelConsumptionSave;

  @NonNull
  public final TextView fuelConsumptionSelectTypeFuel;

  @NonNull
  public final Toolbar fuelConsumptionToolbar;

  @NonNull
  public final TextView fuelConsumptionValueKmPerLiter;

  @NonNull
  public final TextView fuelConsumptionValueMonetary;

  /**
   * Only bind calls this, after every lookup has returned non-null, so none of the fields can hold
   * null.
   */
  private ActivityFuelConsumptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText fuelConsumptionEditKmPerLiter,
      @NonNull EditText fuelConsumptionEditValuePerLiter,
      @NonNull TextView fuelConsumptionLabelKmPerLiter,
      @NonNull TextView fuelConsumptionLabelPricePerLiter,
      @NonNull TextView fuelConsumptionLabelTypeFuel, @NonNull View fuelConsumptionLayoutKmPerLiter,
      @NonNull View fuelConsumptionLayoutPricePerLiter,
      @NonNull FrameLayout fuelConsumptionLoading, @NonNull ConstraintLayout fuelConsumptionRoot,
      @NonNull CardView fuelConsumptionSave, @NonNull TextView fuelConsumptionSelectTypeFuel,
      @NonNull Toolbar fuelConsumptionToolbar, @NonNull TextView fuelConsumptionValueKmPerLiter,
      @NonNull TextView fuelConsumptionValueMonetary) {
    this.rootView = rootView;
    this.fuelConsumptionEditKmPerLiter = fuelConsumptionEditKmPerLiter;
    this.fuelConsumptionEditValuePerLiter = fuelConsumptionEditValuePerLiter;
    this.fuelConsumptionLabelKmPerLiter = fuelConsumptionLabelKmPerLiter;
    this.fuelConsumptionLabelPricePerLiter = fuelConsumptionLabelPricePerLiter;
    this.fuelConsumptionLabelTypeFuel = fuelConsumptionLabelTypeFuel;
    this.fuelConsumptionLayoutKmPerLiter = fuelConsumptionLayoutKmPerLiter;
    this.fuelConsumptionLayoutPricePerLiter = fuelConsumptionLayoutPricePerLiter;
    this.fuelConsumptionLoading = fuelConsumptionLoading;
    this.fuelConsumptionRoot = fuelConsumptionRoot;
    this.fuelConsumptionSave = fuelConsumptionSave;
    this.fuelConsumptionSelectTypeFuel = fuelConsumptionSelectTypeFuel;
    this.fuelConsumptionToolbar = fuelConsumptionToolbar;
    this.fuelConsumptionValueKmPerLiter = fuelConsumptionValueKmPerLiter;
    this.fuelConsumptionValueMonetary = fuelConsumptionValueMonetary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it, for example via setContentView(getRoot()).
   */
  @NonNull
  public static ActivityFuelConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent while leaving the actual attachment to the step below.
    View root = inflater.inflate(R.layout.activity_fuel_consumption, parent, false);
    // When true, the root is added to the parent before binding; when false, the caller decides
    // when, or whether, it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated hierarchy: rootView must be a ConstraintLayout containing every
   * required id, or this throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityFuelConsumptionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any break out of this labeled block skips the return and falls through to the error path
    // below.
    missingId: {
      id = R.id.fuelConsumptionEditKmPerLiter;
      // findChildViewById searches the root's children and their descendants, and returns null
      // when no view carries the id.
      EditText fuelConsumptionEditKmPerLiter = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumptionEditKmPerLiter == null) {
        break missingId;
      }

      id = R.id.fuelConsumptionEditValuePerLiter;
      EditText fuelConsumptionEditValuePerLiter = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumptionEditValuePerLiter == null) {
        break missingId;
      }

      id = R.id.fuelConsumptionLabelKmPerLiter;
      TextView fuelConsumptionLabelKmPerLiter = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumptionLabelKmPerLiter == null) {
        break missingId;
      }

      id = R.id.fuelConsumptionLabelPricePerLiter;
      TextView fuelConsumptionLabelPricePerLiter = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumptionLabelPricePerLiter == null) {
        break missingId;
      }

      id = R.id.fuelConsumptionLabelTypeFuel;
      TextView fuelConsumptionLabelTypeFuel = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumptionLabelTypeFuel == null) {
        break missingId;
      }

      id = R.id.fuelConsumptionLayoutKmPerLiter;
      View fuelConsumptionLayoutKmPerLiter = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumptionLayoutKmPerLiter == null) {
        break missingId;
      }

      id = R.id.fuelConsumptionLayoutPricePerLiter;
      View fuelConsumptionLayoutPricePerLiter = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumptionLayoutPricePerLiter == null) {
        break missingId;
      }

      id = R.id.fuelConsumptionLoading;
      FrameLayout fuelConsumptionLoading = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumptionLoading == null) {
        break missingId;
      }

      // A root of another layout type throws ClassCastException here, but only after the eight
      // earlier lookups have succeeded, so a missing earlier view is reported as a
      // NullPointerException first.
      ConstraintLayout fuelConsumptionRoot = (ConstraintLayout) rootView;

      id = R.id.fuelConsumptionSave;
      CardView fuelConsumptionSave = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumptionSave == null) {
        break missingId;
      }

      id = R.id.fuelConsumptionSelectTypeFuel;
      TextView fuelConsumptionSelectTypeFuel = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumptionSelectTypeFuel == null) {
        break missingId;
      }

      id = R.id.fuelConsumptionToolbar;
      Toolbar fuelConsumptionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumptionToolbar == null) {
        break missingId;
      }

      id = R.id.fuelConsumptionValueKmPerLiter;
      TextView fuelConsumptionValueKmPerLiter = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumptionValueKmPerLiter == null) {
        break missingId;
      }

      id = R.id.fuelConsumptionValueMonetary;
      TextView fuelConsumptionValueMonetary = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumptionValueMonetary == null) {
        break missingId;
      }

      return new ActivityFuelConsumptionBinding((ConstraintLayout) rootView,
          fuelConsumptionEditKmPerLiter, fuelConsumptionEditValuePerLiter,
          fuelConsumptionLabelKmPerLiter, fuelConsumptionLabelPricePerLiter,
          fuelConsumptionLabelTypeFuel, fuelConsumptionLayoutKmPerLiter,
          fuelConsumptionLayoutPricePerLiter, fuelConsumptionLoading, fuelConsumptionRoot,
          fuelConsumptionSave, fuelConsumptionSelectTypeFuel, fuelConsumptionToolbar,
          fuelConsumptionValueKmPerLiter, fuelConsumptionValueMonetary);
    }
    // Example: if no view has id fuelConsumptionSave, id still equals R.id.fuelConsumptionSave,
    // getResourceName turns it into its package:type/entry name, and the message reads "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
