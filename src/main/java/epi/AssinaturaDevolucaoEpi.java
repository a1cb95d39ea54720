package epi;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.wv.gerenccia.databinding.ActivityAssinaturaDevolucaoEpiBinding;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Same flow as Assinatura, for the return of the EPI, signed by the person returning it.
 */
public class AssinaturaDevolucaoEpi extends AppCompatActivity {

    private ActivityAssinaturaDevolucaoEpiBinding binding;
    /**
     * idEpi of the tabelaepi row, from the "ID" extra (0 when absent).
     */
    int id = 0;
    String sImage;
    private SQLiteDatabase bancoDados;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAssinaturaDevolucaoEpiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setNavigationBarColor(Color.parseColor("#0C5375"));

        id = getIntent().getIntExtra("ID", 0);

        // Save and clear only work while the pad holds a stroke.
        binding.saveButton.setEnabled(false);
        binding.clearButton.setEnabled(false);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        binding.signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                binding.saveButton.setEnabled(true);
                binding.clearButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                binding.saveButton.setEnabled(false);
                binding.clearButton.setEnabled(false);
            }
        });

        binding.saveButton.setOnClickListener(v -> salvar());
        binding.clearButton.setOnClickListener(v -> binding.signaturePad.clear());
        binding.buttonVoltar.setOnClickListener(v -> finish());
    }

    public void salvar() {
        String nome = binding.nome.getText().toString();
        String cpf = binding.cpf.getText().toString();
        String data = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("pt", "BR")).format(new Date());

        Bitmap bitmap = binding.signaturePad.getSignatureBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        sImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

        try {
            bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);
            String sql = "UPDATE tabelaepi SET assinaturaDevolucao = ?, dataAssDevolucao = ?, colaboradorDevolucao = ?, cpfColaboradorDevolucao = ?, sincronizado = 1 WHERE idEpi = ?";
            SQLiteStatement stmt = bancoDados.compileStatement(sql);
            stmt.bindString(1, sImage);
            stmt.bindString(2, data);
            stmt.bindString(3, nome);
            stmt.bindString(4, cpf);
            stmt.bindLong(5, id);
            stmt.executeUpdateDelete();
            bancoDados.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.signaturePad.clear();
        voltarTela();
        finish();
    }

    /**
     * AlterarEpiActivity reads the signatures in onCreate, so it is started again with the same id.
     */
    public void voltarTela() {
        Intent intent = new Intent(AssinaturaDevolucaoEpi.this, AlterarEpiActivity.class);
        intent.putExtra("ID", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
