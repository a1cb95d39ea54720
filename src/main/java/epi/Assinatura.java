package epi;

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

import androidx.appcompat.app.AppCompatActivity;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.wv.gerenccia.databinding.ActivityAssinaturaBinding;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Signature of the employee receiving an EPI: stores the pad as PNG Base64 with name, CPF and date in
 * the tabelaepi row, then reopens AlterarEpiActivity. The technician, unit and return screens
 * extend it with their own layout and columns.
 */
public class Assinatura extends AppCompatActivity {

    SignaturePad signaturePad;
    Button saveButton;
    Button clearButton;
    Button buttonVoltar;
    EditText nome;
    EditText cpf;
    /**
     * The tabelaepi columns this signature fills: image, date, name and CPF.
     */
    String colunas = "assinatura = ?, dataAssinatura = ?, nomeColaboradorAss = ?, cpfColaboradorAss = ?";
    /**
     * idEpi of the tabelaepi row, from the "ID" extra (0 when absent).
     */
    int id = 0;
    String sImage;
    private SQLiteDatabase bancoDados;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exibirTela();
        getWindow().setNavigationBarColor(Color.parseColor("#0C5375"));

        id = getIntent().getIntExtra("ID", 0);

        // Save and clear only work while the pad holds a stroke.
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
                saveButton.setEnabled(false);
                clearButton.setEnabled(false);
            }
        });

        saveButton.setOnClickListener(v -> salvar());
        clearButton.setOnClickListener(v -> signaturePad.clear());
        buttonVoltar.setOnClickListener(v -> finish());
    }

    void exibirTela() {
        ActivityAssinaturaBinding binding = ActivityAssinaturaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        usar(binding.signaturePad, binding.saveButton, binding.clearButton, binding.buttonVoltar, binding.nome, binding.cpf);
    }

    void usar(SignaturePad signaturePad, Button saveButton, Button clearButton, Button buttonVoltar, EditText nome, EditText cpf) {
        this.signaturePad = signaturePad;
        this.saveButton = saveButton;
        this.clearButton = clearButton;
        this.buttonVoltar = buttonVoltar;
        this.nome = nome;
        this.cpf = cpf;
    }

    public void salvar() {
        String nomeAssinante = nome.getText().toString();
        String cpfAssinante = cpf.getText().toString();
        String data = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("pt", "BR")).format(new Date());

        Bitmap bitmap = signaturePad.getSignatureBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        sImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
            String sql = "UPDATE tabelaepi SET " + colunas + ", sincronizado = 1 WHERE idEpi = ?";
            SQLiteStatement stmt = bancoDados.compileStatement(sql);
            stmt.bindString(1, sImage);
            stmt.bindString(2, data);
            stmt.bindString(3, nomeAssinante);
            stmt.bindString(4, cpfAssinante);
            stmt.bindLong(5, id);
            stmt.executeUpdateDelete();
            bancoDados.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        signaturePad.clear();
        voltarTela();
        finish();
    }

    /**
     * AlterarEpiActivity reads the signatures in onCreate, so it is started again with the same id.
     */
    public void voltarTela() {
        Intent intent = new Intent(this, AlterarEpiActivity.class);
        intent.putExtra("ID", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
