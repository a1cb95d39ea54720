/*
 * Binds the collaborator profile layout, exposing nine required views under a FrameLayout root:
 * three text views, two circular image views, a card, a button, a linear layout and a plain image
 * view. Creation follows one path: inflate builds the tree and hands it to bind, which looks up
 * each child by id. bind either returns a binding whose fields are all non-null or throws naming
 * the first id it could not find.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wv.gerenccia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPerfilColaboradorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView alterarSenha;

  @NonNull
  public final Button btnSair;

  /**
   * Although named like a button, this field is typed as a LinearLayout, so only the methods of a
   * plain view group are available through it.
   */
  @NonNull
  public final LinearLayout btnSairApp;

  @NonNull
  public final CircleImageView fotoPerfil;

  @NonNull
  public final TextView funcaoColaborador;

  @NonNull
  public final CircleImageView iconEditar;

  @NonNull
  public final ImageView logotipo;

  @NonNull
  public final TextView nomeColaborador;

  @NonNull
  public final TextView unidade;

  private FragmentPerfilColaboradorBinding(@NonNull FrameLayout rootView,
      @NonNull CardView alterarSenha, @NonNull Button btnSair, @NonNull LinearLayout btnSairApp,
      @NonNull CircleImageView fotoPerfil, @NonNull TextView funcaoColaborador,
      @NonNull CircleImageView iconEditar, @NonNull ImageView logotipo,
      @NonNull TextView nomeColaborador, @NonNull TextView unidade) {
    this.rootView = rootView;
    this.alterarSenha = alterarSenha;
    this.btnSair = btnSair;
    this.btnSairApp = btnSairApp;
    this.fotoPerfil = fotoPerfil;
    this.funcaoColaborador = funcaoColaborador;
    this.iconEditar = iconEditar;
    this.logotipo = logotipo;
    this.nomeColaborador = nomeColaborador;
    this.unidade = unidade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerfilColaboradorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerfilColaboradorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from the parent when one is given, but the inflater never
    // attaches; with attachToParent true a null parent makes addView fail.
    View root = inflater.inflate(R.layout.fragment_perfil_colaborador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerfilColaboradorBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID reported in the exception.
    int id;
    // The nine lookups run in field order and the block exits on the first miss, so a layout
    // missing both fotoPerfil and unidade reports fotoPerfil, because unidade is never searched.
    missingId: {
      id = R.id.alterarSenha;
      CardView alterarSenha = ViewBindings.findChildViewById(rootView, id);
      if (alterarSenha == null) {
        break missingId;
      }

      id = R.id.btnSair;
      Button btnSair = ViewBindings.findChildViewById(rootView, id);
      if (btnSair == null) {
        break missingId;
      }

      id = R.id.btnSairApp;
      LinearLayout btnSairApp = ViewBindings.findChildViewById(rootView, id);
      if (btnSairApp == null) {
        break missingId;
      }

      id = R.id.fotoPerfil;
      // findChildViewById is generic and the view's type is checked at this assignment: a view
      // with this id that is a plain ImageView rather than a CircleImageView throws
      // ClassCastException instead of the missing-view exception.
      CircleImageView fotoPerfil = ViewBindings.findChildViewById(rootView, id);
      if (fotoPerfil == null) {
        break missingId;
      }

      id = R.id.funcaoColaborador;
      TextView funcaoColaborador = ViewBindings.findChildViewById(rootView, id);
      if (funcaoColaborador == null) {
        break missingId;
      }

      id = R.id.iconEditar;
      CircleImageView iconEditar = ViewBindings.findChildViewById(rootView, id);
      if (iconEditar == null) {
        break missingId;
      }

      id = R.id.logotipo;
      ImageView logotipo = ViewBindings.findChildViewById(rootView, id);
      if (logotipo == null) {
        break missingId;
      }

      id = R.id.nomeColaborador;
      TextView nomeColaborador = ViewBindings.findChildViewById(rootView, id);
      if (nomeColaborador == null) {
        break missingId;
      }

      id = R.id.unidade;
      TextView unidade = ViewBindings.findChildViewById(rootView, id);
      if (unidade == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; every other field has already
      // been checked non-null by this point.
      return new FragmentPerfilColaboradorBinding((FrameLayout) rootView, alterarSenha, btnSair,
          btnSairApp, fotoPerfil, funcaoColaborador, iconEditar, logotipo, nomeColaborador,
          unidade);
    }
    // getResourceName turns the integer id held at the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
