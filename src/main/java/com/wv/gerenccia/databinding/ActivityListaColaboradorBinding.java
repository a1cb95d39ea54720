/*
 * Gives typed access to the RelativeLayout root of the activity_lista_colaborador layout and to
 * ten required child views inside it, so callers read them from fields instead of calling
 * findViewById. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so an instance exists only after every child was found. The fields are final and
 * set once, which ties each binding to the one view tree it was built from; a new tree needs a new
 * inflate or bind call.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wv.gerenccia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityListaColaboradorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cpf;

  @NonNull
  public final TextView funcao;

  @NonNull
  public final TextView local;

  @NonNull
  public final TextView registro;

  @NonNull
  public final TextView viewCpf;

  /**
   * Unlike the other fields this is a CircleImageView, so the view with this id must be of that
   * class; a plain ImageView there makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final CircleImageView viewFotos;

  @NonNull
  public final TextView viewFuncao;

  @NonNull
  public final TextView viewLocal;

  @NonNull
  public final TextView viewMatricula;

  @NonNull
  public final TextView viewNome;

  private ActivityListaColaboradorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cpf, @NonNull TextView funcao, @NonNull TextView local,
      @NonNull TextView registro, @NonNull TextView viewCpf, @NonNull CircleImageView viewFotos,
      @NonNull TextView viewFuncao, @NonNull TextView viewLocal, @NonNull TextView viewMatricula,
      @NonNull TextView viewNome) {
    this.rootView = rootView;
    this.cpf = cpf;
    this.funcao = funcao;
    this.local = local;
    this.registro = registro;
    this.viewCpf = viewCpf;
    this.viewFotos = viewFotos;
    this.viewFuncao = viewFuncao;
    this.viewLocal = viewLocal;
    this.viewMatricula = viewMatricula;
    this.viewNome = viewNome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaColaboradorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaColaboradorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from it. Attaching
    // is left to the next step because inflating with attach set would return the parent rather
    // than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_lista_colaborador, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaColaboradorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. If cpf and funcao exist but local does not, id holds R.id.local
    // on leaving the block and the remaining seven lookups are skipped.
    missingId: {
      id = R.id.cpf;
      TextView cpf = ViewBindings.findChildViewById(rootView, id);
      if (cpf == null) {
        break missingId;
      }

      id = R.id.funcao;
      TextView funcao = ViewBindings.findChildViewById(rootView, id);
      if (funcao == null) {
        break missingId;
      }

      id = R.id.local;
      TextView local = ViewBindings.findChildViewById(rootView, id);
      if (local == null) {
        break missingId;
      }

      id = R.id.registro;
      TextView registro = ViewBindings.findChildViewById(rootView, id);
      if (registro == null) {
        break missingId;
      }

      id = R.id.viewCpf;
      TextView viewCpf = ViewBindings.findChildViewById(rootView, id);
      if (viewCpf == null) {
        break missingId;
      }

      id = R.id.viewFotos;
      CircleImageView viewFotos = ViewBindings.findChildViewById(rootView, id);
      if (viewFotos == null) {
        break missingId;
      }

      id = R.id.viewFuncao;
      TextView viewFuncao = ViewBindings.findChildViewById(rootView, id);
      if (viewFuncao == null) {
        break missingId;
      }

      id = R.id.viewLocal;
      TextView viewLocal = ViewBindings.findChildViewById(rootView, id);
      if (viewLocal == null) {
        break missingId;
      }

      id = R.id.viewMatricula;
      TextView viewMatricula = ViewBindings.findChildViewById(rootView, id);
      if (viewMatricula == null) {
        break missingId;
      }

      id = R.id.viewNome;
      TextView viewNome = ViewBindings.findChildViewById(rootView, id);
      if (viewNome == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root throws
      // ClassCastException here even when all ten children were found.
      return new ActivityListaColaboradorBinding((RelativeLayout) rootView, cpf, funcao, local,
          registro, viewCpf, viewFotos, viewFuncao, viewLocal, viewMatricula, viewNome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
