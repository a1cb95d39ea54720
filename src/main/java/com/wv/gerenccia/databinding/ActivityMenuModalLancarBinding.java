/*
 * Binds the activity_menu_modal_lancar layout. It looks up the same four ids, selecionaFoto,
 * selecionarFoto, tiraFoto and tirarFoto, as the modal binding above, with a LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind returns a binding only if every view
 * is present and throws a NullPointerException naming the first one missing. bind checks only ids
 * and root type, so either modal binding can bind the other's layout.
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

public final class ActivityMenuModalLancarBinding implements ViewBinding {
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

  private ActivityMenuModalLancarBinding(@NonNull LinearLayout rootView,
      @NonNull Button selecionaFoto, @NonNull ImageView selecionarFoto, @NonNull Button tiraFoto,
      @NonNull ImageView tirarFoto) {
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
  public static ActivityMenuModalLancarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuModalLancarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens below so bind works on this layout's root,
    // and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_menu_modal_lancar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuModalLancarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.selecionaFoto;
      Button selecionaFoto = ViewBindings.findChildViewById(rootView, id);
      if (selecionaFoto == null) {
        break missingId;
      }

      // Each lookup overwrites id first, so after a break id always holds the view that failed.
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

      id = R.id.tirarFoto;
      // Reached only when the three earlier views exist; a missing tirarFoto is reported by its
      // own id.
      ImageView tirarFoto = ViewBindings.findChildViewById(rootView, id);
      if (tirarFoto == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new ActivityMenuModalLancarBinding((LinearLayout) rootView, selecionaFoto,
          selecionarFoto, tiraFoto, tirarFoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
