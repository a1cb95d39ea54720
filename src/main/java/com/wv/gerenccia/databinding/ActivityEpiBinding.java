/*
 * Binds the activity_epi layout, whose root is a LinearLayout, to typed references for its child
 * views. inflate inflates the layout without attaching it and hands the new root to bind. bind
 * looks each child up by id and either builds the binding or throws an exception naming the first
 * id it could not find.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wv.gerenccia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEpiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnFoto;

  @NonNull
  public final CircleImageView fotoView;

  @NonNull
  public final RecyclerView listarDados;

  @NonNull
  public final FloatingActionButton novoEpi;

  /**
   * Refers to the same LinearLayout object as rootView, because bind takes it from the root itself
   * rather than finding it among the children.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View statusBarBackground;

  private ActivityEpiBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton btnFoto,
      @NonNull CircleImageView fotoView, @NonNull RecyclerView listarDados,
      @NonNull FloatingActionButton novoEpi, @NonNull LinearLayout rootLayout,
      @NonNull View statusBarBackground) {
    this.rootView = rootView;
    this.btnFoto = btnFoto;
    this.fotoView = fotoView;
    this.listarDados = listarDados;
    this.novoEpi = novoEpi;
    this.rootLayout = rootLayout;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the new view rather than parent. attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_epi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpiBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnFoto;
      FloatingActionButton btnFoto = ViewBindings.findChildViewById(rootView, id);
      if (btnFoto == null) {
        break missingId;
      }

      id = R.id.fotoView;
      CircleImageView fotoView = ViewBindings.findChildViewById(rootView, id);
      if (fotoView == null) {
        break missingId;
      }

      id = R.id.listarDados;
      RecyclerView listarDados = ViewBindings.findChildViewById(rootView, id);
      if (listarDados == null) {
        break missingId;
      }

      id = R.id.novoEpi;
      FloatingActionButton novoEpi = ViewBindings.findChildViewById(rootView, id);
      if (novoEpi == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, so a descendant with a matching id would be
      // ignored. This cast and the one in the return succeed or fail together, throwing
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      return new ActivityEpiBinding((LinearLayout) rootView, btnFoto, fotoView, listarDados, novoEpi,
          rootLayout, statusBarBackground);
    }
    // id still names the lookup that failed, since setting rootLayout assigns no id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
