/*
 * Binds the activity_main_patrimonios layout. It exposes a RecyclerView, a ProgressBar and a plain
 * View found by id, plus the LinearLayout root. inflate builds the tree and passes its root to
 * bind, which looks up each required view in order. bind creates the binding only if all are
 * present, otherwise it throws a NullPointerException with the first missing id's name.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wv.gerenccia.R;

public final class ActivityMainPatrimoniosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listaPatrimonio;

  @NonNull
  public final ProgressBar progressBarEquipamento;

  /**
   * Holds the root itself, not a view found by id, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View statusBarBackground;

  private ActivityMainPatrimoniosBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listaPatrimonio, @NonNull ProgressBar progressBarEquipamento,
      @NonNull LinearLayout rootLayout, @NonNull View statusBarBackground) {
    this.rootView = rootView;
    this.listaPatrimonio = listaPatrimonio;
    this.progressBarEquipamento = progressBarEquipamento;
    this.rootLayout = rootLayout;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainPatrimoniosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPatrimoniosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation; attaching happens afterwards,
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_patrimonios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainPatrimoniosBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.listaPatrimonio;
      RecyclerView listaPatrimonio = ViewBindings.findChildViewById(rootView, id);
      if (listaPatrimonio == null) {
        break missingId;
      }

      id = R.id.progressBarEquipamento;
      ProgressBar progressBarEquipamento = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEquipamento == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before
      // statusBarBackground is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.statusBarBackground;
      // Declared as View, so the lookup accepts any view type with this id.
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      return new ActivityMainPatrimoniosBinding((LinearLayout) rootView, listaPatrimonio,
          progressBarEquipamento, rootLayout, statusBarBackground);
    }
    // For example, if listaPatrimonio and statusBarBackground are both missing, the block is left
    // at the first check, so only listaPatrimonio is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
