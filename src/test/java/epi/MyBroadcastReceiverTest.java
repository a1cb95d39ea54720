/*
 * Drives MyBroadcastReceiver through the repeating alarm a screen schedules. Each test seeds local
 * tables with rows whose sincronizado is 1 and stores a session whose access type chooses the
 * manager uploads or the employee expense uploads. It then fires the alarm and polls with waitFor
 * until the local flags or the server log settle. The pending and uploads helpers turn the
 * database and the request log into a count and an ordered list. The answer forced for each upload
 * decides whether rows stay pending and which toast appears.
 */
package epi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.wv.gerenccia.AppTestBase;
import com.wv.gerenccia.checklist.MainEquipamentos;
import com.wv.gerenccia.db.DbRegistros;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import colaborador.MainColaborador;

/** J25: the alarm the screens schedule fires MyBroadcastReceiver, which uploads every pending table. */
public class MyBroadcastReceiverTest extends AppTestBase {

    /**
     * Upload paths expected for a manager session. The first test compares them as a set, and the
     * error test forces each one to fail.
     */
    static final String[] UPLOADS = {"sincronizarFoto", "sincronizarEpiOnline", "sincronizarListaEpiOnline",
            "sincronizarEquipamentoOnline", "sincronizarAssinaturaOnline", "sincronizarCheckListOnline",
            "sincronizarPatrimonioOnline"};
    /**
     * Tables covered by the manager upload. pending counts the ones that still hold a row with
     * sincronizado = 1, so a fully seeded state counts 7.
     */
    static final String[] TABLES = {"tabelaapp", "tabelaepi", "tabelalistaepi", "tabelaEquipamento", "tabelaAssinatura",
            "tabelachecklist", "tabelaPatrimonio"};

    /**
     * Resetting clears both the request log and any forced answers. The expense test proves this:
     * after its reset, the expense path is logged only once more and now succeeds.
     */
    @Before
    public void reseed() {
        server.reset();
    }

    @Test
    public void alarmUploadsEveryPendingRecordOfTheManager() {
        // A COLABORADOR session makes the receiver run the seven manager uploads rather than the
        // expense ones.
        storeSession("COLABORADOR", 1, 10);
        pendingEverywhere();
        // MainActivity and MainColaborador schedule with request code 2023, and MainEquipamentos
        // with 2024. fireAlarm fails if the code differs.
        fireAlarm(open(MainActivity.class), 2023);
        // Volley sends the uploads on its own threads, so the test polls until no table is pending
        // instead of asserting right after the alarm.
        waitFor(() -> pending() == 0);

        // The set shows every path was posted, and the size check catches a path posted twice,
        // which the set alone would hide.
        assertEquals(new TreeSet<>(List.of(UPLOADS)), new TreeSet<>(uploads()));
        assertEquals(UPLOADS.length, uploads().size());
        // Each check reads back through a server endpoint or stored row to prove a seeded field
        // arrived. Among them, the login with nova321 shows the password set by alterarSenha
        // reached the server.
        assertTrue(ask(Request.Method.GET, "https://app.example/appOffline/sincronizarEpiOffline?idGerente=1&tipo=2")
                .contains("20032024101500"));
        assertEquals("BOTA DE SEGURANÇA", server.row("tabelalistaepi", "identificador", "20032024101010").optString("equipamento"));
        assertEquals("FOTO64", server.row("tabelaapp", "id_estoque", "501").optString("foto"));
        assertTrue(ask(Request.Method.POST, "https://api.example/appDespesa/loginEmpregado?cpf=123.456.789-09&senha=nova321")
                .contains("\"id_colaborador\":\"101\""));
        assertEquals("GD-03", server.row("tabelaEquipamento", "identificador", "20032024102000").optString("numero"));
        assertEquals("SIG64", server.row("tabelaAssinatura", "identificador", "20032024104000").optString("assinaturaSeguranca"));
        assertEquals("OK", server.row("tabelachecklist", "identificador", "20032024103000").optString("situacao"));
        assertEquals("Revisado", server.row("tabelaPatrimonio", "identificador", "01082023100000").optString("outrasInformacoes"));
    }

