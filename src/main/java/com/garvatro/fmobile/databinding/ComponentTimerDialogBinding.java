/*
 * Gives typed access to the views of the component_timer_dialog layout. The inflate methods build
 * the tree and hand its root to bind, which finds three children by id and wraps them with the
 * root. The root must be a ConstraintLayout and is stored twice, as rootView and as TimerDialog. A
 * missing child ends bind with a NullPointerException naming it.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class ComponentTimerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a child; bind fills it from the cast root, so no lookup can
   * fail for it.
   */
  @NonNull
  public final ConstraintLayout TimerDialog;

  @NonNull
  public final Button buttonSelectTimePicker;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView titleTimePicker;

  private ComponentTimerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout TimerDialog, @NonNull Button buttonSelectTimePicker,
      @NonNull TimePicker timePicker, @NonNull TextView titleTimePicker) {
    this.rootView = rootView;
    this.TimerDialog = TimerDialog;
    this.buttonSelectTimePicker = buttonSelectTimePicker;
    this.timePicker = timePicker;
    this.titleTimePicker = titleTimePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTimerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params; the add happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_timer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTimerDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-view check.
      ConstraintLayout timerDialog = (ConstraintLayout) rootView;

      id = R.id.buttonSelectTimePicker;
      Button buttonSelectTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectTimePicker == null) {
        break missingId;
      }

      // Order decides the report: if timePicker and titleTimePicker are both absent, the break at
      // timePicker leaves id on it.
      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.titleTimePicker;
      TextView titleTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (titleTimePicker == null) {
        break missingId;
      }

      return new ComponentTimerDialogBinding((ConstraintLayout) rootView, timerDialog,
          buttonSelectTimePicker, timePicker, titleTimePicker);
    }
    // This yields a name such as "com.garvatro.fmobile:id/timePicker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
