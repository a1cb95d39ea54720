/*
 * Shows a read-only list of transfer records, each giving the origin store, the destination store
 * and the transfer date. Rows have no click handling and no filter, so the adapter only inflates,
 * binds and counts the list it was given.
 */
package com.wv.gerenccia.adaptadores;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wv.gerenccia.R;
import com.wv.gerenccia.entidades.Dados;

import java.util.ArrayList;

public class ListarHistoricoPatrimonioAdapter extends RecyclerView.Adapter<ListarHistoricoPatrimonioAdapter.RegistroViewHolder> {

    /**
     * Kept by reference, so the count and the rows follow the caller's list as it stands at each
     * bind.
     */
    ArrayList<Dados> listaHistoricoPatrimonio;
    ArrayList<Dados> listaOriginal;

    public ListarHistoricoPatrimonioAdapter(ArrayList<Dados> listaHistoricoPatrimonio) {
        this.listaHistoricoPatrimonio = listaHistoricoPatrimonio;

        listaOriginal = new ArrayList<>();
        listaOriginal.addAll(listaHistoricoPatrimonio);
    }

    @NonNull
    @Override
    public ListarHistoricoPatrimonioAdapter.RegistroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vista = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_box_historico_patrimonios, null, false);
        return new ListarHistoricoPatrimonioAdapter.RegistroViewHolder(vista);
    }

    @Override
    public void onBindViewHolder(@NonNull ListarHistoricoPatrimonioAdapter.RegistroViewHolder holder, int position) {
        // All three texts are set on every bind, so a recycled holder shows nothing from its
        // previous row.
        holder.viewLojaOrigem.setText(listaHistoricoPatrimonio.get(position).getLojaOrigem());
        holder.viewLojaDestino.setText(listaHistoricoPatrimonio.get(position).getLojaDestino());
        holder.viewDataTransferencia.setText(listaHistoricoPatrimonio.get(position).getDataTransferencia());
    }

    @Override
    public int getItemCount() {
        return listaHistoricoPatrimonio.size();
    }

    public class RegistroViewHolder extends RecyclerView.ViewHolder {

        TextView viewLojaOrigem, viewLojaDestino, viewDataTransferencia;

        public RegistroViewHolder(@NonNull View androidView) {
            // The text views are looked up once per holder, so binding does not search the view
            // tree again.
            super(androidView);

            viewLojaOrigem = androidView.findViewById(R.id.viewLojaOrigem);
            viewLojaDestino = androidView.findViewById(R.id.viewLojaDestino);
            viewDataTransferencia = androidView.findViewById(R.id.viewDataTransferencia);
        }
    }
}