    @Test
    public void alarmUploadsTheEmployeesExpenseThenItsSecondImage() {
        // An EMPREGADO session takes the expense path: the expense row first, then its image.
        storeSession("EMPREGADO", 1, 101);
        // insereLancamento returns the new row id, used to read the identificador under which the
        // server copy is later found.
        long id = new DbRegistros(app()).insereLancamento("PEDÁGIO", "12,50", "20/03/2024", "JOÃO PEREIRA DA SILVA", "",
                "123.456.789-09", "101", "MATRIZ SÃO PAULO", "DOC1", "DOC2", "ASS", "1", "", "", "", "", "", "", "", "", "");
        String identificador = value("SELECT identificador FROM tabelaLancamentos WHERE id = ?", String.valueOf(id));
        fireAlarm(open(MainColaborador.class), 2023);
        // The row only turns to 2 once both uploads succeed, as
        // expenseStaysPendingUntilBothUploadsAnswerOne shows.
        waitFor(() -> "2".equals(value("SELECT sincronizado FROM tabelaLancamentos")));

        assertEquals(List.of("sincronizarLancamentosOnline", "sincronizarImgOnline"), uploads());
        assertEquals("Dados sincronizados com sucesso!", ShadowToast.getTextOfLatestToast());
        assertTrue(ask(Request.Method.GET, "https://api.example/appDespesa/lancamentos?cpf=123.456.789-09")
                .contains("\"identificador\":\"" + identificador + "\""));
        // documento2 on the server row shows the second image reached the same record.
        assertEquals("DOC2", server.row("tabelaLancamentos", "identificador", identificador).optString("documento2"));
    }

    @Test
    public void onlyPendingTablesAreSent() {
        storeSession("COLABORADOR", 1, 10);
        // Only tabelaAssinatura gets a pending row, so the receiver must skip the other six
        // tables.
        signature();
        fireAlarm(open(MainEquipamentos.class), 2024);
        waitFor(() -> pending() == 0);
        // Settling after the flags clear gives any late request time to reach the log, so an extra
        // upload would show below.
        settle(300);
        assertEquals(List.of("sincronizarAssinaturaOnline"), uploads());
    }

    @Test
    public void answerTwoShowsTheErrorAndKeepsRowsPending() {
        storeSession("COLABORADOR", 1, 10);
        pendingEverywhere();
        // Forcing "2" makes every upload fail. The wait needs all seven posts and at least seven
        // toasts before checking.
        for (String op : UPLOADS) server.force(op, "2");
        fireAlarm(open(MainActivity.class), 2023);
        waitFor(() -> uploads().size() == UPLOADS.length && ShadowToast.shownToastCount() >= UPLOADS.length);

        // showedToast searches every toast shown, not only the latest, so the order in which the
        // failures arrive does not matter.
        for (String toast : new String[]{"Erro ao tentar sincronizar a foto!", "Erro ao tentar sincronizar os EPIs entregue!",
                "Erro ao tentar sincronizar os dados da lista de EPI!", "Erro ao tentar sincronizar os equipamentos!",
                "Erro ao tentar sincronizar!"}) {
            assertTrue(toast, ShadowToast.showedToast(toast));
        }
        for (String table : TABLES) {
            // A MIN of 1 shows each table still holds a pending row after the failed answers. On a
            // mismatch, the table name is the assertion message.
            assertEquals(table, "1", value("SELECT MIN(sincronizado) FROM " + table));
        }
    }

    @Test
    public void expenseStaysPendingUntilBothUploadsAnswerOne() {
        storeSession("EMPREGADO", 1, 101);
        new DbRegistros(app()).insereLancamento("PEDÁGIO", "12,50", "20/03/2024", "JOÃO PEREIRA DA SILVA", "",
                "123.456.789-09", "101", "MATRIZ SÃO PAULO", "DOC1", "DOC2", "ASS", "1", "", "", "", "", "", "", "", "", "");
        // With the expense upload failing, its image is never sent; the log holds only the first
        // path even after settling.
        server.force("sincronizarLancamentosOnline", "2");
        // The same screen is kept so its alarm can be fired a second time.
        MainColaborador screen = open(MainColaborador.class);
        fireAlarm(screen, 2023);
        waitFor(() -> uploads().size() == 1);
        settle(300);
        assertEquals(List.of("sincronizarLancamentosOnline"), uploads());

        server.reset();
        // The expense is resent and now succeeds, while the image upload is made to fail.
        server.force("sincronizarImgOnline", "2");
        fireAlarm(screen, 2023);
        waitFor(() -> ShadowToast.showedToast("Erro ao tentar sincronizar!"));
        assertEquals(List.of("sincronizarLancamentosOnline", "sincronizarImgOnline"), uploads());
        // The server holds the expense row from the second attempt, yet the local row stays at 1
        // because its image was refused.
        assertNotNull(server.row("tabelaLancamentos", "documento", "DOC1"));
        assertEquals("1", value("SELECT sincronizado FROM tabelaLancamentos"));
    }

