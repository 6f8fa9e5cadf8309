/*
 * Collects the views of the activity_block layout into one object with a final field for each:
 * eight numbered buttons, a RecyclerView, a SwipeRefreshLayout, a SlideToAction, a Toolbar, three
 * TextViews and several containers. Both inflate overloads build the view tree and hand its root
 * to bind. bind finds twenty children by id in a fixed order, takes the root itself as blockRoot,
 * and throws with the name of the first id it cannot find. The constructor is private and bind is
 * its only caller, so every instance has all twenty-one public fields set.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.SlideToAction;
import com.garvatro.fmobile.ui.component.Toolbar;

public final class ActivityBlockBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as blockRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blockActivityLinearLayout;

  /**
   * The eight buttons are separate fields rather than an array; bind looks them up in numeric
   * order, so with several missing the lowest-numbered one is reported.
   */
  @NonNull
  public final Button blockButton1;

  @NonNull
  public final Button blockButton2;

  @NonNull
  public final Button blockButton3;

  @NonNull
  public final Button blockButton4;

  @NonNull
  public final Button blockButton5;

  @NonNull
  public final Button blockButton6;

  @NonNull
  public final Button blockButton7;

  @NonNull
  public final Button blockButton8;

  @NonNull
  public final TextView blockDescriptionEmptyList;

  @NonNull
  public final View blockDivider;

  @NonNull
  public final ConstraintLayout blockEmptyList;

  @NonNull
  public final RecyclerView blockHistory;

  @NonNull
  public final ImageView blockImageEmptyList;

  @NonNull
  public final TextView blockLabelLast;

  @NonNull
  public final FrameLayout blockLoading;

  /**
   * Same instance as rootView: bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout blockRoot;

  @NonNull
  public final SlideToAction blockSlideToAction;

  @NonNull
  public final SwipeRefreshLayout blockSwipe;

  @NonNull
  public final Toolbar blockToolbar;

  @NonNull
  public final TextView blockTrackedDescription;

  /**
   * Eight Button parameters stand next to each other, and three ConstraintLayouts and three
   * TextViews also share types, so two swapped arguments in the call from bind would compile and
   * put the wrong view into a field.
   */
  private ActivityBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockActivityLinearLayout, @NonNull Button blockButton1,
      @NonNull Button blockButton2, @NonNull Button blockButton3, @NonNull Button blockButton4,
      @NonNull Button blockButton5, @NonNull Button blockButton6, @NonNull Button blockButton7,
      @NonNull Button blockButton8, @NonNull TextView blockDescriptionEmptyList,
      @NonNull View blockDivider, @NonNull ConstraintLayout blockEmptyList,
      @NonNull RecyclerView blockHistory, @NonNull ImageView blockImageEmptyList,
      @NonNull TextView blockLabelLast, @NonNull FrameLayout blockLoading,
      @NonNull ConstraintLayout blockRoot, @NonNull SlideToAction blockSlideToAction,
      @NonNull SwipeRefreshLayout blockSwipe, @NonNull Toolbar blockToolbar,
      @NonNull TextView blockTrackedDescription) {
    this.rootView = rootView;
    this.blockActivityLinearLayout = blockActivityLinearLayout;
    this.blockButton1 = blockButton1;
    this.blockButton2 = blockButton2;
    this.blockButton3 = blockButton3;
    this.blockButton4 = blockButton4;
    this.blockButton5 = blockButton5;
    this.blockButton6 = blockButton6;
    this.blockButton7 = blockButton7;
    this.blockButton8 = blockButton8;
    this.blockDescriptionEmptyList = blockDescriptionEmptyList;
    this.blockDivider = blockDivider;
    this.blockEmptyList = blockEmptyList;
    this.blockHistory = blockHistory;
    this.blockImageEmptyList = blockImageEmptyList;
    this.blockLabelLast = blockLabelLast;
    this.blockLoading = blockLoading;
    this.blockRoot = blockRoot;
    this.blockSlideToAction = blockSlideToAction;
    this.blockSwipe = blockSwipe;
    this.blockToolbar = blockToolbar;
    this.blockTrackedDescription = blockTrackedDescription;
  }

  /**
   * Satisfies ViewBinding by returning the top view of the layout, identical to blockRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no container layout params until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because parent.addView is called on
   * it directly.
   */
  @NonNull
  public static ActivityBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by hand below, so bind receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each result is cast to the type declared on the left, so a view with the right id but another
   * class fails with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static ActivityBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup; e.g. if blockButton5 is missing, the container and
    // buttons 1 to 4 are found, id stays at R.id.blockButton5, and nothing after it is searched.
    missingId: {
      id = R.id.blockActivityLinearLayout;
      ConstraintLayout blockActivityLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockActivityLinearLayout == null) {
        break missingId;
      }

      id = R.id.blockButton1;
      Button blockButton1 = ViewBindings.findChildViewById(rootView, id);
      if (blockButton1 == null) {
        break missingId;
      }

      id = R.id.blockButton2;
      Button blockButton2 = ViewBindings.findChildViewById(rootView, id);
      if (blockButton2 == null) {
        break missingId;
      }

      id = R.id.blockButton3;
      Button blockButton3 = ViewBindings.findChildViewById(rootView, id);
      if (blockButton3 == null) {
        break missingId;
      }

      id = R.id.blockButton4;
      Button blockButton4 = ViewBindings.findChildViewById(rootView, id);
      if (blockButton4 == null) {
        break missingId;
      }

      id = R.id.blockButton5;
      Button blockButton5 = ViewBindings.findChildViewById(rootView, id);
      if (blockButton5 == null) {
        break missingId;
      }

      id = R.id.blockButton6;
      Button blockButton6 = ViewBindings.findChildViewById(rootView, id);
      if (blockButton6 == null) {
        break missingId;
      }

      id = R.id.blockButton7;
      Button blockButton7 = ViewBindings.findChildViewById(rootView, id);
      if (blockButton7 == null) {
        break missingId;
      }

      id = R.id.blockButton8;
      Button blockButton8 = ViewBindings.findChildViewById(rootView, id);
      if (blockButton8 == null) {
        break missingId;
      }

      id = R.id.blockDescriptionEmptyList;
      TextView blockDescriptionEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (blockDescriptionEmptyList == null) {
        break missingId;
      }

      id = R.id.blockDivider;
      View blockDivider = ViewBindings.findChildViewById(rootView, id);
      if (blockDivider == null) {
        break missingId;
      }

      id = R.id.blockEmptyList;
      ConstraintLayout blockEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (blockEmptyList == null) {
        break missingId;
      }

      id = R.id.blockHistory;
      RecyclerView blockHistory = ViewBindings.findChildViewById(rootView, id);
      if (blockHistory == null) {
        break missingId;
      }

      id = R.id.blockImageEmptyList;
      ImageView blockImageEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (blockImageEmptyList == null) {
        break missingId;
      }

      id = R.id.blockLabelLast;
      TextView blockLabelLast = ViewBindings.findChildViewById(rootView, id);
      if (blockLabelLast == null) {
        break missingId;
      }

      id = R.id.blockLoading;
      FrameLayout blockLoading = ViewBindings.findChildViewById(rootView, id);
      if (blockLoading == null) {
        break missingId;
      }

      // No lookup and no change to id: the root itself is blockRoot, and a root that is not a
      // ConstraintLayout throws a ClassCastException here, before any message is built.
      ConstraintLayout blockRoot = (ConstraintLayout) rootView;

      // The lookups after the root cast go on in the same way, so a missing view among the last
      // four still leaves its own id in id when the block is left.
      id = R.id.blockSlideToAction;
      SlideToAction blockSlideToAction = ViewBindings.findChildViewById(rootView, id);
      if (blockSlideToAction == null) {
        break missingId;
      }

      id = R.id.blockSwipe;
      SwipeRefreshLayout blockSwipe = ViewBindings.findChildViewById(rootView, id);
      if (blockSwipe == null) {
        break missingId;
      }

      id = R.id.blockToolbar;
      Toolbar blockToolbar = ViewBindings.findChildViewById(rootView, id);
      if (blockToolbar == null) {
        break missingId;
      }

      id = R.id.blockTrackedDescription;
      TextView blockTrackedDescription = ViewBindings.findChildViewById(rootView, id);
      if (blockTrackedDescription == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have found a view; the root is cast once more for the
      // rootView parameter.
      return new ActivityBlockBinding((ConstraintLayout) rootView, blockActivityLinearLayout,
          blockButton1, blockButton2, blockButton3, blockButton4, blockButton5, blockButton6,
          blockButton7, blockButton8, blockDescriptionEmptyList, blockDivider, blockEmptyList,
          blockHistory, blockImageEmptyList, blockLabelLast, blockLoading, blockRoot,
          blockSlideToAction, blockSwipe, blockToolbar, blockTrackedDescription);
    }
    // Example: a layout without blockSwipe produces "Missing required view with ID:
    // com.garvatro.fmobile:id/blockSwipe".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and of both inflate methods need no throws clause or catch
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
