/*
 * Binds the custom_toast_error layout, whose LinearLayout root also serves as customToastContainer
 * and holds one TextView, texto. inflate builds the tree without attaching it, adds it to parent
 * only on request, and hands the root to bind. bind checks only texto and throws a
 * NullPointerException naming its id when it is absent.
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

public final class CustomToastErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customToastContainer;

  @NonNull
  public final TextView texto;

  private CustomToastErrorBinding(@NonNull LinearLayout rootView,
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
  public static CustomToastErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.custom_toast_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastErrorBinding bind(@NonNull View rootView) {
    // The container is the root itself, cast before any lookup. A non-LinearLayout root therefore
    // fails with ClassCastException before texto is checked, and customToastContainer and rootView
    // end up as the same object.
    LinearLayout customToastContainer = (LinearLayout) rootView;

    int id = R.id.texto;
    TextView texto = ViewBindings.findChildViewById(rootView, id);
    if (texto == null) {
      // With a single lookup there is no labeled block; getResourceName turns the id into its
      // resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CustomToastErrorBinding((LinearLayout) rootView, customToastContainer, texto);
  }
}
