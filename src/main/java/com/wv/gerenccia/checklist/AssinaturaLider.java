package com.wv.gerenccia.checklist;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.wv.gerenccia.R;
import com.wv.gerenccia.db.DbHelper;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Captures the leader's signature for one checklist. Once a non-empty leader signature exists for
 * that checklist, a new one is refused.
 */
public class AssinaturaLider extends AppCompatActivity {
    SignaturePad signaturePad;
    Button saveButton, clearButton;
    public Button buttonVoltar;
    ImageView imageView;
    EditText editTextNome, editTextCpf;
    /**
     * idColaborador is kept as text here and copied as read from tabelachecklist.
     */
    String sImage,numeroCheckList,idColaborador,sincronizado,finalizado;
    private SQLiteDatabase consultaAssinatura;
    private SQLiteDatabase bancoDados;

    @Override
    protected void onCreate( Bundle savedInstanceState ){
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_assinatura_lider );
        getWindow().setNavigationBarColor(Color.parseColor("#0C5375"));

        //Pegar o numero do checklist que foi enviado
        Bundle extras = getIntent().getExtras();
        if(extras == null) {
            numeroCheckList = extras.getString(null);
        } else {
            numeroCheckList = extras.getString("NUMERO_CHECK_LIST");
        }

        //Gerar numero de identificação único
        Date dataHoraAtual = new Date();
        // Fixed when the screen opens, as 14 digits (ddMMyyyyHHmmss, device time zone). It is
        // stored with the signature row.
        String identificador = new SimpleDateFormat("ddMMyyyyHHmmss").format(dataHoraAtual);

        //Ligando a assinatura com os componentes do GUI
        signaturePad = findViewById(R.id.signaturePad);
        saveButton = findViewById(R.id.saveButton);
        clearButton = findViewById(R.id.clearButton);
        buttonVoltar = findViewById(R.id.buttonVoltar);
        editTextNome = findViewById(R.id.editTextNome);
        editTextCpf = findViewById(R.id.editTextCpf);

        //Trava para não salvar assinaturas em branco
        saveButton.setEnabled(false);
        clearButton.setEnabled(false);

        //Tela fica sempre deitada
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }
            @Override
            public void onSigned() {
                saveButton.setEnabled(true);
                clearButton.setEnabled(true);
            }
            @Override
            public void onClear() {
                saveButton.setEnabled(false);
                clearButton.setEnabled(false);
            }
        });


        //Ação do botão "Salvar"
        saveButton.setOnClickListener((v) ->{
            //Pegando o id do colaborador que está na tabela checklist
            consultaAssinatura = openOrCreateDatabase("bancoapp", Context.MODE_PRIVATE, null);
            // Only the first checklist row with this number is used.
            Cursor idColaboradorSelecionado = consultaAssinatura.rawQuery("SELECT idColaborador FROM tabelachecklist WHERE numeroCheckList = ? " , new String[]{numeroCheckList});
            idColaboradorSelecionado.moveToFirst();
            idColaborador = idColaboradorSelecionado.getString(0);

            //Consultar se já existe assinatura do operador
            Cursor operadorAssinou = consultaAssinatura.rawQuery("SELECT assinaturaOperador FROM tabelaAssinatura WHERE numeroCheckList = ? " , new String[]{numeroCheckList});
            operadorAssinou.moveToFirst();

            //Consultar se já existe assinatura lider/comandante
            Cursor liderAssinou = consultaAssinatura.rawQuery("SELECT assinaturaLider FROM tabelaAssinatura WHERE assinaturaLider !='' AND numeroCheckList = ? " , new String[]{numeroCheckList});
            liderAssinou.moveToFirst();

            // sincronizado is "1" in both branches. Only finalizado changes: "1" when a row
            // already exists for the checklist, otherwise "0".
            if (operadorAssinou.getCount() > 0){
                sincronizado = "1";
                finalizado = "1";
            } else {
                sincronizado = "1";
                finalizado = "0";
            }
            idColaboradorSelecionado.close();
            operadorAssinou.close();

            consultaAssinatura.close();

            //Salvar a assinatrua no banco de dados, se não tiver assinatura
            if (liderAssinou.getCount() < 1){
                liderAssinou.close();
                Bitmap signatureBitmap = signaturePad.getSignatureBitmap();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect on the output.
                signatureBitmap.compress(Bitmap.CompressFormat.PNG ,  100, byteArrayOutputStream);
                byte[] bytes = byteArrayOutputStream.toByteArray();
                // Base64.DEFAULT inserts line breaks into the output. Readers of this column must
                // accept them.
                sImage = Base64.encodeToString(bytes, Base64.DEFAULT);

                //SAlvar dados no banco
                try{
                    DbHelper dbHelper = new DbHelper(this);
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("assinaturaLider", sImage);
                    values.put("data", getDateTime());
                    values.put("numeroCheckList", numeroCheckList);
                    values.put("identificador", identificador);
                    values.put("idColaborador", idColaborador);
                    values.put("nome", editTextNome.getText().toString());
                    values.put("cpf", editTextCpf.getText().toString());
                    values.put("sincronizado", sincronizado);
                    values.put("finalizado", finalizado);

                    // Each signature is added as a new row, and no earlier row is updated. On an
                    // exception the user is told and stays here with the signature kept.
                    db.insert("tabelaAssinatura", null, values);
                    db.close();
                    Toast.makeText(this, "Assinado!", Toast.LENGTH_SHORT).show();
                }catch (Exception e ){
                    e.printStackTrace();
                    Toast.makeText(this, "Erro ao salvar a assinatura!", Toast.LENGTH_LONG).show();
                    return;
                }

                //Limpa a assinatura da tela
                signaturePad.clear();
                //Voltar para tela anterior
                voltarTela();
                //Encerrar esta tela
                finish();
            } else {
                liderAssinou.close();
                // An existing leader signature is never replaced. The user is sent back to the
                // checklist.
                Toast.makeText( this, "Não é possível alterar a assinatura!", Toast.LENGTH_LONG ).show();
                    //Limpa a assinatura da tela
                    signaturePad.clear();
                //Voltar para a tela anterior
                voltarTela();
                //Encerrar esta tela
                finish();
            }
        });

        //Ação para limpar a assinatura
        clearButton.setOnClickListener((v) ->{
            signaturePad.clear();
        });

        //Ação do botão voltar
        buttonVoltar.setOnClickListener((v) -> {
            voltarTela();
        });
    }

    //Data atual no fuso de São Paulo
    private String getDateTime (){
        // Date only, as dd/MM/yyyy, computed in the America/Sao_Paulo zone whatever the device
        // zone is.
        android.icu.text.SimpleDateFormat dateFormat = new android.icu.text.SimpleDateFormat("dd/MM/yyyy");
        dateFormat.setTimeZone(android.icu.util.TimeZone.getTimeZone("America/Sao_Paulo"));
        Date date = new Date();
        return dateFormat.format(date);
    }

    //Voltar para a exibição do checklist
    public void voltarTela(){
        // Returns to the checklist display for the same number. From the back button this activity
        // is not finished and stays on the back stack.
        Intent myIntent = new Intent(AssinaturaLider.this, CheckListExibir.class);
        // Parâmetro adicional enviado para a próxima página.
        myIntent.putExtra("NUMERO_CHECK_LIST", numeroCheckList );
        startActivity(myIntent);
    }

}
