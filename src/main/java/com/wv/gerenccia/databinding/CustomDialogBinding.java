/*
 * Binds the custom_dialog layout, a LinearLayout root holding one Button and two EditTexts.
 * Control runs from inflate through bind to the private constructor. The layout is inflated, added
 * to a parent only when asked, then each child is looked up by id. A missing child makes bind
 * throw a NullPointerException naming its id, so a returned binding has no null fields.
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

import com.wv.gerenccia.R;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSalvar;

  @NonNull
  public final EditText novaSenha;

  @NonNull
  public final EditText repitaSenha;

  private CustomDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnSalvar,
      @NonNull EditText novaSenha, @NonNull EditText repitaSenha) {
    this.rootView = rootView;
    this.btnSalvar = btnSalvar;
    this.novaSenha = novaSenha;
    this.repitaSenha = repitaSenha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root gets no parent-derived LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root itself. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in 'id'.
    int id;
    // Lookups run in the order btnSalvar, novaSenha, repitaSenha, and only the first missing one
    // is reported.
    missingId: {
      id = R.id.btnSalvar;
      Button btnSalvar = ViewBindings.findChildViewById(rootView, id);
      if (btnSalvar == null) {
        break missingId;
      }

      id = R.id.novaSenha;
      EditText novaSenha = ViewBindings.findChildViewById(rootView, id);
      if (novaSenha == null) {
        break missingId;
      }

      id = R.id.repitaSenha;
      EditText repitaSenha = ViewBindings.findChildViewById(rootView, id);
      if (repitaSenha == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException here,
      // after all three lookups succeed.
      return new CustomDialogBinding((LinearLayout) rootView, btnSalvar, novaSenha, repitaSenha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
