/*
 * Screen that adds a checklist item to the equipment whose id arrives in the IDEquipamento extra.
 * On save it requires a description, reads the matrix and collaborator ids from the first row of
 * the login table, and stores the item through DbRegistros with those ids and a creation
 * timestamp. Success and cancel both return to ListaItens and hand back the equipment, matrix and
 * collaborator ids.
 */
package com.wv.gerenccia.checklist;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wv.gerenccia.R;
import com.wv.gerenccia.db.DbRegistros;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdicionarItem extends AppCompatActivity {
    /**
     * This comes from the launching intent and is sent back to ListaItens so the list reopens on
     * the same equipment.
     */
    int idEquipamento;
    int idColaborador,idMatriz;
    EditText editTextdescricaoItem;
    private SQLiteDatabase bancoDados;
    FloatingActionButton btnAdicionar;
    FloatingActionButton btnCancelar;
    Date dataHoraAtual = new Date();
    /**
     * Fixed when the screen is created, as a 14-digit day-month-year-hour-minute-second string, so
     * several saves from one screen would share it.
     */
    String identificador = new SimpleDateFormat("ddMMyyyyHHmmss").format(dataHoraAtual);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adicionar_item);

        Bundle extras = getIntent().getExtras();
        if(extras == null) {
            idEquipamento = Integer.parseInt(null);
        } else {
            // When extras exist but have no IDEquipamento key, getInt returns 0.
            idEquipamento = extras.getInt("IDEquipamento");
        }

        // Obtendo e preenchendo os valores.
        editTextdescricaoItem = findViewById(R.id.editTextdescricaoItem);

        //Botões de adicionar e fechar a tela
        btnAdicionar = findViewById(R.id.btnAdicionar);
        btnCancelar = findViewById(R.id.btnFecharTela);

        //Ação do botão adicionar
        btnAdicionar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdicionarItem.this.adicionarNovoItem();
            }
        });

        //Adionar botão de fechar a tela
        btnCancelar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                AdicionarItem.this.fecharTela();
            }
        });


    }

    //Função do metodo adicionar um novo item
    public void adicionarNovoItem(){

        //condição campo obrigatório
        if (!editTextdescricaoItem.getText().toString().equals("")) {
            //Consulta para pegar o idMatriz e o idColaborador
            bancoDados = openOrCreateDatabase("bancoapp", Context.MODE_PRIVATE, null);
            // The query has no filter, so the first login row supplies idMatriz from column 0 and
            // idColaborador from column 1, and a login row must exist.
            Cursor idMatrizColaboador = bancoDados.rawQuery("SELECT idMatriz, idColaborador FROM tabelalogin" , null);
            idMatrizColaboador.moveToFirst();
            idMatriz = idMatrizColaboador.getInt(0);
            idColaborador = idMatrizColaboador.getInt(1);

            // Inserir o novo item no banco de dados
            long result = new DbRegistros(AdicionarItem.this).adicionarNovoItem(
                    editTextdescricaoItem.getText().toString(),
                    idEquipamento,
                    idMatriz,
                    idColaborador,
                    identificador);
            // A positive result is success. Otherwise the form stays open with its text for
            // another try.
            if (result > 0) {
                Toast.makeText(this, "Item adicionado com sucesso!", Toast.LENGTH_LONG).show();
                fecharTela();
                finish();
            } else {
                Toast.makeText(this, "Erro ao adicionar o Item!", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "O campo Descrição do item é obrigatório!", Toast.LENGTH_LONG).show();
        }

    }

    //Voltar para a lista de itens do equipamento
    public void fecharTela(){
        // If cancel is pressed before any save, idMatriz and idColaborador are still 0, because
        // they are only read from the login table inside adicionarNovoItem.
        Intent myIntent = new Intent(AdicionarItem.this, ListaItens.class);
        myIntent.putExtra("IDEquipamento", idEquipamento);
        myIntent.putExtra("IDMatriz", idMatriz);
        myIntent.putExtra("IDColaborador", idColaborador);
        startActivity(myIntent);
        finish();
    }


}
