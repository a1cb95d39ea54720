package patrimonio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wv.gerenccia.AppTestBase;
import com.wv.gerenccia.Dashboard;
import com.wv.gerenccia.R;

import org.junit.Before;

import java.time.Duration;

/** A manager session whose Patrimônio module has made its first download. */
abstract class PatrimonioTestBase extends AppTestBase {

    @Before
    public void session() {
        server.reset();
        storeSession("COLABORADOR", 1, 10);
    }

    /** Dashboard's Patrimônio tile, then the automatic first download (2 s after the open). */
    static MainPatrimonios baixado() {
        Dashboard d = open(Dashboard.class);
        d.findViewById(R.id.btnPatrimonio).performClick();
        MainPatrimonios m = open(MainPatrimonios.class, started(d));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitFor(() -> "2".equals(value("SELECT statusPatrimonio FROM tabelalogin")));
        return m;
    }

    static RecyclerView lista(MainPatrimonios m) {
        RecyclerView lista = m.findViewById(R.id.listaPatrimonio);
        lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 480, 2000);
        return lista;
    }

    /** Clicks a row of the list (ordered by description) and opens the asset screen it starts. */
    static TransferirPatrimonio abrir(MainPatrimonios m, int linha) {
        lista(m).getChildAt(linha).performClick();
        return open(TransferirPatrimonio.class, started(m));
    }
}
