/*
 * Binds the header_postition_history_consolidated layout, whose root must be a ConstraintLayout,
 * to its one required TextView. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up that single id and either builds the binding or throws a
 * NullPointerException that names the id.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;

public final class HeaderPostitionHistoryConsolidatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerPositionHistoryConsolidatedTeste;

  /**
   * Private; bind is the only caller, so the TextView field is never null.
   */
  private HeaderPostitionHistoryConsolidatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerPositionHistoryConsolidatedTeste) {
    this.rootView = rootView;
    this.headerPositionHistoryConsolidatedTeste = headerPositionHistoryConsolidatedTeste;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPostitionHistoryConsolidatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPostitionHistoryConsolidatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the layout params; the false flag keeps the returned view as the
    // layout's own root, and any attachment happens in the next step.
    View root = inflater.inflate(R.layout.header_postition_history_consolidated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPostitionHistoryConsolidatedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.headerPositionHistoryConsolidatedTeste;
      TextView headerPositionHistoryConsolidatedTeste = ViewBindings.findChildViewById(rootView, id);
      if (headerPositionHistoryConsolidatedTeste == null) {
        break missingId;
      }

      // With a single lookup, reaching this line means the child exists; the cast can still fail
      // if the layout root is some other class.
      return new HeaderPostitionHistoryConsolidatedBinding((ConstraintLayout) rootView,
          headerPositionHistoryConsolidatedTeste);
    }
    // Only reachable when the one lookup returned null, so id always holds
    // R.id.headerPositionHistoryConsolidatedTeste.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
