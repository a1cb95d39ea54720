/*
 * Splash screen that picks the next screen after a two-second delay, based on the stored login. A
 * positive value from criarTabelaLogin means a login exists; the first tipoAcesso in tabelalogin
 * then sends "EMPREGADO" users to MainColaborador and "COLABORADOR" users to Dashboard. With no
 * login, LoginActivity opens instead, and every target finishes this activity.
 */
package epi;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import colaborador.MainColaborador;

import com.wv.gerenccia.Dashboard;
import com.wv.gerenccia.LoginActivity;
import com.wv.gerenccia.R;
import com.wv.gerenccia.db.DbRegistros;

import java.util.Objects;

public class SplashActivity extends AppCompatActivity {

    private SQLiteDatabase bancoDados;
    /**
     * Only the check statusLogin > 0 is applied to the value criarTabelaLogin returns.
     */
    Integer statusLogin = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setStatusBarColor(Color.parseColor("#0C5375"));

        try {
            DbRegistros cLocal = new DbRegistros(SplashActivity.this);
            statusLogin = cLocal.criarTabelaLogin();
            if (statusLogin > 0) {
                bancoDados = openOrCreateDatabase("bancoapp", MODE_PRIVATE, null);

                Cursor dados = bancoDados.rawQuery("SELECT tipoAcesso FROM tabelalogin LIMIT 1", null);
                dados.moveToFirst();

                // Objects.equals tolerates a null column; any value other than the two listed
                // schedules no navigation, so the splash stays shown.
                if (Objects.equals(dados.getString(0), "EMPREGADO")) {
                    // A Handler on the main looper runs the navigation on the UI thread 2000 ms
                    // later, without blocking onCreate.
                    new Handler(Looper.getMainLooper()).postDelayed(this::colaborador, 2000);
                } else if (Objects.equals(dados.getString(0), "COLABORADOR")) {
                    new Handler(Looper.getMainLooper()).postDelayed(this::dashboard, 2000);
                }
                dados.close();
                bancoDados.close();
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(this::exibirTelaDeLogin, 2000);
            }
        } catch (Exception e) {
            // An exception before a postDelayed call leaves no navigation scheduled.
            e.printStackTrace();
        }
    }

    private void colaborador() {
        Intent intent = new Intent(this, MainColaborador.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    private void dashboard() {
        Intent intent = new Intent(this, Dashboard.class);
        startActivity(intent);
        finish();
    }

    private void exibirTelaDeLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
