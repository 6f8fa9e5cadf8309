/*
 * Gives typed access to the views of the activity_video layout: the root, reachable through both
 * getRoot and the public main field, and thirteen required children. The inflate overloads create
 * the tree and delegate to bind, which resolves each child by id in a fixed order and throws on
 * the first absent one, naming it by resource name. A returned binding therefore has every field
 * set, and each field keeps pointing at the same view for the binding's lifetime.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.EmptyList;
import com.garvatro.fmobile.ui.component.Toolbar;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, so code can reach the root through
   * either name.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Typed as plain View, so any view class with this id is accepted; the same holds for
   * videoDivider2.
   */
  @NonNull
  public final View videoDivider;

  @NonNull
  public final View videoDivider2;

  @NonNull
  public final EmptyList videoEmptyList;

  @NonNull
  public final CardView videoGenerateInfractionReportButton;

  @NonNull
  public final ImageView videoGenerateInfractionReportButtonIcon;

  @NonNull
  public final TextView videoGenerateInfractionReportButtonLabel;

  @NonNull
  public final FrameLayout videoLoading;

  @NonNull
  public final RecyclerView videoRecyclerViewChannels;

  @NonNull
  public final SwipeRefreshLayout videoSwipe;

  @NonNull
  public final Toolbar videoToolbar;

  @NonNull
  public final CardView videoTrackedCardImage;

  @NonNull
  public final TextView videoTrackedDescription;

  @NonNull
  public final ImageView videoTrackedImage;

  /**
   * Private; bind is the sole caller and passes the root twice, once as rootView and once as main.
   */
  private ActivityVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
      @NonNull View videoDivider, @NonNull View videoDivider2, @NonNull EmptyList videoEmptyList,
      @NonNull CardView videoGenerateInfractionReportButton,
      @NonNull ImageView videoGenerateInfractionReportButtonIcon,
      @NonNull TextView videoGenerateInfractionReportButtonLabel,
      @NonNull FrameLayout videoLoading, @NonNull RecyclerView videoRecyclerViewChannels,
      @NonNull SwipeRefreshLayout videoSwipe, @NonNull Toolbar videoToolbar,
      @NonNull CardView videoTrackedCardImage, @NonNull TextView videoTrackedDescription,
      @NonNull ImageView videoTrackedImage) {
    this.rootView = rootView;
    this.main = main;
    this.videoDivider = videoDivider;
    this.videoDivider2 = videoDivider2;
    this.videoEmptyList = videoEmptyList;
    this.videoGenerateInfractionReportButton = videoGenerateInfractionReportButton;
    this.videoGenerateInfractionReportButtonIcon = videoGenerateInfractionReportButtonIcon;
    this.videoGenerateInfractionReportButtonLabel = videoGenerateInfractionReportButtonLabel;
    this.videoLoading = videoLoading;
    this.videoRecyclerViewChannels = videoRecyclerViewChannels;
    this.videoSwipe = videoSwipe;
    this.videoToolbar = videoToolbar;
    this.videoTrackedCardImage = videoTrackedCardImage;
    this.videoTrackedDescription = videoTrackedDescription;
    this.videoTrackedImage = videoTrackedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Yields a detached binding; nothing is added to any container.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, since with attaching the inflater returns the parent instead of
    // the layout's root, which bind needs. The optional addView below does the attaching and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every lookup succeeds, and otherwise throws a
   * NullPointerException. A view with a matching id but a different class fails with a
   * ClassCastException instead.
   */
  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw with id still set to
    // the failing view's id.
    missingId: {
      // Cast first, before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException at once and no child is searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.videoDivider;
      View videoDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoDivider == null) {
        break missingId;
      }

      id = R.id.videoDivider2;
      View videoDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (videoDivider2 == null) {
        break missingId;
      }

      id = R.id.videoEmptyList;
      // Looked up as the project's EmptyList class, so a view of another class with this id would
      // fail the cast.
      EmptyList videoEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (videoEmptyList == null) {
        break missingId;
      }

      id = R.id.videoGenerateInfractionReportButton;
      CardView videoGenerateInfractionReportButton = ViewBindings.findChildViewById(rootView, id);
      if (videoGenerateInfractionReportButton == null) {
        break missingId;
      }

      id = R.id.videoGenerateInfractionReportButtonIcon;
      ImageView videoGenerateInfractionReportButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoGenerateInfractionReportButtonIcon == null) {
        break missingId;
      }

      id = R.id.videoGenerateInfractionReportButtonLabel;
      TextView videoGenerateInfractionReportButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoGenerateInfractionReportButtonLabel == null) {
        break missingId;
      }

      id = R.id.videoLoading;
      FrameLayout videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.videoRecyclerViewChannels;
      RecyclerView videoRecyclerViewChannels = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerViewChannels == null) {
        break missingId;
      }

      id = R.id.videoSwipe;
      SwipeRefreshLayout videoSwipe = ViewBindings.findChildViewById(rootView, id);
      if (videoSwipe == null) {
        break missingId;
      }

      id = R.id.videoToolbar;
      Toolbar videoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (videoToolbar == null) {
        break missingId;
      }

      id = R.id.videoTrackedCardImage;
      CardView videoTrackedCardImage = ViewBindings.findChildViewById(rootView, id);
      if (videoTrackedCardImage == null) {
        break missingId;
      }

      id = R.id.videoTrackedDescription;
      TextView videoTrackedDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoTrackedDescription == null) {
        break missingId;
      }

      id = R.id.videoTrackedImage;
      ImageView videoTrackedImage = ViewBindings.findChildViewById(rootView, id);
      if (videoTrackedImage == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view, which is what backs the @NonNull
      // markers on the fields.
      return new ActivityVideoBinding((ConstraintLayout) rootView, main, videoDivider, videoDivider2,
          videoEmptyList, videoGenerateInfractionReportButton, videoGenerateInfractionReportButtonIcon,
          videoGenerateInfractionReportButtonLabel, videoLoading, videoRecyclerViewChannels,
          videoSwipe, videoToolbar, videoTrackedCardImage, videoTrackedDescription,
          videoTrackedImage);
    }
    // Example: if videoDivider and videoDivider2 are found but videoEmptyList is absent, the third
    // lookup breaks with id equal to R.id.videoEmptyList, so the message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
