/*
 * Binds the custom_toast_success layout: a LinearLayout root, exposed both as rootView and as
 * customToastContainer, and its TextView texto. The flow matches the other toast bindings. inflate
 * creates the tree detached, optionally adds it to parent, and passes the root to bind. bind casts
 * the root, then fails with a NullPointerException naming the id if texto cannot be found.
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

public final class CustomToastSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customToastContainer;

  @NonNull
  public final TextView texto;

  private CustomToastSuccessBinding(@NonNull LinearLayout rootView,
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
  public static CustomToastSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root and not parent. Attaching happens
    // only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_toast_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastSuccessBinding bind(@NonNull View rootView) {
    // Cast happens first, so a root of another type throws ClassCastException even when texto is
    // present. Both container fields then point at this one object.
    LinearLayout customToastContainer = (LinearLayout) rootView;

    int id = R.id.texto;
    TextView texto = ViewBindings.findChildViewById(rootView, id);
    if (texto == null) {
      // Only texto can be reported as missing, since it is the sole lookup; the id becomes a
      // readable resource name in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CustomToastSuccessBinding((LinearLayout) rootView, customToastContainer, texto);
  }
}
