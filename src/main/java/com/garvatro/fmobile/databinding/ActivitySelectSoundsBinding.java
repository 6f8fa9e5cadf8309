/*
 * Gives typed access to the list and toolbar of the activity_select_sounds layout. inflate creates
 * the view tree and bind looks up both ids in order. It returns a binding only if both are found;
 * otherwise it throws, naming the first missing id.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * Binding for activity_select_sounds.
 */
public final class ActivitySelectSoundsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView selectSoundList;

  @NonNull
  public final Toolbar selectSoundToolbar;

  private ActivitySelectSoundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView selectSoundList, @NonNull Toolbar selectSoundToolbar) {
    this.rootView = rootView;
    this.selectSoundList = selectSoundList;
    this.selectSoundToolbar = selectSoundToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so inflate returns the layout root while a non-null parent
    // still provides its layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSoundsBinding bind(@NonNull View rootView) {
    // After a break, holds the id that was not found.
    int id;
    missingId: {
      id = R.id.selectSoundList;
      RecyclerView selectSoundList = ViewBindings.findChildViewById(rootView, id);
      if (selectSoundList == null) {
        break missingId;
      }

      id = R.id.selectSoundToolbar;
      Toolbar selectSoundToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectSoundToolbar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new ActivitySelectSoundsBinding((ConstraintLayout) rootView, selectSoundList,
          selectSoundToolbar);
    }
    // For example, if the list is missing, the first lookup breaks, and the toolbar is never
    // looked up, so the message names package:id/selectSoundList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
