/*
 * Wraps the activity_lista_lancamentos layout: a RelativeLayout root and thirteen required
 * children, of which imgDocumento and sincronizado are ImageViews and the other eleven are
 * TextViews. inflate turns the layout resource into a view tree and gives its root to bind. bind,
 * which also serves callers holding an existing root, looks up each id in field order and hands
 * the results to the private constructor. An instance therefore never holds a null view reference,
 * and because the fields are final it stays bound to one tree for its whole life.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wv.gerenccia.R;

public final class ActivityListaLancamentosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dataDespesa;

  @NonNull
  public final TextView dataLancamento;

  @NonNull
  public final TextView despesa;

  /**
   * Declared as ImageView, so a view under this id must be an ImageView or a subclass, or bind
   * fails when assigning it.
   */
  @NonNull
  public final ImageView imgDocumento;

  @NonNull
  public final TextView lancamento;

  @NonNull
  public final ImageView sincronizado;

  @NonNull
  public final TextView statusAssinatura;

  @NonNull
  public final TextView statusDespesa;

  @NonNull
  public final TextView tipoLancamento;

  @NonNull
  public final TextView valor;

  @NonNull
  public final TextView valorDespesa;

  @NonNull
  public final TextView viewDataTroca;

  @NonNull
  public final TextView viewTamanho;

  /**
   * Takes the thirteen views already found by bind, in the same order as the fields; bind is the
   * only caller.
   */
  private ActivityListaLancamentosBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dataDespesa, @NonNull TextView dataLancamento, @NonNull TextView despesa,
      @NonNull ImageView imgDocumento, @NonNull TextView lancamento,
      @NonNull ImageView sincronizado, @NonNull TextView statusAssinatura,
      @NonNull TextView statusDespesa, @NonNull TextView tipoLancamento, @NonNull TextView valor,
      @NonNull TextView valorDespesa, @NonNull TextView viewDataTroca,
      @NonNull TextView viewTamanho) {
    this.rootView = rootView;
    this.dataDespesa = dataDespesa;
    this.dataLancamento = dataLancamento;
    this.despesa = despesa;
    this.imgDocumento = imgDocumento;
    this.lancamento = lancamento;
    this.sincronizado = sincronizado;
    this.statusAssinatura = statusAssinatura;
    this.statusDespesa = statusDespesa;
    this.tipoLancamento = tipoLancamento;
    this.valor = valor;
    this.valorDespesa = valorDespesa;
    this.viewDataTroca = viewDataTroca;
    this.viewTamanho = viewTamanho;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaLancamentosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater ignores the root's layout_ attributes, and the false flag keeps
    // the null parent from being used for addView below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaLancamentosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because with true the inflater returns the parent rather than
    // the inflated root, which bind needs. The parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_lista_lancamentos, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaLancamentosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each missing id stops the checks at once. With dataDespesa, dataLancamento and despesa
    // present but imgDocumento absent, id ends as R.id.imgDocumento and the nine lookups after it
    // never run.
    missingId: {
      id = R.id.dataDespesa;
      TextView dataDespesa = ViewBindings.findChildViewById(rootView, id);
      if (dataDespesa == null) {
        break missingId;
      }

      id = R.id.dataLancamento;
      TextView dataLancamento = ViewBindings.findChildViewById(rootView, id);
      if (dataLancamento == null) {
        break missingId;
      }

      id = R.id.despesa;
      TextView despesa = ViewBindings.findChildViewById(rootView, id);
      if (despesa == null) {
        break missingId;
      }

      id = R.id.imgDocumento;
      ImageView imgDocumento = ViewBindings.findChildViewById(rootView, id);
      if (imgDocumento == null) {
        break missingId;
      }

      id = R.id.lancamento;
      TextView lancamento = ViewBindings.findChildViewById(rootView, id);
      if (lancamento == null) {
        break missingId;
      }

      id = R.id.sincronizado;
      ImageView sincronizado = ViewBindings.findChildViewById(rootView, id);
      if (sincronizado == null) {
        break missingId;
      }

      id = R.id.statusAssinatura;
      TextView statusAssinatura = ViewBindings.findChildViewById(rootView, id);
      if (statusAssinatura == null) {
        break missingId;
      }

      id = R.id.statusDespesa;
      TextView statusDespesa = ViewBindings.findChildViewById(rootView, id);
      if (statusDespesa == null) {
        break missingId;
      }

      id = R.id.tipoLancamento;
      TextView tipoLancamento = ViewBindings.findChildViewById(rootView, id);
      if (tipoLancamento == null) {
        break missingId;
      }

      id = R.id.valor;
      TextView valor = ViewBindings.findChildViewById(rootView, id);
      if (valor == null) {
        break missingId;
      }

      id = R.id.valorDespesa;
      TextView valorDespesa = ViewBindings.findChildViewById(rootView, id);
      if (valorDespesa == null) {
        break missingId;
      }

      id = R.id.viewDataTroca;
      TextView viewDataTroca = ViewBindings.findChildViewById(rootView, id);
      if (viewDataTroca == null) {
        break missingId;
      }

      id = R.id.viewTamanho;
      TextView viewTamanho = ViewBindings.findChildViewById(rootView, id);
      if (viewTamanho == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root class throws ClassCastException
      // even though every child lookup succeeded.
      return new ActivityListaLancamentosBinding((RelativeLayout) rootView, dataDespesa,
          dataLancamento, despesa, imgDocumento, lancamento, sincronizado, statusAssinatura,
          statusDespesa, tipoLancamento, valor, valorDespesa, viewDataTroca, viewTamanho);
    }
    // Resolves the id of the first absent view to its package:id/entry resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
