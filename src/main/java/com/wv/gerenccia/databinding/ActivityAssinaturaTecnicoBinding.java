/*
 * Supplies typed fields for the views of the activity_assinatura_tecnico layout: three buttons,
 * two EditText inputs named cpf and nome, and a signature pad, rooted in a LinearLayout. Both
 * inflate overloads create the tree and pass it to bind, which is also the entry point for a tree
 * built elsewhere. bind resolves each id under the root and only then calls the private
 * constructor, so every public field is set and non-null. The instance is immutable after that.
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

public final class ActivityAssinaturaTecnicoBinding implements ViewBinding {
  /**
   * LinearLayout at the top of the layout, handed out by getRoot.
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
   * Private; bind is the only caller and has already rejected any missing view.
   */
  private ActivityAssinaturaTecnicoBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAssinaturaTecnicoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssinaturaTecnicoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_assinatura_tecnico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssinaturaTecnicoBinding bind(@NonNull View rootView) {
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

      return new ActivityAssinaturaTecnicoBinding((LinearLayout) rootView, buttonVoltar,
          clearButton, cpf, nome, saveButton, signaturePad);
    }
    // Example: if saveButton is missing, four lookups pass and the fifth breaks out, so the
    // exception text ends with the package:type/entry name of saveButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
