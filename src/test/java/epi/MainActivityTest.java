/*
 * Tests the EPI main screen against the stub server. It covers the automatic first download and
 * its guard on later opens, the reload menu, and the manual upload of pending deliveries and
 * photos. It also covers the account and version toasts, logout, the forced logout of a blocked
 * manager, and the no-connection path. Pending rows carry flag 1, downloaded rows flag 2, and
 * statusSincronizar 2 marks the first load as finished.
 */
package epi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.wv.gerenccia.LoginActivity;
import com.wv.gerenccia.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J5 and J12: the EPI screen's downloads, manual upload, account, version and logouts. */
public class MainActivityTest extends EpiTestBase {

    @Test
    public void firstOpenDownloadsEverythingAndTheMenuReloads() throws Exception {
        MainActivity main = epiScreen();
        // After the first open there are three employees, three catalog types and three deliveries
        // stored with flag 2. The list shows three rows and the progress bar is hidden.
        assertEquals("3", value("SELECT COUNT(*) FROM tabelaapp"));
        assertEquals("3", value("SELECT COUNT(*) FROM tabelalistaepi WHERE sincronizado = 2"));
        // tipo=1 brings the two in use; verificarEPIs answers 33, so tipo=2 adds the returned one
        assertEquals("3", value("SELECT COUNT(*) FROM tabelaepi WHERE sincronizado = 2"));
        assertEquals(1, asked("verificarEPIs?idGerente=1&tipo=1"));
        assertEquals(3, rows(main, R.id.listarDados));
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());

