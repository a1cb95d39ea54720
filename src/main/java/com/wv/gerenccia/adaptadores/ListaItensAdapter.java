/*
 * Lists checklist items by description with a sync icon, using the same row layout as
 * CheckListAdapter. Tapping a row opens DeletaItem instead of ChecarItem. The shown list is the
 * caller's own list. filtrado rebuilds it from the constructor's snapshot and redraws, and clicks
 * read the item from that shown list at the holder's current position.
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
import com.wv.gerenccia.checklist.DeletaItem;
import com.wv.gerenccia.entidades.Dados;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ListaItensAdapter extends RecyclerView.Adapter<ListaItensAdapter.RegistroViewHolder> {

    /**
     * Shared with the caller by reference, so searches also change the caller's list contents.
     */
    ArrayList<Dados> listaDados;
    /**
     * Snapshot filled once. It is the source for both filtering and the reset on empty text.
     */
    ArrayList<Dados> listaOriginal;
    /**
     * Here "2" marks a synced item. CheckListAdapter compares against "Sincronizado" for the same
     * icon.
     */
    String sincronizado = "2";

    public ListaItensAdapter(ArrayList<Dados> listaDados) {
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

        // Objects.equals makes a null sync value show the not-synced icon instead of throwing.
        if (Objects.equals(listaDados.get(position).getSincronizado(), sincronizado)) {

            holder.sincronizado.setImageResource(R.drawable.sincronizado);

        } else {
            holder.sincronizado.setImageResource(R.drawable.nao_sincronizado);
        }
    }

    /**
     * texto must not be null. Each non-empty search filters the full copy, so removing
     * characters brings back the rows that match the shorter text.
     */
    public void filtrado(String texto) {
        if (texto.length() == 0) {
            listaDados.clear();
            listaDados.addAll(listaOriginal);
        } else {
            // Lowercasing both sides means "PAR" matches "parafuso". A null description throws.
            List<Dados> collecion = listaOriginal.stream()
                    .filter(i -> i.getDescricaoItem().toLowerCase().contains(texto.toLowerCase()))
                    .collect(Collectors.toList());
            listaDados.clear();
            listaDados.addAll(collecion);
        }
        // No row-level diff is computed, so every visible row is rebound.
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
                Intent intent = new Intent(context, DeletaItem.class);

                // The getIdItem sent to DeletaItem is read from the filtered list at the current
                // position, so it names the row the user tapped.
                intent.putExtra("ID", listaDados.get(getAbsoluteAdapterPosition()).getIdItem());
                context.startActivity(intent);

            });
        }
    }
}
