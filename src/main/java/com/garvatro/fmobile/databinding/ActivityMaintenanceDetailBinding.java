/*
 * Holds typed references to every view of the activity_maintenance_detail layout, located once by
 * id so callers avoid repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind can also take a tree built elsewhere. It finds each required child in a fixed
 * order and passes them all to the private constructor. The instance holds nothing beyond these
 * final references, so it stays tied to the tree it was bound to. A missing child makes bind
 * throw, so no instance ever carries a null field.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

/**
 * Binding for activity_maintenance_detail.
 */
public final class ActivityMaintenanceDetailBinding implements ViewBinding {
  /**
   * The top view of the bound tree, the same object given to bind cast to ConstraintLayout; kept
   * private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is filled by bind after its lookup succeeded, and is final, so it
   * keeps pointing at the same view for the life of this object.
   */
  @NonNull
  public final ConstraintLayout maintenanceAddNotificationLayout;

  @NonNull
  public final TextView maintenanceAlertDate;

  @NonNull
  public final TextView maintenanceAlertDateLabel;

  @NonNull
  public final TextView maintenanceAlertHorimetro;

  /**
   * Declared as EditText, not TextView, so the view found under this id must be an EditText or a
   * subclass, and callers can read text typed into it.
   */
  @NonNull
  public final EditText maintenanceAlertHorimetroLabel;

  /**
   * Also an EditText despite its name; bind fails with ClassCastException if the layout puts a
   * plain TextView under this id.
   */
  @NonNull
  public final EditText maintenanceAlertOdometerLabel;

  @NonNull
  public final TextView maintenanceAlertaOdometro;

  @NonNull
  public final ImageView maintenanceButtonBack;

  @NonNull
  public final Button maintenanceButtonSave;

  @NonNull
  public final Button maintenanceDeleteButton;

  @NonNull
  public final FrameLayout maintenanceDetailLoading;

  /**
   * The field name is spelled exactly as the layout id; renaming it means renaming the id in the
   * layout too, since bind looks it up through R.id under the same name.
   */
  @NonNull
  public final ConstraintLayout maintenanceLayouHorimetroLabel;

  @NonNull
  public final ConstraintLayout maintenanceLayoutDateLabel;

  @NonNull
  public final ConstraintLayout maintenanceLayoutOdometerLabel;

  @NonNull
  public final ConstraintLayout maintenanceLayoutPhoto;

  @NonNull
  public final ConstraintLayout maintenanceLayoutVehicle;

  @NonNull
  public final ImageView maintenanceNotificationIconDate;

  @NonNull
  public final ImageView maintenanceNotificationIconHourMeter;

  @NonNull
  public final ImageView maintenanceNotificationIconOdometer;

  @NonNull
  public final ConstraintLayout maintenanceNotificationLayoutDate;

  @NonNull
  public final ConstraintLayout maintenanceNotificationLayoutHourMeter;

  @NonNull
  public final ConstraintLayout maintenanceNotificationLayoutOdometer;

  @NonNull
  public final TextView maintenanceNotificationTextBeforeDate;

  @NonNull
  public final TextView maintenanceNotificationTextBeforeHourMeter;

  @NonNull
  public final TextView maintenanceNotificationTextBeforeOdometer;

  @NonNull
  public final TextView maintenanceNotificationTextDate;

  @NonNull
  public final TextView maintenanceNotificationTextHourMeter;

  @NonNull
  public final TextView maintenanceNotificationTextOdometer;

  /**
   * Another EditText; with maintenanceTitle and the two alert label fields, these are the four
   * editable inputs in this binding.
   */
  @NonNull
  public final EditText maintenanceObservacoesData;

  @NonNull
  public final TextView maintenanceStatus;

  @NonNull
  public final EditText maintenanceTitle;

  @NonNull
  public final TextView maintenanceToolbarTitle;

  @NonNull
  public final TextView maintenanceVehicleDescription;

  @NonNull
  public final ImageView maintenanceVehiclePhoto;

