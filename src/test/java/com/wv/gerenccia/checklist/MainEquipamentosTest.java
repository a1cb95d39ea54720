/*
 * Drives the equipment checklist screen end to end against the stub server and the local database:
 * the first-open download chain, the reload and sync menu items, search and scan filtering, and
 * how failed uploads or a missing connection leave rows pending. The static helpers read the shown
 * list, run a confirmed sync, summarise pending flags per table and check the order of requests.
 * Most tests start from equipmentScreen(), which the base class supplies. The probe host system
 * property is swapped only around the calls that must see no connection, and a finally block puts
 * it back for later tests.
 */
package com.wv.gerenccia.checklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SearchView;

import com.google.zxing.client.android.Intents;
import com.wv.gerenccia.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** J13 and J17: the equipment screen's downloads, search, scan and manual upload chain. */
public class MainEquipamentosTest extends ChecklistTestBase {

    /**
     * Description text of the row at that position in the equipment list, as the adapter drew it.
     */
    static String shownRow(MainEquipamentos main, int position) {
        return text(row(main, R.id.listaEquipamentos, position), R.id.viewDescricao);
    }

    /**
     * Checking the dialog title makes the test fail here if some other dialog came up, so yes()
     * always answers the sync confirmation.
     */
    static void sync(MainEquipamentos main) {
        shadowOf(main).clickMenuItem(R.id.btnSync);
        assertEquals("Sincronizar dados online", dialogTitle());
        yes();
    }

    /** Rows with that flag in tabelachecklist, tabelaAssinatura and tabelaEquipamento, e.g. "101". */
    static String flagged(int sincronizado) {
        // Builds the same scalar subquery for each table with the flag value in it. The three
        // counts are joined as text, so 512 means five checklist rows, one signature and two
        // equipment rows carry that flag. This reads as one digit per table only while each count
        // stays below ten.
        String count = "(SELECT COUNT(*) FROM %s WHERE sincronizado = " + sincronizado + ")";
        return value(String.format("SELECT " + count + " || " + count + " || " + count,
                "tabelachecklist", "tabelaAssinatura", "tabelaEquipamento"));
    }

    /**
     * Checks that each named request was made and that its first occurrence comes before the first
     * occurrence of the next one. A missing later request gives index -1, which also fails the
     * comparison; a single argument checks nothing. Matching is on the whole string, method and
     * query included.
     */
    static void inOrder(String... calls) {
        List<String> asked = server.requests();
        for (int i = 1; i < calls.length; i++) {
            assertTrue(asked.toString(), 0 <= asked.indexOf(calls[i - 1]) && asked.indexOf(calls[i - 1]) < asked.indexOf(calls[i]));
        }
    }

