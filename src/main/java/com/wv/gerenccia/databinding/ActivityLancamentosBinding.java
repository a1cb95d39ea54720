/*
 * Holds typed references to the RecyclerView listarDados and the FloatingActionButton
 * novoLancamento of the activity_lancamentos layout, under a LinearLayout root. inflate builds the
 * tree and calls bind. Bind looks up both ids in turn and either constructs the binding or throws
 * a NullPointerException naming whichever id was missing first.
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

public final class ActivityLancamentosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listarDados;

  @NonNull
  public final FloatingActionButton novoLancamento;

  private ActivityLancamentosBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listarDados, @NonNull FloatingActionButton novoLancamento) {
    this.rootView = rootView;
    this.listarDados = listarDados;
    this.novoLancamento = novoLancamento;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root bind was given, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityLancamentosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLancamentosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; the separate addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lancamentos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLancamentosBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If listarDados is missing, novoLancamento is never looked up and the message names
    // listarDados.
    missingId: {
      id = R.id.listarDados;
      RecyclerView listarDados = ViewBindings.findChildViewById(rootView, id);
      if (listarDados == null) {
        break missingId;
      }

      id = R.id.novoLancamento;
      FloatingActionButton novoLancamento = ViewBindings.findChildViewById(rootView, id);
      if (novoLancamento == null) {
        break missingId;
      }

      return new ActivityLancamentosBinding((LinearLayout) rootView, listarDados, novoLancamento);
    }
    // getResourceName yields a name such as com.wv.gerenccia:id/novoLancamento for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
