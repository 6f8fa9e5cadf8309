/*
 * Wraps the activity_odometer layout in an object with typed references to its root
 * ConstraintLayout and nine child views. Both inflate methods end in bind, and callers may also
 * call bind directly on a view tree that is already inflated. bind looks up every child by ID
 * before it calls the private constructor, so a returned instance never holds a null field. A
 * missing child stops binding with a NullPointerException that names its resource.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * The constructor is private, so bind is the only way to get an instance, and every instance has
 * passed its null checks.
 */
public final class ActivityOdometerBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and is set once from a lookup that bind has already checked
   * for null.
   */
  @NonNull
  public final TextView visualizationOdometerEmbarcadoLabel;

  @NonNull
  public final SwitchCompat visualizationOdometerEmbarcadoOption;

  @NonNull
  public final TextView visualizationOdometerGPSLabel;

  @NonNull
  public final SwitchCompat visualizationOdometerGPSOption;

  @NonNull
  public final Toolbar visualizationOdometerToolbar;

  @NonNull
  public final View visualizationOdometerViewEmbarcado;

  @NonNull
  public final View visualizationOdometerViewGPS;

  @NonNull
  public final View visualizationOdometerViewMessage;

  @NonNull
  public final TextView visualizationOdometroMensagem;

  /**
   * Stores the root and each child unchanged with no checks of its own; it relies on bind to pass
   * non-null views.
   */
  private ActivityOdometerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView visualizationOdometerEmbarcadoLabel,
      @NonNull SwitchCompat visualizationOdometerEmbarcadoOption,
      @NonNull TextView visualizationOdometerGPSLabel,
      @NonNull SwitchCompat visualizationOdometerGPSOption,
      @NonNull Toolbar visualizationOdometerToolbar, @NonNull View visualizationOdometerViewEmbarcado,
      @NonNull View visualizationOdometerViewGPS, @NonNull View visualizationOdometerViewMessage,
      @NonNull TextView visualizationOdometroMensagem) {
    this.rootView = rootView;
    this.visualizationOdometerEmbarcadoLabel = visualizationOdometerEmbarcadoLabel;
    this.visualizationOdometerEmbarcadoOption = visualizationOdometerEmbarcadoOption;
    this.visualizationOdometerGPSLabel = visualizationOdometerGPSLabel;
    this.visualizationOdometerGPSOption = visualizationOdometerGPSOption;
    this.visualizationOdometerToolbar = visualizationOdometerToolbar;
    this.visualizationOdometerViewEmbarcado = visualizationOdometerViewEmbarcado;
    this.visualizationOdometerViewGPS = visualizationOdometerViewGPS;
    this.visualizationOdometerViewMessage = visualizationOdometerViewMessage;
    this.visualizationOdometroMensagem = visualizationOdometroMensagem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root element's layout_ attributes and attaches the
   * result nowhere.
   */
  @NonNull
  public static ActivityOdometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityOdometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout parameters while the call
    // still returns the layout's own root. bind needs that root as the tree to search, and
    // attaching by hand below keeps it that way.
    View root = inflater.inflate(R.layout.activity_odometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast before construction throws ClassCastException
   * even when every child is found.
   */
  @NonNull
  public static ActivityOdometerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // A failed lookup breaks out of this labeled block straight to the throw, which skips the
    // constructor. id still holds the ID that was being tried.
    missingId: {
      id = R.id.visualizationOdometerEmbarcadoLabel;
      TextView visualizationOdometerEmbarcadoLabel = ViewBindings.findChildViewById(rootView, id);
      if (visualizationOdometerEmbarcadoLabel == null) {
        break missingId;
      }

      id = R.id.visualizationOdometerEmbarcadoOption;
      SwitchCompat visualizationOdometerEmbarcadoOption = ViewBindings.findChildViewById(rootView, id);
      if (visualizationOdometerEmbarcadoOption == null) {
        break missingId;
      }

      id = R.id.visualizationOdometerGPSLabel;
      TextView visualizationOdometerGPSLabel = ViewBindings.findChildViewById(rootView, id);
      if (visualizationOdometerGPSLabel == null) {
        break missingId;
      }

      id = R.id.visualizationOdometerGPSOption;
      SwitchCompat visualizationOdometerGPSOption = ViewBindings.findChildViewById(rootView, id);
      if (visualizationOdometerGPSOption == null) {
        break missingId;
      }

      id = R.id.visualizationOdometerToolbar;
      Toolbar visualizationOdometerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (visualizationOdometerToolbar == null) {
        break missingId;
      }

      id = R.id.visualizationOdometerViewEmbarcado;
      View visualizationOdometerViewEmbarcado = ViewBindings.findChildViewById(rootView, id);
      if (visualizationOdometerViewEmbarcado == null) {
        break missingId;
      }

      id = R.id.visualizationOdometerViewGPS;
      View visualizationOdometerViewGPS = ViewBindings.findChildViewById(rootView, id);
      if (visualizationOdometerViewGPS == null) {
        break missingId;
      }

      id = R.id.visualizationOdometerViewMessage;
      View visualizationOdometerViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (visualizationOdometerViewMessage == null) {
        break missingId;
      }

      id = R.id.visualizationOdometroMensagem;
      TextView visualizationOdometroMensagem = ViewBindings.findChildViewById(rootView, id);
      if (visualizationOdometroMensagem == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups found a view.
      return new ActivityOdometerBinding((ConstraintLayout) rootView,
          visualizationOdometerEmbarcadoLabel, visualizationOdometerEmbarcadoOption,
          visualizationOdometerGPSLabel, visualizationOdometerGPSOption,
          visualizationOdometerToolbar, visualizationOdometerViewEmbarcado,
          visualizationOdometerViewGPS, visualizationOdometerViewMessage,
          visualizationOdometroMensagem);
    }
    // For example, if the toolbar is absent, id is R.id.visualizationOdometerToolbar at the break,
    // and getResourceName gives its package:type/entry name for the message. If two views are
    // missing, only the earlier one in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
