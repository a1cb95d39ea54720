/*
 * Shows one collaborator's photo, name and matricula, read from tabelaapp by the integer id passed
 * under "ID". The photo is Base64 JPEG text, as EpiActivity stores it. The cancel button opens
 * EpiActivity again with the same id, and edge-to-edge insets are handled the same way as there.
 */
package epi;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wv.gerenccia.R;
import com.wv.gerenccia.db.DbHelper;

public class fotoPerfilActivity extends AppCompatActivity {
    ImageView fotoPerfil;
    TextView nome;
    TextView matricula;
    /**
     * Read once in onCreate; it filters the query and is passed back in voltarTelaEpi.
     */
    int idColaborador = 0;
    private SQLiteDatabase bancoDados;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foto_perfil);

        fotoPerfil = findViewById(R.id.fotoPerfil);
        nome = findViewById(R.id.nome);
        matricula = findViewById(R.id.matricula);

        // Only the intent is consulted, with no saved bundle, because a recreated activity
        // receives the same intent again.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            idColaborador = 0;
        } else {
            idColaborador = extras.getInt("ID");
        }

        try {
            SQLiteDatabase db = new DbHelper(this).getWritableDatabase();
            // Criando a consulta para buscar a imagem na tabela
            String query = "SELECT foto, nome_colaborador, matricula_colaborador FROM tabelaapp WHERE idColaboradorEpi = " + idColaborador;

            Cursor cursor = db.rawQuery(query, null);
            // Only the first matching row is used; an empty result makes getString throw, and the
            // catch leaves all three views as laid out.
            cursor.moveToFirst();
            // A null or "" photo skips decoding and keeps the layout image, while the name and
            // matricula are still filled in.
            if (!TextUtils.isEmpty(cursor.getString(0))) {
                // Invalid Base64 makes decode throw before the text views are set, so neither name
                // nor matricula appears.
                byte[] imageBytes = Base64.decode(cursor.getString(0), Base64.DEFAULT);
                Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                fotoPerfil.setImageBitmap(decodedImage);
            }
            nome.setText(cursor.getString(1));
            matricula.setText(cursor.getString(2));
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        FloatingActionButton btnCancelar = findViewById(R.id.btnCancelar);
        btnCancelar.setOnClickListener(v -> voltarTelaEpi());

        Window window = getWindow();
        // Permitir que o app desenhe atrás das barras do sistema (status/navigation bar)
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // Define a cor da navigation bar via código
        window.setNavigationBarColor(Color.parseColor("#0C5375"));
        // ✅ Ajustar paddings
        View rootLayout = findViewById(R.id.rootLayout);
        View statusBarBackground = findViewById(R.id.statusBarBackground);

        // Same scheme as EpiActivity: the status-bar strip's height equals the top status inset,
        // and the root's bottom padding equals the navigation-bar inset.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, insets) -> {
            Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            Insets navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

            // ✅ Ajustar altura do fundo da barra de status
            ViewGroup.LayoutParams params = statusBarBackground.getLayoutParams();
            params.height = statusBars.top;
            statusBarBackground.setLayoutParams(params);

            // ✅ Só ajustar o padding inferior para navegação
            v.setPadding(0, 0, 0, navBars.bottom);

            return WindowInsetsCompat.CONSUMED;
        });
    }

    /**
     * A new EpiActivity is started rather than finishing this one, so this screen stays on the
     * back stack beneath it.
     */
    public void voltarTelaEpi(){
        Intent intent = new Intent(this, EpiActivity.class);
        intent.putExtra("ID", idColaborador);
        startActivity(intent);
    }
}
