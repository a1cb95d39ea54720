/*
 * Lists `Dados` items as rows with the checklist description, tipo, número, a sync icon and a
 * Base64-decoded photo. Tapping a row opens `ListaCheckList` with that item's equipment id. The
 * displayed list is the caller's own list, while a copy taken in the constructor serves as the
 * source for `filtrado`. `filtrado` rewrites the displayed list and notifies the RecyclerView, and
 * the click listener reads whatever the displayed list holds at tap time.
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
import com.wv.gerenccia.checklist.ListaCheckList;
import com.wv.gerenccia.entidades.Dados;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ListarEquipamentoAdapter extends RecyclerView.Adapter<ListarEquipamentoAdapter.RegistroViewHolder> {

    /**
     * Same object the caller passed in. `filtrado` clears and refills it in place.
     */
    ArrayList<Dados> listaEquipamentos;
    /**
     * Copy made at construction, which is the only source `filtrado` draws from, so earlier
     * filters never narrow later ones.
     */
    ArrayList<Dados> listaOriginal;
    /**
     * Value an item's `getSincronizado` must equal for the synced icon to be shown.
     */
    String sincronizado = "2";

    public ListarEquipamentoAdapter(ArrayList<Dados> listaEquipamentos) {
        this.listaEquipamentos = listaEquipamentos;

        listaOriginal = new ArrayList<>();
        listaOriginal.addAll(listaEquipamentos);
    }

    @NonNull
    @Override
    public ListarEquipamentoAdapter.RegistroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vista = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_box_lista_equipamentos, null, false);
        return new ListarEquipamentoAdapter.RegistroViewHolder(vista);
    }

    @Override
    public void onBindViewHolder(@NonNull ListarEquipamentoAdapter.RegistroViewHolder holder, int position) {
        holder.viewDescricao.setText(listaEquipamentos.get(position).getDescricaoCheckList());
        holder.viewTipo.setText(listaEquipamentos.get(position).getTipo());
        holder.viewNumero.setText(listaEquipamentos.get(position).getNumero());

        // `Objects.equals` sends a null status to the not-synced icon instead of throwing. Both
        // branches set an icon, so a recycled holder never keeps the previous row's icon.
        if(Objects.equals(listaEquipamentos.get(position).getSincronizado(), sincronizado)){
            holder.sincronizado.setImageResource(R.drawable.sincronizado);
        }else holder.sincronizado.setImageResource(R.drawable.nao_sincronizado);

        // When there is no photo the camera placeholder is shown, not what a recycled holder last
        // showed.
        if (listaEquipamentos.get(position).getFoto() != null) {
            byte[] bytesCodificados = Base64.decode(listaEquipamentos.get(position).getFoto(), Base64.DEFAULT);
            // `decodeByteArray` gives null for bytes that are not an image, which falls back to
            // the camera placeholder below.
            Bitmap bmp = BitmapFactory.decodeByteArray(bytesCodificados, 0, bytesCodificados.length);

            if (bmp != null) {
                holder.viewFoto.setImageBitmap(bmp);
            } else {
                holder.viewFoto.setImageResource(R.drawable.cameraepi);
            }
        } else {
            holder.viewFoto.setImageResource(R.drawable.cameraepi);
        }
    }

    /**
     * Keeps the snapshot items whose checklist description contains the query, ignoring case. For
     * example "luva" matches "Luva de Raspa". An empty query restores the whole snapshot.
     */
    public void filtrado(final String txtBuscar) {
        int longitud = txtBuscar.length();

        if (longitud == 0) {
            listaEquipamentos.clear();
            listaEquipamentos.addAll(listaOriginal);
        }else{
            List<Dados> collecion = listaOriginal.stream()
                    .filter(i -> i.getDescricaoCheckList().toLowerCase().contains(txtBuscar.toLowerCase()))
                    .collect(Collectors.toList());
            listaEquipamentos.clear();
            listaEquipamentos.addAll(collecion);
        }
        // The whole list is redrawn because any number of rows may have been added or removed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listaEquipamentos.size();
    }

    public class RegistroViewHolder extends RecyclerView.ViewHolder {

        TextView viewDescricao, viewTipo, viewNumero;
        ImageView viewFoto, sincronizado;

        public RegistroViewHolder(@NonNull View androidView) {
            super(androidView);

            viewDescricao = androidView.findViewById(R.id.viewDescricao);
            viewTipo = androidView.findViewById(R.id.viewTipo);
            viewNumero = androidView.findViewById(R.id.viewNumero);
            viewFoto = androidView.findViewById(R.id.viewFotos);
            sincronizado = androidView.findViewById(R.id.sincronizado);

            androidView.setOnClickListener(view -> {
                Context context = view.getContext();
                Intent intent = new Intent(context, ListaCheckList.class);
                // The index is taken at click time, so it refers to the filtered list, and the
                // extra is read by the opened screen under "IDEquipamento".
                intent.putExtra("IDEquipamento", listaEquipamentos.get(getAbsoluteAdapterPosition()).getIdEquipamento());
                context.startActivity(intent);
            });
        }
    }
}
