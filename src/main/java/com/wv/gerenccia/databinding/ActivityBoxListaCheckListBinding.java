/*
 * Gives typed access to one image view and five text views inside a RelativeLayout-rooted layout.
 * inflate builds the tree and passes it to bind. bind resolves each child id in order and returns
 * an instance only if all six are found; otherwise it throws a NullPointerException that names the
 * missing id.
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

public final class ActivityBoxListaCheckListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView check;

    @NonNull
    public final TextView numeroChecklist;

    @NonNull
    public final TextView viewData;

    @NonNull
    public final TextView viewEquipamento;

    @NonNull
    public final TextView viewModalidade;

    @NonNull
    public final TextView viewObra;

    private ActivityBoxListaCheckListBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView check, @NonNull TextView numeroChecklist,
            @NonNull TextView viewData, @NonNull TextView viewEquipamento,
            @NonNull TextView viewModalidade, @NonNull TextView viewObra) {
        this.rootView = rootView;
        this.check = check;
        this.numeroChecklist = numeroChecklist;
        this.viewData = viewData;
        this.viewEquipamento = viewEquipamento;
        this.viewModalidade = viewModalidade;
        this.viewObra = viewObra;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBoxListaCheckListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent. The returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBoxListaCheckListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params that suit that
        // parent, while leaving insertion to the next step.
        View root = inflater.inflate(R.layout.activity_box_lista_check_list, parent, false);
        // When this is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBoxListaCheckListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is a single exit for every lookup failure. The value left in id
        // decides which name the error reports.
        missingId: {
            id = R.id.check;
            // The result is assigned to an ImageView, so a view of another type with this id would
            // raise ClassCastException at this assignment instead of a null result.
            ImageView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.numeroChecklist;
            TextView numeroChecklist = ViewBindings.findChildViewById(rootView, id);
            if (numeroChecklist == null) {
                break missingId;
            }

            id = R.id.viewData;
            TextView viewData = ViewBindings.findChildViewById(rootView, id);
            if (viewData == null) {
                break missingId;
            }

            id = R.id.viewEquipamento;
            TextView viewEquipamento = ViewBindings.findChildViewById(rootView, id);
            if (viewEquipamento == null) {
                break missingId;
            }

            id = R.id.viewModalidade;
            TextView viewModalidade = ViewBindings.findChildViewById(rootView, id);
            if (viewModalidade == null) {
                break missingId;
            }

            id = R.id.viewObra;
            TextView viewObra = ViewBindings.findChildViewById(rootView, id);
            if (viewObra == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a RelativeLayout.
            return new ActivityBoxListaCheckListBinding((RelativeLayout) rootView, check, numeroChecklist,
                    viewData, viewEquipamento, viewModalidade, viewObra);
        }
        // Example: if check, numeroChecklist and viewData are found but viewEquipamento is absent,
        // the block breaks at that step. The message becomes "Missing required view with ID: "
        // followed by the package:id/viewEquipamento name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
