/*
 * Binds the activity_assinatura_lider layout to typed fields: three buttons, the editTextCpf and
 * editTextNome text fields, and a signature pad, under a LinearLayout root. Inflation through
 * either inflate overload ends in bind, which finds each child by id under the given root. bind
 * either returns a fully populated instance or throws a NullPointerException naming the first view
 * it could not find. The instance holds only these final references, so nothing needs to be called
 * on it before its fields are read.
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

public final class ActivityAssinaturaLiderBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot; it is the same view that was handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonVoltar;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final EditText editTextCpf;

  @NonNull
  public final EditText editTextNome;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final SignaturePad signaturePad;

  /**
   * Private constructor, so bind's null checks cannot be bypassed.
   */
  private ActivityAssinaturaLiderBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonVoltar, @NonNull Button clearButton, @NonNull EditText editTextCpf,
      @NonNull EditText editTextNome, @NonNull Button saveButton,
      @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.buttonVoltar = buttonVoltar;
    this.clearButton = clearButton;
    this.editTextCpf = editTextCpf;
    this.editTextNome = editTextNome;
    this.saveButton = saveButton;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssinaturaLiderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssinaturaLiderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_assinatura_lider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssinaturaLiderBinding bind(@NonNull View rootView) {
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

      id = R.id.editTextCpf;
      EditText editTextCpf = ViewBindings.findChildViewById(rootView, id);
      if (editTextCpf == null) {
        break missingId;
      }

      id = R.id.editTextNome;
      EditText editTextNome = ViewBindings.findChildViewById(rootView, id);
      if (editTextNome == null) {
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

      return new ActivityAssinaturaLiderBinding((LinearLayout) rootView, buttonVoltar, clearButton,
          editTextCpf, editTextNome, saveButton, signaturePad);
    }
    // Example: if editTextNome is missing, id still holds R.id.editTextNome when the block exits,
    // so getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
