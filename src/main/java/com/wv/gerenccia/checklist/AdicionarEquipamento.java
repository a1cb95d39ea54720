/*
 * Screen that collects an equipment's description, type and number and saves them as a new
 * equipment record. On save it checks that the description is filled in, reads the matrix and
 * collaborator ids from the login table, and passes them to DbRegistros with the form text and a
 * creation timestamp. Both a successful save and the cancel button open MainEquipamentos and close
 * this screen.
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

public class AdicionarEquipamento extends AppCompatActivity {
    /**
     * These are filled from the login table on each save, not from the intent, so they always come
     * from the first login row.
     */
    int idColaborador,idMatriz;
    private SQLiteDatabase bancoDados;
    FloatingActionButton btnSalvar;
    FloatingActionButton btnCancelar;
    EditText editTextdescricao;
    EditText editTextTipo;
    EditText editTextNumero;
    EditText editTextObservacao;
    EditText editTextPeriodo;
    Date dataHoraAtual = new Date();
    /**
     * Built once when the activity is created, so it holds the time the screen opened, not the
     * moment of saving. The pattern gives 14 digits: day, month, year, hour, minute and second.
     */
    String identificador = new SimpleDateFormat("ddMMyyyyHHmmss").format(dataHoraAtual);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adicionar_equipamento);
        // Obtendo os valores
        editTextdescricao = findViewById(R.id.editTextdescricao);
        editTextTipo = findViewById(R.id.editTextTipo);
        editTextNumero = findViewById(R.id.editTextNumero);
        editTextObservacao = findViewById(R.id.editTextObservacao);
        editTextPeriodo = findViewById(R.id.editTextPeriodo);

        //Botões de salvar e cancelar
        btnSalvar = findViewById(R.id.btnSalvar);
        btnCancelar = findViewById(R.id.btnFecharTela);

        //Ação do botão salvar equipamento
        btnSalvar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                AdicionarEquipamento.this.adicionarNovoEquipamento();
            }
        });

        //Ação do botão cancelar
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //chamar a próxima página
                AdicionarEquipamento.this.voltarTelaEpi();
            }
        });

    }

    /**
     * Only the description is required, and type and number are passed even when empty. The check
     * runs before the database is opened, so an empty description never reaches storage.
     */
    public void adicionarNovoEquipamento(){
        //condição campo obrigatório
        if (!editTextdescricao.getText().toString().equals("")) {
            //Consulta para pegar o idMatriz e o idColaborador
            bancoDados = openOrCreateDatabase("bancoapp", Context.MODE_PRIVATE, null);
            // The query has no filter, so the first row of tabelalogin supplies both ids, and at
            // least one login row must exist before saving.
            Cursor idMatrizColaboador = bancoDados.rawQuery("SELECT idMatriz, idColaborador FROM tabelalogin" , null);
            idMatrizColaboador.moveToFirst();
            // Column indexes follow the SELECT order: 0 is idMatriz and 1 is idColaborador.
            idMatriz = idMatrizColaboador.getInt(0);
            idColaborador = idMatrizColaboador.getInt(1);
            idMatrizColaboador.close();

            // Inserir o novo equipamento no banco de dados
           long result = new DbRegistros(AdicionarEquipamento.this).adicionarEquipamento(
                   editTextdescricao.getText().toString(),
                   editTextTipo.getText().toString(),
                   editTextNumero.getText().toString(),
                   idMatriz,
                   idColaborador,
                   identificador);

            // Verificando se o registro foi inserido com sucesso
            if (result > 0) {
                // Any positive result counts as success. Otherwise the form stays open with its
                // text so the user can try again.
                Toast.makeText(this, "Equipamento adicionado com sucesso!", Toast.LENGTH_LONG).show();
                voltarTelaEpi();
                finish();
            } else {
                Toast.makeText(this, "Erro ao adicionar o Equipamento!", Toast.LENGTH_LONG).show();
            }
        } else{
            Toast.makeText(getApplicationContext(), "O campo Equipamento é obrigatório!", Toast.LENGTH_LONG).show();
        }
    }

    //Função para ir para página inicial de equipamentos
    public void voltarTelaEpi(){
        // Starts MainEquipamentos with no extras, then closes this screen so pressing back does
        // not return to the form.
        Intent myIntent = new Intent(AdicionarEquipamento.this, MainEquipamentos.class);
        startActivity(myIntent);
        finish();
    }
}
