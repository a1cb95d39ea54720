/*
 * Gives typed access to the RelativeLayout root of the activity_lista_epi layout and to its
 * sixteen required child views: fourteen TextViews, one ImageView and one CircleImageView. Callers
 * obtain an instance through inflate, which inflates the layout and hands the root to bind, or by
 * calling bind directly on a root they already have. bind looks up each id in turn and either
 * passes all sixteen views to the private constructor or throws, naming the first id it could not
 * find. Every reference is final, so the binding keeps describing the tree it was made from.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityListaEpiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cA;

  @NonNull
  public final TextView dataEntrega;

  @NonNull
  public final TextView dataValidade;

  @NonNull
  public final TextView qtdEpi;

  /**
   * The only plain ImageView field; the view with this id may be any ImageView subclass, since the
   * assignment in bind only needs that type.
   */
  @NonNull
  public final ImageView sincronizado;

  @NonNull
  public final TextView statusAssinatura;

  @NonNull
  public final TextView viewCA;

  @NonNull
  public final TextView viewCodigoEan;

  @NonNull
  public final TextView viewDataEntrega;

  @NonNull
  public final TextView viewDataTroca;

  @NonNull
  public final TextView viewDataValidade;

  @NonNull
  public final TextView viewDescartavel;

  @NonNull
  public final TextView viewDescricao;

  /**
   * Typed as CircleImageView, so a view of another class under this id fails the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final CircleImageView viewFotos;

  @NonNull
  public final TextView viewQtdEpi;

  @NonNull
  public final TextView viewTamanho;

  /**
   * Private so that every instance passes through bind, which has already checked all sixteen
   * arguments against null.
   */
  private ActivityListaEpiBinding(@NonNull RelativeLayout rootView, @NonNull TextView cA,
      @NonNull TextView dataEntrega, @NonNull TextView dataValidade, @NonNull TextView qtdEpi,
      @NonNull ImageView sincronizado, @NonNull TextView statusAssinatura, @NonNull TextView viewCA,
      @NonNull TextView viewCodigoEan, @NonNull TextView viewDataEntrega,
      @NonNull TextView viewDataTroca, @NonNull TextView viewDataValidade,
      @NonNull TextView viewDescartavel, @NonNull TextView viewDescricao,
      @NonNull CircleImageView viewFotos, @NonNull TextView viewQtdEpi,
      @NonNull TextView viewTamanho) {
    this.rootView = rootView;
    this.cA = cA;
    this.dataEntrega = dataEntrega;
    this.dataValidade = dataValidade;
    this.qtdEpi = qtdEpi;
    this.sincronizado = sincronizado;
    this.statusAssinatura = statusAssinatura;
    this.viewCA = viewCA;
    this.viewCodigoEan = viewCodigoEan;
    this.viewDataEntrega = viewDataEntrega;
    this.viewDataTroca = viewDataTroca;
    this.viewDataValidade = viewDataValidade;
    this.viewDescartavel = viewDescartavel;
    this.viewDescricao = viewDescricao;
    this.viewFotos = viewFotos;
    this.viewQtdEpi = viewQtdEpi;
    this.viewTamanho = viewTamanho;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaEpiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML have no container to
    // resolve against, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaEpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here because with true the inflater would return the parent, not
    // the new root. The parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.activity_lista_epi, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaEpiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the same order as the fields, so when several are absent the error names
    // only the earliest one. For example, with both qtdEpi and viewTamanho missing, id is
    // R.id.qtdEpi when the block is left.
    missingId: {
      id = R.id.cA;
      TextView cA = ViewBindings.findChildViewById(rootView, id);
      if (cA == null) {
        break missingId;
      }

      id = R.id.dataEntrega;
      TextView dataEntrega = ViewBindings.findChildViewById(rootView, id);
      if (dataEntrega == null) {
        break missingId;
      }

      id = R.id.dataValidade;
      TextView dataValidade = ViewBindings.findChildViewById(rootView, id);
      if (dataValidade == null) {
        break missingId;
      }

      id = R.id.qtdEpi;
      TextView qtdEpi = ViewBindings.findChildViewById(rootView, id);
      if (qtdEpi == null) {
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

      id = R.id.viewCA;
      TextView viewCA = ViewBindings.findChildViewById(rootView, id);
      if (viewCA == null) {
        break missingId;
      }

      id = R.id.viewCodigoEan;
      TextView viewCodigoEan = ViewBindings.findChildViewById(rootView, id);
      if (viewCodigoEan == null) {
        break missingId;
      }

      id = R.id.viewDataEntrega;
      TextView viewDataEntrega = ViewBindings.findChildViewById(rootView, id);
      if (viewDataEntrega == null) {
        break missingId;
      }

      id = R.id.viewDataTroca;
      TextView viewDataTroca = ViewBindings.findChildViewById(rootView, id);
      if (viewDataTroca == null) {
        break missingId;
      }

      id = R.id.viewDataValidade;
      TextView viewDataValidade = ViewBindings.findChildViewById(rootView, id);
      if (viewDataValidade == null) {
        break missingId;
      }

      id = R.id.viewDescartavel;
      TextView viewDescartavel = ViewBindings.findChildViewById(rootView, id);
      if (viewDescartavel == null) {
        break missingId;
      }

      id = R.id.viewDescricao;
      TextView viewDescricao = ViewBindings.findChildViewById(rootView, id);
      if (viewDescricao == null) {
        break missingId;
      }

      id = R.id.viewFotos;
      CircleImageView viewFotos = ViewBindings.findChildViewById(rootView, id);
      if (viewFotos == null) {
        break missingId;
      }

      id = R.id.viewQtdEpi;
      TextView viewQtdEpi = ViewBindings.findChildViewById(rootView, id);
      if (viewQtdEpi == null) {
        break missingId;
      }

      id = R.id.viewTamanho;
      TextView viewTamanho = ViewBindings.findChildViewById(rootView, id);
      if (viewTamanho == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; otherwise this cast throws ClassCastException
      // after all sixteen lookups succeeded.
      return new ActivityListaEpiBinding((RelativeLayout) rootView, cA, dataEntrega, dataValidade,
          qtdEpi, sincronizado, statusAssinatura, viewCA, viewCodigoEan, viewDataEntrega,
          viewDataTroca, viewDataValidade, viewDescartavel, viewDescricao, viewFotos, viewQtdEpi,
          viewTamanho);
    }
    // The numeric id is turned into its resource name, in package:id/entry form, so the message
    // reads as the layout's id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
