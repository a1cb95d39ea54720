/*
 * Holds direct references to six text views inside a layout whose root is a RelativeLayout, so
 * callers can read or set them without repeated id lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each child id in a fixed order and builds the object
 * only when every one is found; otherwise it throws, naming the first id it could not find. The
 * fields never change after construction, and getRoot returns the same view that bind received.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wv.gerenccia.R;

public final class ActivityBoxHistoricoPatrimoniosBinding implements ViewBinding {
    /**
     * getRoot returns this view unchanged, so the caller can attach it or set it as content.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dataTransferencia;

    @NonNull
    public final TextView lojaDestino;

    @NonNull
    public final TextView lojaOrigem;

    @NonNull
    public final TextView viewDataTransferencia;

    @NonNull
    public final TextView viewLojaDestino;

    @NonNull
    public final TextView viewLojaOrigem;

    /**
     * Private, so instances come only from bind, which has already checked that no argument is
     * null.
     */
    private ActivityBoxHistoricoPatrimoniosBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView dataTransferencia, @NonNull TextView lojaDestino,
            @NonNull TextView lojaOrigem, @NonNull TextView viewDataTransferencia,
            @NonNull TextView viewLojaDestino, @NonNull TextView viewLojaOrigem) {
        this.rootView = rootView;
        this.dataTransferencia = dataTransferencia;
        this.lojaDestino = lojaDestino;
        this.lojaOrigem = lojaOrigem;
        this.viewDataTransferencia = viewDataTransferencia;
        this.viewLojaDestino = viewLojaDestino;
        this.viewLojaOrigem = viewLojaOrigem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBoxHistoricoPatrimoniosBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the returned root has no layout params
        // from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBoxHistoricoPatrimoniosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. LayoutInflater uses a non-null parent only to build
        // layout params for the root, and attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_box_historico_patrimonios, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBoxHistoricoPatrimoniosBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before looking it up, so breaking out of this block leaves id
        // holding the first view that was not found.
        missingId: {
            id = R.id.dataTransferencia;
            TextView dataTransferencia = ViewBindings.findChildViewById(rootView, id);
            if (dataTransferencia == null) {
                break missingId;
            }

            id = R.id.lojaDestino;
            TextView lojaDestino = ViewBindings.findChildViewById(rootView, id);
            if (lojaDestino == null) {
                break missingId;
            }

            id = R.id.lojaOrigem;
            TextView lojaOrigem = ViewBindings.findChildViewById(rootView, id);
            if (lojaOrigem == null) {
                break missingId;
            }

            id = R.id.viewDataTransferencia;
            TextView viewDataTransferencia = ViewBindings.findChildViewById(rootView, id);
            if (viewDataTransferencia == null) {
                break missingId;
            }

            id = R.id.viewLojaDestino;
            TextView viewLojaDestino = ViewBindings.findChildViewById(rootView, id);
            if (viewLojaDestino == null) {
                break missingId;
            }

            id = R.id.viewLojaOrigem;
            TextView viewLojaOrigem = ViewBindings.findChildViewById(rootView, id);
            if (viewLojaOrigem == null) {
                break missingId;
            }

            return new ActivityBoxHistoricoPatrimoniosBinding((RelativeLayout) rootView, dataTransferencia, lojaDestino,
                    lojaOrigem, viewDataTransferencia, viewLojaDestino, viewLojaOrigem);
        }
        // Example: if lojaDestino resolves but lojaOrigem does not, id is still R.id.lojaOrigem
        // here. The message ends with its name in package:id/lojaOrigem form, and the later ids
        // are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
