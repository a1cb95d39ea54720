/*
 * Binds the check-list display layout's views to typed fields so callers avoid repeated id
 * lookups. An instance comes from inflate, which builds R.layout.activity_check_list_exibir and
 * hands its root to bind, or from bind on a tree the caller already holds. bind resolves each
 * required id in a fixed order. It either builds the object with every reference set or throws,
 * naming the first id it could not find. getRoot and rootLayout hold the same LinearLayout,
 * because that field is taken from the root by cast rather than by lookup.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wv.gerenccia.R;

/**
 * The constructor is private and reached only from bind, after every lookup has returned non-null,
 * so all public fields are non-null once an instance exists and never change afterward.
 */
public final class ActivityCheckListExibirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assinaturaOperador;

  @NonNull
  public final TextView assinaturaSeguranca;

  @NonNull
  public final FloatingActionButton btnAssinatura1;

  /**
   * btnAssinatura11 is looked up under id btnAssinatura1_1 and btnAssinatura33 under
   * btnAssinatura3_3, so a search of the layout for the field name alone will not find them.
   */
  @NonNull
  public final FloatingActionButton btnAssinatura11;

  @NonNull
  public final FloatingActionButton btnAssinatura3;

  @NonNull
  public final FloatingActionButton btnAssinatura33;

  @NonNull
  public final FloatingActionButton btnFecharTela;

  @NonNull
  public final FloatingActionButton btnObservacao;

  @NonNull
  public final RecyclerView listarDados;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final TextView textObservacao;

  @NonNull
  public final TextView viewDescricao;

  @NonNull
  public final TextView viewNumero;

  @NonNull
  public final TextView viewTipo;

  /**
   * Stores the references exactly as bind passes them; rootView and rootLayout receive the same
   * object.
   */
  private ActivityCheckListExibirBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assinaturaOperador, @NonNull TextView assinaturaSeguranca,
      @NonNull FloatingActionButton btnAssinatura1, @NonNull FloatingActionButton btnAssinatura11,
      @NonNull FloatingActionButton btnAssinatura3, @NonNull FloatingActionButton btnAssinatura33,
      @NonNull FloatingActionButton btnFecharTela, @NonNull FloatingActionButton btnObservacao,
      @NonNull RecyclerView listarDados, @NonNull LinearLayout rootLayout,
      @NonNull View statusBarBackground, @NonNull TextView textObservacao,
      @NonNull TextView viewDescricao, @NonNull TextView viewNumero, @NonNull TextView viewTipo) {
    this.rootView = rootView;
    this.assinaturaOperador = assinaturaOperador;
    this.assinaturaSeguranca = assinaturaSeguranca;
    this.btnAssinatura1 = btnAssinatura1;
    this.btnAssinatura11 = btnAssinatura11;
    this.btnAssinatura3 = btnAssinatura3;
    this.btnAssinatura33 = btnAssinatura33;
    this.btnFecharTela = btnFecharTela;
    this.btnObservacao = btnObservacao;
    this.listarDados = listarDados;
    this.rootLayout = rootLayout;
    this.statusBarBackground = statusBarBackground;
    this.textObservacao = textObservacao;
    this.viewDescricao = viewDescricao;
    this.viewNumero = viewNumero;
    this.viewTipo = viewTipo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the tree is built detached, with no parent to
   * derive root layout params from.
   */
  @NonNull
  public static ActivityCheckListExibirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckListExibirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. Attachment
    // stays false here and is done by hand below, so bind always receives the layout's own root
    // instead of the parent.
    View root = inflater.inflate(R.layout.activity_check_list_exibir, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. If, say, viewNumero is absent while every earlier
   * view is present, the block exits at its null check with id holding R.id.viewNumero. viewTipo
   * is never searched, and the error names only viewNumero.
   */
  @NonNull
  public static ActivityCheckListExibirBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.assinaturaOperador;
      TextView assinaturaOperador = ViewBindings.findChildViewById(rootView, id);
      if (assinaturaOperador == null) {
        break missingId;
      }

      id = R.id.assinaturaSeguranca;
      TextView assinaturaSeguranca = ViewBindings.findChildViewById(rootView, id);
      if (assinaturaSeguranca == null) {
        break missingId;
      }

      id = R.id.btnAssinatura1;
      FloatingActionButton btnAssinatura1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAssinatura1 == null) {
        break missingId;
      }

      id = R.id.btnAssinatura1_1;
      FloatingActionButton btnAssinatura11 = ViewBindings.findChildViewById(rootView, id);
      if (btnAssinatura11 == null) {
        break missingId;
      }

      id = R.id.btnAssinatura3;
      FloatingActionButton btnAssinatura3 = ViewBindings.findChildViewById(rootView, id);
      if (btnAssinatura3 == null) {
        break missingId;
      }

      id = R.id.btnAssinatura3_3;
      FloatingActionButton btnAssinatura33 = ViewBindings.findChildViewById(rootView, id);
      if (btnAssinatura33 == null) {
        break missingId;
      }

      id = R.id.btnFecharTela;
      FloatingActionButton btnFecharTela = ViewBindings.findChildViewById(rootView, id);
      if (btnFecharTela == null) {
        break missingId;
      }

      id = R.id.btnObservacao;
      FloatingActionButton btnObservacao = ViewBindings.findChildViewById(rootView, id);
      if (btnObservacao == null) {
        break missingId;
      }

      id = R.id.listarDados;
      RecyclerView listarDados = ViewBindings.findChildViewById(rootView, id);
      if (listarDados == null) {
        break missingId;
      }

      // rootLayout is the root itself, cast rather than searched. A root that is not a
      // LinearLayout throws ClassCastException here, before the remaining ids are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.textObservacao;
      TextView textObservacao = ViewBindings.findChildViewById(rootView, id);
      if (textObservacao == null) {
        break missingId;
      }

      id = R.id.viewDescricao;
      TextView viewDescricao = ViewBindings.findChildViewById(rootView, id);
      if (viewDescricao == null) {
        break missingId;
      }

      id = R.id.viewNumero;
      TextView viewNumero = ViewBindings.findChildViewById(rootView, id);
      if (viewNumero == null) {
        break missingId;
      }

      id = R.id.viewTipo;
      TextView viewTipo = ViewBindings.findChildViewById(rootView, id);
      if (viewTipo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; this cast repeats the one already made for
      // rootLayout.
      return new ActivityCheckListExibirBinding((LinearLayout) rootView, assinaturaOperador,
          assinaturaSeguranca, btnAssinatura1, btnAssinatura11, btnAssinatura3, btnAssinatura33,
          btnFecharTela, btnObservacao, listarDados, rootLayout, statusBarBackground,
          textObservacao, viewDescricao, viewNumero, viewTipo);
    }
    // id still holds the value set just before the failed lookup, so getResourceName yields the
    // full resource name (package, type and entry) of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
