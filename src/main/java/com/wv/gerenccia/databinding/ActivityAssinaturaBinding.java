/*
 * Holds typed references to the views of the activity_assinatura layout: three buttons, two text
 * fields and a signature pad, all under a LinearLayout root. A caller either inflates the layout
 * through an inflate overload or passes an already inflated tree to bind. Both paths end in bind,
 * which looks up every required child by id and builds an instance only when all of them are
 * found. After construction the object keeps no other state and its fields never change.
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

public final class ActivityAssinaturaBinding implements ViewBinding {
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
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityAssinaturaBinding(@NonNull LinearLayout rootView, @NonNull Button buttonVoltar,
      @NonNull Button clearButton, @NonNull EditText cpf, @NonNull EditText nome,
      @NonNull Button saveButton, @NonNull SignaturePad signaturePad) {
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
  public static ActivityAssinaturaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssinaturaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_assinatura, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssinaturaBinding bind(@NonNull View rootView) {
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

      return new ActivityAssinaturaBinding((LinearLayout) rootView, buttonVoltar, clearButton, cpf,
          nome, saveButton, signaturePad);
    }
    // Example: if both cpf and saveButton are absent, the first two lookups succeed and the cpf
    // lookup breaks out, so the message names cpf in its full package:type/entry form and
    // saveButton is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
