/*
 * Checks the employee's home activity: the bottom tabs swap fragments in the container, except the
 * entries tab, which starts the list activity, and a status changed on the server reaches the
 * stored entries through the delayed pull.
 */
package colaborador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wv.gerenccia.R;

import org.junit.Test;

import java.util.List;

/** J21: the employee's home with its tabs, and the approval statuses pulled from the server. */
public class MainColaboradorTest extends EmployeeTestBase {

    private static Object shown(MainColaborador main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void tabsSwitchScreensAndStatusesArrive() throws Exception {
        MainColaborador main = login();
        assertTrue(shown(main) instanceof DashboardColaborador);

        main.findViewById(R.id.perfil).performClick();
        settle(50);
        assertTrue(shown(main) instanceof PerfilColaborador);
        main.findViewById(R.id.inicio).performClick();
        settle(50);
        assertTrue(shown(main) instanceof DashboardColaborador);
        main.findViewById(R.id.lancamentos).performClick();
        settle(50);
        assertEquals(Lancamentos.class.getName(), started(main).getComponent().getClassName());

        // The login download carries no status; the server approves the pending fuel entry meanwhile.
        assertNull(value("SELECT status FROM tabelaLancamentos WHERE identificador = '05032024081000'"));
        server.row("tabelaLancamentos", "identificador", "05032024081000").put("status", "1");
        pullStatuses();
        // The pull asks for the statuses by the logged-in employee's CPF.
        assertTrue(server.requests().contains("GET /appDespesa/statusLancamentoOffiline?cpf=123.456.789-09"));

        List<String> rows = rows(open(Lancamentos.class).findViewById(R.id.listarDados));
        // All three rows now show a status and the synced mark, the fuel entry with the Aprovado
        // it got from the pull.
        assertTrue(rows.contains("ALIMENTAÇÃO|45,90|Aprovado|sincronizado"));
        assertTrue(rows.contains("COMBUSTÍVEL|250,00|Aprovado|sincronizado"));
        assertTrue(rows.contains("HOSPEDAGEM|380,00|Reprovado|sincronizado"));
    }

    @Test
    public void backOnTheFirstDashboardClosesTheScreen() {
        MainColaborador main = login();
        main.getOnBackPressedDispatcher().onBackPressed();
        // Back on the first dashboard finishes the home activity.
        assertTrue(main.isFinishing());
    }
}
