/*
 * Binds the date filter screen layout to typed fields: a card view, six text views, a toolbar and
 * the root ConstraintLayout. inflate builds the tree from R.layout.activity_filter_date and gives
 * its root to bind. bind looks up eight children in a fixed order and throws with the resource
 * name of the first missing id. The root is exposed both through getRoot and as dateFilterLayout,
 * which bind takes straight from the root instead of by lookup.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

public final class ActivityFilterDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView dateFilterButtonApply;

  @NonNull
  public final TextView dateFilterCustomEnd;

  @NonNull
  public final TextView dateFilterCustomEndLabel;

  @NonNull
  public final TextView dateFilterCustomStart;

  @NonNull
  public final TextView dateFilterCustomStartLabel;

  @NonNull
  public final TextView dateFilterIntervalSelect;

  @NonNull
  public final TextView dateFilterLabel;

  /**
   * Same object as rootView. It is not looked up in bind, since the id search there only covers
   * the root's descendants.
   */
  @NonNull
  public final ConstraintLayout dateFilterLayout;

  @NonNull
  public final Toolbar dateFilterToolbar;

  /**
   * Takes ten views in field order. Only bind calls it, once all eight lookups have succeeded.
   */
  private ActivityFilterDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView dateFilterButtonApply, @NonNull TextView dateFilterCustomEnd,
      @NonNull TextView dateFilterCustomEndLabel, @NonNull TextView dateFilterCustomStart,
      @NonNull TextView dateFilterCustomStartLabel, @NonNull TextView dateFilterIntervalSelect,
      @NonNull TextView dateFilterLabel, @NonNull ConstraintLayout dateFilterLayout,
      @NonNull Toolbar dateFilterToolbar) {
    this.rootView = rootView;
    this.dateFilterButtonApply = dateFilterButtonApply;
    this.dateFilterCustomEnd = dateFilterCustomEnd;
    this.dateFilterCustomEndLabel = dateFilterCustomEndLabel;
    this.dateFilterCustomStart = dateFilterCustomStart;
    this.dateFilterCustomStartLabel = dateFilterCustomStartLabel;
    this.dateFilterIntervalSelect = dateFilterIntervalSelect;
    this.dateFilterLabel = dateFilterLabel;
    this.dateFilterLayout = dateFilterLayout;
    this.dateFilterToolbar = dateFilterToolbar;
  }

  /**
   * Returns the same object as dateFilterLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own root. When attachToParent is true,
    // parent must be non-null because addView is called on it afterwards.
    View root = inflater.inflate(R.layout.activity_filter_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run top to bottom. With both dateFilterCustomStart and dateFilterToolbar missing, id
    // still equals R.id.dateFilterCustomStart at the break, so that id is reported.
    missingId: {
      id = R.id.dateFilterButtonApply;
      CardView dateFilterButtonApply = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterButtonApply == null) {
        break missingId;
      }

      id = R.id.dateFilterCustomEnd;
      TextView dateFilterCustomEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterCustomEnd == null) {
        break missingId;
      }

      id = R.id.dateFilterCustomEndLabel;
      TextView dateFilterCustomEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterCustomEndLabel == null) {
        break missingId;
      }

      id = R.id.dateFilterCustomStart;
      TextView dateFilterCustomStart = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterCustomStart == null) {
        break missingId;
      }

      id = R.id.dateFilterCustomStartLabel;
      TextView dateFilterCustomStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterCustomStartLabel == null) {
        break missingId;
      }

      id = R.id.dateFilterIntervalSelect;
      TextView dateFilterIntervalSelect = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterIntervalSelect == null) {
        break missingId;
      }

      id = R.id.dateFilterLabel;
      TextView dateFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterLabel == null) {
        break missingId;
      }

      // This cast sits between lookups but leaves id unchanged, so a later failure still reports
      // the toolbar. A root that is not a ConstraintLayout throws ClassCastException here, before
      // the toolbar is checked.
      ConstraintLayout dateFilterLayout = (ConstraintLayout) rootView;

      id = R.id.dateFilterToolbar;
      Toolbar dateFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterToolbar == null) {
        break missingId;
      }

      // rootView and dateFilterLayout are the same ConstraintLayout.
      return new ActivityFilterDateBinding((ConstraintLayout) rootView, dateFilterButtonApply,
          dateFilterCustomEnd, dateFilterCustomEndLabel, dateFilterCustomStart,
          dateFilterCustomStartLabel, dateFilterIntervalSelect, dateFilterLabel, dateFilterLayout,
          dateFilterToolbar);
    }
    // Reached only through a break. For example, a missing toolbar produces a message ending in
    // com.garvatro.fmobile:id/dateFilterToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
