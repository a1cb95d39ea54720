/*
 * Captures a handwritten signature with name and CPF text for one record of tabelaPatrimonio and
 * writes them into the assinaturaColaborador, nomeColaborador and cpfColaborador columns of the
 * local SQLite database "bancoapp". The record is picked by the "IDPatrimonio" intent extra read
 * in onCreate. The pad's listener keeps Save and Clear enabled only while the pad holds a stroke.
 * Saving turns the bitmap into PNG bytes, then Base64 text, and stores it with the typed name and
 * CPF in one UPDATE. It then opens TransferirPatrimonio for the same id and finishes this screen.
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

public class AssinaturaColaborador extends AppCompatActivity {

    public Integer idPatrimonio;
    public ImageButton deletaAssinatura;
    EditText nome, cpf;
    Button saveButton, clearButton;
    String nomeColaborador, cpfColaborador;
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
        // When the extra is missing the id falls back to 0, so the later UPDATE only touches a row
        // whose idPatrimonio is 0, if one exists.
        idPatrimonio = intent.getIntExtra("IDPatrimonio", 0);

        signaturePad = findViewById(R.id.signaturePad);
        saveButton = findViewById(R.id.saveButton);
        clearButton = findViewById(R.id.clearButton);
        buttonVoltar = findViewById(R.id.buttonVoltar);
        nome = findViewById(R.id.nome);
        cpf = findViewById(R.id.cpf);

        // Both buttons start disabled and are switched on by onSigned, so a save cannot run before
        // anything is drawn.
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
                // Fires on any clear, including the one after saving, so the buttons go back to
                // disabled.
                saveButton.setEnabled(false);
                clearButton.setEnabled(false);
            }
        });

        saveButton.setOnClickListener(v -> {
            nomeColaborador = nome.getText().toString();
            cpfColaborador = cpf.getText().toString();

            Bitmap bitmap = signaturePad.getSignatureBitmap();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect on the output bytes.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] b = baos.toByteArray();
            // With Base64.DEFAULT the text is wrapped with line breaks, and it is stored in that
            // form.
            sImage = Base64.encodeToString(b, Base64.DEFAULT);

            try{
                // The database is opened for each save and closed after the update; if any step
                // throws, the trace is printed and the flow still goes on to the next screen.
                bancoDados = openOrCreateDatabase("bancoapp", Context.MODE_PRIVATE, null);
                String sql = "UPDATE tabelaPatrimonio SET assinaturaColaborador=?, nomeColaborador=?, cpfColaborador=?, sincronizado = 1 WHERE idPatrimonio=?";
                SQLiteStatement stmt = bancoDados.compileStatement(sql);
                stmt.bindString(1, String.valueOf(sImage));
                stmt.bindString(2, nomeColaborador);
                stmt.bindString(3, cpfColaborador);
                stmt.bindLong(4, idPatrimonio);
                // The returned row count is not checked, so an id that matches no row saves
                // nothing and gives no error.
                stmt.executeUpdateDelete();
                bancoDados.close();
            }catch (Exception e){
                e.printStackTrace();
            }

            // Clearing calls onClear on the listener, which disables Save and Clear again.
            signaturePad.clear();

            voltarTela();

            // Finishing after starting TransferirPatrimonio takes this screen off the back stack,
            // so going back from there does not return here.
            finish();

        });

        clearButton.setOnClickListener(v -> signaturePad.clear());

        buttonVoltar.setOnClickListener(v -> btnVoltar());

    }


    /**
     * Closes the screen without saving anything; the click listener ignores the boolean result.
     */
    public boolean btnVoltar() {
        finish();
        return false;
    }

    /**
     * Passes the same idPatrimonio forward so the next screen works on the record that was just
     * signed.
     */
    public void voltarTela(){
        Intent intent = new Intent(AssinaturaColaborador.this, TransferirPatrimonio.class);
        intent.putExtra("IDPatrimonio", idPatrimonio);
        startActivity(intent);

    }

}