  /**
   * Private, so bind is the only way to get an instance. Many parameters share a type, such as
   * TextView and ConstraintLayout, so swapping two of the same type still compiles but wires a
   * field to the wrong view; the argument order in bind must match this list exactly.
   */
  private ActivityMaintenanceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout maintenanceAddNotificationLayout,
      @NonNull TextView maintenanceAlertDate, @NonNull TextView maintenanceAlertDateLabel,
      @NonNull TextView maintenanceAlertHorimetro, @NonNull EditText maintenanceAlertHorimetroLabel,
      @NonNull EditText maintenanceAlertOdometerLabel, @NonNull TextView maintenanceAlertaOdometro,
      @NonNull ImageView maintenanceButtonBack, @NonNull Button maintenanceButtonSave,
      @NonNull Button maintenanceDeleteButton, @NonNull FrameLayout maintenanceDetailLoading,
      @NonNull ConstraintLayout maintenanceLayouHorimetroLabel,
      @NonNull ConstraintLayout maintenanceLayoutDateLabel,
      @NonNull ConstraintLayout maintenanceLayoutOdometerLabel,
      @NonNull ConstraintLayout maintenanceLayoutPhoto,
      @NonNull ConstraintLayout maintenanceLayoutVehicle,
      @NonNull ImageView maintenanceNotificationIconDate,
      @NonNull ImageView maintenanceNotificationIconHourMeter,
      @NonNull ImageView maintenanceNotificationIconOdometer,
      @NonNull ConstraintLayout maintenanceNotificationLayoutDate,
      @NonNull ConstraintLayout maintenanceNotificationLayoutHourMeter,
      @NonNull ConstraintLayout maintenanceNotificationLayoutOdometer,
      @NonNull TextView maintenanceNotificationTextBeforeDate,
      @NonNull TextView maintenanceNotificationTextBeforeHourMeter,
      @NonNull TextView maintenanceNotificationTextBeforeOdometer,
      @NonNull TextView maintenanceNotificationTextDate,
      @NonNull TextView maintenanceNotificationTextHourMeter,
      @NonNull TextView maintenanceNotificationTextOdometer,
      @NonNull EditText maintenanceObservacoesData, @NonNull TextView maintenanceStatus,
      @NonNull EditText maintenanceTitle, @NonNull TextView maintenanceToolbarTitle,
      @NonNull TextView maintenanceVehicleDescription, @NonNull ImageView maintenanceVehiclePhoto) {
    // Only references are stored; no view is created, copied or changed here.
    this.rootView = rootView;
    this.maintenanceAddNotificationLayout = maintenanceAddNotificationLayout;
    this.maintenanceAlertDate = maintenanceAlertDate;
    this.maintenanceAlertDateLabel = maintenanceAlertDateLabel;
    this.maintenanceAlertHorimetro = maintenanceAlertHorimetro;
    this.maintenanceAlertHorimetroLabel = maintenanceAlertHorimetroLabel;
    this.maintenanceAlertOdometerLabel = maintenanceAlertOdometerLabel;
    this.maintenanceAlertaOdometro = maintenanceAlertaOdometro;
    this.maintenanceButtonBack = maintenanceButtonBack;
    this.maintenanceButtonSave = maintenanceButtonSave;
    this.maintenanceDeleteButton = maintenanceDeleteButton;
    this.maintenanceDetailLoading = maintenanceDetailLoading;
    this.maintenanceLayouHorimetroLabel = maintenanceLayouHorimetroLabel;
    this.maintenanceLayoutDateLabel = maintenanceLayoutDateLabel;
    this.maintenanceLayoutOdometerLabel = maintenanceLayoutOdometerLabel;
    this.maintenanceLayoutPhoto = maintenanceLayoutPhoto;
    this.maintenanceLayoutVehicle = maintenanceLayoutVehicle;
    this.maintenanceNotificationIconDate = maintenanceNotificationIconDate;
    this.maintenanceNotificationIconHourMeter = maintenanceNotificationIconHourMeter;
    this.maintenanceNotificationIconOdometer = maintenanceNotificationIconOdometer;
    this.maintenanceNotificationLayoutDate = maintenanceNotificationLayoutDate;
    this.maintenanceNotificationLayoutHourMeter = maintenanceNotificationLayoutHourMeter;
    this.maintenanceNotificationLayoutOdometer = maintenanceNotificationLayoutOdometer;
    this.maintenanceNotificationTextBeforeDate = maintenanceNotificationTextBeforeDate;
    this.maintenanceNotificationTextBeforeHourMeter = maintenanceNotificationTextBeforeHourMeter;
    this.maintenanceNotificationTextBeforeOdometer = maintenanceNotificationTextBeforeOdometer;
    this.maintenanceNotificationTextDate = maintenanceNotificationTextDate;
    this.maintenanceNotificationTextHourMeter = maintenanceNotificationTextHourMeter;
    this.maintenanceNotificationTextOdometer = maintenanceNotificationTextOdometer;
    this.maintenanceObservacoesData = maintenanceObservacoesData;
    this.maintenanceStatus = maintenanceStatus;
    this.maintenanceTitle = maintenanceTitle;
    this.maintenanceToolbarTitle = maintenanceToolbarTitle;
    this.maintenanceVehicleDescription = maintenanceVehicleDescription;
    this.maintenanceVehiclePhoto = maintenanceVehiclePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, if given, only supplies LayoutParams for the
    // root, and attaching is done below by hand so the root is available for bind either way.
    View root = inflater.inflate(R.layout.activity_maintenance_detail, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload never takes
    // this branch, so its null parent is harmless.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not it was attached, the freshly inflated root is bound the same way.
    return bind(root);
  }

  /**
   * Finds each required child of rootView by its R.id value and builds the binding from them. It
   * either returns a fully populated binding or throws, never a partial one.
   */
  @NonNull
  public static ActivityMaintenanceDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Every failed lookup breaks out of this block to the error path below; reaching the return
    // inside means all lookups succeeded.
    missingId: {
      // Each step assigns id before looking up, which is what makes the error message name the
      // right view. The lookups run in this order, so when several views are missing only the
      // first one listed here is reported.
      id = R.id.maintenanceAddNotificationLayout;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when nothing carries the id. Its result is cast to the declared
      // local type, so a view of another type under this id throws ClassCastException rather than
      // a missing-view error.
      ConstraintLayout maintenanceAddNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceAddNotificationLayout == null) {
        break missingId;
      }

      id = R.id.maintenanceAlertDate;
      TextView maintenanceAlertDate = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceAlertDate == null) {
        break missingId;
      }

      id = R.id.maintenanceAlertDateLabel;
      TextView maintenanceAlertDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceAlertDateLabel == null) {
        break missingId;
      }

      id = R.id.maintenanceAlertHorimetro;
      TextView maintenanceAlertHorimetro = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceAlertHorimetro == null) {
        break missingId;
      }

      // The first EditText lookup; by the same cast rule, the layout must declare this id on an
      // EditText or a subclass of it.
      id = R.id.maintenanceAlertHorimetroLabel;
      EditText maintenanceAlertHorimetroLabel = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceAlertHorimetroLabel == null) {
        break missingId;
      }

      id = R.id.maintenanceAlertOdometerLabel;
      EditText maintenanceAlertOdometerLabel = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceAlertOdometerLabel == null) {
        break missingId;
      }

      id = R.id.maintenanceAlertaOdometro;
      TextView maintenanceAlertaOdometro = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceAlertaOdometro == null) {
        break missingId;
      }

      id = R.id.maintenanceButtonBack;
      ImageView maintenanceButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceButtonBack == null) {
        break missingId;
      }

      id = R.id.maintenanceButtonSave;
      Button maintenanceButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceButtonSave == null) {
        break missingId;
      }

      id = R.id.maintenanceDeleteButton;
      Button maintenanceDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceDeleteButton == null) {
        break missingId;
      }

      id = R.id.maintenanceDetailLoading;
      FrameLayout maintenanceDetailLoading = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceDetailLoading == null) {
        break missingId;
      }

      id = R.id.maintenanceLayouHorimetroLabel;
      ConstraintLayout maintenanceLayouHorimetroLabel = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceLayouHorimetroLabel == null) {
        break missingId;
      }

      id = R.id.maintenanceLayoutDateLabel;
      ConstraintLayout maintenanceLayoutDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceLayoutDateLabel == null) {
        break missingId;
      }

      id = R.id.maintenanceLayoutOdometerLabel;
      ConstraintLayout maintenanceLayoutOdometerLabel = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceLayoutOdometerLabel == null) {
        break missingId;
      }

      id = R.id.maintenanceLayoutPhoto;
      ConstraintLayout maintenanceLayoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceLayoutPhoto == null) {
        break missingId;
      }

      id = R.id.maintenanceLayoutVehicle;
      ConstraintLayout maintenanceLayoutVehicle = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceLayoutVehicle == null) {
        break missingId;
      }

      id = R.id.maintenanceNotificationIconDate;
      ImageView maintenanceNotificationIconDate = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceNotificationIconDate == null) {
        break missingId;
      }

      id = R.id.maintenanceNotificationIconHourMeter;
      ImageView maintenanceNotificationIconHourMeter = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceNotificationIconHourMeter == null) {
        break missingId;
      }

      id = R.id.maintenanceNotificationIconOdometer;
      ImageView maintenanceNotificationIconOdometer = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceNotificationIconOdometer == null) {
        break missingId;
      }

      id = R.id.maintenanceNotificationLayoutDate;
      ConstraintLayout maintenanceNotificationLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceNotificationLayoutDate == null) {
        break missingId;
      }

      id = R.id.maintenanceNotificationLayoutHourMeter;
      ConstraintLayout maintenanceNotificationLayoutHourMeter = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceNotificationLayoutHourMeter == null) {
        break missingId;
      }

      id = R.id.maintenanceNotificationLayoutOdometer;
      ConstraintLayout maintenanceNotificationLayoutOdometer = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceNotificationLayoutOdometer == null) {
        break missingId;
      }

      id = R.id.maintenanceNotificationTextBeforeDate;
      TextView maintenanceNotificationTextBeforeDate = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceNotificationTextBeforeDate == null) {
        break missingId;
      }

      id = R.id.maintenanceNotificationTextBeforeHourMeter;
      TextView maintenanceNotificationTextBeforeHourMeter = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceNotificationTextBeforeHourMeter == null) {
        break missingId;
      }

      id = R.id.maintenanceNotificationTextBeforeOdometer;
      TextView maintenanceNotificationTextBeforeOdometer = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceNotificationTextBeforeOdometer == null) {
        break missingId;
      }

      id = R.id.maintenanceNotificationTextDate;
      TextView maintenanceNotificationTextDate = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceNotificationTextDate == null) {
        break missingId;
      }

      id = R.id.maintenanceNotificationTextHourMeter;
      TextView maintenanceNotificationTextHourMeter = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceNotificationTextHourMeter == null) {
        break missingId;
      }

      id = R.id.maintenanceNotificationTextOdometer;
      TextView maintenanceNotificationTextOdometer = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceNotificationTextOdometer == null) {
        break missingId;
      }

      id = R.id.maintenanceObservacoesData;
      EditText maintenanceObservacoesData = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceObservacoesData == null) {
        break missingId;
      }

      id = R.id.maintenanceStatus;
      TextView maintenanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStatus == null) {
        break missingId;
      }

      id = R.id.maintenanceTitle;
      EditText maintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceTitle == null) {
        break missingId;
      }

      id = R.id.maintenanceToolbarTitle;
      TextView maintenanceToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceToolbarTitle == null) {
        break missingId;
      }

      id = R.id.maintenanceVehicleDescription;
      TextView maintenanceVehicleDescription = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceVehicleDescription == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local below is known to be non-null.
      id = R.id.maintenanceVehiclePhoto;
      ImageView maintenanceVehiclePhoto = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceVehiclePhoto == null) {
        break missingId;
      }

      // rootView is cast without a check, so binding a tree whose top view is not a
      // ConstraintLayout throws ClassCastException here, after all children were found.
      return new ActivityMaintenanceDetailBinding((ConstraintLayout) rootView,
          maintenanceAddNotificationLayout, maintenanceAlertDate, maintenanceAlertDateLabel,
          maintenanceAlertHorimetro, maintenanceAlertHorimetroLabel, maintenanceAlertOdometerLabel,
          maintenanceAlertaOdometro, maintenanceButtonBack, maintenanceButtonSave,
          maintenanceDeleteButton, maintenanceDetailLoading, maintenanceLayouHorimetroLabel,
          maintenanceLayoutDateLabel, maintenanceLayoutOdometerLabel, maintenanceLayoutPhoto,
          maintenanceLayoutVehicle, maintenanceNotificationIconDate,
          maintenanceNotificationIconHourMeter, maintenanceNotificationIconOdometer,
          maintenanceNotificationLayoutDate, maintenanceNotificationLayoutHourMeter,
          maintenanceNotificationLayoutOdometer, maintenanceNotificationTextBeforeDate,
          maintenanceNotificationTextBeforeHourMeter, maintenanceNotificationTextBeforeOdometer,
          maintenanceNotificationTextDate, maintenanceNotificationTextHourMeter,
          maintenanceNotificationTextOdometer, maintenanceObservacoesData, maintenanceStatus,
          maintenanceTitle, maintenanceToolbarTitle, maintenanceVehicleDescription,
          maintenanceVehiclePhoto);
    }
    // Reached only through a break, with id still holding the failing lookup's value. For example,
    // if no maintenanceStatus view exists but all earlier ones do, id is R.id.maintenanceStatus
    // and getResourceName yields a name of the form package:id/maintenanceStatus.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException instead of returning null means callers never receive a
    // binding with an unset field; the message carries the resource name, not the raw int id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
