/*
 * Binds the activity_login layout: a LinearLayout root with a Button, three EditTexts, an
 * ImageView and a ProgressBar, all required. inflate creates the tree and passes its root to bind.
 * bind looks up each id in order and either builds the binding through the private constructor or
 * throws, naming the first absent id. The view references are final, so one binding serves one
 * tree only.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wv.gerenccia.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEntrar;

  @NonNull
  public final EditText editTextLogin;

  @NonNull
  public final EditText editTextLogin2;

  @NonNull
  public final EditText editTextSenha;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, after confirming all six views exist.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnEntrar,
      @NonNull EditText editTextLogin, @NonNull EditText editTextLogin2,
      @NonNull EditText editTextSenha, @NonNull ImageView imageView3,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnEntrar = btnEntrar;
    this.editTextLogin = editTextLogin;
    this.editTextLogin2 = editTextLogin2;
    this.editTextSenha = editTextSenha;
    this.imageView3 = imageView3;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because attaching would make inflate return the parent instead of
    // this root. Attaching happens in the next step when asked, and then the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For a layout that has btnEntrar and editTextLogin but lacks editTextLogin2, id is
    // R.id.editTextLogin2 when the block is left, and editTextSenha, imageView3 and progressBar
    // are never looked up.
    missingId: {
      id = R.id.btnEntrar;
      Button btnEntrar = ViewBindings.findChildViewById(rootView, id);
      if (btnEntrar == null) {
        break missingId;
      }

      id = R.id.editTextLogin;
      EditText editTextLogin = ViewBindings.findChildViewById(rootView, id);
      if (editTextLogin == null) {
        break missingId;
      }

      id = R.id.editTextLogin2;
      EditText editTextLogin2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextLogin2 == null) {
        break missingId;
      }

      id = R.id.editTextSenha;
      EditText editTextSenha = ViewBindings.findChildViewById(rootView, id);
      if (editTextSenha == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root class throws ClassCastException here.
      return new ActivityLoginBinding((LinearLayout) rootView, btnEntrar, editTextLogin,
          editTextLogin2, editTextSenha, imageView3, progressBar);
    }
    // Converts the int id to a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
