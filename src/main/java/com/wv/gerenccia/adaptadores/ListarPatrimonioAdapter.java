/*
 * Lists `Dados` assets as rows with descrição, modelo, código, a rental label, a "Transferido"
 * status, a sync icon and a Base64-decoded photo. Tapping a row opens `TransferirPatrimonio` with
 * that asset's id. The caller's list is the displayed list and is rewritten in place by `filtrado`
 * from a snapshot copied in the constructor. After each rewrite the RecyclerView is notified, and
 * the click listener indexes the displayed list at tap time.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import patrimonio.TransferirPatrimonio;

public class ListarPatrimonioAdapter extends RecyclerView.Adapter<ListarPatrimonioAdapter.RegistroViewHolder> {

    /**
     * Same object the caller passed in, changed in place by `filtrado`.
     */
    ArrayList<Dados> listaPatrimonio;
    /**
     * Copy taken at construction, so each filter starts from every asset known then.
     */
    ArrayList<Dados> listaOriginal;
    /**
     * Value `getSincronizado` must equal for the synced icon.
     */
    String sincronizado = "2";

    public ListarPatrimonioAdapter(ArrayList<Dados> listaPatrimonio) {
        this.listaPatrimonio = listaPatrimonio;

        listaOriginal = new ArrayList<>();
        listaOriginal.addAll(listaPatrimonio);
    }

    @NonNull
    @Override
    public ListarPatrimonioAdapter.RegistroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vista = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_box_lista_patrimonios, null, false);
        return new ListarPatrimonioAdapter.RegistroViewHolder(vista);
    }

    @Override
    public void onBindViewHolder(@NonNull ListarPatrimonioAdapter.RegistroViewHolder holder, int position) {
        holder.viewDescricao.setText(listaPatrimonio.get(position).getDescricaoPatrimonio());
        holder.viewModelo.setText(listaPatrimonio.get(position).getModeloPatrimonio());
        holder.viewCodigo.setText(listaPatrimonio.get(position).getCodigoPatrimonio());

        // The label reads "LOCADO" only for rented items; other types clear it, so a recycled
        // holder does not keep a previous row's label.
        if(Objects.equals(listaPatrimonio.get(position).getTipo(), "LOCADO")){
            // The match is exact and case-sensitive, so a tipo of "locado" leaves the label blank.
            holder.viewTipoPatrimonio.setText("LOCADO");
        }else holder.viewTipoPatrimonio.setText("");

        // Both ids are ints, boxed for the comparison.
        if(!Objects.equals(Integer.valueOf(listaPatrimonio.get(position).getIdLojaOrigem()),
                Integer.valueOf(listaPatrimonio.get(position).getIdLoja()))){
            // Set only when the stores differ and cleared otherwise, so a recycled holder does not
            // keep "Transferido" on a row that was not moved.
            holder.viewStatus.setText("Transferido");
        }else holder.viewStatus.setText("");

        // A null status compares unequal and shows the not-synced icon, and setting an icon in
        // both branches clears a recycled holder.
        if(Objects.equals(listaPatrimonio.get(position).getSincronizado(), sincronizado)){
            holder.sincronizado.setImageResource(R.drawable.sincronizado);
        }else holder.sincronizado.setImageResource(R.drawable.nao_sincronizado);

        // Without a photo the camera placeholder replaces a recycled holder's previous image.
        if (listaPatrimonio.get(position).getFoto() != null) {
            byte[] bytesCodificados = Base64.decode(listaPatrimonio.get(position).getFoto(), Base64.DEFAULT);
            // Bytes that do not form an image make this return null, and the camera placeholder is
            // used instead.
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
     * Keeps the snapshot assets whose description contains the query, ignoring case. For example
     * "mesa" matches "Mesa Escritório" but not "Cadeira". An empty query brings back every asset.
     */
    public void filtrado(final String txtBuscar) {
        int longitud = txtBuscar.length();

        if (longitud == 0) {
            listaPatrimonio.clear();
            listaPatrimonio.addAll(listaOriginal);
        }else{
            List<Dados> collecion = listaOriginal.stream()
                    .filter(i -> i.getDescricaoPatrimonio().toLowerCase().contains(txtBuscar.toLowerCase()))
                    .collect(Collectors.toList());
            listaPatrimonio.clear();
            listaPatrimonio.addAll(collecion);
        }
        // A full refresh is signalled because rows may have been removed or restored anywhere in
        // the list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listaPatrimonio.size();
    }

    public class RegistroViewHolder extends RecyclerView.ViewHolder {

        TextView viewDescricao, viewModelo, viewCodigo, viewStatus, viewTipoPatrimonio;
        ImageView viewFoto, sincronizado;

        public RegistroViewHolder(@NonNull View androidView) {
            super(androidView);

            viewDescricao = androidView.findViewById(R.id.viewDescricao);
            viewModelo = androidView.findViewById(R.id.viewModelo);
            viewCodigo = androidView.findViewById(R.id.viewCodigo);
            viewFoto = androidView.findViewById(R.id.viewFotos);
            sincronizado = androidView.findViewById(R.id.sincronizado);
            viewStatus = androidView.findViewById(R.id.viewStatus);
            viewTipoPatrimonio = androidView.findViewById(R.id.viewTipoPatrimonio);

            androidView.setOnClickListener(view -> {
                Context context = view.getContext();
                Intent intent = new Intent(context, TransferirPatrimonio.class);
                // The position is taken when the tap happens, so after filtering it still picks
                // the row the user touched. The id is sent under "IDPatrimonio".
                intent.putExtra("IDPatrimonio", listaPatrimonio.get(getAbsoluteAdapterPosition()).getIdPatrimonio());
                context.startActivity(intent);
            });
        }
    }
}
