/*
 * Binds the activity_player_video layout: the inflate overloads inflate it and hand it to bind.
 * bind finds the two ImageViews, the ComposeView, the ProgressBar and the media3 PlayerView by id,
 * or throws naming the first id it cannot find. The root itself is stored as playerVideoParent
 * without any lookup, so that field and getRoot return the same ConstraintLayout.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class ActivityPlayerVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playerVideoButtonClose;

  @NonNull
  public final ImageView playerVideoButtonFullScreen;

  @NonNull
  public final ComposeView playerVideoComposeView;

  @NonNull
  public final ProgressBar playerVideoLoadingIndicator;

  /**
   * Not looked up by id. bind fills it with the root view, so it is always the same object as the
   * one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout playerVideoParent;

  /**
   * Typed as the media3 PlayerView, so the view at this id must be that class or a subclass for
   * the cast in bind to pass.
   */
  @NonNull
  public final PlayerView playerVideoPlayerView;

  private ActivityPlayerVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView playerVideoButtonClose, @NonNull ImageView playerVideoButtonFullScreen,
      @NonNull ComposeView playerVideoComposeView,
      @NonNull ProgressBar playerVideoLoadingIndicator,
      @NonNull ConstraintLayout playerVideoParent, @NonNull PlayerView playerVideoPlayerView) {
    this.rootView = rootView;
    this.playerVideoButtonClose = playerVideoButtonClose;
    this.playerVideoButtonFullScreen = playerVideoButtonFullScreen;
    this.playerVideoComposeView = playerVideoComposeView;
    this.playerVideoLoadingIndicator = playerVideoLoadingIndicator;
    this.playerVideoParent = playerVideoParent;
    this.playerVideoPlayerView = playerVideoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned and handed to bind. Any
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_player_video, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.playerVideoButtonClose;
      ImageView playerVideoButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoButtonClose == null) {
        break missingId;
      }

      id = R.id.playerVideoButtonFullScreen;
      ImageView playerVideoButtonFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoButtonFullScreen == null) {
        break missingId;
      }

      id = R.id.playerVideoComposeView;
      ComposeView playerVideoComposeView = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoComposeView == null) {
        break missingId;
      }

      id = R.id.playerVideoLoadingIndicator;
      ProgressBar playerVideoLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoLoadingIndicator == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. If it is not a ConstraintLayout,
      // ClassCastException is thrown before the PlayerView is ever looked up.
      ConstraintLayout playerVideoParent = (ConstraintLayout) rootView;

      // id changes again only here, so a missing PlayerView is reported under its own id and not
      // under the progress bar's id.
      id = R.id.playerVideoPlayerView;
      PlayerView playerVideoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoPlayerView == null) {
        break missingId;
      }

      // Casts the root a second time. This cannot fail, because the same cast already succeeded
      // for playerVideoParent.
      return new ActivityPlayerVideoBinding((ConstraintLayout) rootView, playerVideoButtonClose,
          playerVideoButtonFullScreen, playerVideoComposeView, playerVideoLoadingIndicator,
          playerVideoParent, playerVideoPlayerView);
    }
    // For example, if only the PlayerView is missing, id holds R.id.playerVideoPlayerView, and its
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
