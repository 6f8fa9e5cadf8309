/*
 * Binds the custom notification dialog card and exposes its eleven child views. These are six
 * TextViews, one EditText (notificationCustomValor), two ConstraintLayouts and two plain Views.
 * inflate builds the tree from R.layout.activity_dialog_action_notification_custom and passes its
 * root to bind. bind resolves each ID in turn and builds the holder only when every one exists. A
 * caller with an already inflated tree can call bind directly, provided the root is a CardView.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class ActivityDialogActionNotificationCustomBinding implements ViewBinding {
  /**
   * Root of the card, exposed through getRoot; bind casts the received view to CardView, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView notificationButtonApply;

  @NonNull
  public final TextView notificationCustomTitle;

  /**
   * Declared as EditText, so the view under this ID must be an EditText or a subclass; a plain
   * TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final EditText notificationCustomValor;

  @NonNull
  public final TextView notificationDay;

  @NonNull
  public final TextView notificationDayBefore;

  /**
   * The Day and Week fields form two parallel sets, each with a layout, a View, a TextView and a
   * Before TextView, all read from the R.id entry of the same name.
   */
  @NonNull
  public final ConstraintLayout notificationLayoutDay;

  @NonNull
  public final ConstraintLayout notificationLayoutWeek;

  /**
   * Typed as plain View, so any view class under R.id.notificationViewDia is accepted.
   */
  @NonNull
  public final View notificationViewDia;

  @NonNull
  public final View notificationViewWeek;

  @NonNull
  public final TextView notificationWeek;

  @NonNull
  public final TextView notificationWeekBefore;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityDialogActionNotificationCustomBinding(@NonNull CardView rootView,
      @NonNull TextView notificationButtonApply, @NonNull TextView notificationCustomTitle,
      @NonNull EditText notificationCustomValor, @NonNull TextView notificationDay,
      @NonNull TextView notificationDayBefore,
      @NonNull ConstraintLayout notificationLayoutDay,
      @NonNull ConstraintLayout notificationLayoutWeek, @NonNull View notificationViewDia,
      @NonNull View notificationViewWeek, @NonNull TextView notificationWeek,
      @NonNull TextView notificationWeekBefore) {
    this.rootView = rootView;
    this.notificationButtonApply = notificationButtonApply;
    this.notificationCustomTitle = notificationCustomTitle;
    this.notificationCustomValor = notificationCustomValor;
    this.notificationDay = notificationDay;
    this.notificationDayBefore = notificationDayBefore;
    this.notificationLayoutDay = notificationLayoutDay;
    this.notificationLayoutWeek = notificationLayoutWeek;
    this.notificationViewDia = notificationViewDia;
    this.notificationViewWeek = notificationViewWeek;
    this.notificationWeek = notificationWeek;
    this.notificationWeekBefore = notificationWeekBefore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogActionNotificationCustomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved and the card is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogActionNotificationCustomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching is left to addView so
    // that bind receives the card itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_dialog_action_notification_custom, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogActionNotificationCustomBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; its ID is reported below.
    int id;
    // Lookups run in field order and stop at the first absent ID, so only one missing view is
    // reported per call even if several are absent.
    missingId: {
      id = R.id.notificationButtonApply;
      TextView notificationButtonApply = ViewBindings.findChildViewById(rootView, id);
      if (notificationButtonApply == null) {
        break missingId;
      }

      id = R.id.notificationCustomTitle;
      TextView notificationCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationCustomTitle == null) {
        break missingId;
      }

      id = R.id.notificationCustomValor;
      EditText notificationCustomValor = ViewBindings.findChildViewById(rootView, id);
      if (notificationCustomValor == null) {
        break missingId;
      }

      id = R.id.notificationDay;
      TextView notificationDay = ViewBindings.findChildViewById(rootView, id);
      if (notificationDay == null) {
        break missingId;
      }

      id = R.id.notificationDayBefore;
      TextView notificationDayBefore = ViewBindings.findChildViewById(rootView, id);
      if (notificationDayBefore == null) {
        break missingId;
      }

      id = R.id.notificationLayoutDay;
      ConstraintLayout notificationLayoutDay = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayoutDay == null) {
        break missingId;
      }

      id = R.id.notificationLayoutWeek;
      ConstraintLayout notificationLayoutWeek = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayoutWeek == null) {
        break missingId;
      }

      id = R.id.notificationViewDia;
      View notificationViewDia = ViewBindings.findChildViewById(rootView, id);
      if (notificationViewDia == null) {
        break missingId;
      }

      id = R.id.notificationViewWeek;
      View notificationViewWeek = ViewBindings.findChildViewById(rootView, id);
      if (notificationViewWeek == null) {
        break missingId;
      }

      id = R.id.notificationWeek;
      TextView notificationWeek = ViewBindings.findChildViewById(rootView, id);
      if (notificationWeek == null) {
        break missingId;
      }

      id = R.id.notificationWeekBefore;
      TextView notificationWeekBefore = ViewBindings.findChildViewById(rootView, id);
      if (notificationWeekBefore == null) {
        break missingId;
      }

      // Reached only after all eleven views were found; the CardView cast is the last check that
      // can fail.
      return new ActivityDialogActionNotificationCustomBinding((CardView) rootView,
          notificationButtonApply, notificationCustomTitle, notificationCustomValor,
          notificationDay, notificationDayBefore, notificationLayoutDay, notificationLayoutWeek,
          notificationViewDia, notificationViewWeek, notificationWeek, notificationWeekBefore);
    }
    // id is left at the ID whose lookup returned null, and getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
