/*
 * Binds seven child views of a RelativeLayout-rooted layout to final fields: five text views, one
 * plain image view and one circular image view. Callers either inflate, which creates the tree and
 * then binds it, or call bind on a tree they already have. In both cases every id must resolve, or
 * construction stops with a NullPointerException carrying the resource name of the first absent
 * id.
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

public final class ActivityBoxListaEquipamentosBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView numero;

    @NonNull
    public final ImageView sincronizado;

    @NonNull
    public final TextView tipo;

    @NonNull
    public final TextView viewDescricao;

    @NonNull
    public final CircleImageView viewFotos;

    @NonNull
    public final TextView viewNumero;

    @NonNull
    public final TextView viewTipo;

    /**
     * The argument order must match the call in bind. Several parameters share the TextView type,
     * so swapping two of them would still compile but wire the wrong views.
     */
    private ActivityBoxListaEquipamentosBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView numero, @NonNull ImageView sincronizado, @NonNull TextView tipo,
            @NonNull TextView viewDescricao, @NonNull CircleImageView viewFotos,
            @NonNull TextView viewNumero, @NonNull TextView viewTipo) {
        this.rootView = rootView;
        this.numero = numero;
        this.sincronizado = sincronizado;
        this.tipo = tipo;
        this.viewDescricao = viewDescricao;
        this.viewFotos = viewFotos;
        this.viewNumero = viewNumero;
        this.viewTipo = viewTipo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBoxListaEquipamentosBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBoxListaEquipamentosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is fixed. The parent, if given, only shapes the root's layout params
        // because attachToRoot is false.
        View root = inflater.inflate(R.layout.activity_box_lista_equipamentos, parent, false);
        if (attachToParent) {
            // Attaches only on request, and only after inflation succeeded. parent must be
            // non-null in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBoxListaEquipamentosBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup updates id first, so after a break id names the view that failed.
        missingId: {
            id = R.id.numero;
            TextView numero = ViewBindings.findChildViewById(rootView, id);
            if (numero == null) {
                break missingId;
            }

            id = R.id.sincronizado;
            ImageView sincronizado = ViewBindings.findChildViewById(rootView, id);
            if (sincronizado == null) {
                break missingId;
            }

            id = R.id.tipo;
            TextView tipo = ViewBindings.findChildViewById(rootView, id);
            if (tipo == null) {
                break missingId;
            }

            id = R.id.viewDescricao;
            TextView viewDescricao = ViewBindings.findChildViewById(rootView, id);
            if (viewDescricao == null) {
                break missingId;
            }

            id = R.id.viewFotos;
            // The layout must declare this id as a CircleImageView from the hdodenhof library. A
            // plain ImageView here would fail the implicit cast.
            CircleImageView viewFotos = ViewBindings.findChildViewById(rootView, id);
            if (viewFotos == null) {
                break missingId;
            }

            id = R.id.viewNumero;
            TextView viewNumero = ViewBindings.findChildViewById(rootView, id);
            if (viewNumero == null) {
                break missingId;
            }

            id = R.id.viewTipo;
            TextView viewTipo = ViewBindings.findChildViewById(rootView, id);
            if (viewTipo == null) {
                break missingId;
            }

            return new ActivityBoxListaEquipamentosBinding((RelativeLayout) rootView, numero,
                    sincronizado, tipo, viewDescricao, viewFotos, viewNumero, viewTipo);
        }
        // Example: if numero and sincronizado resolve but tipo does not, id holds R.id.tipo.
        // getResourceName turns it into a package:id/tipo string, which is appended to the
        // message, and nothing after tipo is looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
