/*
 * Drives the manager Dashboard under Robolectric against a local test server whose rows the tests
 * can edit. It checks that tile visibility follows the feature flags the server returns, that each
 * tile and the chat button start the expected screen, and that logout empties the local tables.
 * Each test starts from a reset server and a stored COLABORADOR session whose user id is 10. The
 * dashboard helper waits until the flag request has been sent and lets its reply settle before
 * anything is clicked.
 */
package com.wv.gerenccia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;

import com.wv.gerenccia.checklist.MainEquipamentos;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import patrimonio.MainPatrimonios;

/** J4: the manager's Dashboard, its tiles, the chat and the logout. */
public class DashboardTest extends AppTestBase {

    @Before
    public void session() {
        // Reset drops row edits from earlier tests, such as the f_checklist change below, so each
        // test starts from the seeded flags.
        server.reset();
        storeSession("COLABORADOR", 1, 10);
    }

    /** A Dashboard whose flag refresh (buscarFuncaoDashboard) has answered. */
    private static Dashboard dashboard() {
        Dashboard dashboard = open(Dashboard.class);
        // The wait only proves that the flag request was sent, so settle gives the reply time to
        // be applied before clicks race with it.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("buscarFuncaoDashboard")));
        settle(300);
        return dashboard;
    }

    @Test
    public void tilesFollowTheServersFlags() throws Exception {
        // Turning the checklist flag off on the server does not hide the tile on the screen
        // already open. The first Dashboard still shows it from the stored flags, and only the
        // stored row changes to 1|0|1 once the reply is saved.
        server.row("usuarios", "id_usuario", "10").put("f_checklist", "0");
        Dashboard first = open(Dashboard.class);
        assertEquals(View.VISIBLE, first.findViewById(R.id.btnCheckList).getVisibility());
        waitFor(() -> "1|0|1".equals(value("SELECT funcao_epi||'|'||funcao_checklist||'|'||funcao_patrimonio FROM tabelalogin")));

        // A second Dashboard reads the updated stored flags, so only the checklist tile is gone.
        Dashboard next = open(Dashboard.class);
        assertEquals(View.GONE, next.findViewById(R.id.btnCheckList).getVisibility());
        assertEquals(View.VISIBLE, next.findViewById(R.id.btnControleEPI).getVisibility());
        assertEquals(View.VISIBLE, next.findViewById(R.id.btnPatrimonio).getVisibility());
    }

    @Test
    public void unknownUserKeepsTheStoredFlags() {
        // With the session pointed at user 99, which has no server row, the refresh ends in the
        // Erro toast and the stored flags stay 1|1|1.
        db().execSQL("UPDATE tabelalogin SET idColaborador = 99");
        open(Dashboard.class);
        waitFor(() -> "Erro".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1|1|1", value("SELECT funcao_epi||'|'||funcao_checklist||'|'||funcao_patrimonio FROM tabelalogin"));
    }

    @Test
    public void eachTileOpensItsModule() {
        // These are parallel arrays: tile i must open module i. Each round uses a fresh dashboard
        // because every tile click finishes the one it was on.
        int[] tiles = {R.id.btnControleEPI, R.id.btnCheckList, R.id.btnPatrimonio};
        Class<?>[] modules = {epi.MainActivity.class, MainEquipamentos.class, MainPatrimonios.class};
        for (int i = 0; i < tiles.length; i++) {
            Dashboard dashboard = dashboard();
            dashboard.findViewById(tiles[i]).performClick();
            assertEquals(modules[i].getName(), started(dashboard).getComponent().getClassName());
            assertTrue(dashboard.isFinishing());
        }
    }

    @Test
    public void chatOpensItsUrlInACustomTab() {
        Dashboard dashboard = dashboard();
        dashboard.findViewById(R.id.btnChat).performClick();
        Intent chat = started(dashboard);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://suporte-exemplo.tomticket.com/chat/geral?id=CHAT_ID_PLACEHOLDER&ref=", chat.getDataString());
        // The session extra shows the intent was built as a Custom Tab rather than as a bare view
        // intent, and the dashboard stays open behind it.
        assertTrue(chat.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertFalse(dashboard.isFinishing());
    }

    @Test
    public void logoutAsksThenWipesAndReturnsToLogin() {
        // Rows in tabelaapp and tabelaEquipamento let the logout check prove that more than the
        // login table is cleared.
        db().execSQL("INSERT INTO tabelaapp (nome_colaborador) VALUES ('JOÃO')");
        db().execSQL("INSERT INTO tabelaEquipamento (idEquipamento, descricao) VALUES (1, 'EH-01')");
        Dashboard dashboard = dashboard();

        // The negative button cancels, so the dashboard stays open and the session row remains.
        dashboard.findViewById(R.id.btnSair).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(100);
        assertFalse(dashboard.isFinishing());
        assertEquals("1", value("SELECT count(*) FROM tabelalogin"));

        // Confirming finishes the dashboard, starts LoginActivity and leaves all three tables
        // empty, giving 0|0|0.
        dashboard.findViewById(R.id.btnSair).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        assertTrue(dashboard.isFinishing());
        assertEquals(LoginActivity.class.getName(), started(dashboard).getComponent().getClassName());
        assertEquals("0|0|0", value("SELECT (SELECT count(*) FROM tabelalogin)||'|'||(SELECT count(*) FROM tabelaapp)"
                + "||'|'||(SELECT count(*) FROM tabelaEquipamento)"));
    }
}
