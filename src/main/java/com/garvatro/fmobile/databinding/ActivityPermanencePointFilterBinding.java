/*
 * Gives typed, non-null access to the root and thirty-four child views of the
 * activity_permanence_point_filter layout, so callers never look views up by id themselves. Both
 * inflate overloads inflate the layout and pass the resulting tree to bind. bind looks up each id
 * in a fixed order and either builds the holder or throws, naming the first id it could not find.
 * The holder only keeps references to views in that tree and owns none of them, so later changes
 * to the tree are not reflected in its fields. The root must be a ConstraintLayout, and getRoot
 * returns that same object.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.garvatro.fmobile.ui.component.Toolbar;

/**
 * Implementing ViewBinding lets code that only knows the interface call getRoot. Instances come
 * only from bind, because the constructor is private.
 */
public final class ActivityPermanencePointFilterBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. It is the same object that was handed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared type sets the cast applied to the result of the lookup in bind. If the view with
   * this id in the layout is some other class, bind fails with ClassCastException rather than with
   * the missing-view exception.
   */
  @NonNull
  public final NestedScrollView layout1;

  /**
   * Like every field here, it is non-null only because bind refuses to build a holder when any
   * lookup returns null.
   */
  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView permaneceFilterDataFim;

  @NonNull
  public final ConstraintLayout permaneceFilterDataFimLayout;

  /**
   * This field and the two below it are three separate TextViews with distinct ids, and each is
   * looked up and checked on its own.
   */
  @NonNull
  public final TextView permaneceFilterIgnicaoDesligado;

  @NonNull
  public final TextView permaneceFilterIgnicaoLigado;

  @NonNull
  public final TextView permaneceFilterIgnicaoTodos;

  @NonNull
  public final TextView permanenceDataInicio;

  /**
   * Declared as a plain TextView even though the name suggests a button, so callers get only
   * TextView methods unless they cast it themselves.
   */
  @NonNull
  public final TextView permanenceFilterButtom;

  @NonNull
  public final ConstraintLayout permanenceFilterDataLayout;

  @NonNull
  public final TextView permanenceFilterFimLabel;

  @NonNull
  public final TextView permanenceFilterHoraFim;

  @NonNull
  public final ConstraintLayout permanenceFilterHoraFimLayout;

  @NonNull
  public final ConstraintLayout permanenceFilterHoraLayout;

  @NonNull
  public final TextView permanenceFilterIgnicaoLabel;

  @NonNull
  public final ConstraintLayout permanenceFilterIgnicaoLayout;

  @NonNull
  public final TextView permanenceFilterInicioLabel;

  @NonNull
  public final ConstraintLayout permanenceFilterIntervaloDiasLayout;

  @NonNull
  public final TextView permanenceFilterMotorista;

  @NonNull
  public final TextView permanenceFilterMotoristaLabel;

  @NonNull
  public final ConstraintLayout permanenceFilterMotoristaLayout;

  @NonNull
  public final TextView permanenceFilterPeriodo;

  @NonNull
  public final TextView permanenceFilterPeriodoLabel;

  @NonNull
  public final TextView permanenceFilterPonto;

  @NonNull
  public final TextView permanenceFilterPontoLabel;

  @NonNull
  public final ConstraintLayout permanenceFilterPontoLayout;

  /**
   * Declared EditText rather than TextView, so callers can read and change its editable text
   * directly. A plain TextView at this id would fail the cast in bind.
   */
  @NonNull
  public final EditText permanenceFilterTempo;

  /**
   * Also an EditText. This field and permanenceFilterTempo are the only fields of that type, so
   * they are the only ones typed for user input.
   */
  @NonNull
  public final EditText permanenceFilterTolerancia;

  @NonNull
  public final TextView permanenceFilterToleranciaLabel;

  /**
   * Typed as the app's own Toolbar component from ui.component, not a platform toolbar. The cast
   * in bind needs that class or a subclass at this id.
   */
  @NonNull
  public final Toolbar permanenceFilterToolbar;

  @NonNull
  public final TextView permanenceHoraInicio;

  @NonNull
  public final TextView permanenciaFilterTempoLabel;

  /**
   * Typed only as View, so any view class at this id satisfies the cast in bind. The two divider
   * fields are the last ids bind checks.
   */
  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  private ActivityPermanencePointFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView layout1, @NonNull ConstraintLayout layout2,
      @NonNull TextView permaneceFilterDataFim, @NonNull ConstraintLayout permaneceFilterDataFimLayout,
      @NonNull TextView permaneceFilterIgnicaoDesligado, @NonNull TextView permaneceFilterIgnicaoLigado,
      @NonNull TextView permaneceFilterIgnicaoTodos, @NonNull TextView permanenceDataInicio,
      @NonNull TextView permanenceFilterButtom, @NonNull ConstraintLayout permanenceFilterDataLayout,
      @NonNull TextView permanenceFilterFimLabel, @NonNull TextView permanenceFilterHoraFim,
      @NonNull ConstraintLayout permanenceFilterHoraFimLayout,
      @NonNull ConstraintLayout permanenceFilterHoraLayout,
      @NonNull TextView permanenceFilterIgnicaoLabel,
      @NonNull ConstraintLayout permanenceFilterIgnicaoLayout,
      @NonNull TextView permanenceFilterInicioLabel,
      @NonNull ConstraintLayout permanenceFilterIntervaloDiasLayout,
      @NonNull TextView permanenceFilterMotorista, @NonNull TextView permanenceFilterMotoristaLabel,
      @NonNull ConstraintLayout permanenceFilterMotoristaLayout,
      @NonNull TextView permanenceFilterPeriodo, @NonNull TextView permanenceFilterPeriodoLabel,
      @NonNull TextView permanenceFilterPonto, @NonNull TextView permanenceFilterPontoLabel,
      @NonNull ConstraintLayout permanenceFilterPontoLayout,
      @NonNull EditText permanenceFilterTempo, @NonNull EditText permanenceFilterTolerancia,
      @NonNull TextView permanenceFilterToleranciaLabel,
      @NonNull Toolbar permanenceFilterToolbar, @NonNull TextView permanenceHoraInicio,
      @NonNull TextView permanenciaFilterTempoLabel, @NonNull View viewDivider1,
      @NonNull View viewDivider2) {
    // Stores references to views that already exist in the tree; nothing is copied or created
    // here.
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.permaneceFilterDataFim = permaneceFilterDataFim;
    this.permaneceFilterDataFimLayout = permaneceFilterDataFimLayout;
    this.permaneceFilterIgnicaoDesligado = permaneceFilterIgnicaoDesligado;
    this.permaneceFilterIgnicaoLigado = permaneceFilterIgnicaoLigado;
    this.permaneceFilterIgnicaoTodos = permaneceFilterIgnicaoTodos;
    this.permanenceDataInicio = permanenceDataInicio;
    this.permanenceFilterButtom = permanenceFilterButtom;
    this.permanenceFilterDataLayout = permanenceFilterDataLayout;
    this.permanenceFilterFimLabel = permanenceFilterFimLabel;
    this.permanenceFilterHoraFim = permanenceFilterHoraFim;
    this.permanenceFilterHoraFimLayout = permanenceFilterHoraFimLayout;
    this.permanenceFilterHoraLayout = permanenceFilterHoraLayout;
    this.permanenceFilterIgnicaoLabel = permanenceFilterIgnicaoLabel;
    this.permanenceFilterIgnicaoLayout = permanenceFilterIgnicaoLayout;
    this.permanenceFilterInicioLabel = permanenceFilterInicioLabel;
    this.permanenceFilterIntervaloDiasLayout = permanenceFilterIntervaloDiasLayout;
    this.permanenceFilterMotorista = permanenceFilterMotorista;
    this.permanenceFilterMotoristaLabel = permanenceFilterMotoristaLabel;
    this.permanenceFilterMotoristaLayout = permanenceFilterMotoristaLayout;
    this.permanenceFilterPeriodo = permanenceFilterPeriodo;
    this.permanenceFilterPeriodoLabel = permanenceFilterPeriodoLabel;
    this.permanenceFilterPonto = permanenceFilterPonto;
    this.permanenceFilterPontoLabel = permanenceFilterPontoLabel;
    this.permanenceFilterPontoLayout = permanenceFilterPontoLayout;
    this.permanenceFilterTempo = permanenceFilterTempo;
    this.permanenceFilterTolerancia = permanenceFilterTolerancia;
    this.permanenceFilterToleranciaLabel = permanenceFilterToleranciaLabel;
    this.permanenceFilterToolbar = permanenceFilterToolbar;
    this.permanenceHoraInicio = permanenceHoraInicio;
    this.permanenciaFilterTempoLabel = permanenciaFilterTempoLabel;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received. After the one-argument inflate this root has no parent,
    // so the caller still has to attach it, for example as an activity's content view.
    return rootView;
  }

  @NonNull
  public static ActivityPermanencePointFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermanencePointFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that it can supply layout params for the root, but attachToRoot is
    // always false. With true, inflate would return the parent instead of the layout's root, and
    // bind would then run against the wrong view.
    View root = inflater.inflate(R.layout.activity_permanence_point_filter, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException before
    // any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added. If a required view is missing, bind throws, but the
    // root stays attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPermanencePointFilterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup leaves this labeled block with id still set to the view it was looking
    // for. The only way out on success is the return inside the block, so the code after the block
    // runs only on failure.
    missingId: {
      // The order of these lookups decides what gets reported. If layout1 and viewDivider2 are
      // both missing, only layout1 appears in the exception, because the block is left at the
      // first null.
      id = R.id.layout1;
      // findChildViewById searches the children of rootView, not rootView itself. The generic
      // return is cast to NestedScrollView when it is assigned here.
      NestedScrollView layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // Reaching this lookup means layout1 and layout2 were both found. Each later step implies
      // the same for every id before it.
      id = R.id.permaneceFilterDataFim;
      TextView permaneceFilterDataFim = ViewBindings.findChildViewById(rootView, id);
      if (permaneceFilterDataFim == null) {
        break missingId;
      }

      id = R.id.permaneceFilterDataFimLayout;
      ConstraintLayout permaneceFilterDataFimLayout = ViewBindings.findChildViewById(rootView, id);
      if (permaneceFilterDataFimLayout == null) {
        break missingId;
      }

      id = R.id.permaneceFilterIgnicaoDesligado;
      TextView permaneceFilterIgnicaoDesligado = ViewBindings.findChildViewById(rootView, id);
      if (permaneceFilterIgnicaoDesligado == null) {
        break missingId;
      }

      id = R.id.permaneceFilterIgnicaoLigado;
      TextView permaneceFilterIgnicaoLigado = ViewBindings.findChildViewById(rootView, id);
      if (permaneceFilterIgnicaoLigado == null) {
        break missingId;
      }

      id = R.id.permaneceFilterIgnicaoTodos;
      TextView permaneceFilterIgnicaoTodos = ViewBindings.findChildViewById(rootView, id);
      if (permaneceFilterIgnicaoTodos == null) {
        break missingId;
      }

      id = R.id.permanenceDataInicio;
      TextView permanenceDataInicio = ViewBindings.findChildViewById(rootView, id);
      if (permanenceDataInicio == null) {
        break missingId;
      }

      id = R.id.permanenceFilterButtom;
      TextView permanenceFilterButtom = ViewBindings.findChildViewById(rootView, id);
      if (permanenceFilterButtom == null) {
        break missingId;
      }

      id = R.id.permanenceFilterDataLayout;
      ConstraintLayout permanenceFilterDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (permanenceFilterDataLayout == null) {
        break missingId;
      }

      id = R.id.permanenceFilterFimLabel;
      TextView permanenceFilterFimLabel = ViewBindings.findChildViewById(rootView, id);
      if (permanenceFilterFimLabel == null) {
        break missingId;
      }

      id = R.id.permanenceFilterHoraFim;
      TextView permanenceFilterHoraFim = ViewBindings.findChildViewById(rootView, id);
      if (permanenceFilterHoraFim == null) {
        break missingId;
      }

      id = R.id.permanenceFilterHoraFimLayout;
      ConstraintLayout permanenceFilterHoraFimLayout = ViewBindings.findChildViewById(rootView, id);
      if (permanenceFilterHoraFimLayout == null) {
        break missingId;
      }

      id = R.id.permanenceFilterHoraLayout;
      ConstraintLayout permanenceFilterHoraLayout = ViewBindings.findChildViewById(rootView, id);
      if (permanenceFilterHoraLayout == null) {
        break missingId;
      }

      id = R.id.permanenceFilterIgnicaoLabel;
      TextView permanenceFilterIgnicaoLabel = ViewBindings.findChildViewById(rootView, id);
      if (permanenceFilterIgnicaoLabel == null) {
        break missingId;
      }

      id = R.id.permanenceFilterIgnicaoLayout;
      ConstraintLayout permanenceFilterIgnicaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (permanenceFilterIgnicaoLayout == null) {
        break missingId;
      }

      id = R.id.permanenceFilterInicioLabel;
      TextView permanenceFilterInicioLabel = ViewBindings.findChildViewById(rootView, id);
      if (permanenceFilterInicioLabel == null) {
        break missingId;
      }

      id = R.id.permanenceFilterIntervaloDiasLayout;
      ConstraintLayout permanenceFilterIntervaloDiasLayout = ViewBindings.findChildViewById(rootView, id);
      if (permanenceFilterIntervaloDiasLayout == null) {
        break missingId;
      }

      id = R.id.permanenceFilterMotorista;
      TextView permanenceFilterMotorista = ViewBindings.findChildViewById(rootView, id);
      if (permanenceFilterMotorista == null) {
        break missingId;
      }

      id = R.id.permanenceFilterMotoristaLabel;
      TextView permanenceFilterMotoristaLabel = ViewBindings.findChildViewById(rootView, id);
      if (permanenceFilterMotoristaLabel == null) {
        break missingId;
      }

      id = R.id.permanenceFilterMotoristaLayout;
      ConstraintLayout permanenceFilterMotoristaLayout = ViewBindings.findChildViewById(rootView, id);
      if (permanenceFilterMotoristaLayout == null) {
        break missingId;
      }

      id = R.id.permanenceFilterPeriodo;
      TextView permanenceFilterPeriodo = ViewBindings.findChildViewById(rootView, id);
      if (permanenceFilterPeriodo == null) {
        break missingId;
      }

      id = R.id.permanenceFilterPeriodoLabel;
      TextView permanenceFilterPeriodoLabel = ViewBindings.findChildViewById(rootView, id);
      if (permanenceFilterPeriodoLabel == null) {
        break missingId;
      }

      id = R.id.permanenceFilterPonto;
      TextView permanenceFilterPonto = ViewBindings.findChildViewById(rootView, id);
      if (permanenceFilterPonto == null) {
        break missingId;
      }

      id = R.id.permanenceFilterPontoLabel;
      TextView permanenceFilterPontoLabel = ViewBindings.findChildViewById(rootView, id);
      if (permanenceFilterPontoLabel == null) {
        break missingId;
      }

      id = R.id.permanenceFilterPontoLayout;
      ConstraintLayout permanenceFilterPontoLayout = ViewBindings.findChildViewById(rootView, id);
      if (permanenceFilterPontoLayout == null) {
        break missingId;
      }

      // First of the two EditText lookups. A view of another class at this id fails with
      // ClassCastException here, and the missing-view message is not produced.
      id = R.id.permanenceFilterTempo;
      EditText permanenceFilterTempo = ViewBindings.findChildViewById(rootView, id);
      if (permanenceFilterTempo == null) {
        break missingId;
      }

      id = R.id.permanenceFilterTolerancia;
      EditText permanenceFilterTolerancia = ViewBindings.findChildViewById(rootView, id);
      if (permanenceFilterTolerancia == null) {
        break missingId;
      }

      id = R.id.permanenceFilterToleranciaLabel;
      TextView permanenceFilterToleranciaLabel = ViewBindings.findChildViewById(rootView, id);
      if (permanenceFilterToleranciaLabel == null) {
        break missingId;
      }

      // Looks up the app's Toolbar component. The same rule applies: a null result breaks out, and
      // a view of the wrong class throws at the cast.
      id = R.id.permanenceFilterToolbar;
      Toolbar permanenceFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (permanenceFilterToolbar == null) {
        break missingId;
      }

      id = R.id.permanenceHoraInicio;
      TextView permanenceHoraInicio = ViewBindings.findChildViewById(rootView, id);
      if (permanenceHoraInicio == null) {
        break missingId;
      }

      id = R.id.permanenciaFilterTempoLabel;
      TextView permanenciaFilterTempoLabel = ViewBindings.findChildViewById(rootView, id);
      if (permanenciaFilterTempoLabel == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // Last lookup. Getting past it means all thirty-four ids resolved to non-null views.
      id = R.id.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have succeeded. A layout whose root is not a
      // ConstraintLayout passes every lookup and then fails with ClassCastException.
      return new ActivityPermanencePointFilterBinding((ConstraintLayout) rootView, layout1, layout2,
          permaneceFilterDataFim, permaneceFilterDataFimLayout, permaneceFilterIgnicaoDesligado,
          permaneceFilterIgnicaoLigado, permaneceFilterIgnicaoTodos, permanenceDataInicio,
          permanenceFilterButtom, permanenceFilterDataLayout, permanenceFilterFimLabel,
          permanenceFilterHoraFim, permanenceFilterHoraFimLayout, permanenceFilterHoraLayout,
          permanenceFilterIgnicaoLabel, permanenceFilterIgnicaoLayout, permanenceFilterInicioLabel,
          permanenceFilterIntervaloDiasLayout, permanenceFilterMotorista,
          permanenceFilterMotoristaLabel, permanenceFilterMotoristaLayout, permanenceFilterPeriodo,
          permanenceFilterPeriodoLabel, permanenceFilterPonto, permanenceFilterPontoLabel,
          permanenceFilterPontoLayout, permanenceFilterTempo, permanenceFilterTolerancia,
          permanenceFilterToleranciaLabel, permanenceFilterToolbar, permanenceHoraInicio,
          permanenciaFilterTempoLabel, viewDivider1, viewDivider2);
    }
    // Turns the numeric id into its full resource name. For example, if layout1 is found but
    // layout2 is missing, id holds R.id.layout2 and the message reads "Missing required view with
    // ID: <package>:id/layout2".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind declares nothing, and callers see a missing view
    // as a runtime failure rather than a checked error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
