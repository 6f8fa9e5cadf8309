/*
 * Gives typed references to the three required views of the activity_delete_notification_confirm
 * layout: a confirm button, a loading frame and the app's own toolbar. inflate builds the layout
 * unattached, attaches it when asked, and passes the root to bind. bind checks each id in order
 * and throws a NullPointerException naming the first one it cannot find. If all three are found,
 * it returns the binding built over the root, which must be a ConstraintLayout.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * Binding for activity_delete_notification_confirm.
 */
public final class ActivityDeleteNotificationConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteNotificationConfirmButtonConfirm;

  @NonNull
  public final FrameLayout deleteNotificationConfirmLoading;

  /**
   * The toolbar type is the app's own component, so the layout must use that class under this id.
   */
  @NonNull
  public final Toolbar deleteNotificationConfirmToolbar;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private ActivityDeleteNotificationConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button deleteNotificationConfirmButtonConfirm,
      @NonNull FrameLayout deleteNotificationConfirmLoading,
      @NonNull Toolbar deleteNotificationConfirmToolbar) {
    this.rootView = rootView;
    this.deleteNotificationConfirmButtonConfirm = deleteNotificationConfirmButtonConfirm;
    this.deleteNotificationConfirmLoading = deleteNotificationConfirmLoading;
    this.deleteNotificationConfirmToolbar = deleteNotificationConfirmToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteNotificationConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent. The layout_* attributes of the root stay unresolved until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteNotificationConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the returned view is the layout root. Attaching, if requested,
    // happens just below.
    View root = inflater.inflate(R.layout.activity_delete_notification_confirm, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteNotificationConfirmBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that the message after the block can name it.
    int id;
    missingId: {
      id = R.id.deleteNotificationConfirmButtonConfirm;
      // Searches only the descendants of rootView. A view of a different class under this id
      // raises a ClassCastException.
      Button deleteNotificationConfirmButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (deleteNotificationConfirmButtonConfirm == null) {
        break missingId;
      }

      id = R.id.deleteNotificationConfirmLoading;
      FrameLayout deleteNotificationConfirmLoading = ViewBindings.findChildViewById(rootView, id);
      if (deleteNotificationConfirmLoading == null) {
        break missingId;
      }

      id = R.id.deleteNotificationConfirmToolbar;
      Toolbar deleteNotificationConfirmToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deleteNotificationConfirmToolbar == null) {
        break missingId;
      }

      return new ActivityDeleteNotificationConfirmBinding((ConstraintLayout) rootView,
          deleteNotificationConfirmButtonConfirm, deleteNotificationConfirmLoading,
          deleteNotificationConfirmToolbar);
    }
    // Gives the "package:id/name" form. For example, a missing loading frame is reported as
    // "…:id/deleteNotificationConfirmLoading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