    @Test
    public void firstOpenDownloadsEverythingThenSearchAndScanFilter() throws Exception {
        // The first open makes the three downloads in this order. statusChecklist 2 marks the load
        // as done, and the 512 count shows the downloaded rows stored with flag 2.
        MainEquipamentos main = equipmentScreen();
        inOrder("GET /appOfflineCheckList/sincronizarEquipamentoOffline?idGerente=1",
                "GET /appOfflineCheckList/sincronizarAssinaturasOffline?idColaborador=1",
                "GET /appOfflineCheckList/sincronizarCheckListOffline?idGerente=1");
        assertEquals("2", value("SELECT statusChecklist FROM tabelalogin"));
        assertEquals("512", flagged(2));
        assertEquals("NÃO OK ELÉTRICA", value("SELECT situacao || ' ' || segmentoItem FROM tabelachecklist WHERE idCheckList = 5"));
        assertEquals(2, rows(main, R.id.listaEquipamentos));

        // The search view sits in the options menu. Its filter matches the lowercase partial query
        // against the uppercase description, leaving one of the two rows.
        SearchView search = (SearchView) shadowOf(main).getOptionsMenu().findItem(R.id.busca).getActionView();
        search.setQuery("caminh", false);
        assertEquals(1, rows(main, R.id.listaEquipamentos));
        assertEquals("CAMINHÃO BASCULANTE CB-07", shownRow(main, 0));

        // A scan result filters the list by the code that was read. The same request answered with
        // RESULT_CANCELED only shows a toast.
        shadowOf(main).clickMenuItem(R.id.scanner);
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.wv.gerenccia.ScanActivity", scan.getComponent().getClassName());
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "EH-01"));
        assertEquals(1, rows(main, R.id.listaEquipamentos));
        assertEquals("ESCAVADEIRA HIDRÁULICA EH-01", shownRow(main, 0));

        shadowOf(main).receiveResult(scan, Activity.RESULT_CANCELED, new Intent());
        assertEquals("Cancelado", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reloadMenuDownloadsAgainOnlyAfterItsDialog() throws Exception {
        MainEquipamentos main = equipmentScreen();
        // The new server row is a copy of equipment 2 made through its JSON text. The original
        // server row keeps its values, while the copy gets a new id, description and number.
        server.rows("tabelaEquipamento").add(new JSONObject(server.row("tabelaEquipamento", "idEquipamento", "2").toString())
                .put("idEquipamento", "3").put("descricao", "TRATOR DE ESTEIRA").put("numero", "TE-03"));

        shadowOf(main).clickMenuItem(R.id.btnCarregar);
        assertEquals("Atualizar aplicativo", dialogTitle());
        // Declining the dialog must not start a download. After a short settle, the equipment
        // endpoint still shows only the one call from the first open.
        answer(DialogInterface.BUTTON_NEGATIVE);
        settle(300);
        assertEquals(1, asked("sincronizarEquipamentoOffline"));

        // Clearing toasts first makes waitFor see this reload's completion toast, not an older
        // one. A second call to the checklist endpoint shows the whole chain ran, and the list
        // grows to three with the new row last.
        ShadowToast.reset();
        shadowOf(main).clickMenuItem(R.id.btnCarregar);
        yes();
        waitFor(() -> DONE.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, asked("sincronizarCheckListOffline"));
        assertEquals(3, rows(main, R.id.listaEquipamentos));
        assertEquals("TRATOR DE ESTEIRA TE-03", shownRow(main, 2));
    }

    @Test
    public void pendingRowsKeepTheFirstOpenFromDownloading() {
        // A signature left pending with flag 1 before the screen opens blocks the automatic first
        // download. No equipment request is made, statusChecklist stays 1, and the local row is
        // neither replaced nor removed.
        storeSession("COLABORADOR", 1, 10);
        db().execSQL("INSERT INTO tabelaAssinatura (numeroCheckList, assinaturaOperador, sincronizado) VALUES ('1', 'x', 1)");
        open(MainEquipamentos.class);
        // Two seconds of main looper time plus a settle let any delayed start of the download
        // happen before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle(500);
        assertEquals(0, asked("sincronizarEquipamentoOffline"));
        assertEquals("1", value("SELECT statusChecklist FROM tabelalogin"));
        assertEquals("1", value("SELECT COUNT(*) FROM tabelaAssinatura"));
    }

    @Test
    public void failedProbeShowsNoConnectionAndSendsNothing() {
        MainEquipamentos main = equipmentScreen();
        // An unreachable probe address makes the connection check fail during sync. The old value
        // is restored in finally even if the sync step throws.
        String probe = System.getProperty("gerenccia.probe.host");
        System.setProperty("gerenccia.probe.host", "127.0.0.2");
        try {
            sync(main);
        } finally {
            System.setProperty("gerenccia.probe.host", probe);
        }
        // With no connection, the flow shows its own dialog instead and sends no POST.
        assertEquals("Sem conexão!", dialogTitle());
        settle(300);
        assertEquals(0, asked("POST"));
    }

    @Test
    public void syncSendsLinesThenNewSignaturesThenEquipment() throws Exception {
        // Leaves one item of each kind pending with flag 1: a checked line, a new signature and an
        // equipment photo.
        MainEquipamentos main = equipmentScreen();
        // what ChecarItem, AssinaturaOperador and ListaCheckList's photo leave pending
        db().execSQL("UPDATE tabelachecklist SET situacao = ?, dataConferencia = ?, sincronizado = 1 WHERE idCheckList = 1",
                new Object[]{"NÃO OK", "05/03/2024"});
        db().execSQL("INSERT INTO tabelaAssinatura (assinaturaOperador, data, numeroCheckList, identificador, idColaborador,"
                + " nome, cpf, sincronizado, finalizado) VALUES ('aVZCT1J3MEtHZ28=', '05/03/2024', '1', '05032024140709',"
                + " 10, 'PAULO MENDES', '111.444.777-35', '1', '0')");
        db().execSQL("UPDATE tabelaEquipamento SET foto = 'Zm90bw==', sincronizado = 1 WHERE idEquipamento = 1");
        // the downloaded signature is already on the server: it must not be sent back over this
        server.row("tabelaAssinatura", "idAssinatura", "1").put("nome", "CONFERIDA NO SERVIDOR");

        sync(main);
        // Waiting for 000 means all three pending rows were marked done. The POSTs must come in
        // the order lines, signatures, equipment. The server must then hold the sent values, while
        // the untouched downloaded signature keeps its server-side name.
        waitFor(() -> "000".equals(flagged(1)));
        inOrder("POST /appOfflineCheckList/sincronizarCheckListOnline", "POST /appOfflineCheckList/sincronizarAssinaturaOnline",
                "POST /appOfflineCheckList/sincronizarEquipamentoOnline");
        assertEquals("Dados sincronizados com sucesso!", ShadowToast.getTextOfLatestToast());

        assertEquals("NÃO OK", server.row("tabelachecklist", "identificador", "04032024073000").getString("situacao"));
        JSONObject signed = server.row("tabelaAssinatura", "identificador", "05032024140709");
        assertEquals("aVZCT1J3MEtHZ28=", signed.getString("assinaturaOperador"));
        assertEquals("CONFERIDA NO SERVIDOR", server.row("tabelaAssinatura", "idAssinatura", "1").getString("nome"));
        assertEquals("Zm90bw==", server.row("tabelaEquipamento", "idEquipamento", "1").getString("foto"));
    }

    @Test
    public void withNothingPendingEachStepAnswersThreeAndTheChainGoesOn() {
        MainEquipamentos main = equipmentScreen();
        sync(main);
        // With nothing flagged, the chain still calls each upload endpoint once and ends on
        // equipment with the progress bar hidden. It then reports that there is nothing to send.
        waitFor(() -> asked("sincronizarEquipamentoOnline") == 1
                && main.findViewById(R.id.progressBarEquipamento).getVisibility() == View.GONE);
        assertEquals(1, asked("sincronizarAssinaturaOnline"));
        assertEquals("Sem registros para sincronizar!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedChecklistUploadStopsTheChainAndKeepsRowsPending() {
        MainEquipamentos main = equipmentScreen();
        // One checklist line and one equipment row are pending. The forced answer 2 from the
        // checklist upload counts as a failure, so the later two steps are never called and the
        // flags still read 101, as before the sync.
        db().execSQL("UPDATE tabelachecklist SET situacao = 'OK', sincronizado = 1 WHERE idCheckList = 2");
        db().execSQL("UPDATE tabelaEquipamento SET sincronizado = 1 WHERE idEquipamento = 2");
        server.force("sincronizarCheckListOnline", "2");
        sync(main);
        waitFor(() -> "Erro ao tentar sincronizar os dados!".equals(ShadowToast.getTextOfLatestToast()));
        settle(300);
        assertEquals(0, asked("sincronizarAssinaturaOnline") + asked("sincronizarEquipamentoOnline"));
        assertEquals("101", flagged(1));
    }

    @Test
    public void aRecycledRowDropsThePreviousPhoto() {
        equipmentScreen();
        // The CASE without ELSE sets every other row's photo to NULL, so only CB-07 keeps one.
        // Rebinding the view of position 0 to position 1 must end on the camera placeholder, not
        // on a photo left from the earlier binding.
        db().execSQL("UPDATE tabelaEquipamento SET foto = CASE numero WHEN 'CB-07' THEN ? END", new Object[]{photo()});
        MainEquipamentos main = open(MainEquipamentos.class);
        assertEquals(R.drawable.cameraepi, image(rebind(main, R.id.listaEquipamentos, 0, 1), R.id.viewFotos));
    }
}
