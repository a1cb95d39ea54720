/*
 * Shows EPI rows with getDescricaoEpi, getCA, getQtdEpi, getTamanho, three dates,
 * getStatusAssinatura, getDescartavel and getCodigoEpi. Each row also has a sync icon and a photo
 * decoded from Base64 text. The constructor snapshots the received list. filtrado refills the
 * shown list from it by description and redraws. Tapping a row opens AlterarEpiActivity with the
 * record's getId under "ID", read from the shown list at the holder's current position.
 */
package com.wv.gerenccia.adaptadores;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wv.gerenccia.R;
import com.wv.gerenccia.entidades.Dados;

import epi.AlterarEpiActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ListaEpiAdapter extends RecyclerView.Adapter<ListaEpiAdapter.RegistroViewHolder> {

    /**
     * The caller's list by reference. It is what the rows display, and filtrado rewrites it in
     * place.
     */
    ArrayList<Dados> listaDados;
    /**
     * Filled once from the constructor argument. Each search reads only from it.
     */
    ArrayList<Dados> listaOriginal;

    public ListaEpiAdapter(ArrayList<Dados> listaDados) {
        this.listaDados = listaDados;
        listaOriginal = new ArrayList<Dados>();
        listaOriginal.addAll(listaDados);
    }

    @NonNull
    @Override
    public RegistroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_lista_epi, null, false);

        return new RegistroViewHolder(vista);
    }

    @Override
    public void onBindViewHolder(@NonNull RegistroViewHolder holder, int position) {
        // Every value is passed straight to setText, so each getter must return text. A non-String
        // value would select a different TextView.setText overload.
        holder.viewDescricao.setText(listaDados.get(position).getDescricaoEpi());
        holder.viewCA.setText(listaDados.get(position).getCA());
        holder.viewQtdEpi.setText(listaDados.get(position).getQtdEpi());
        holder.viewTamanho.setText(listaDados.get(position).getTamanho());
        holder.viewDataEntrega.setText(listaDados.get(position).getDataEntrega());
        holder.viewDataValidade.setText(listaDados.get(position).getDataValidade());
        holder.statusAssinatura.setText(listaDados.get(position).getStatusAssinatura());
        holder.viewDataTroca.setText(listaDados.get(position).getDataTroca());
        holder.viewDescartavel.setText(listaDados.get(position).getDescartavel());
        // The value of getCodigoEpi is shown in the view held as viewCodigoEan.
        holder.viewCodigoEan.setText(listaDados.get(position).getCodigoEpi());

        // Only the exact text "Sincronizado" shows the synced icon. Null or any other value shows
        // the not-synced icon.
        if (Objects.equals(listaDados.get(position).getSincronizado(), "Sincronizado")) {
            holder.sincronizado.setImageResource(R.drawable.sincronizado);
        } else {

            holder.sincronizado.setImageResource(R.drawable.nao_sincronizado);

        }
        // A null photo shows the camera placeholder, so a recycled row drops the previous photo.
        if (listaDados.get(position).getFotoEpi() != null) {
            // Base64.DEFAULT accepts standard Base64, including line breaks. Text that is not
            // valid Base64 makes decode throw IllegalArgumentException, so it never reaches the
            // placeholder branch.
            byte[] imageBytes = Base64.decode(listaDados.get(position).getFotoEpi(), Base64.DEFAULT);
            // decodeByteArray returns null when the decoded bytes are not an image format Android
            // can read. That null is handled just below.
            Bitmap bmp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            if (bmp != null) {
                holder.viewFoto.setImageBitmap(bmp);
            } else {
                // Valid Base64 that is not an image also gets the camera placeholder, the same as
                // a missing photo.
                holder.viewFoto.setImageResource(R.drawable.cameraepi);
            }
        } else {
            holder.viewFoto.setImageResource(R.drawable.cameraepi);
        }
    }

    /**
     * texto must not be null. Matches descriptions case-insensitively within the full copy, so a
     * shorter text brings rows back. Empty text restores all rows.
     */
    public void filtrado(String texto) {
        if (texto.length() == 0) {
            listaDados.clear();
            listaDados.addAll(listaOriginal);
        } else {
            // Case-insensitive substring match, so "luva" keeps "Luva Nitrílica". A null
            // getDescricaoEpi throws during the stream.
            List<Dados> collecion = listaOriginal.stream()
                    .filter(i -> i.getDescricaoEpi().toLowerCase().contains(texto.toLowerCase()))
                    .collect(Collectors.toList());
            listaDados.clear();
            listaDados.addAll(collecion);
        }
        // Every row is rebound, photos included, so each visible photo is decoded again after a
        // search.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listaDados.size();
    }

    public class RegistroViewHolder extends RecyclerView.ViewHolder {
        TextView viewDescricao;
        TextView viewCA;
        TextView viewQtdEpi;
        TextView viewTamanho;
        TextView viewDataEntrega;
        TextView statusAssinatura;
        TextView viewDataTroca;
        TextView viewDataValidade;
        ImageView sincronizado;
        ImageView viewFoto;
        TextView viewDescartavel;
        TextView viewCodigoEan;


        public RegistroViewHolder(@NonNull View itemView) {
            super(itemView);
            viewDescricao = itemView.findViewById(R.id.viewDescricao);
            viewCA = itemView.findViewById(R.id.viewCA);
            viewQtdEpi = itemView.findViewById(R.id.viewQtdEpi);
            viewTamanho = itemView.findViewById(R.id.viewTamanho);
            viewDataEntrega = itemView.findViewById(R.id.viewDataEntrega);
            statusAssinatura = itemView.findViewById(R.id.statusAssinatura);
            viewDataTroca = itemView.findViewById(R.id.viewDataTroca);
            viewDataValidade = itemView.findViewById(R.id.viewDataValidade);
            sincronizado = itemView.findViewById(R.id.sincronizado);
            // The photo view's layout id is viewFotos, while the field is viewFoto.
            viewFoto = itemView.findViewById(R.id.viewFotos);
            viewDescartavel = itemView.findViewById(R.id.viewDescartavel);
            viewCodigoEan = itemView.findViewById(R.id.viewCodigoEan);


            itemView.setOnClickListener(view -> {

                Context context = view.getContext();
                Intent intent = new Intent(context, AlterarEpiActivity.class);

                // The key "ID" carries getId here, not getIdItem as in the checklist adapters.
                intent.putExtra("ID", listaDados.get(getAbsoluteAdapterPosition()).getId());
                context.startActivity(intent);

            });
        }
    }
}
