/*
 * Lists checklists by getData, getNumeroCheckList, getEquipamento, getModalidade and getObra, with
 * an icon that marks whether the situação is "pendente". The shown list is the caller's own list.
 * filtrado refills it from the constructor's snapshot by matching the getData text and then
 * redraws. Tapping a row opens CheckListExibir with that checklist's number, not an id, under
 * "NUMERO_CHECK_LIST".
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
import com.wv.gerenccia.checklist.CheckListExibir;
import com.wv.gerenccia.entidades.Dados;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ListaCheckListAdapter extends RecyclerView.Adapter<ListaCheckListAdapter.RegistroViewHolder> {

    /**
     * Held by reference, so filtrado's clear and addAll also change the caller's list.
     */
    ArrayList<Dados> listaDados;
    /**
     * Snapshot used as the only search source. It is filled once and never updated.
     */
    ArrayList<Dados> listaOriginal;
    /**
     * Compared exactly and case-sensitively: "pendente" shows nocheck, while "Pendente", null or
     * any other value shows the check icon.
     */
    String situacao = "pendente";

    public ListaCheckListAdapter(ArrayList<Dados> listaDados) {
        this.listaDados = listaDados;
        listaOriginal = new ArrayList<Dados>();
        listaOriginal.addAll(listaDados);
    }

    @NonNull
    @Override
    public RegistroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_box_lista_check_list, null, false);

        return new RegistroViewHolder(vista);
    }

    @Override
    public void onBindViewHolder(@NonNull RegistroViewHolder holder, int position) {

        holder.viewData.setText(listaDados.get(position).getData());
        holder.viewNumeroChecklist.setText(listaDados.get(position).getNumeroCheckList());
        holder.viewEquipamento.setText(listaDados.get(position).getEquipamento());
        holder.viewModalidade.setText(listaDados.get(position).getModalidade());
        holder.viewObra.setText(listaDados.get(position).getObra());

        // Objects.equals lets a null situação compare without throwing and fall into the check
        // branch.
        if (Objects.equals(listaDados.get(position).getSituacao(), situacao)) {

            holder.check.setImageResource(R.drawable.nocheck);

        } else {
            holder.check.setImageResource(R.drawable.check);
        }
    }

    /**
     * The search runs on the date text, not the description. It filters the snapshot, and empty
     * text resets to the snapshot. A null date throws.
     */
    public void filtrado(String texto) {
        if (texto.length() == 0) {
            listaDados.clear();
            listaDados.addAll(listaOriginal);
        } else {
            // Example: texto "/03" keeps every row whose getData text contains "/03", whatever its
            // number or equipamento. Both sides are lowercased first.
            List<Dados> collecion = listaOriginal.stream()
                    .filter(i -> i.getData().toLowerCase().contains(texto.toLowerCase()))
                    .collect(Collectors.toList());
            listaDados.clear();
            listaDados.addAll(collecion);
        }
        // Every row is rebound, because the change is not described row by row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listaDados.size();
    }

    public class RegistroViewHolder extends RecyclerView.ViewHolder {
        TextView viewData;
        TextView viewNumeroChecklist;
        TextView viewModalidade;
        TextView viewEquipamento;
        ImageView check;
        TextView viewObra;

        public RegistroViewHolder(@NonNull View itemView) {
            super(itemView);
            viewData = itemView.findViewById(R.id.viewData);
            // In this row layout the number view's id is numeroChecklist, not viewNumeroChecklist.
            viewNumeroChecklist = itemView.findViewById(R.id.numeroChecklist);
            viewModalidade = itemView.findViewById(R.id.viewModalidade);
            viewEquipamento = itemView.findViewById(R.id.viewEquipamento);
            check = itemView.findViewById(R.id.check);
            viewObra = itemView.findViewById(R.id.viewObra);

            itemView.setOnClickListener(view -> {

                Context context = view.getContext();
                Intent intent = new Intent(context, CheckListExibir.class);

                // The number is taken from the shown list at the holder's current position, so
                // after a date search it is the checklist the user tapped.
                intent.putExtra("NUMERO_CHECK_LIST", listaDados.get(getAbsoluteAdapterPosition()).getNumeroCheckList());
                context.startActivity(intent);

            });
        }
    }
}
