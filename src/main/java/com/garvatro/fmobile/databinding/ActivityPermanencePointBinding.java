/*
 * Wraps the activity_permanence_point layout in an object with typed references to its root
 * ConstraintLayout and twelve child views. The children include a RecyclerView and three views
 * from the app's own component package: Calendar, EmptyList and Toolbar. Both inflate overloads
 * inflate the layout and pass its root to bind, which finds each child by ID in a fixed order and
 * only then calls the private constructor. The first child it cannot find ends binding with a
 * NullPointerException naming that ID, so a returned instance has no null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Calendar;
import com.garvatro.fmobile.ui.component.EmptyList;
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * Instances exist only through bind, because the constructor is private.
 */
public final class ActivityPermanencePointBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and non-null once bind returns, because each is checked before
   * construction.
   */
  @NonNull
  public final ConstraintLayout permanencePointCalendarConstraint;

  /**
   * Calendar here is the imported com.garvatro.fmobile.ui.component.Calendar, not
   * java.util.Calendar. Code that uses both must qualify one of them.
   */
  @NonNull
  public final Calendar permanencePointCalendarWeek;

  @NonNull
  public final EmptyList permanencePointEmpty;

  /**
   * permanencePointIntervalButtonCancel and permanencePointIntervalButtonCancel2 are separate
   * required views with their own IDs. Removing either from the layout makes bind throw.
   */
  @NonNull
  public final ImageView permanencePointIntervalButtonCancel;

  @NonNull
  public final ImageView permanencePointIntervalButtonCancel2;

  @NonNull
  public final ImageView permanencePointIntervalDivider;

  @NonNull
  public final TextView permanencePointIntervalEnd;

  @NonNull
  public final ConstraintLayout permanencePointIntervalLayout;

  @NonNull
  public final TextView permanencePointIntervalStart;

  @NonNull
  public final RecyclerView permanencePointRecyclerview;

  @NonNull
  public final Toolbar permanencePointToolbar;

  @NonNull
  public final TextView permanencePointTrackedDescription;

  /**
   * Assigns the twelve views as given; bind is the only caller and has already rejected nulls.
   */
  private ActivityPermanencePointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout permanencePointCalendarConstraint,
      @NonNull Calendar permanencePointCalendarWeek, @NonNull EmptyList permanencePointEmpty,
      @NonNull ImageView permanencePointIntervalButtonCancel,
      @NonNull ImageView permanencePointIntervalButtonCancel2,
      @NonNull ImageView permanencePointIntervalDivider, @NonNull TextView permanencePointIntervalEnd,
      @NonNull ConstraintLayout permanencePointIntervalLayout,
      @NonNull TextView permanencePointIntervalStart,
      @NonNull RecyclerView permanencePointRecyclerview, @NonNull Toolbar permanencePointToolbar,
      @NonNull TextView permanencePointTrackedDescription) {
    this.rootView = rootView;
    this.permanencePointCalendarConstraint = permanencePointCalendarConstraint;
    this.permanencePointCalendarWeek = permanencePointCalendarWeek;
    this.permanencePointEmpty = permanencePointEmpty;
    this.permanencePointIntervalButtonCancel = permanencePointIntervalButtonCancel;
    this.permanencePointIntervalButtonCancel2 = permanencePointIntervalButtonCancel2;
    this.permanencePointIntervalDivider = permanencePointIntervalDivider;
    this.permanencePointIntervalEnd = permanencePointIntervalEnd;
    this.permanencePointIntervalLayout = permanencePointIntervalLayout;
    this.permanencePointIntervalStart = permanencePointIntervalStart;
    this.permanencePointRecyclerview = permanencePointRecyclerview;
    this.permanencePointToolbar = permanencePointToolbar;
    this.permanencePointTrackedDescription = permanencePointTrackedDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not applied and the view
   * is left unattached.
   */
  @NonNull
  public static ActivityPermanencePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityPermanencePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout's own root for bind to search, and parent,
    // if non-null, still provides layout parameters.
    View root = inflater.inflate(R.layout.activity_permanence_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, but rootView must be a ConstraintLayout, or the cast at
   * construction throws ClassCastException after all twelve lookups pass.
   */
  @NonNull
  public static ActivityPermanencePointBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // Any failed lookup breaks out of this labeled block. That skips the return and falls through
    // to the throw, with id still set to the ID that failed.
    missingId: {
      id = R.id.permanencePointCalendarConstraint;
      ConstraintLayout permanencePointCalendarConstraint = ViewBindings.findChildViewById(rootView, id);
      if (permanencePointCalendarConstraint == null) {
        break missingId;
      }

      // The lookup is typed by the declared variable. If the view with this ID is not a Calendar,
      // the assignment fails with ClassCastException rather than taking the missing-view path.
      id = R.id.permanencePointCalendarWeek;
      Calendar permanencePointCalendarWeek = ViewBindings.findChildViewById(rootView, id);
      if (permanencePointCalendarWeek == null) {
        break missingId;
      }

      id = R.id.permanencePointEmpty;
      EmptyList permanencePointEmpty = ViewBindings.findChildViewById(rootView, id);
      if (permanencePointEmpty == null) {
        break missingId;
      }

      id = R.id.permanencePointIntervalButtonCancel;
      ImageView permanencePointIntervalButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (permanencePointIntervalButtonCancel == null) {
        break missingId;
      }

      id = R.id.permanencePointIntervalButtonCancel2;
      ImageView permanencePointIntervalButtonCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (permanencePointIntervalButtonCancel2 == null) {
        break missingId;
      }

      id = R.id.permanencePointIntervalDivider;
      ImageView permanencePointIntervalDivider = ViewBindings.findChildViewById(rootView, id);
      if (permanencePointIntervalDivider == null) {
        break missingId;
      }

      id = R.id.permanencePointIntervalEnd;
      TextView permanencePointIntervalEnd = ViewBindings.findChildViewById(rootView, id);
      if (permanencePointIntervalEnd == null) {
        break missingId;
      }

      id = R.id.permanencePointIntervalLayout;
      ConstraintLayout permanencePointIntervalLayout = ViewBindings.findChildViewById(rootView, id);
      if (permanencePointIntervalLayout == null) {
        break missingId;
      }

      id = R.id.permanencePointIntervalStart;
      TextView permanencePointIntervalStart = ViewBindings.findChildViewById(rootView, id);
      if (permanencePointIntervalStart == null) {
        break missingId;
      }

      id = R.id.permanencePointRecyclerview;
      RecyclerView permanencePointRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (permanencePointRecyclerview == null) {
        break missingId;
      }

      id = R.id.permanencePointToolbar;
      Toolbar permanencePointToolbar = ViewBindings.findChildViewById(rootView, id);
      if (permanencePointToolbar == null) {
        break missingId;
      }

      id = R.id.permanencePointTrackedDescription;
      TextView permanencePointTrackedDescription = ViewBindings.findChildViewById(rootView, id);
      if (permanencePointTrackedDescription == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned a view, and the arguments follow the
      // constructor's parameter order.
      return new ActivityPermanencePointBinding((ConstraintLayout) rootView,
          permanencePointCalendarConstraint, permanencePointCalendarWeek, permanencePointEmpty,
          permanencePointIntervalButtonCancel, permanencePointIntervalButtonCancel2,
          permanencePointIntervalDivider, permanencePointIntervalEnd,
          permanencePointIntervalLayout, permanencePointIntervalStart,
          permanencePointRecyclerview, permanencePointToolbar, permanencePointTrackedDescription);
    }
    // For example, if the RecyclerView is absent, id is R.id.permanencePointRecyclerview at the
    // break, and the message ends with its package:type/entry name. Views checked after it are not
    // examined, so only the earliest missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
