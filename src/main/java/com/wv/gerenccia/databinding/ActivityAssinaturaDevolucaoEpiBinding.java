/*
 * Gives typed access to the views of the activity_assinatura_devolucao_epi layout: buttonVoltar,
 * clearButton and saveButton, the cpf and nome text fields, and a signature pad, all under a
 * LinearLayout root. The inflate overloads build the view tree and then hand it to bind; bind can
 * also be called directly on a tree that was inflated elsewhere. bind resolves every child by id
 * and returns an instance only when none is missing, so the fields are non-null for the object's
 * whole life.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.wv.gerenccia.R;

public final class ActivityAssinaturaDevolucaoEpiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonVoltar;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final EditText cpf;

  @NonNull
  public final EditText nome;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final SignaturePad signaturePad;

  /**
   * Only reachable from bind, after every view has been found.
   */
  private ActivityAssinaturaDevolucaoEpiBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonVoltar, @NonNull Button clearButton, @NonNull EditText cpf,
      @NonNull EditText nome, @NonNull Button saveButton, @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.buttonVoltar = buttonVoltar;
    this.clearButton = clearButton;
    this.cpf = cpf;
    this.nome = nome;
    this.saveButton = saveButton;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssinaturaDevolucaoEpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssinaturaDevolucaoEpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_assinatura_devolucao_epi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssinaturaDevolucaoEpiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.buttonVoltar;
      Button buttonVoltar = ViewBindings.findChildViewById(rootView, id);
      if (buttonVoltar == null) {
        break missingId;
      }

      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.cpf;
      EditText cpf = ViewBindings.findChildViewById(rootView, id);
      if (cpf == null) {
        break missingId;
      }

      id = R.id.nome;
      EditText nome = ViewBindings.findChildViewById(rootView, id);
      if (nome == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.signaturePad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      return new ActivityAssinaturaDevolucaoEpiBinding((LinearLayout) rootView, buttonVoltar,
          clearButton, cpf, nome, saveButton, signaturePad);
    }
    // Example: a tree that has every view but signaturePad passes five checks and then breaks out,
    // so the message names signaturePad in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
