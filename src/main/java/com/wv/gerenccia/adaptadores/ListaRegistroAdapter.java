/*
 * Shows `Dados` records as RecyclerView rows with nome, matrícula, local, função, CPF and a photo
 * decoded from Base64, and opens `EpiActivity` with the row's id when a row is tapped. The
 * constructor keeps the caller's list as the displayed list and copies it into a snapshot.
 * `filtrado` rebuilds the displayed list from that snapshot and then tells the RecyclerView to
 * redraw. The click listener indexes the displayed list, so a tap after filtering resolves to the
 * filtered row.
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

import epi.EpiActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ListaRegistroAdapter extends RecyclerView.Adapter<ListaRegistroAdapter.RegistroViewHolder> {

    /**
     * Displayed list and the same object the caller passed in, so the clear and addAll calls in
     * `filtrado` also change the caller's list.
     */
    ArrayList<Dados> listaDados;
    /**
     * Snapshot copied at construction. `filtrado` reads only from it, so rows filtered out can
     * come back, but later additions to the caller's list are not seen here.
     */
    ArrayList<Dados> listaOriginal;

    public ListaRegistroAdapter(ArrayList<Dados> listaDados) {
        this.listaDados = listaDados;

        listaOriginal = new ArrayList<>();
        listaOriginal.addAll(listaDados);
    }

    @NonNull
    @Override
    public RegistroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vista = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_lista_colaborador, null, false);
        return new ListaRegistroAdapter.RegistroViewHolder(vista);
    }

    @Override
    public void onBindViewHolder(@NonNull RegistroViewHolder holder, int position) {
            holder.viewNome.setText(listaDados.get(position).getNome());
            holder.viewMatricula.setText(listaDados.get(position).getMatricula());
            holder.viewLocal.setText(listaDados.get(position).getLocal());
            holder.viewFuncao.setText(listaDados.get(position).getFuncao());
            holder.viewCpf.setText(listaDados.get(position).getCpf());

        // With no photo the default picture is shown, so a recycled holder drops the previous
        // row's picture.
        if (listaDados.get(position).getFoto() != null) {
            // The photo is kept as Base64 text. `decodeByteArray` returns null when the decoded
            // bytes are not a readable image, and the next check handles that case.
            byte[] bytesCodificados = Base64.decode(listaDados.get(position).getFoto(), Base64.DEFAULT);
            Bitmap bmp = BitmapFactory.decodeByteArray(bytesCodificados, 0, bytesCodificados.length);

            if (bmp != null) {
                holder.viewFoto.setImageBitmap(bmp);
            } else {
                holder.viewFoto.setImageResource(R.drawable.foto);
            }
        } else {
            holder.viewFoto.setImageResource(R.drawable.foto);
        }
    }

    /**
     * Matches case-insensitively on the name against the full snapshot, so each call starts fresh.
     * With "Mariana" and "Ana Paula", "ANA" keeps both, "paula" keeps only the second, and ""
     * restores every row.
     */
    public void filtrado(final String txtBuscar) {
        int longitud = txtBuscar.length();

        if (longitud == 0) {
            listaDados.clear();
            listaDados.addAll(listaOriginal);
        }else{
            List<Dados> collecion = listaOriginal.stream()
                    .filter(i -> i.getNome().toLowerCase().contains(txtBuscar.toLowerCase()))
                    .collect(Collectors.toList());
            listaDados.clear();
            listaDados.addAll(collecion);
        }
        // A full refresh is signalled because the list contents can change in any way.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listaDados.size();
    }

    public class RegistroViewHolder extends RecyclerView.ViewHolder {

        TextView viewNome, viewMatricula, viewLocal, viewFuncao, viewCpf;
        ImageView viewFoto;

        public RegistroViewHolder(@NonNull View androidView) {
            super(androidView);

            viewNome = androidView.findViewById(R.id.viewNome);
            viewMatricula = androidView.findViewById(R.id.viewMatricula);
            viewLocal = androidView.findViewById(R.id.viewLocal);
            viewFuncao = androidView.findViewById(R.id.viewFuncao);
            viewFoto = androidView.findViewById(R.id.viewFotos);
            viewCpf = androidView.findViewById(R.id.viewCpf);

            androidView.setOnClickListener(view -> {
                Context context = view.getContext();
                Intent intent = new Intent(context, EpiActivity.class);
                // The position is read at tap time, so it indexes the list as it is currently
                // filtered.
                intent.putExtra("ID", listaDados.get(getAbsoluteAdapterPosition()).getId());
                context.startActivity(intent);
            });
        }
    }
}
