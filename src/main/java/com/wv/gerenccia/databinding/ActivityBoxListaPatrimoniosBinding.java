/*
 * Keeps typed handles to nine child views of a RelativeLayout-rooted layout. inflate creates the
 * tree from the layout resource and passes it to bind. bind resolves each id in a fixed sequence
 * and builds the object only when all nine resolve; otherwise it reports the first missing one.
 * Because lookups stop at the first failure, a layout that lacks several ids reveals only one of
 * them per run.
 */
package com.wv.gerenccia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wv.gerenccia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityBoxListaPatrimoniosBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView codigo;

    @NonNull
    public final TextView modelo;

    @NonNull
    public final ImageView sincronizado;

    @NonNull
    public final TextView viewCodigo;

    @NonNull
    public final TextView viewDescricao;

    @NonNull
    public final CircleImageView viewFotos;

    @NonNull
    public final TextView viewModelo;

    @NonNull
    public final TextView viewStatus;

    @NonNull
    public final TextView viewTipoPatrimonio;

    /**
     * Ten references are passed positionally and most are TextViews, so the order here and in
     * bind's return statement must stay in step.
     */
    private ActivityBoxListaPatrimoniosBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView codigo, @NonNull TextView modelo, @NonNull ImageView sincronizado,
            @NonNull TextView viewCodigo, @NonNull TextView viewDescricao,
            @NonNull CircleImageView viewFotos, @NonNull TextView viewModelo,
            @NonNull TextView viewStatus, @NonNull TextView viewTipoPatrimonio) {
        this.rootView = rootView;
        this.codigo = codigo;
        this.modelo = modelo;
        this.sincronizado = sincronizado;
        this.viewCodigo = viewCodigo;
        this.viewDescricao = viewDescricao;
        this.viewFotos = viewFotos;
        this.viewModelo = viewModelo;
        this.viewStatus = viewStatus;
        this.viewTipoPatrimonio = viewTipoPatrimonio;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBoxListaPatrimoniosBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller decides where the root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBoxListaPatrimoniosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false. A non-null parent only supplies layout params to the root.
        View root = inflater.inflate(R.layout.activity_box_lista_patrimonios, parent, false);
        // A true flag with a null parent is not supported, because addView is called on parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBoxListaPatrimoniosBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup. The break therefore always leaves it at the
        // failing view, and the code after the block relies on that to build its message.
        missingId: {
            id = R.id.codigo;
            TextView codigo = ViewBindings.findChildViewById(rootView, id);
            if (codigo == null) {
                break missingId;
            }

            id = R.id.modelo;
            TextView modelo = ViewBindings.findChildViewById(rootView, id);
            if (modelo == null) {
                break missingId;
            }

            id = R.id.sincronizado;
            ImageView sincronizado = ViewBindings.findChildViewById(rootView, id);
            if (sincronizado == null) {
                break missingId;
            }

            id = R.id.viewCodigo;
            TextView viewCodigo = ViewBindings.findChildViewById(rootView, id);
            if (viewCodigo == null) {
                break missingId;
            }

            id = R.id.viewDescricao;
            TextView viewDescricao = ViewBindings.findChildViewById(rootView, id);
            if (viewDescricao == null) {
                break missingId;
            }

            id = R.id.viewFotos;
            // This id must belong to a CircleImageView in the layout, not just any ImageView.
            CircleImageView viewFotos = ViewBindings.findChildViewById(rootView, id);
            if (viewFotos == null) {
                break missingId;
            }

            id = R.id.viewModelo;
            TextView viewModelo = ViewBindings.findChildViewById(rootView, id);
            if (viewModelo == null) {
                break missingId;
            }

            id = R.id.viewStatus;
            TextView viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            id = R.id.viewTipoPatrimonio;
            TextView viewTipoPatrimonio = ViewBindings.findChildViewById(rootView, id);
            if (viewTipoPatrimonio == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed. The cast also assumes the layout's root
            // is a RelativeLayout.
            return new ActivityBoxListaPatrimoniosBinding((RelativeLayout) rootView, codigo, modelo,
                    sincronizado, viewCodigo, viewDescricao, viewFotos, viewModelo, viewStatus,
                    viewTipoPatrimonio);
        }
        // Example: nine ids are checked in turn. If the fifth, viewDescricao, is absent, four
        // lookups have succeeded and id holds R.id.viewDescricao. The message ends with
        // package:id/viewDescricao, and viewFotos, viewModelo, viewStatus and viewTipoPatrimonio
        // are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
