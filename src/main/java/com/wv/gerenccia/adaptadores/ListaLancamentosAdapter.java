/*
 * Lists expense entries with getTipoLancamento, document date and value, getDataLancamento and
 * getStatusAssinatura. Each row also shows getStatusDespesa in a color chosen by status, a sync
 * icon, and a document image decoded from Base64 text. The constructor snapshots the received
 * list. filtrado refills the shown list from it by entry type and redraws. Tapping a row opens
 * EditarLancamento with that entry's getIdLancamento under "ID".
 */
package com.wv.gerenccia.adaptadores;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import colaborador.EditarLancamento;

import com.wv.gerenccia.R;
import com.wv.gerenccia.entidades.Dados;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ListaLancamentosAdapter extends RecyclerView.Adapter<ListaLancamentosAdapter.RegistroViewHolder> {

    /**
     * The caller's list by reference. filtrado clears and refills it, so the caller sees the
     * filtered contents too.
     */
    ArrayList<Dados> listaDados;
    /**
     * Filled once in the constructor. Entries added to the caller's list afterwards are not
     * searched.
     */
    ArrayList<Dados> listaOriginal;

    public ListaLancamentosAdapter(ArrayList<Dados> listaDados) {
        this.listaDados = listaDados;
        listaOriginal = new ArrayList<Dados>();
        listaOriginal.addAll(listaDados);
    }

    @NonNull
    @Override
    public RegistroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_lista_lancamentos, null, false);

        return new RegistroViewHolder(vista);
    }

    @Override
    public void onBindViewHolder(@NonNull RegistroViewHolder holder, int position) {
        holder.tipoLancamento.setText(listaDados.get(position).getTipoLancamento());
        // The document date and value go into views named dataDespesa and valorDespesa. The value
        // is shown as returned, with no number formatting.
        holder.dataDespesa.setText(listaDados.get(position).getDataDocumento());
        holder.valorDespesa.setText(listaDados.get(position).getValorDocumento());
        holder.dataLancamento.setText(listaDados.get(position).getDataLancamento());
        holder.statusAssinatura.setText(listaDados.get(position).getStatusAssinatura());

        holder.statusDespesa.setText(listaDados.get(position).getStatusDespesa());
        // Each of the three known statuses, compared exactly and case-sensitively, sets its own
        // text color. Only one of the three ifs can match, since they test the same value.
        if (Objects.equals(listaDados.get(position).getStatusDespesa(), "Pendente")) {
            holder.statusDespesa.setTextColor(Color.parseColor("#FFA500"));
        }
        if (Objects.equals(listaDados.get(position).getStatusDespesa(), "Aprovado")) {
            holder.statusDespesa.setTextColor(Color.parseColor("#3498db"));
        }
        if (Objects.equals(listaDados.get(position).getStatusDespesa(), "Reprovado")) {
            holder.statusDespesa.setTextColor(Color.parseColor("#e74c3c"));
        }
        // Only the exact text "Sincronizado" counts as synced. Null or any other value shows the
        // not-synced icon.
        if (Objects.equals(listaDados.get(position).getSincronizado(), "Sincronizado")) {
            holder.sincronizado.setImageResource(R.drawable.sincronizado);
        } else {

            holder.sincronizado.setImageResource(R.drawable.nao_sincronizado);

        }

        // When there is no document, imgDocumento shows the camera placeholder, so a recycled row
        // drops the previous entry's document.
        if (listaDados.get(position).getDocumento() != null) {
            // Text that is not valid Base64 makes decode throw IllegalArgumentException, so it
            // does not fall back to the placeholder.
            byte[] imageBytes = Base64.decode(listaDados.get(position).getDocumento(), Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not a readable image. The branch
            // below then shows the camera placeholder.
            Bitmap bmp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            if (bmp != null) {
                holder.imgDocumento.setImageBitmap(bmp);
            } else {
                holder.imgDocumento.setImageResource(R.drawable.cameraepi);
            }
        } else {
            holder.imgDocumento.setImageResource(R.drawable.cameraepi);
        }
    }

    /**
     * texto must not be null. Matches the entry type case-insensitively within the constructor
     * snapshot. Empty text restores the whole snapshot.
     */
    public void filtrado(String texto) {
        if (texto.length() == 0) {
            listaDados.clear();
            listaDados.addAll(listaOriginal);
        } else {
            // Example: texto "comb" keeps entries whose getTipoLancamento contains "comb" in any
            // case, such as "Combustível". A null type throws here.
            List<Dados> collecion = listaOriginal.stream()
                    .filter(i -> i.getTipoLancamento().toLowerCase().contains(texto.toLowerCase()))
                    .collect(Collectors.toList());
            listaDados.clear();
            listaDados.addAll(collecion);
        }
        // The whole list is rebound, so every visible document image is decoded again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listaDados.size();
    }


    public class RegistroViewHolder extends RecyclerView.ViewHolder {
        TextView tipoLancamento;
        TextView dataDespesa;
        TextView valorDespesa;
        TextView dataLancamento;
        ImageView imgDocumento;
        ImageView sincronizado;
        TextView statusAssinatura;
        TextView statusDespesa;

        public RegistroViewHolder(@NonNull View itemView) {
            super(itemView);
            tipoLancamento = itemView.findViewById(R.id.tipoLancamento);
            dataDespesa = itemView.findViewById(R.id.dataDespesa);
            valorDespesa = itemView.findViewById(R.id.valorDespesa);
            dataLancamento = itemView.findViewById(R.id.dataLancamento);
            imgDocumento = itemView.findViewById(R.id.imgDocumento);
            sincronizado = itemView.findViewById(R.id.sincronizado);
            statusAssinatura = itemView.findViewById(R.id.statusAssinatura);
            statusDespesa = itemView.findViewById(R.id.statusDespesa);

            itemView.setOnClickListener(view -> {

                Context context = view.getContext();
                Intent intent = new Intent(context, EditarLancamento.class);

                // getIdLancamento is read from the shown list at the holder's current position, so
                // after a search it is the tapped entry's id.
                intent.putExtra("ID", listaDados.get(getAbsoluteAdapterPosition()).getIdLancamento());
                context.startActivity(intent);

            });
        }
    }
}
