package com.wv.gerenccia.checklist;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.icu.text.DateFormat;
import android.os.Bundle;
import android.util.Base64;
import android.view.Window;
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

public class AssinaturaSeguranca extends AppCompatActivity {

    Button saveButton, clearButton;
    SignaturePad signaturePad;
    ImageView imageView;
    String numeroCheckList, sImage, finalizado, sincronizado;
    int idColaborador = 0;
    public Button buttonVoltar;
    EditText editTextNome, editTextCpf;
    private SQLiteDatabase consultaAssinatura, bancoDados;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_assinatura_lider);
        Window window = getWindow();
        window.setNavigationBarColor(Color.parseColor("#0C5375"));

        Bundle extras = getIntent().getExtras();

        // When there are no extras this branch calls getString on a null Bundle, so the activity
        // only proceeds when the caller passes NUMERO_CHECK_LIST.
        if (extras == null) {
            numeroCheckList = extras.getString(null);

        } else {
            numeroCheckList = extras.getString("NUMERO_CHECK_LIST");
        }

        /* Identificador Assinatura */
        Date dataCompleta = new Date();
        // The pattern has no separators, so a signature made at 14:05:09 on 3 March 2024 gets the
        // identifier "03032024140509"; two signatures in the same second share it.
        SimpleDateFormat dma = new SimpleDateFormat("ddMMyyyyHHmmss");
        // It is computed once in onCreate, so every save from this screen uses the time the screen
        // opened, not the time of the click.
        final String identificador = dma.format(dataCompleta);
        /* Identificador Assinatura */


        signaturePad = findViewById(R.id.signaturePad);
        saveButton = findViewById(R.id.saveButton);
        clearButton = findViewById(R.id.clearButton);
        buttonVoltar = findViewById(R.id.buttonVoltar);
        editTextNome = findViewById(R.id.editTextNome);
        editTextCpf = findViewById(R.id.editTextCpf);

        // Both buttons stay disabled until the pad reports a stroke, so an empty bitmap can't be
        // saved from a fresh screen.
        saveButton.setEnabled(false);
        clearButton.setEnabled(false);

        // Orientação tela fixa Landscape(Deitado)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // FIM orientação tela

        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                //Event triggered when the pad is touched
            }

            @Override
            public void onSigned() {
                //Event triggered when the pad is signed
                saveButton.setEnabled(true);
                clearButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                //Event triggered when the pad is cleared
                saveButton.setEnabled(false);
                clearButton.setEnabled(false);
            }
        });

        // The save flow reads the checklist's collaborator, checks which signatures exist, and
        // inserts only if no security signature is stored yet.
        saveButton.setOnClickListener(view -> {

            /* recuperando ID colaborador */
            consultaAssinatura = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
            @SuppressLint("Recycle") Cursor cursorIDColaborador = consultaAssinatura.rawQuery("SELECT idColaborador FROM tabelachecklist WHERE numeroCheckList = ? ",
                    new String[]{String.valueOf(numeroCheckList)});
            // moveToFirst is not checked, so getInt(0) throws when the checklist number has no row
            // in tabelachecklist.
            cursorIDColaborador.moveToFirst();
            idColaborador = cursorIDColaborador.getInt(0);

            /* Verificar se já existe assinatura do operador - verifica campo [assinaturaOperador] */
            @SuppressLint("Recycle") Cursor cursorVerificarAssinatura = consultaAssinatura.rawQuery("SELECT assinaturaOperador FROM tabelaAssinatura " +
                    "WHERE numeroCheckList = ? ", new String[]{String.valueOf(numeroCheckList)});
            cursorVerificarAssinatura.moveToFirst();
            /* Verificar se já existe assinatura do operador */

            /* Verificar se já existe assinatura de segurança */
            @SuppressLint("Recycle") Cursor cursorVerificarAssinaturaSeguranca = consultaAssinatura.rawQuery("SELECT assinaturaSeguranca FROM tabelaAssinatura " +
                    "WHERE assinaturaSeguranca !='' AND numeroCheckList = ? ", new String[]{String.valueOf(numeroCheckList)});
            cursorVerificarAssinaturaSeguranca.moveToFirst();
            /* Verificar se já existe assinatura de segurança */

            if (cursorVerificarAssinatura.getCount() > 0) {
                // existe assinatura do operador
                sincronizado = "1";
                finalizado = "1";
            } else {
                // Não existe assinatura do operador
                sincronizado = "1";
                finalizado = "0";
            }
            /* Verificar se já existe assinatura do operador - verifica campo [assinaturaOperador] */
            cursorIDColaborador.close();
            cursorVerificarAssinatura.close();
            consultaAssinatura.close();

            // An existing non-empty assinaturaSeguranca blocks a second insert, so a security
            // signature can't be replaced from this screen.
            if (cursorVerificarAssinaturaSeguranca.getCount() < 1) {
                cursorVerificarAssinaturaSeguranca.close();
                Bitmap bitmap = signaturePad.getSignatureBitmap();

                ByteArrayOutputStream img = new ByteArrayOutputStream();
                // PNG ignores the quality argument; 100 is passed only to meet the signature.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, img);
                byte[] imgByte = img.toByteArray();

                // The DEFAULT flag inserts line breaks every 76 characters, and the stored text
                // keeps them.
                sImage = Base64.encodeToString(imgByte, Base64.DEFAULT);

                try {

                    SQLiteDatabase bdGravar = new DbHelper(AssinaturaSeguranca.this).getWritableDatabase();

                    // ContentValues é a classe que gerencia a inserção no banco
                    ContentValues contentValues = new ContentValues();

                    // Após o "values" vem o campo da TABELA, exatamente o mesmo nome
                    // Adicionando as informações para ser inserido (inserir)
                    contentValues.put("assinaturaSeguranca", sImage);
                    contentValues.put("data", getDateTime());
                    contentValues.put("numeroCheckList", numeroCheckList);
                    contentValues.put("identificador", identificador);
                    contentValues.put("idColaborador", idColaborador);
                    contentValues.put("nome", editTextNome.getText().toString());
                    contentValues.put("cpf", editTextCpf.getText().toString());
                    contentValues.put("sincronizado", sincronizado);
                    contentValues.put("finalizado", finalizado);

                    // Inserindo a informação, Se não conseguir o resultado é -1 deu tudo certo o retorno é o número inteiro
                    bdGravar.insert("tabelaAssinatura", null, contentValues);

                    bdGravar.close();

                    Toast.makeText(this, "Assinado!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Erro ao salvar a assinatura!", Toast.LENGTH_LONG).show();
                    return;
                }
                // When opening the database or saving threw, the user was told and stays here
                // with the signature kept; otherwise the pad is cleared and the screen closes.
                signaturePad.clear();
                voltarTela();
                finish();

            } else {
                cursorVerificarAssinaturaSeguranca.close();
                Toast.makeText(this, "Não é possível alterar a assinatura!", Toast.LENGTH_LONG).show();
                signaturePad.clear();
                voltarTela();
                finish();
            }

        });


        clearButton.setOnClickListener(view -> signaturePad.clear());

        buttonVoltar.setOnClickListener(view -> voltarTela());


    }

    /**
     * This returns only the day as dd/MM/yyyy in São Paulo time, regardless of the device zone.
     */
    private String getDateTime() {
        @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new android.icu.text.SimpleDateFormat("dd/MM/yyyy");
        dateFormat.setTimeZone(android.icu.util.TimeZone.getTimeZone("America/Sao_Paulo"));
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * This starts a new CheckListExibir carrying the checklist number, but it does not finish this
     * activity; callers that want to leave call finish themselves.
     */
    public void voltarTela() {
        signaturePad.setSaveEnabled(false);
        Intent voltar = new Intent(AssinaturaSeguranca.this, CheckListExibir.class);
        voltar.putExtra("NUMERO_CHECK_LIST", numeroCheckList);
        AssinaturaSeguranca.this.startActivity(voltar);
    }
}
