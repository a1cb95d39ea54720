/*
 * Inflates the collaborator dashboard layout and holds its three required image views as final
 * fields beside the FrameLayout root. Both inflate overloads end in bind, and bind either finds
 * every child by id and returns a complete binding or throws, so a returned instance never holds a
 * null view.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wv.gerenccia.R;

public final class FragmentDashboardColaboradorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnLancamentos;

  @NonNull
  public final ImageView btnLancar;

  @NonNull
  public final ImageView logotipo;

  private FragmentDashboardColaboradorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnLancamentos, @NonNull ImageView btnLancar,
      @NonNull ImageView logotipo) {
    this.rootView = rootView;
    this.btnLancamentos = btnLancamentos;
    this.btnLancar = btnLancar;
    this.logotipo = logotipo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardColaboradorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardColaboradorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_dashboard_colaborador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardColaboradorBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID reported in the exception.
    int id;
    // Lookups run in a fixed order and the block exits at the first missing view: if btnLancar is
    // absent, id still holds R.id.btnLancar, the exception names that resource, and logotipo is
    // never searched.
    missingId: {
      id = R.id.btnLancamentos;
      ImageView btnLancamentos = ViewBindings.findChildViewById(rootView, id);
      if (btnLancamentos == null) {
        break missingId;
      }

      id = R.id.btnLancar;
      ImageView btnLancar = ViewBindings.findChildViewById(rootView, id);
      if (btnLancar == null) {
        break missingId;
      }

      id = R.id.logotipo;
      ImageView logotipo = ViewBindings.findChildViewById(rootView, id);
      if (logotipo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentDashboardColaboradorBinding((FrameLayout) rootView, btnLancamentos,
          btnLancar, logotipo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