        // The server row is edited so the reload can be seen to update existing rows, not only add
        // new ones.
        server.row("tabelaepi", "identificadorEpi", "12022024091500").put("observacao", "Lente riscada");
        shadowOf(main).clickMenuItem(R.id.btnCarregar);
        // Declining leaves the three deliveries untouched.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("3", value("SELECT COUNT(*) FROM tabelaepi"));
        ShadowToast.reset();
        shadowOf(main).clickMenuItem(R.id.btnCarregar);
        assertEquals("Atualizar aplicativo", dialogTitle());
        yes();
        waitFor(() -> DONE.equals(ShadowToast.getTextOfLatestToast()));
        // A second tipo=2 request shows the full reload ran. The count stays 3, so the changed
        // delivery was updated in place, and its new note is stored.
        assertEquals(2, asked("sincronizarEpiOffline?idGerente=1&tipo=2"));
        assertEquals("3", value("SELECT COUNT(*) FROM tabelaepi"));
        assertEquals("Lente riscada", value("SELECT observacao FROM tabelaepi WHERE identificadorEpi = '12022024091500'"));
    }

    @Test
    public void withNoReturnedDeliveryTheFirstLoadIsDoneOnce() throws Exception {
        // With the return date cleared on the server, the returned-delivery download is skipped
        // and the first load still ends with status 2. A later open does not download again.
        server.row("tabelaepi", "identificadorEpi", "10012024100500").put("data_devolucao", "");
        epiScreen();
        assertEquals(0, asked("tipo=2"));
        assertEquals("2", value("SELECT statusSincronizar FROM tabelalogin"));

        open(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle(500);
        assertEquals(1, asked("sincronizarOffline?idGerente=1"));
    }

    @Test
    public void syncUploadsPendingDeliveriesAndPhotos() {
        MainActivity main = epiScreen();
        // One delivery and one employee photo are pending. A forced answer 2 from the delivery
        // upload counts as a failure, and both rows stay at flag 1.
        db().execSQL("UPDATE tabelaepi SET observacao = 'Trocar em breve', sincronizado = 1 WHERE identificadorEpi = '10012024100000'");
        db().execSQL("UPDATE tabelaapp SET foto = 'FOTO64', sincronizado = 1 WHERE idColaboradorEpi = '501'");
        server.force("sincronizarEpiOnline", "2");
        shadowOf(main).clickMenuItem(R.id.btnSync);
        yes();
        waitFor(() -> "Erro ao tentar sincronizar os dados!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", value("SELECT (SELECT COUNT(*) FROM tabelaepi WHERE sincronizado = 1)"
                + " + (SELECT COUNT(*) FROM tabelaapp WHERE sincronizado = 1)"));

        // With the override removed, the same sync succeeds and both flags drop to 0. The server
        // then holds the new note and photo, and the photo row is found there by id_estoque.
        server.force("sincronizarEpiOnline", null);
        shadowOf(main).clickMenuItem(R.id.btnSync);
        yes();
        waitFor(() -> "0".equals(value("SELECT COUNT(*) FROM tabelaapp WHERE sincronizado = 1")));
        assertEquals("Dados sincronizados com sucesso!", ShadowToast.getTextOfLatestToast());
        assertEquals("0", value("SELECT COUNT(*) FROM tabelaepi WHERE sincronizado = 1"));
        assertEquals("Trocar em breve", server.row("tabelaepi", "identificadorEpi", "10012024100000").optString("observacao"));
        assertEquals("FOTO64", server.row("tabelaapp", "id_estoque", "501").optString("foto"));

        // A third sync has nothing left to send and says so.
        shadowOf(main).clickMenuItem(R.id.btnSync);
        yes();
        waitFor(() -> "Sem registros para sincronizar!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void accountVersionAndLogout() {
        MainActivity main = epiScreen();
        shadowOf(main).clickMenuItem(R.id.btnConta);
        // The account toast shows first name and surname joined, then the email on the next line.
        assertEquals("Carlos Souza\ncarlos.souza@exemplo.com.br", ShadowToast.getTextOfLatestToast());
        shadowOf(main).clickMenuItem(R.id.versao);
        assertEquals("Você está usando a versão: 1.0", ShadowToast.getTextOfLatestToast());

        // Logout asks for confirmation, then opens the login screen, finishes this one and empties
        // the four local tables.
        shadowOf(main).clickMenuItem(R.id.btnLogout);
        assertEquals("Sair do aplicativo", dialogTitle());
        yes();
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("0", value("SELECT (SELECT COUNT(*) FROM tabelalogin) + (SELECT COUNT(*) FROM tabelaapp)"
                + " + (SELECT COUNT(*) FROM tabelaepi) + (SELECT COUNT(*) FROM tabelalistaepi)"));
    }

    @Test
    public void blockedManagerIsLoggedOutWhenTheScreenOpens() throws Exception {
        epiScreen();
        // Marking the manager's server record with situacao 1 makes the next open of the screen
        // log out and clear the login and delivery tables.
        server.row("usuarios", "id_usuario", "10").put("situacao", "1");
        MainActivity main = open(MainActivity.class);
        waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertEquals("0", value("SELECT (SELECT COUNT(*) FROM tabelalogin) + (SELECT COUNT(*) FROM tabelaepi)"));
    }

    @Test
    public void withoutConnectionNothingIsSent() {
        session();
        String probe = System.getProperty("gerenccia.probe.host");
        // Set before the screen opens, so the automatic load also sees no connection.
        System.setProperty("gerenccia.probe.host", "127.0.0.2");
        try {
            MainActivity main = open(MainActivity.class);
            // the automatic load gives up silently and is not tried again
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // The load still leaves statusSincronizar at 2 although nothing was downloaded.
            assertEquals("2", value("SELECT statusSincronizar FROM tabelalogin"));

            shadowOf(main).clickMenuItem(R.id.btnSync);
            yes();
            // Manual sync then shows the no-connection dialog, and no request to any sincronizar
            // path is made.
            assertEquals("Sem conexão!", dialogTitle());
            settle(300);
            assertFalse(server.requests().stream().anyMatch(r -> r.contains("sincronizar")));
        } finally {
            System.setProperty("gerenccia.probe.host", probe);
        }
    }

    @Test
    public void aRecycledRowDropsThePreviousPhoto() {
        epiScreen();
        // Only employee 501 gets a photo, the others NULL through the CASE without ELSE. The
        // reused row view must therefore fall back to the default foto drawable.
        db().execSQL("UPDATE tabelaapp SET foto = CASE idColaboradorEpi WHEN '501' THEN ? END", new Object[]{photo()});
        MainActivity main = open(MainActivity.class);
        assertEquals(R.drawable.foto, image(rebind(main, R.id.listarDados, 1, 0), R.id.viewFotos));   // João's row, then Ana
    }
}
