/*
 * Holds direct references to the views of the activity_checar_item layout: two floating action
 * buttons, a text view, a circular image view from the CircleImageView library, a radio group,
 * five radio buttons and the status bar background view. Both inflate methods produce the root
 * view and hand it to bind. bind looks up each child by ID and builds the binding only when every
 * one is present; otherwise it throws with the name of the first missing ID. The root must be a
 * LinearLayout, because bind casts it.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wv.gerenccia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityChecarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnCancelar;

  @NonNull
  public final FloatingActionButton btnConfirmar;

  @NonNull
  public final TextView descricao;

  @NonNull
  public final CircleImageView fotoView;

  @NonNull
  public final RadioButton naoAplicavel;

  @NonNull
  public final RadioButton naoOk;

  @NonNull
  public final RadioButton naoSim;

  @NonNull
  public final RadioButton ok;

  /**
   * The RadioGroup and the five radio buttons are separate fields, each resolved by its own
   * lookup, so every button can be used directly without going through the group.
   */
  @NonNull
  public final RadioGroup opcao;

  @NonNull
  public final RadioButton qhsePlanoAcao;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking a view up.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View statusBarBackground;

  private ActivityChecarItemBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnCancelar, @NonNull FloatingActionButton btnConfirmar,
      @NonNull TextView descricao, @NonNull CircleImageView fotoView,
      @NonNull RadioButton naoAplicavel, @NonNull RadioButton naoOk, @NonNull RadioButton naoSim,
      @NonNull RadioButton ok, @NonNull RadioGroup opcao, @NonNull RadioButton qhsePlanoAcao,
      @NonNull LinearLayout rootLayout, @NonNull View statusBarBackground) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnConfirmar = btnConfirmar;
    this.descricao = descricao;
    this.fotoView = fotoView;
    this.naoAplicavel = naoAplicavel;
    this.naoOk = naoOk;
    this.naoSim = naoSim;
    this.ok = ok;
    this.opcao = opcao;
    this.qhsePlanoAcao = qhsePlanoAcao;
    this.rootLayout = rootLayout;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChecarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChecarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root, which bind casts.
    // Attaching, when requested, is done by hand on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_checar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChecarItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.btnCancelar;
      FloatingActionButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnConfirmar;
      FloatingActionButton btnConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmar == null) {
        break missingId;
      }

      id = R.id.descricao;
      TextView descricao = ViewBindings.findChildViewById(rootView, id);
      if (descricao == null) {
        break missingId;
      }

      id = R.id.fotoView;
      CircleImageView fotoView = ViewBindings.findChildViewById(rootView, id);
      if (fotoView == null) {
        break missingId;
      }

      // Field names differ from resource names here: R.id.nao_aplicavel fills naoAplicavel, and
      // likewise nao_ok fills naoOk and qhse_plano_acao fills qhsePlanoAcao. An error message
      // shows the underscore form.
      id = R.id.nao_aplicavel;
      RadioButton naoAplicavel = ViewBindings.findChildViewById(rootView, id);
      if (naoAplicavel == null) {
        break missingId;
      }

      id = R.id.nao_ok;
      RadioButton naoOk = ViewBindings.findChildViewById(rootView, id);
      if (naoOk == null) {
        break missingId;
      }

      id = R.id.naoSim;
      RadioButton naoSim = ViewBindings.findChildViewById(rootView, id);
      if (naoSim == null) {
        break missingId;
      }

      id = R.id.ok;
      RadioButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.opcao;
      RadioGroup opcao = ViewBindings.findChildViewById(rootView, id);
      if (opcao == null) {
        break missingId;
      }

      id = R.id.qhse_plano_acao;
      RadioButton qhsePlanoAcao = ViewBindings.findChildViewById(rootView, id);
      if (qhsePlanoAcao == null) {
        break missingId;
      }

      // The cast comes before the statusBarBackground lookup, so a root that is not a LinearLayout
      // throws ClassCastException only when every earlier view was found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      return new ActivityChecarItemBinding((LinearLayout) rootView, btnCancelar, btnConfirmar,
          descricao, fotoView, naoAplicavel, naoOk, naoSim, ok, opcao, qhsePlanoAcao, rootLayout,
          statusBarBackground);
    }
    // Converts the integer ID into its package:id/name form for the message. For example, a layout
    // lacking only fotoView fails with that name after btnCancelar, btnConfirmar and descricao
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
