/*
 * Binds the custom_toast_warning layout, whose LinearLayout root doubles as customToastContainer
 * and contains the TextView texto. inflate produces a detached tree, attaches it to parent only
 * when attachToParent is true, and calls bind on the root. bind casts the root and looks up texto,
 * throwing a NullPointerException with the id's resource name if texto is absent.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wv.gerenccia.R;

public final class CustomToastWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customToastContainer;

  @NonNull
  public final TextView texto;

  private CustomToastWarningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customToastContainer, @NonNull TextView texto) {
    this.rootView = rootView;
    this.customToastContainer = customToastContainer;
    this.texto = texto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root that bind expects. Passing
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.custom_toast_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastWarningBinding bind(@NonNull View rootView) {
    // The root is cast before texto is looked up, so a non-LinearLayout root fails with
    // ClassCastException first. customToastContainer is the same object as rootView.
    LinearLayout customToastContainer = (LinearLayout) rootView;

    int id = R.id.texto;
    TextView texto = ViewBindings.findChildViewById(rootView, id);
    if (texto == null) {
      // texto is the only checked view; getResourceName converts its id into the name shown in the
      // exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CustomToastWarningBinding((LinearLayout) rootView, customToastContainer, texto);
  }
}
