/*
 * Exercises MainPatrimonios against the test server. The first open downloads assets, stores and
 * history in that order. After a confirmation, the sync and reload menu items upload pending edits
 * and download again, and the dashboard item leaves the screen. statusPatrimonio in tabelalogin
 * turns 2 once the automatic download completes; it stays 1 when a pending asset or a broken store
 * answer stops it.
 */
package patrimonio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.wv.gerenccia.Dashboard;
import com.wv.gerenccia.R;
import com.wv.gerenccia.db.DbRegistros;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** J18: the asset list, its download, search, manual upload and way back. */
public class MainPatrimoniosTest extends PatrimonioTestBase {

    @Test
    public void firstOpenDownloadsThenSearchSyncReloadAndReturn() throws Exception {
        MainPatrimonios m = baixado();
        // The filter on "Offline?" leaves out uploads, and the list order proves the chain runs
        // asset, store, history.
        assertEquals(List.of("GET /appOfflinePatrimonio/sincronizarPatrimonioOffline?idGerente=1",
                "GET /appOfflinePatrimonio/sincronizarLojasOffline?idGerente=1",
                "GET /appOfflinePatrimonio/sincronizarHistoricoOffline?idGerente=1"),
                server.requests().stream().filter(r -> r.contains("Offline?")).toList());
        // Three counts joined with "|": 3 downloaded assets marked 2, 3 stores and 1 history row.
        assertEquals("3|3|1", value("SELECT (SELECT count(*) FROM tabelaPatrimonio WHERE sincronizado = 2)"
                + "||'|'||(SELECT count(*) FROM tabelaLojas)||'|'||(SELECT count(*) FROM tabelaHistoricoPatrimonio)"));
        RecyclerView lista = lista(m);
        assertEquals(3, lista.getAdapter().getItemCount());
        assertEquals(View.GONE, m.findViewById(R.id.progressBarEquipamento).getVisibility());

        SearchView busca = (SearchView) shadowOf(m).getOptionsMenu().findItem(R.id.busca).getActionView();
        // Search ignores case on the code ("pat-0002" finds one) and also matches other text
        // ("gerador" finds one). An empty query restores all three rows.
        busca.setQuery("pat-0002", false);
        assertEquals(1, lista.getAdapter().getItemCount());
        busca.setQuery("gerador", false);
        assertEquals(1, lista.getAdapter().getItemCount());
        busca.setQuery("", false);
        assertEquals(3, lista.getAdapter().getItemCount());

        // Saving a note makes asset 3 pending. btnSync asks for confirmation first, which yes()
        // accepts.
        new DbRegistros(m).salvarPatrimonio("Na obra 7", 3, "LOCADO");
        shadowOf(m).clickMenuItem(R.id.btnSync);
        yes();
        waitFor(() -> "0".equals(value("SELECT count(*) FROM tabelaPatrimonio WHERE sincronizado = 1")));
        assertEquals("Dados sincronizados com sucesso!", ShadowToast.getTextOfLatestToast());
        assertEquals("Na obra 7", server.row("tabelaPatrimonio", "identificador", "01082023100000").optString("outrasInformacoes"));
        assertEquals("LOCADO", server.row("tabelaPatrimonio", "identificador", "01082023100000").optString("tipoPatrimonio"));

        // Reloading overwrites the synced asset 1 with the server's change, while asset 3, just
        // uploaded, keeps its note.
        server.row("tabelaPatrimonio", "idPatrimonio", "1").put("descricao", "NOTEBOOK LENOVO");
        shadowOf(m).clickMenuItem(R.id.btnCarregar);
        yes();
        waitFor(() -> "Atualização realizada com sucesso!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("NOTEBOOK LENOVO", value("SELECT descricao FROM tabelaPatrimonio WHERE idPatrimonio = 1"));
        assertEquals("Na obra 7", value("SELECT outrasInformacoes FROM tabelaPatrimonio WHERE idPatrimonio = 3"));

        shadowOf(m).clickMenuItem(R.id.btnDashboard);
        // started(m) reads the intent the screen launched.
        assertEquals(Dashboard.class.getName(), started(m).getComponent().getClassName());
    }

    @Test
    public void pendingAssetKeepsTheFirstDownloadBack() {
        db().execSQL("INSERT INTO tabelaPatrimonio (idPatrimonio, descricao, codigo, idLoja, idLojaOrigem, sincronizado)"
                + " VALUES (1, 'MESA', 'PAT-0009', 1, 1, 1)");
        MainPatrimonios m = open(MainPatrimonios.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        settle(500);
        // A pending local asset blocks the automatic download: nothing is requested and the local
        // description survives.
        assertTrue(server.requests().isEmpty());
        assertEquals("MESA", value("SELECT descricao FROM tabelaPatrimonio"));
        assertEquals("1", value("SELECT statusPatrimonio FROM tabelalogin"));
        assertEquals(1, lista(m).getAdapter().getItemCount());
    }

    @Test
    public void brokenStoreAnswerStopsTheChainAndAutoLoadStaysOn() {
        // An HTML body where store data is expected stops the chain before the history request.
        server.force("sincronizarLojasOffline", "<html>erro</html>");
        MainPatrimonios m = open(MainPatrimonios.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitFor(() -> "Erro ao tentar carregar os dados.".equals(ShadowToast.getTextOfLatestToast()));
        settle(300);
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("sincronizarHistoricoOffline")));
        // statusPatrimonio is left at 1 instead of moving to 2, and the progress bar is still
        // hidden.
        assertEquals("1", value("SELECT statusPatrimonio FROM tabelalogin"));
        assertEquals(View.GONE, m.findViewById(R.id.progressBarEquipamento).getVisibility());
    }

    @Test
    public void uploadAnswersTwoAndThree() {
        MainPatrimonios m = baixado();
        shadowOf(m).clickMenuItem(R.id.btnSync);
        yes();
        waitFor(() -> "Sem registros para sincronizar!".equals(ShadowToast.getTextOfLatestToast()));

        new DbRegistros(m).salvarPatrimonio("Na obra 7", 3, "LOCADO");
        // After an empty sync, an edit whose upload is forced to "2" shows the error and leaves
        // asset 3 pending.
        server.force("sincronizarPatrimonioOnline", "2");
        shadowOf(m).clickMenuItem(R.id.btnSync);
        yes();
        waitFor(() -> "Erro ao tentar sincronizar os dados!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", value("SELECT sincronizado FROM tabelaPatrimonio WHERE idPatrimonio = 3"));
    }

    @Test
    public void aRecycledRowDropsThePreviousPhotoAndLabels() {
        baixado();
        // A CASE with no ELSE sets imgPatrimonio to NULL for every asset except PAT-0002.
        db().execSQL("UPDATE tabelaPatrimonio SET imgPatrimonio = CASE codigo WHEN 'PAT-0002' THEN ? END", new Object[]{photo()});
        // The view bound at position 1 is rebound at position 0. Empty type and status texts plus
        // the camera placeholder show that binding clears what the earlier row set.
        View row = rebind(open(MainPatrimonios.class), R.id.listaPatrimonio, 1, 0);   // the rented, moved printer, then the generator
        assertEquals("||" + R.drawable.cameraepi, text(row, R.id.viewTipoPatrimonio) + "|" + text(row, R.id.viewStatus)
                + "|" + image(row, R.id.viewFotos));
    }
}
