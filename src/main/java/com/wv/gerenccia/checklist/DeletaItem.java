/*
 * Confirms and deletes one row of tabelaItem, identified by the ID extra. onCreate loads the
 * item's description into the text field and keeps the row's idEquipamento. That id is later used
 * to return to ListaItens for the same equipment. Deleting goes through a confirmation dialog,
 * then a bound DELETE, then navigation back.
 */
package com.wv.gerenccia.checklist;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wv.gerenccia.R;

public class DeletaItem extends AppCompatActivity {
    private SQLiteDatabase bancoDados;
    /**
     * idItem is the row to delete; idEquipamento is read from that row and passed back as
     * IDEquipamento.
     */
    int idItem, idEquipamento;
    EditText editTextDescricao;
    FloatingActionButton btnExluir, btnCancelar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deleta_item);

        //pegando o código passado via intent.putExtra na aba anterior
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            idItem = Integer.parseInt(null);
        } else {
            // getInt returns 0 when the ID key is missing, and 0 is then used as the item id.
            idItem = extras.getInt("ID");
        }
        editTextDescricao = findViewById(R.id.editTextDescricao);
        btnExluir = findViewById(R.id.btnExluir);
        btnCancelar = findViewById(R.id.btnCancelar);

        btnCancelar.setOnClickListener(view -> voltarTelaEpi());

        btnExluir.setOnClickListener(view -> confirmaExcluir());
        try {
            bancoDados = openOrCreateDatabase("bancoapp", Context.MODE_PRIVATE, null);
            // If no row matches, getString throws on the empty cursor; the catch leaves the field
            // blank and idEquipamento at 0.
            Cursor cursor = bancoDados.rawQuery("SELECT descricaoItem, idEquipamento FROM tabelaItem WHERE idItem = " + idItem, null);
            cursor.moveToFirst();
            editTextDescricao.setText(cursor.getString(0));
            idEquipamento = cursor.getInt(1);
            cursor.close();
            bancoDados.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void voltarTelaEpi() {
        Intent intent = new Intent(this, ListaItens.class);
        intent.putExtra("IDEquipamento", idEquipamento);
        // This does not finish, so this screen stays on the back stack beneath the list.
        startActivity(intent);
    }

    public void confirmaExcluir() {
        AlertDialog.Builder msgBox = new AlertDialog.Builder(DeletaItem.this);
        msgBox.setTitle("Excluir Item");
        msgBox.setIcon(android.R.drawable.ic_menu_delete);
        msgBox.setMessage("Você realmente deseja excluir este item?");
        // Only "Sim" reaches excluir; "Não" just closes the dialog.
        msgBox.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                excluir();
            }
        });
        msgBox.setNegativeButton("Não", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        msgBox.show();
    }

    public void excluir() {
        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
            String sql = "DELETE FROM tabelaItem WHERE idItem =?";
            SQLiteStatement stmt = bancoDados.compileStatement(sql);
            stmt.bindLong(1, idItem);
            // Unlike rawQuery, executeUpdateDelete runs the delete at once. startActivity only
            // queues the next screen, so the close and the toast after it still run.
            stmt.executeUpdateDelete();
            voltarTelaEpi();
            bancoDados.close();
            Toast.makeText(this, "Item excluído com sucesso.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
