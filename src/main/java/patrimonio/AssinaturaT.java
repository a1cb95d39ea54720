/*
 * Records the technician's signature, name and CPF for one tabelaPatrimonio row in the local
 * "bancoapp" SQLite database. onCreate takes the row id from the "IDPatrimonio" extra and links
 * the pad, the two text fields and the buttons. A pad listener allows Save and Clear only while a
 * stroke exists. Save converts the drawn bitmap to PNG, encodes it as Base64 text and writes it to
 * assinaturaTecnico, nomeTecnico and cpfTecnico in a single UPDATE that also sets sincronizado to
 * 1. Control then moves to TransferirPatrimonio for the same id and this activity finishes.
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

public class AssinaturaT extends AppCompatActivity {

    public Integer idPatrimonio;
    public ImageButton deletaAssinatura;
    EditText nome, cpf;
    Button saveButton, clearButton;
    String nomeTecnico, cpfTecnico;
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
        // A missing extra yields 0, and the UPDATE then only affects a row with idPatrimonio 0, if
        // any.
        idPatrimonio = intent.getIntExtra("IDPatrimonio", 0);

        signaturePad = findViewById(R.id.signaturePad);
        saveButton = findViewById(R.id.saveButton);
        clearButton = findViewById(R.id.clearButton);
        buttonVoltar = findViewById(R.id.buttonVoltar);
        nome = findViewById(R.id.nome);
        cpf = findViewById(R.id.cpf);


        // Disabled until onSigned fires, so saving needs at least one stroke on the pad.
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
                // Also triggered by the clear that runs after saving, which leaves both buttons
                // disabled.
                saveButton.setEnabled(false);
                clearButton.setEnabled(false);
            }
        });

        saveButton.setOnClickListener(v -> {
            nomeTecnico = nome.getText().toString();
            cpfTecnico = cpf.getText().toString();

            Bitmap bitmap = signaturePad.getSignatureBitmap();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The quality value is ignored for PNG because that format is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] b = baos.toByteArray();
            // Base64.DEFAULT inserts line breaks into the encoded text, and the column stores it
            // that way.
            sImage = Base64.encodeToString(b, Base64.DEFAULT);

            try{
                // Opened fresh for each save; any exception is only printed, and the code below
                // still clears the pad and navigates away.
                bancoDados = openOrCreateDatabase("bancoapp", Context.MODE_PRIVATE, null);
                String sql = "UPDATE tabelaPatrimonio SET assinaturaTecnico=?, nomeTecnico=?, cpfTecnico=?, sincronizado = 1 WHERE idPatrimonio=?";
                SQLiteStatement stmt = bancoDados.compileStatement(sql);
                stmt.bindString(1, String.valueOf(sImage));
                stmt.bindString(2, nomeTecnico);
                stmt.bindString(3, cpfTecnico);
                stmt.bindLong(4, idPatrimonio);
                // The number of changed rows is discarded, so an unmatched id passes silently.
                stmt.executeUpdateDelete();
                bancoDados.close();
            }catch (Exception e){
                e.printStackTrace();
            }

            // Clearing calls onClear, which resets both buttons to disabled.
            signaturePad.clear();

            voltarTela();

            // Called after startActivity so this screen is removed and back navigation from
            // TransferirPatrimonio skips it.
            finish();

        });

        clearButton.setOnClickListener(v -> signaturePad.clear());

        buttonVoltar.setOnClickListener(v -> btnVoltar());

    }


    /**
     * Leaves without writing to the database; the listener drops the false return value.
     */
    public boolean btnVoltar() {
        finish();
        return false;
    }

    /**
     * Forwards idPatrimonio so TransferirPatrimonio opens the row that was just updated.
     */
    public void voltarTela(){
        Intent intent = new Intent(AssinaturaT.this, TransferirPatrimonio.class);
        intent.putExtra("IDPatrimonio", idPatrimonio);
        startActivity(intent);

    }

}
