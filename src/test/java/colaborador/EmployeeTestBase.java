package colaborador;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wv.gerenccia.AppTestBase;
import com.wv.gerenccia.LoginActivity;
import com.wv.gerenccia.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Expense screens start from João's login, as the app reaches them. */
abstract class EmployeeTestBase extends AppTestBase {

    /** Logs the seed employee in through LoginActivity and opens the MainColaborador it starts. */
    static MainColaborador login() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.editTextLogin2, "123.456.789-09");
        type(login, R.id.editTextSenha, "joao123");
        login.findViewById(R.id.btnEntrar).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null
                && "4".equals(value("SELECT COUNT(*) FROM tabelaTipoLancamentos")));
        return next(login, MainColaborador.class);
    }

    /** Lets MainColaborador's delayed status request (60 s) run and its answer arrive. */
    static void pullStatuses() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor(() -> value("SELECT id FROM tabelaLancamentos WHERE status IS NULL") == null);
    }

    /** Lays the expense list out tall enough to hold every row, and gives its rows. */
    static List<View> rowViews(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    /** "type|value|status|sync mark" of each row of the expense list (mark: sincronizado or pendente). */
    static List<String> rows(RecyclerView rv) {
        List<String> rows = new ArrayList<>();
        for (View row : rowViews(rv)) {
            ImageView mark = row.findViewById(R.id.sincronizado);
            rows.add(((TextView) row.findViewById(R.id.tipoLancamento)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.valorDespesa)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.statusDespesa)).getText() + "|"
                    + (shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.sincronizado ? "sincronizado" : "pendente"));
        }
        System.out.println("Lancamentos shows " + rows);
        return rows;
    }
}
