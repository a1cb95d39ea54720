/*
 * Takes a signature drawn on a SignaturePad, with name and CPF text, and stores them in the
 * assinaturaUnidade, nomeUnidade and cpfUnidade columns of one tabelaPatrimonio row in the local
 * "bancoapp" database. The row is chosen by the "IDPatrimonio" intent extra read in onCreate. The
 * pad listener enables Save and Clear only while something is drawn. Saving encodes the bitmap as
 * PNG, then Base64. One UPDATE writes it with the typed fields and sets sincronizado to 1. The
 * screen then opens TransferirPatrimonio for that id and finishes.
 */
package patrimonio;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.wv.gerenccia.R;

import java.io.ByteArrayOutputStream;

public class AssinaturaU extends AppCompatActivity {

    public Integer idPatrimonio;
    public ImageButton deletaAssinatura;
    EditText nome, cpf;
    Button saveButton, clearButton;
    String nomeUnidade, cpfUnidade;
    public Button buttonVoltar;

    String sImage;

    private SQLiteDatabase bancoDados;

    SignaturePad signaturePad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_assinatura_patrimonio);
        getWindow().setNavigationBarColor(Color.parseColor("#0C5375"));

        Intent intent = getIntent();
        // Defaults to 0 without the extra; the UPDATE then matches only a row whose idPatrimonio
        // is 0, if there is one.
        idPatrimonio = intent.getIntExtra("IDPatrimonio", 0);

        signaturePad = findViewById(R.id.signaturePad);
        saveButton = findViewById(R.id.saveButton);
        clearButton = findViewById(R.id.clearButton);
        buttonVoltar = findViewById(R.id.buttonVoltar);
        nome = findViewById(R.id.nome);
        cpf = findViewById(R.id.cpf);


        // The buttons stay off until onSigned, which keeps Save from running on an untouched pad.
        saveButton.setEnabled(false);
        clearButton.setEnabled(false);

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
                // Runs for every clear, including the one after saving, leaving both buttons
                // disabled.
                saveButton.setEnabled(false);
                clearButton.setEnabled(false);
            }
        });

        saveButton.setOnClickListener(v -> {
            nomeUnidade = nome.getText().toString();
            cpfUnidade = cpf.getText().toString();

            Bitmap bitmap = signaturePad.getSignatureBitmap();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG compression is lossless, so the value 100 does not change the result.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] b = baos.toByteArray();
            // Base64.DEFAULT adds line breaks to the text, and it is saved including them.
            sImage = Base64.encodeToString(b, Base64.DEFAULT);

            try{
                // A new connection is opened for each save and closed after the update; exceptions
                // are printed only, and the flow continues to the next screen either way.
                bancoDados = openOrCreateDatabase("bancoapp", Context.MODE_PRIVATE, null);
                String sql = "UPDATE tabelaPatrimonio SET assinaturaUnidade=?, nomeUnidade=?, cpfUnidade=?, sincronizado = 1 WHERE idPatrimonio=?";
                SQLiteStatement stmt = bancoDados.compileStatement(sql);
                stmt.bindString(1, String.valueOf(sImage));
                stmt.bindString(2, nomeUnidade);
                stmt.bindString(3, cpfUnidade);
                stmt.bindLong(4, idPatrimonio);
                // The affected row count is ignored, so a missing row produces no error.
                stmt.executeUpdateDelete();
                bancoDados.close();
            }catch (Exception e){
                e.printStackTrace();
            }

            // Triggers onClear on the listener, which disables both buttons again.
            signaturePad.clear();

            voltarTela();

            // Finishing after startActivity drops this screen from the back stack.
            finish();

        });

        clearButton.setOnClickListener(v -> signaturePad.clear());

        buttonVoltar.setOnClickListener(v -> btnVoltar());

    }


    /**
     * Exits without saving; the boolean return value is not used by the click listener.
     */
    public boolean btnVoltar() {
        finish();
        return false;
    }

    /**
     * Sends idPatrimonio along so the next screen shows the record just signed.
     */
    public void voltarTela(){
        Intent intent = new Intent(AssinaturaU.this, TransferirPatrimonio.class);
        intent.putExtra("IDPatrimonio", idPatrimonio);
        startActivity(intent);

    }

}
