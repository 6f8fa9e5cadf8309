/*
 * Binds the feedback screen layout to typed fields for an empty-list view, a loading container, a
 * toolbar and a web view. inflate builds the tree from R.layout.activity_feedback and hands its
 * root to bind. bind looks up the four children in a fixed order and returns a binding only when
 * all of them are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.EmptyList;
import com.garvatro.fmobile.ui.component.Toolbar;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyList feedbackEmpty;

  @NonNull
  public final LinearLayout feedbackLoading;

  @NonNull
  public final Toolbar feedbackToolbar;

  @NonNull
  public final WebView feedbackWebView;

  /**
   * Only bind calls this, after every lookup succeeded, so no field ends up null.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyList feedbackEmpty, @NonNull LinearLayout feedbackLoading,
      @NonNull Toolbar feedbackToolbar, @NonNull WebView feedbackWebView) {
    this.rootView = rootView;
    this.feedbackEmpty = feedbackEmpty;
    this.feedbackLoading = feedbackLoading;
    this.feedbackToolbar = feedbackToolbar;
    this.feedbackWebView = feedbackWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false. Inflating with true would
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // A true flag with a null parent throws here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both feedbackEmpty and feedbackWebView are missing, only feedbackEmpty is reported
    // because it is checked first.
    missingId: {
      id = R.id.feedbackEmpty;
      EmptyList feedbackEmpty = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEmpty == null) {
        break missingId;
      }

      id = R.id.feedbackLoading;
      LinearLayout feedbackLoading = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLoading == null) {
        break missingId;
      }

      id = R.id.feedbackToolbar;
      Toolbar feedbackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackToolbar == null) {
        break missingId;
      }

      id = R.id.feedbackWebView;
      WebView feedbackWebView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackWebView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, feedbackEmpty,
          feedbackLoading, feedbackToolbar, feedbackWebView);
    }
    // For example, a layout lacking feedbackLoading yields a message ending in
    // com.garvatro.fmobile:id/feedbackLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
