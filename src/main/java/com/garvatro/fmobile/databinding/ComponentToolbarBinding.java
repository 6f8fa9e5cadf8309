/*
 * Wraps the component_toolbar layout in typed fields. inflate builds the tree; bind looks up the
 * two icons and the label beneath the root, and the root itself doubles as toolbarContainer. A
 * root that is not a ConstraintLayout fails at the first cast in bind. An absent child fails with
 * a NullPointerException naming the first one in lookup order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class ComponentToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, not a descendant, so getRoot and this field return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final ImageView toolbarIconLeft;

  @NonNull
  public final ImageView toolbarIconRight;

  @NonNull
  public final TextView toolbarLabel;

  private ComponentToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout toolbarContainer, @NonNull ImageView toolbarIconLeft,
      @NonNull ImageView toolbarIconRight, @NonNull TextView toolbarLabel) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
    this.toolbarIconLeft = toolbarIconLeft;
    this.toolbarIconRight = toolbarIconRight;
    this.toolbarLabel = toolbarLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the new root has no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_toolbar, parent, false);
    // True needs a non-null parent; otherwise parent.addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentToolbarBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      ConstraintLayout toolbarContainer = (ConstraintLayout) rootView;

      // ViewBindings.findChildViewById searches the views beneath rootView, so the root needs no
      // id of its own. toolbarIconLeft is checked first and is the one named when every child is
      // absent.
      id = R.id.toolbarIconLeft;
      ImageView toolbarIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconLeft == null) {
        break missingId;
      }

      id = R.id.toolbarIconRight;
      ImageView toolbarIconRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconRight == null) {
        break missingId;
      }

      id = R.id.toolbarLabel;
      TextView toolbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLabel == null) {
        break missingId;
      }

      return new ComponentToolbarBinding((ConstraintLayout) rootView, toolbarContainer,
          toolbarIconLeft, toolbarIconRight, toolbarLabel);
    }
    // The message carries the package-qualified name, such as
    // "com.garvatro.fmobile:id/toolbarLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
