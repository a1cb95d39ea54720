/*
 * Logs in through the three fields of LoginActivity, by e-mail for a manager and by CPF for an
 * employee, and checks what each path stores and which screen it opens. A manager login fills
 * tabelalogin and opens Dashboard. An employee login fills tabelalogin and tabelaapp, loads the
 * expense types and past expenses, and opens MainColaborador. Every refusal must show its toast,
 * keep the screen open and store nothing, which the refused helper checks after each attempt.
 */
package com.wv.gerenccia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import colaborador.MainColaborador;

/** J2 manager login (e-mail) and J3 employee login (CPF) against the stand-in. */
public class LoginActivityTest extends AppTestBase {

    /** Fills the three fields as a user types them and clicks Entrar. */
    private static LoginActivity login(String email, String cpf, String senha) {
        // Each attempt opens a fresh LoginActivity, so refusals run in sequence do not share typed
        // text.
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.editTextLogin)).setText(email);
        ((EditText) login.findViewById(R.id.editTextLogin2)).setText(cpf);
        ((EditText) login.findViewById(R.id.editTextSenha)).setText(senha);
        login.findViewById(R.id.btnEntrar).performClick();
        return login;
    }

    /** Waits for a toast with this text; the login screen stays open and stores nothing. */
    private static void refused(LoginActivity login, String toast) {
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // Null in both columns means that neither a login row nor an employee row was written.
        assertNull(value("SELECT idMatriz FROM tabelalogin"));
        assertNull(value("SELECT id FROM tabelaapp"));
    }

    @Test
    public void managerLoginStoresSessionAndOpensDashboard() {
        LoginActivity login = login("carlos.souza@exemplo.com.br", "", "campo123");
        waitFor(login::isFinishing);
        assertEquals(Dashboard.class.getName(), started(login).getComponent().getClassName());
        // The twelve pipe-joined columns check the whole session row at once: ids 1 and 10, the
        // name parts, the store name, the three flags, the COLABORADOR access type and three
        // status columns, all 1.
        assertEquals("1|10|Carlos|Souza|MATRIZ SÃO PAULO|1|1|1|COLABORADOR|1|1|1", value(
                "SELECT idMatriz||'|'||idColaborador||'|'||nome||'|'||sobreNome||'|'||nomeLoja||'|'||funcao_epi||'|'"
                        + "||funcao_checklist||'|'||funcao_patrimonio||'|'||tipoAcesso||'|'||statusSincronizar||'|'"
                        + "||statusChecklist||'|'||statusPatrimonio FROM tabelalogin"));
    }

    @Test
    public void managerRefusalsShowTheirToastAndStay() {
        // Comparing request counts before and after the empty attempt shows that the
        // required-field refusal never contacts the server.
        int sent = server.requests().size();
        refused(login("", "", ""), "Os campos E-mail e Senha são obrigatórios!");
        assertEquals(sent, server.requests().size());
        // An unknown e-mail, an account without permission, a wrong password and a non-colaborador
        // profile each end in their own toast.
        refused(login("ninguem@exemplo.com.br", "", "campo123"), "E-mail inválido!");
        refused(login("marina.alves@exemplo.com.br", "", "campo456"), "Sem permissão para acessar!");
        refused(login("carlos.souza@exemplo.com.br", "", "errada"), "Senha inválida!");
        refused(login("roberto.lima@exemplo.com.br", "", "campo789"), "Somente o perfil colaborador pode acessar!");
    }

    @Test
    public void managerLoginWithoutServerShowsConnectionToast() throws Exception {
        // With the server stopped the request fails and the connection toast appears. The finally
        // block starts a new server, so later tests have one even if the assertion throws.
        server.stop();
        try {
            refused(login("carlos.souza@exemplo.com.br", "", "campo123"),
                    "Erro! Verifique se você está conectado a internet.");
        } finally {
            server = standin.StandInServer.start();
        }
    }

    @Test
    public void employeeLoginLoadsExpensesAndOpensMainColaborador() {
        LoginActivity login = login("", "12345678909", "joao123");
        // The wait also requires the four expense types, because a finished screen alone does not
        // show that the download was stored.
        waitFor(() -> login.isFinishing() && "4".equals(value("SELECT count(*) FROM tabelaTipoLancamentos")));
        assertEquals(MainColaborador.class.getName(), started(login).getComponent().getClassName());
        assertEquals("1|EMPREGADO", value("SELECT idMatriz||'|'||tipoAcesso FROM tabelalogin"));
        assertEquals("101|JOÃO PEREIRA DA SILVA|123.456.789-09|501|1|MATRIZ SÃO PAULO", value(
                "SELECT idColaborador||'|'||nome_colaborador||'|'||cpf||'|'||idColaboradorEpi||'|'||id_matriz||'|'||local"
                        + " FROM tabelaapp"));
        assertEquals("ALIMENTAÇÃO,COMBUSTÍVEL,HOSPEDAGEM,PEDÁGIO",
                value("SELECT group_concat(tipoLancamento) FROM (SELECT tipoLancamento FROM tabelaTipoLancamentos ORDER BY id)"));
        // The three downloaded expenses are stored under the formatted CPF with sincronizado 2.
        assertEquals("3", value("SELECT count(*) FROM tabelaLancamentos WHERE cpfColaborador = ? AND sincronizado = 2",
                "123.456.789-09"));
        // One expense, found by its identificador, keeps its comma-decimal value, its quantity and
        // its supplier.
        assertEquals("45,90|1|RESTAURANTE BOM PRATO", value("SELECT valorDocumento||'|'||qtdDespesa||'|'||fornecedor"
                + " FROM tabelaLancamentos WHERE identificador = ?", "04032024124000"));
    }

    @Test
    public void employeeRefusalsShowTheirToastAndStay() {
        // An empty password gets the generic CPF-or-password toast, while a wrong password, a
        // blocked account and an account without access each get their own.
        refused(login("", "12345678909", ""), "CPF ou senha inválidos!");
        refused(login("", "12345678909", "errada"), "Não foi possível efetuar login!");
        refused(login("", "98765432100", "ana123"), "Conta bloqueada!");
        refused(login("", "11144477735", "pedro123"), "Sem acesso!");
    }
}
