/*
 * Exposes the views of the activity_foto_equipamento layout as typed final fields. Both inflate
 * overloads build the view tree and pass it to bind. Bind looks up each required child by id,
 * casts the root to LinearLayout and hands everything to the private constructor. A binding exists
 * only when every required view was found; otherwise bind throws a NullPointerException naming the
 * first missing id.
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

public final class ActivityFotoEquipamentoBinding implements ViewBinding {
  /**
   * Same object as rootLayout; getRoot returns it for setContentView or for adding to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnCancelar;

  @NonNull
  public final TextView descricao;

  @NonNull
  public final ImageView fotoEquipamento;

  @NonNull
  public final TextView numero;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final TextView tituloDescricao;

  @NonNull
  public final TextView tituloNumero;

  /**
   * Private so that instances come only from bind, after every view was checked to be non-null.
   */
  private ActivityFotoEquipamentoBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnCancelar, @NonNull TextView descricao,
      @NonNull ImageView fotoEquipamento, @NonNull TextView numero,
      @NonNull LinearLayout rootLayout, @NonNull View statusBarBackground,
      @NonNull TextView tituloDescricao, @NonNull TextView tituloNumero) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.descricao = descricao;
    this.fotoEquipamento = fotoEquipamento;
    this.numero = numero;
    this.rootLayout = rootLayout;
    this.statusBarBackground = statusBarBackground;
    this.tituloDescricao = tituloDescricao;
    this.tituloNumero = tituloNumero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFotoEquipamentoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFotoEquipamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so parent only supplies layout params during inflation.
    // The add happens just below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_foto_equipamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFotoEquipamentoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, skipping the
    // constructor; reaching the return means all seven child views exist.
    missingId: {
      id = R.id.btnCancelar;
      FloatingActionButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.descricao;
      TextView descricao = ViewBindings.findChildViewById(rootView, id);
      if (descricao == null) {
        break missingId;
      }

      id = R.id.fotoEquipamento;
      ImageView fotoEquipamento = ViewBindings.findChildViewById(rootView, id);
      if (fotoEquipamento == null) {
        break missingId;
      }

      id = R.id.numero;
      TextView numero = ViewBindings.findChildViewById(rootView, id);
      if (numero == null) {
        break missingId;
      }

      // No lookup here: the root itself becomes rootLayout, and this cast throws
      // ClassCastException if rootView is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.tituloDescricao;
      TextView tituloDescricao = ViewBindings.findChildViewById(rootView, id);
      if (tituloDescricao == null) {
        break missingId;
      }

      id = R.id.tituloNumero;
      TextView tituloNumero = ViewBindings.findChildViewById(rootView, id);
      if (tituloNumero == null) {
        break missingId;
      }

      return new ActivityFotoEquipamentoBinding((LinearLayout) rootView, btnCancelar, descricao,
          fotoEquipamento, numero, rootLayout, statusBarBackground, tituloDescricao, tituloNumero);
    }
    // getResourceName turns the numeric id into its full name, such as com.wv.gerenccia:id/numero
    // when the numero lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
