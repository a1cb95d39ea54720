/*
 * Lists checklist entries with getDescricaoItem, getData, getNumeroCheckList and getSituacao. Each
 * row also has two icons: one for sync state and one set from whether the situação is empty. The
 * constructor snapshots the received list. filtrado refills the shown list from that snapshot by
 * description and redraws. A tapped row opens ChecarItem, passing the entry's checklist id under
 * the extra "ID".
 */
package com.wv.gerenccia.adaptadores;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wv.gerenccia.R;
import com.wv.gerenccia.checklist.ChecarItem;
import com.wv.gerenccia.entidades.Dados;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class CheckListExibirAdapter extends RecyclerView.Adapter<CheckListExibirAdapter.RegistroViewHolder> {

    /**
     * The caller's list, held by reference and rewritten in place by filtrado.
     */
    ArrayList<Dados> listaDados;
    /**
     * Copied once at construction and only read afterwards. It is the source for every search and
     * for the reset on empty text.
     */
    ArrayList<Dados> listaOriginal;
    /**
     * The sync value that counts as synced. Only an exact "2" shows the synced icon.
     */
    String sincronizado = "2";
    /**
     * A situação equal to this empty string shows the nocheck icon. Any other value, including
     * null, shows the check icon.
     */
    String situacao = "";

    public CheckListExibirAdapter(ArrayList<Dados> listaDados) {
        this.listaDados = listaDados;
        listaOriginal = new ArrayList<Dados>();
        listaOriginal.addAll(listaDados);
    }

    @NonNull
    @Override
    public RegistroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_box_check_list_exibir, null, false);

        return new RegistroViewHolder(vista);
    }

    @Override
    public void onBindViewHolder(@NonNull RegistroViewHolder holder, int position) {
        holder.viewDescricao.setText(listaDados.get(position).getDescricaoItem());
        holder.viewData.setText(listaDados.get(position).getData());
        holder.viewNumeroChecklist.setText(listaDados.get(position).getNumeroCheckList());
        holder.viewSituacao.setText(listaDados.get(position).getSituacao());
        // Objects.equals keeps a null sync value from throwing, and null lands on the not-synced
        // icon.
        if (Objects.equals(listaDados.get(position).getSincronizado(), sincronizado)) {

            holder.sincronizado.setImageResource(R.drawable.sincronizado);

        } else {
            holder.sincronizado.setImageResource(R.drawable.nao_sincronizado);
        }

        // Null is not equal to "", so an entry with no situação at all still shows the check icon.
        if (Objects.equals(listaDados.get(position).getSituacao(), situacao)) {

            holder.check.setImageResource(R.drawable.nocheck);

        } else {
            holder.check.setImageResource(R.drawable.check);
        }
    }

    /**
     * texto must not be null. Non-empty text filters the snapshot taken in the constructor. Empty
     * text restores the whole snapshot.
     */
    public void filtrado(String texto) {
        if (texto.length() == 0) {
            listaDados.clear();
            listaDados.addAll(listaOriginal);
        } else {
            // Case is ignored on both sides, so "FREIO" and "freio" keep the same rows. A null
            // description throws here.
            List<Dados> collecion = listaOriginal.stream()
                    .filter(i -> i.getDescricaoItem().toLowerCase().contains(texto.toLowerCase()))
                    .collect(Collectors.toList());
            listaDados.clear();
            listaDados.addAll(collecion);
        }
        // The whole list is rebound, because the filter does not track which rows changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listaDados.size();
    }

    public class RegistroViewHolder extends RecyclerView.ViewHolder {
        TextView viewDescricao;
        TextView viewData;
        TextView viewNumeroChecklist;
        TextView viewSituacao;
        ImageView sincronizado;
        ImageView check;

        public RegistroViewHolder(@NonNull View itemView) {
            super(itemView);
            viewDescricao = itemView.findViewById(R.id.viewDescricao);
            viewData = itemView.findViewById(R.id.viewData);
            viewNumeroChecklist = itemView.findViewById(R.id.viewNumeroChecklist);
            viewSituacao = itemView.findViewById(R.id.viewSituacao);
            sincronizado = itemView.findViewById(R.id.sincronizado);
            check = itemView.findViewById(R.id.check);

            itemView.setOnClickListener(view -> {

                Context context = view.getContext();
                Intent intent = new Intent(context, ChecarItem.class);

                // The extra key "ID" matches the one CheckListAdapter uses, but here it carries
                // getIdCheckList rather than getIdItem. The value comes from the filtered list at
                // the current position.
                intent.putExtra("ID", listaDados.get(getAbsoluteAdapterPosition()).getIdCheckList());
                context.startActivity(intent);

            });
        }
    }
}
