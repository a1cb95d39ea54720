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
 * Captures the operator's signature for one checklist. Once a non-empty operator signature exists
 * for that checklist, a new one is refused.
 */
public class AssinaturaOperador extends AppCompatActivity {
    SignaturePad signaturePad;
    Button saveButton, clearButton;
    public Button buttonVoltar;
    ImageView imageView;
    EditText editTextNome, editTextCpf;
    String sImage,numeroCheckList,sincronizado,finalizado;
    private SQLiteDatabase bancoDados;
    private SQLiteDatabase consultaAssinatura;

    /**
     * Stored as an integer here, while the leader screen stores the same column as text.
     */
    int idColaborador = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the leader layout, so both screens rely on the same view ids.
        setContentView(R.layout.activity_assinatura_lider);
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
            // Only the first checklist row with this number is read, as an int.
            Cursor idColaboradorSelecionado = consultaAssinatura.rawQuery("SELECT idColaborador FROM tabelachecklist WHERE numeroCheckList = ? ", new String[]{numeroCheckList});
            idColaboradorSelecionado.moveToFirst();
            idColaborador = idColaboradorSelecionado.getInt(0);

            //Consultar se já existe assinatura do segurança do trabalho
            Cursor seguracaoAssinou = consultaAssinatura.rawQuery("SELECT assinaturaSeguranca FROM tabelaAssinatura WHERE numeroCheckList = ? ", new String[]{numeroCheckList});
            seguracaoAssinou.moveToFirst();

            //Consultar se já existe assinatura do operador
            Cursor operadorAssinou = consultaAssinatura.rawQuery("SELECT assinaturaOperador FROM tabelaAssinatura WHERE assinaturaOperador !='' AND numeroCheckList = ? ", new String[]{numeroCheckList});
            operadorAssinou.moveToFirst();

            // sincronizado is "1" either way. finalizado becomes "1" only when some signature row
            // already exists for the checklist.
            if (seguracaoAssinou.getCount() > 0) {
                sincronizado = "1";
                finalizado = "1";
            } else {
                sincronizado = "1";
                finalizado = "0";
            }
            idColaboradorSelecionado.close();
            seguracaoAssinou.close();
            consultaAssinatura.close();

            //Salvar a assinatrua no banco de dados, se não tiver assinatura
            if (operadorAssinou.getCount() < 1) {
                operadorAssinou.close();
                Bitmap signatureBitmap = signaturePad.getSignatureBitmap();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The quality value is ignored for PNG, which is lossless.
                signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] bytes = byteArrayOutputStream.toByteArray();
                // Base64.DEFAULT output contains line breaks. Anything reading the column must
                // tolerate them.
                sImage = Base64.encodeToString(bytes, Base64.DEFAULT);

                //SAlvar dados no banco
                try {
                    DbHelper dbHelper = new DbHelper(this);
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("assinaturaOperador", sImage);
                    values.put("data", getDateTime());
                    values.put("numeroCheckList", numeroCheckList);
                    values.put("identificador", identificador);
                    values.put("idColaborador", idColaborador);
                    values.put("nome", editTextNome.getText().toString());
                    values.put("cpf", editTextCpf.getText().toString());
                    values.put("sincronizado", sincronizado);
                    values.put("finalizado", finalizado);
                    // Always adds a new row and never updates an earlier one. On an exception
                    // the user is told and stays here with the signature kept.
                    db.insert("tabelaAssinatura", null, values);
                    db.close();
                    Toast.makeText(this, "Assinado!", Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Erro ao salvar a assinatura!", Toast.LENGTH_LONG).show();
                    return;
                }
                signaturePad.clear();
                //Voltar para tela anterior
                voltarTela();

                //Encerrar esta tela
                finish();
            } else {
                operadorAssinou.close();
                // An existing operator signature cannot be replaced. The user returns to the
                // checklist.
                Toast.makeText(this, "Não é possível alterar a assinatura!", Toast.LENGTH_LONG).show();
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
        // Date only, dd/MM/yyyy, fixed to the America/Sao_Paulo zone independent of the device
        // setting.
        android.icu.text.SimpleDateFormat dateFormat = new android.icu.text.SimpleDateFormat("dd/MM/yyyy");
        dateFormat.setTimeZone(android.icu.util.TimeZone.getTimeZone("America/Sao_Paulo"));
        Date date = new Date();
        return dateFormat.format(date);
    }

    //Voltar para a exibição do checklist
    public void voltarTela() {
        // Stops the pad from saving its drawing into the instance state when this screen is left.
        signaturePad.setSaveEnabled(false);
        // Without finish() here, leaving through the back button keeps this activity on the stack.
        Intent myIntent = new Intent(AssinaturaOperador.this, CheckListExibir.class);

        // Parâmetro adicional enviado para a próxima página.
        myIntent.putExtra("NUMERO_CHECK_LIST", numeroCheckList );
        startActivity(myIntent);
    }

}