    @Test
    public void onlyTheRowsSentAreMarkedAndBroadcastsShareOneQueue() {
        storeSession("COLABORADOR", 1, 10);
        pendingEverywhere();
        // Rows saved while all seven uploads are in flight must stay pending, so only rows
        // actually sent get marked.
        savedInFlight(TABLES);
        // An equal thread count before and after the second broadcast shows it reused the existing
        // request queue instead of starting new dispatchers.
        long dispatchers = dispatchers();
        // Switching the stored session to EMPREGADO sends the next broadcast down the expense
        // path, checked the same way on tabelaLancamentos.
        db().execSQL("UPDATE tabelalogin SET tipoAcesso = 'EMPREGADO'");
        new DbRegistros(app()).insereLancamento("PEDÁGIO", "12,50", "20/03/2024", "JOÃO PEREIRA DA SILVA", "",
                "123.456.789-09", "101", "MATRIZ SÃO PAULO", "DOC1", "DOC2", "ASS", "1", "", "", "", "", "", "", "", "", "");
        savedInFlight("tabelaLancamentos");
        assertEquals(dispatchers, dispatchers());
    }

    // ---- helpers ----

    /** Fires the screen's repeating alarm (request code as scheduled) the way the platform does. */
    private static void fireAlarm(android.app.Activity screen, int requestCode) {
        // Runs queued main-looper tasks, so scheduling done after the screen opened has happened
        // before the alarm list is read.
        ShadowLooper.idleMainLooper();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull("no alarm scheduled", alarm);
        // A wrong interval, target or request code fails here rather than later as a missing
        // upload.
        assertEquals(5000, alarm.getIntervalMs());
        assertEquals(MyBroadcastReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(requestCode, shadowOf(alarm.operation).getRequestCode());
        alarms.fireAlarm(alarm);
        // Idling again lets the fired broadcast reach the receiver.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the receiver, saves a row in each table before the answers ("1") are delivered, and
     * checks that once they are, that row alone is still pending.
     */
    private static void savedInFlight(String... tables) {
        // Called directly with an empty Intent, not through an alarm.
        new MyBroadcastReceiver().onReceive(app(), new Intent());
        for (String table : tables) db().execSQL("INSERT INTO " + table + " (sincronizado) VALUES (1)");
        // Passes only when each table holds exactly one row at 1, the one just inserted. A count
        // of 0 would mean the answer marked it too, and 2 would mean a sent row stayed pending.
        waitFor(() -> Arrays.stream(tables).allMatch(t -> "1".equals(value("SELECT COUNT(*) FROM " + t + " WHERE sincronizado = 1"))));
    }

    /** Volley's network threads now alive in this process. */
    private static long dispatchers() {
        // Matches by type, so dispatchers of every RequestQueue in the process count, including
        // those the ask helper starts.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    /** Pending rows in every table the manager's upload covers, written the way the app writes them. */
    private static void pendingEverywhere() {
        DbRegistros registros = new DbRegistros(app());
        ContentValues joao = new ContentValues();
        joao.put("idColaborador", "101");
        joao.put("id_matriz", "1");
        joao.put("idColaboradorEpi", "501");
        joao.put("nome_colaborador", "JOÃO PEREIRA DA SILVA");
        joao.put("cpf", "123.456.789-09");
        // Inserted as 2 and then flipped to 1 with the photo, so the photo is the row's only
        // pending change.
        joao.put("sincronizado", 2);
        db().insert("tabelaapp", null, joao);
        db().execSQL("UPDATE tabelaapp SET foto = ?, sincronizado = 1 WHERE idColaboradorEpi = ?", new Object[]{"FOTO64", "501"});
        registros.alterarSenha("nova321");
        // The returned list row id is passed to insereEpi as text, linking the delivery to that
        // list item.
        long lista = registros.adicionarNovoEpi("BOTA DE SEGURANÇA", "40000", "42", "31/12/2030", "", "1", "1",
                "20032024101010", "7890000000001", "PRETA");
        registros.insereEpi("1", "42", "40000", "JOÃO PEREIRA DA SILVA", "1045", "20/03/2024", "101", "10", "1",
                "20032024101500", "", "MATRIZ SÃO PAULO", "15022023093000", "501", "20/03/2025", String.valueOf(lista),
                "365", "", "PRETA", "7890000000001");
        registros.adicionarEquipamento("GUINDASTE", "GUINDASTE", "GD-03", 1, 10, "20032024102000");
        registros.adicionarCheckList(10, 1, 1, "2024-03-20 10:30:00", "Cabo de aço", "OK", "3", "20032024103000",
                "02012024070000", "ESCAVADEIRA HIDRÁULICA", "EH-01", "MOTOR", "DIÁRIO");
        signature();
        ContentValues asset = new ContentValues();
        asset.put("idPatrimonio", 3);
        asset.put("idGerente", "10");
        asset.put("idLoja", "1");
        asset.put("idMatriz", "1");
        asset.put("codigo", "PAT-0003");
        asset.put("identificador", "01082023100000");
        // Inserted as 2, so it is salvarPatrimonio on idPatrimonio 3 that makes the asset pending.
        asset.put("sincronizado", 2);
        db().insert("tabelaPatrimonio", null, asset);
        registros.salvarPatrimonio("Revisado", 3, "LOCADO");
        // Guards the seed: every table must hold a pending row before a test relies on it.
        assertEquals(TABLES.length, pending());
    }

    /** A Segurança signature, stored as AssinaturaSeguranca stores it. */
    private static void signature() {
        ContentValues v = new ContentValues();
        v.put("assinaturaSeguranca", "SIG64");
        v.put("data", "20/03/2024 10:40");
        v.put("numeroCheckList", "3");
        v.put("identificador", "20032024104000");
        v.put("idColaborador", 10);
        v.put("nome", "ANA BEATRIZ COSTA");
        v.put("cpf", "987.654.321-00");
        v.put("sincronizado", 1);
        v.put("finalizado", 0);
        db().insert("tabelaAssinatura", null, v);
    }

    /** How many of the uploaded tables still hold rows with sincronizado = 1. */
    private static int pending() {
        int n = 0;
        for (String table : TABLES) {
            // SELECT 1 … LIMIT 1 gives null when a table has no pending row, so each table adds at
            // most one however many rows it holds.
            if (value("SELECT 1 FROM " + table + " WHERE sincronizado = 1 LIMIT 1") != null) n++;
        }
        return n;
    }

    /** The upload paths the server was asked for, in order (last path segment). */
    private static List<String> uploads() {
        List<String> out = new ArrayList<>();
        for (String r : server.requests()) {
            // Keeps POSTs whose last segment ends in "Online", plus sincronizarFoto, which lacks
            // that suffix. For example, "POST /x/sincronizarEpiOnline" yields
            // "sincronizarEpiOnline".
            String op = r.substring(r.lastIndexOf('/') + 1);
            if (r.startsWith("POST") && (op.endsWith("Online") || op.equals("sincronizarFoto"))) out.add(op);
        }
        return out;
    }

    /** The body of one request sent over Volley, as the app sends its own. */
    private static String ask(int method, String url) {
        String[] body = new String[1];
        // Each call builds a new queue. An error is stored as "erro " plus the error, so a failed
        // call ends the wait and fails the caller's contains check instead of hanging.
        Volley.newRequestQueue(app()).add(new StringRequest(method, url, r -> body[0] = r, e -> body[0] = "erro " + e));
        waitFor(() -> body[0] != null);
        return body[0];
    }
}
