/*
 * Wraps the activity_assinatura_patrimonio layout in typed view fields: buttonVoltar, clearButton
 * and saveButton, the cpf and nome inputs, and a SignaturePad, with a LinearLayout as root.
 * Callers reach an instance through inflate, which inflates and then delegates to bind, or through
 * bind on an existing tree. bind checks that each required id resolves to a child before building
 * the object, so a layout missing any of them fails right away rather than leaving a null field.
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

public final class ActivityAssinaturaPatrimonioBinding implements ViewBinding {
  /**
   * Root view of the layout, typed as LinearLayout and returned by getRoot.
   */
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
   * Kept private, so instances come only from bind's lookups.
   */
  private ActivityAssinaturaPatrimonioBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAssinaturaPatrimonioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssinaturaPatrimonioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_assinatura_patrimonio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssinaturaPatrimonioBinding bind(@NonNull View rootView) {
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

      return new ActivityAssinaturaPatrimonioBinding((LinearLayout) rootView, buttonVoltar,
          clearButton, cpf, nome, saveButton, signaturePad);
    }
    // Example: with clearButton absent, only buttonVoltar is found before the break, and the
    // message names clearButton as a full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
