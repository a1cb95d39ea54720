/*
 * Binds the activity_main_equipamentos layout. Four views are found by id: a RecyclerView, a
 * LinearLayout, a ProgressBar and a plain View. The FrameLayout root is also exposed. inflate
 * builds the view tree and hands its root to bind. bind checks the views in a fixed order and
 * throws a NullPointerException naming the first missing one. A binding therefore always holds
 * every view, so callers can use the public fields without null checks.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wv.gerenccia.R;

public final class ActivityMainEquipamentosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listaEquipamentos;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ProgressBar progressBarEquipamento;

  /**
   * Not looked up by id: bind stores the root itself here, so rootLayout and getRoot() return the
   * same object.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final View statusBarBackground;

  private ActivityMainEquipamentosBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listaEquipamentos, @NonNull LinearLayout mainContent,
      @NonNull ProgressBar progressBarEquipamento, @NonNull FrameLayout rootLayout,
      @NonNull View statusBarBackground) {
    this.rootView = rootView;
    this.listaEquipamentos = listaEquipamentos;
    this.mainContent = mainContent;
    this.progressBarEquipamento = progressBarEquipamento;
    this.rootLayout = rootLayout;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainEquipamentosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainEquipamentosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately from inflation so bind always gets the layout's root.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main_equipamentos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainEquipamentosBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.listaEquipamentos;
      RecyclerView listaEquipamentos = ViewBindings.findChildViewById(rootView, id);
      if (listaEquipamentos == null) {
        break missingId;
      }

      id = R.id.mainContent;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.progressBarEquipamento;
      ProgressBar progressBarEquipamento = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEquipamento == null) {
        break missingId;
      }

      // Casting the root at this point means a root that is not a FrameLayout throws
      // ClassCastException before statusBarBackground is ever looked up.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.statusBarBackground;
      // Typed as View, so any widget carrying this id satisfies the lookup.
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      return new ActivityMainEquipamentosBinding((FrameLayout) rootView, listaEquipamentos,
          mainContent, progressBarEquipamento, rootLayout, statusBarBackground);
    }
    // For example, if only mainContent is absent, id still holds R.id.mainContent here, and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
