/*
 * Binds the activity_menu_modal layout: two Buttons and two ImageViews found by id under a
 * LinearLayout root. inflate builds the tree and calls bind. bind looks the views up in
 * declaration order and returns a binding only when all four exist. bind checks only ids and the
 * root type, so it accepts any view tree that matches them, whichever layout produced it.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wv.gerenccia.R;

public final class ActivityMenuModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button selecionaFoto;

  @NonNull
  public final ImageView selecionarFoto;

  @NonNull
  public final Button tiraFoto;

  @NonNull
  public final ImageView tirarFoto;

  private ActivityMenuModalBinding(@NonNull LinearLayout rootView, @NonNull Button selecionaFoto,
      @NonNull ImageView selecionarFoto, @NonNull Button tiraFoto, @NonNull ImageView tirarFoto) {
    this.rootView = rootView;
    this.selecionaFoto = selecionaFoto;
    this.selecionarFoto = selecionarFoto;
    this.tiraFoto = tiraFoto;
    this.tirarFoto = tirarFoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is separate from inflation so bind receives the layout's root. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_menu_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuModalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookup order decides the error: selecionaFoto, selecionarFoto, tiraFoto, then tirarFoto.
      id = R.id.selecionaFoto;
      Button selecionaFoto = ViewBindings.findChildViewById(rootView, id);
      if (selecionaFoto == null) {
        break missingId;
      }

      id = R.id.selecionarFoto;
      ImageView selecionarFoto = ViewBindings.findChildViewById(rootView, id);
      if (selecionarFoto == null) {
        break missingId;
      }

      id = R.id.tiraFoto;
      Button tiraFoto = ViewBindings.findChildViewById(rootView, id);
      if (tiraFoto == null) {
        break missingId;
      }

      // If both tiraFoto and tirarFoto are missing, the break at tiraFoto leaves id at
      // R.id.tiraFoto, so the message names only that one.
      id = R.id.tirarFoto;
      ImageView tirarFoto = ViewBindings.findChildViewById(rootView, id);
      if (tirarFoto == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all four lookups succeed.
      return new ActivityMenuModalBinding((LinearLayout) rootView, selecionaFoto, selecionarFoto,
          tiraFoto, tirarFoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
