/*
 * Gives typed, non-null access to the views of the activity_foto_perfil layout. Callers get an
 * instance from inflate, which creates the tree and delegates to bind, or from bind directly on an
 * existing tree. Bind searches rootView's children for each required id in order and stops at the
 * first absent one with a NullPointerException that names it. The root LinearLayout is held twice:
 * privately for getRoot and publicly as rootLayout.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wv.gerenccia.R;

public final class ActivityFotoPerfilBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnCancelar;

  @NonNull
  public final ImageView fotoPerfil;

  @NonNull
  public final TextView matricula;

  @NonNull
  public final TextView nome;

  /**
   * Not a child view: bind fills it from rootView itself, so it is the object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final TextView tituloMatricula;

  @NonNull
  public final TextView tituloNome;

  /**
   * Only bind calls this, after each id lookup succeeded, so no field is null.
   */
  private ActivityFotoPerfilBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnCancelar, @NonNull ImageView fotoPerfil,
      @NonNull TextView matricula, @NonNull TextView nome, @NonNull LinearLayout rootLayout,
      @NonNull View statusBarBackground, @NonNull TextView tituloMatricula,
      @NonNull TextView tituloNome) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.fotoPerfil = fotoPerfil;
    this.matricula = matricula;
    this.nome = nome;
    this.rootLayout = rootLayout;
    this.statusBarBackground = statusBarBackground;
    this.tituloMatricula = tituloMatricula;
    this.tituloNome = tituloNome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFotoPerfilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFotoPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the layout's params resolve against it.
    // Attaching is done separately below, and that throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_foto_perfil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFotoPerfilBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id still set to the
    // missing view. For example, if matricula is absent, btnCancelar and fotoPerfil were found and
    // nome is never looked up.
    missingId: {
      id = R.id.btnCancelar;
      FloatingActionButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.fotoPerfil;
      ImageView fotoPerfil = ViewBindings.findChildViewById(rootView, id);
      if (fotoPerfil == null) {
        break missingId;
      }

      id = R.id.matricula;
      TextView matricula = ViewBindings.findChildViewById(rootView, id);
      if (matricula == null) {
        break missingId;
      }

      id = R.id.nome;
      TextView nome = ViewBindings.findChildViewById(rootView, id);
      if (nome == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.tituloMatricula;
      TextView tituloMatricula = ViewBindings.findChildViewById(rootView, id);
      if (tituloMatricula == null) {
        break missingId;
      }

      id = R.id.tituloNome;
      TextView tituloNome = ViewBindings.findChildViewById(rootView, id);
      if (tituloNome == null) {
        break missingId;
      }

      return new ActivityFotoPerfilBinding((LinearLayout) rootView, btnCancelar, fotoPerfil,
          matricula, nome, rootLayout, statusBarBackground, tituloMatricula, tituloNome);
    }
    // The name is resolved only on failure, so a successful bind never pays for the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
