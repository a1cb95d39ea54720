/*
 * Shows a searchable list of checklist items, each row with its description and a synced or
 * not-synced icon, and opens ChecarItem for the tapped item. The constructor snapshots the list it
 * receives. filtrado rebuilds the shown list from that snapshot and asks the RecyclerView to
 * redraw. A click reads the item from the shown list at the holder's current position, so after a
 * search it reaches the filtered row.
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

public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.RegistroViewHolder> {

    /**
     * This is the caller's own list, kept by reference. filtrado clears and refills it in place,
     * so the caller's list changes with every search.
     */
    ArrayList<Dados> listaDados;
    /**
     * Filled once in the constructor, so items added to the caller's list later are never searched
     * or restored.
     */
    ArrayList<Dados> listaOriginal;

    public CheckListAdapter(ArrayList<Dados> listaDados) {
        this.listaDados = listaDados;
        listaOriginal = new ArrayList<Dados>();
        listaOriginal.addAll(listaDados);
    }

    @NonNull
    @Override
    public RegistroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_lista_itens, null, false);

        return new RegistroViewHolder(vista);
    }

    @Override
    public void onBindViewHolder(@NonNull RegistroViewHolder holder, int position) {
        holder.viewDescricao.setText(listaDados.get(position).getDescricaoItem());

        // Only the exact, case-sensitive text "Sincronizado" shows the synced icon. Objects.equals
        // lets a null value fall through to the not-synced icon.
        if (Objects.equals(listaDados.get(position).getSincronizado(), "Sincronizado")) {
            holder.sincronizado.setImageResource(R.drawable.sincronizado);
        } else {

            holder.sincronizado.setImageResource(R.drawable.nao_sincronizado);

        }
    }

    /**
     * texto must not be null. Any text is matched against the copy, not the currently shown rows,
     * so a shortened search brings its rows back. Empty text brings back every row.
     */
    public void filtrado(String texto) {
        if (texto.length() == 0) {
            listaDados.clear();
            listaDados.addAll(listaOriginal);
        } else {
            // Both sides are lowercased, so "bot" matches "Botina". A null description throws
            // inside the stream.
            List<Dados> collecion = listaOriginal.stream()
                    .filter(i -> i.getDescricaoItem().toLowerCase().contains(texto.toLowerCase()))
                    .collect(Collectors.toList());
            listaDados.clear();
            listaDados.addAll(collecion);
        }
        // No per-row changes are computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listaDados.size();
    }


    public class RegistroViewHolder extends RecyclerView.ViewHolder {
        TextView viewDescricao;
        ImageView sincronizado;

        public RegistroViewHolder(@NonNull View itemView) {
            super(itemView);
            viewDescricao = itemView.findViewById(R.id.viewDescricao);
            sincronizado = itemView.findViewById(R.id.sincronizado);

            itemView.setOnClickListener(view -> {

                Context context = view.getContext();
                Intent intent = new Intent(context, ChecarItem.class);

                // The id is read from the shown list, so after filtering it belongs to the row on
                // screen, not to the same index in the snapshot.
                intent.putExtra("ID", listaDados.get(getAbsoluteAdapterPosition()).getIdItem());
                context.startActivity(intent);

            });
        }
    }
}
