/*
 * Answers each request by its last path segment: handle() serves login, status and download calls
 * from the in-memory tables, and passes any other segment listed in UPLOADS to upload(). Downloads
 * project rows onto a fixed key list, so every listed key comes back as a string. upload() renames
 * each item's keys and finds its row through the first natural-key alternative whose keys are all
 * non-blank. It then either updates that row or, for inserting endpoints, appends a new one with
 * blank download keys and an id from newId(), which keeps the device's id when it is free and
 * numeric, else takes the highest plus one. Items without a complete key are skipped, any parse or
 * runtime error answers "2", and a patrimony row marked as transferred also writes a history line.
 */
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in backend's state and the answer of every endpoint (see StandInServer).
 *
 * The state is a set of named tables of JSONObject rows. Each row is stored with the key names
 * that its download sends (e.g. tabelaepi rows hold "quantidade_epi", not the upload's "qtdEpi"),
 * plus a few keys only the server knows: senha, situacao ("0" active, "1" blocked), status and
 * funcao_despesa of employees, idMatriz of stores/history/expense types. Downloads project rows on
 * a key list ("" for anything missing, never null); uploads are upserts described by table {@link
 * #UPLOADS}, which renames upload keys to the stored names and matches rows on natural keys.
 * Callers synchronize on the instance.
 */
final class Backend {

    /** An answer: HTTP status, body and whether it is JSON (else plain text). */
    static final class Reply {
        final int status; final String body; final boolean json;
        Reply(int status, String body, boolean json) { this.status = status; this.body = body; this.json = json; }
    }

    // ---- key lists of the downloads (exactly what the app reads, and a little more) ----
    static final String[] LOGIN = {"id_fk", "id_usuario", "nome_loja", "nivel_acesso", "nome", "sobrenome", "email",
            "f_controle_epi", "f_checklist", "f_patrimonio"};
    static final String[] FLAGS = {"f_controle_epi", "f_checklist", "f_patrimonio"};
    static final String[] EMP = {"id_colaborador", "descricao_produto", "codigo_ean", "data_registro", "id_usuario", "loja",
            "funcao", "identificador", "id_estoque", "foto", "cpf_colaborador"};
    static final String[] LISTA = {"id_matriz", "id_colaborador", "equipamento", "validade", "numero_ca", "tamanho", "variacao",
            "codigoEpi", "descricao", "numero_processo", "cnpj_fabricante", "fabricante", "natureza", "marcacao", "referencia",
            "cor", "laudo", "restricao", "observacao", "cnpj_laboratorio", "laboratorio", "numero_laudo", "norma_tecnica",
            "identificador"};
    static final String[] EPI = {"id_colaborador", "id_colaborador_entrega", "nome_colaborador", "descricao_epi",
            "quantidade_epi", "tamanho_epi", "ca", "matricula_colaborador", "assinatura", "assinaturaTecnico",
            "assinaturaUnidade", "assinaturaDevolucao", "dataAssDevolucao", "colaboradorDevolucao", "cpfColaboradorDevolucao",
            "data_entrega", "id_matriz", "identificadorEpi", "validade_epi", "observacao", "data_devolucao", "loja",
            "identificador", "idColaboradorEpi", "periodicidade", "fotoEpi", "fotoEpiDevolucao", "dataAssinatura",
            "dataAssTecnico", "dataAssUnidade", "descartavel", "codigoEpi"};
    static final String[] EQUIP = {"idEquipamento", "idColaborador", "idMatriz", "descricao", "tipo", "numero", "foto",
            "identificador", "idGerente"};
    static final String[] ASSIN = {"idAssinatura", "idColaborador", "assinaturaLider", "assinaturaOperador",
            "assinaturaSeguranca", "data", "numeroCheckList", "identificador", "nome", "cpf", "finalizado"};
    static final String[] CHECK = {"idCheckList", "idColaborador", "idMatriz", "idGerente", "idEquipamento", "data", "data2",
            "descricaoItem", "situacao", "numeroCheckList", "identificador", "identificadorEquipamento", "foto", "equipamento",
            "tipo", "numero", "segmento_item", "periodo", "finalizado", "dataConferencia", "observacao", "modalidade", "obra"};
    static final String[] PATRI = {"idPatrimonio", "idGerente", "idLoja", "idLojaOrigem", "nomeLoja", "nomeLojaOrigem",
            "idMatriz", "dataRegistro", "codigo", "descricao", "modelo", "validade", "setor", "outrasInformacoes",
            "imgPatrimonio", "identificador", "dataTransferencia", "cpfColaborador", "nomeColaborador", "cpfTecnico",
            "nomeTecnico", "cpfUnidade", "nomeUnidade", "tipoPatrimonio", "assinaturaColaborador", "assinaturaTecnico",
            "assinaturaUnidade", "transferido"};
    static final String[] LOJA = {"idLoja", "idGerente", "nomeLoja"};
    static final String[] HIST = {"nomeLojaDestino", "nomeLojaOrigem", "codigo", "descricao", "dataTransferencia",
            "identificador", "transferido"};
    static final String[] LANC = {"idGerente", "nomeColaborador", "cpfColaborador", "numero", "unidade", "tipoLancamento",
            "dataLancamento", "dataDocumento", "valorDocumento", "outrasInformacoes", "identificador", "endereco", "municipio",
            "regiao", "estado", "valorPrevisto", "documento", "documento2", "assinatura", "cnpj", "cep", "fornecedor",
            "qtd_despesa", "status"};

    /** One upload endpoint: form field, wrapper key, table, natural keys, and upload→stored renames. */
    static final class Up {
        final String field, wrapper, table, idField; final String[][] keys; final boolean insert;
        final String[] download; final Map<String, String> rename = new LinkedHashMap<>();
        final Set<String> noBlank = new HashSet<>();
        Up(String field, String wrapper, String table, String[] download, String idField, boolean insert,
           String[][] keys, String... renames) {
            this.field = field; this.wrapper = wrapper; this.table = table; this.download = download;
            this.idField = idField; this.insert = insert; this.keys = keys;
            for (int i = 0; i < renames.length; i += 2) rename.put(renames[i], renames[i + 1]);
        }
        Up noBlank(String... k) { noBlank.addAll(List.of(k)); return this; }
    }

    /** Upload endpoints by last path segment. Keys: the first alternative fully present decides. */
    static final Map<String, Up> UPLOADS = new LinkedHashMap<>();
    static {
        UPLOADS.put("sincronizarEpiOnline", new Up("json", "dadosApp", "tabelaepi", EPI, null, true,
                new String[][]{{"identificadorEpi"}},
                "idColaborador", "id_colaborador", "idColaboradorEntrega", "id_colaborador_entrega",
                "nomeColaborador", "nome_colaborador", "descricaoEpi", "descricao_epi", "qtdEpi", "quantidade_epi",
                "tamanhoEpi", "tamanho_epi", "caEpi", "ca", "matricula", "matricula_colaborador", "dataEntrega", "data_entrega",
                "idMatriz", "id_matriz", "validadeEpi", "validade_epi", "dataTroca", "data_devolucao", "lojaEpi", "loja"));
        UPLOADS.put("sincronizarListaEpiOnline", new Up("json2", "dadosListaEpi", "tabelalistaepi", LISTA, null, true,
                new String[][]{{"identificador", "id_matriz"}, {"identificador"}}, "variacaoEpi", "variacao"));
        UPLOADS.put("sincronizarFoto", new Up("foto", "fotoColaborador", "tabelaapp", EMP, null, false,
                new String[][]{{"id_estoque"}}, "idColaboradorEpi", "id_estoque").noBlank("senha"));
        UPLOADS.put("sincronizarEquipamentoOnline", new Up("json", "dadosCheckList", "tabelaEquipamento", EQUIP,
                "idEquipamento", true, new String[][]{{"identificador"}, {"idEquipamento"}}));
        UPLOADS.put("sincronizarAssinaturaOnline", new Up("json", "dadosAssinatura", "tabelaAssinatura", ASSIN,
                "idAssinatura", true, new String[][]{{"identificador", "numeroCheckList"}, {"identificador"}}));
        UPLOADS.put("sincronizarCheckListOnline", new Up("json", "dadosCheckList", "tabelachecklist", CHECK,
                "idCheckList", true, new String[][]{{"identificador", "numeroCheckList"}, {"identificador"}}));
        UPLOADS.put("sincronizarPatrimonioOnline", new Up("json", "dadosPatrimonio", "tabelaPatrimonio", PATRI,
                "idPatrimonio", true, new String[][]{{"identificador"}},
                "idLojaDestino", "idLoja", "idGerenteDestino", "idGerente"));
        UPLOADS.put("sincronizarLancamentosOnline", new Up("jsonDespesa", "dadosLancamentos", "tabelaLancamentos", LANC,
                null, true, new String[][]{{"identificador", "cpfColaborador"}, {"identificador"}}, "qtdDespesa", "qtd_despesa"));
        UPLOADS.put("sincronizarImgOnline", new Up("jsonImagem", "dadosImagem", "tabelaLancamentos", LANC, null, false,
                new String[][]{{"identificador"}}));
    }

    final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();

    /** Replaces the whole state with the tables of a seed document ({"table":[{...},...], ...}). */
    void load(String seed) throws JSONException {
        tables.clear();
        JSONObject doc = new JSONObject(seed);
        for (String name : keys(doc)) {
            JSONArray a = doc.optJSONArray(name);
            if (a == null) continue;
            List<JSONObject> list = rows(name);
            for (int i = 0; i < a.length(); i++) list.add(a.getJSONObject(i));
        }
    }

    List<JSONObject> rows(String table) { return tables.computeIfAbsent(table, k -> new ArrayList<>()); }

    /** Answers one request; op is the last path segment. Null = unknown path. */
    Reply handle(String op, Map<String, String> p) throws JSONException {
        switch (op) {
            case "buscarDadosLogin": return json(new JSONArray().put(login(p.get("email"), p.get("senha"))));
            case "verificarStatus": {                      // "1" = blocked, forces a logout
                JSONObject u = first("usuarios", "id_usuario", p.get("idColaborador"));
                JSONArray a = new JSONArray();
                if (u != null) a.put(new JSONObject().put("situacao", "1".equals(str(u.opt("situacao"))) ? "1" : "0"));
                return json(a);
            }
            case "buscarFuncaoDashboard": {
                JSONObject u = first("usuarios", "id_usuario", p.get("idUsuario"));
                return json(u == null ? new JSONArray() : new JSONArray().put(project(u, FLAGS)));
            }
            case "sincronizarOffline": return online(where("tabelaapp", "id_usuario", p.get("idGerente")), EMP);
            case "sincronizarListaEpiOffline": return online(where("tabelalistaepi", "id_matriz", p.get("idmatriz")), LISTA);
            case "sincronizarEpiOffline": {              // tipo=1: deliveries still in use; tipo=2: all of them
                List<JSONObject> all = where("tabelaepi", "id_matriz", p.get("idGerente")), out = new ArrayList<>();
                for (JSONObject r : all) if (!"1".equals(str(p.get("tipo"))) || str(r.opt("data_devolucao")).isEmpty()) out.add(r);
                return online(out, EPI);
            }
            case "verificarEPIs": {                      // "33": returned deliveries exist that tipo=1 left out
                for (JSONObject r : where("tabelaepi", "id_matriz", p.get("idGerente")))
                    if (!str(r.opt("data_devolucao")).isEmpty()) return text("33");
                return text("0");
            }
            case "sincronizarEquipamentoOffline": return online(where("tabelaEquipamento", "idMatriz", p.get("idGerente")), EQUIP);
            case "sincronizarCheckListOffline": return online(where("tabelachecklist", "idMatriz", p.get("idGerente")), CHECK);
            case "sincronizarAssinaturasOffline": {      // idColaborador carries the matriz id
                Set<String> numeros = new HashSet<>();
                for (JSONObject c : where("tabelachecklist", "idMatriz", p.get("idColaborador"))) numeros.add(str(c.opt("numeroCheckList")));
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject s : rows("tabelaAssinatura")) if (numeros.contains(str(s.opt("numeroCheckList")))) out.add(s);
                return online(out, ASSIN);
            }
            case "sincronizarPatrimonioOffline": {
                JSONArray a = projectAll(where("tabelaPatrimonio", "idMatriz", p.get("idGerente")), PATRI);
                for (int i = 0; i < a.length(); i++) a.getJSONObject(i).put("sincronizado", "2");
                return json(new JSONObject().put("dadosOnline", a));
            }
            case "sincronizarLojasOffline": return numbered(stores(p.get("idGerente")), LOJA);
            case "sincronizarHistoricoOffline": return numbered(where("tabelaHistoricoPatrimonio", "idMatriz", p.get("idGerente")), HIST);
            case "loginEmpregado": {                     // [] = unknown CPF or wrong password
                JSONObject e = employee(p.get("cpf"));
                JSONArray a = new JSONArray();
                if (e != null && str(e.opt("senha")).equals(str(p.get("senha"))))
                    a.put(project(e, EMP).put("status", str(e.opt("status")).isEmpty() ? "0" : str(e.opt("status")))
                            .put("funcao_despesa", str(e.opt("funcao_despesa"))));
                return json(new JSONObject().put("dadosLogin", a));
            }
            case "tipoLancamento": {
                JSONObject e = employee(p.get("cpf"));
                List<JSONObject> tipos = e == null ? List.of() : where("tabelaTipoLancamentos", "idMatriz", str(e.opt("id_usuario")));
                return json(new JSONObject().put("dadosTiposLancamentos", projectAll(tipos, new String[]{"tipoLancamento"})));
            }
            case "lancamentos": return json(new JSONObject().put("dadosLancamentos", projectAll(expenses(p.get("cpf")), LANC)));
            case "statusLancamentoOffiline": {
                JSONArray a = projectAll(expenses(p.get("cpf")), new String[]{"identificador", "status"});
                return json(new JSONObject().put("statusLancamentos", a));
            }
            default:
                Up u = UPLOADS.get(op);
                return u == null ? null : text(upload(u, p.get(u.field)));
        }
    }

    /** Every key present, situacao = ok or the first failing check in the app's order. */
    JSONObject login(String email, String senha) throws JSONException {
        JSONObject u = null;
        for (JSONObject r : rows("usuarios"))
            if (!str(email).trim().isEmpty() && str(r.opt("email")).trim().equalsIgnoreCase(str(email).trim())) u = r;
        String situacao = u == null ? "emailInvalido"
                : "1".equals(str(u.opt("situacao"))) ? "loginBloqueado"
                : !str(u.opt("senha")).equals(str(senha)) ? "senhaInvalida"
                : !"COLABORADOR".equalsIgnoreCase(str(u.opt("nivel_acesso"))) ? "naoAutorizado" : "ok";
        return project("ok".equals(situacao) ? u : new JSONObject(), LOGIN).put("situacao", situacao);
    }

    /** Generic upsert: 1 taken, 2 missing/unparsable, 3 empty array. */
    String upload(Up u, String raw) {
        List<JSONObject> items = new ArrayList<>();
        try {
            JSONArray a = new JSONObject(str(raw)).getJSONArray(u.wrapper);
            if (a.length() == 0) return "3";
            for (int i = 0; i < a.length(); i++) items.add(a.getJSONObject(i));
            for (JSONObject in : items) {
                JSONObject v = new JSONObject();
                for (String k : keys(in)) {
                    Object val = in.opt(k);
                    if (val == null || val == JSONObject.NULL || (u.noBlank.contains(k) && str(val).isEmpty())) continue;
                    v.put(u.rename.getOrDefault(k, k), val);
                }
                JSONObject row = match(u, v);
                if (row == MISSING) continue;              // no natural key: nothing to attach it to
                if (row == null) {
                    if (!u.insert) continue;
                    row = new JSONObject();
                    for (String k : u.download) row.put(k, "");
                    if (u.table.equals("tabelaLancamentos")) row.put("status", "0");
                    if (u.idField != null) row.put(u.idField, newId(u, str(v.opt(u.idField))));
                    rows(u.table).add(row);
                }
                if (u.idField != null) v.remove(u.idField); // server ids are never rewritten by a device
                for (String k : keys(v)) row.put(k, v.get(k));
                if (u.table.equals("tabelaPatrimonio")) recordTransfer(row);
            }
            return "1";
        } catch (JSONException | RuntimeException e) {
            return "2";
        }
    }

    private static final JSONObject MISSING = new JSONObject();

    private JSONObject match(Up u, JSONObject v) {
        for (String[] alt : u.keys) {
            boolean present = true;
            for (String k : alt) present &= !str(v.opt(k)).isEmpty();
            if (!present) continue;
            for (JSONObject r : rows(u.table)) {
                boolean same = true;
                for (String k : alt) same &= str(r.opt(k)).trim().equals(str(v.opt(k)).trim());
                if (same) return r;
            }
            return null;
        }
        return MISSING;
    }

    private String newId(Up u, String wanted) {
        long max = 0; boolean taken = false;
        for (JSONObject r : rows(u.table)) {
            String id = str(r.opt(u.idField));
            taken |= id.equals(wanted);
            try { max = Math.max(max, Long.parseLong(id.trim())); } catch (NumberFormatException ignored) { }
        }
        if (!taken && wanted.matches("[1-9][0-9]{0,9}")) return wanted;
        return String.valueOf(max + 1);
    }

    /** A transferred asset gets one history line per (identificador, dataTransferencia). */
    private void recordTransfer(JSONObject a) throws JSONException {
        String when = str(a.opt("dataTransferencia")), id = str(a.opt("identificador"));
        if (!"1".equals(str(a.opt("transferido"))) || when.isEmpty()) return;
        JSONObject h = null;
        for (JSONObject r : rows("tabelaHistoricoPatrimonio"))
            if (str(r.opt("identificador")).equals(id) && str(r.opt("dataTransferencia")).equals(when)) h = r;
        if (h == null) rows("tabelaHistoricoPatrimonio").add(h = new JSONObject());
        h.put("nomeLojaDestino", str(a.opt("nomeLoja"))).put("nomeLojaOrigem", str(a.opt("nomeLojaOrigem")))
                .put("codigo", str(a.opt("codigo"))).put("descricao", str(a.opt("descricao")))
                .put("dataTransferencia", when).put("identificador", id).put("transferido", "1")
                .put("idMatriz", str(a.opt("idMatriz")));
    }

    /** The matriz's stores plus every store (destination or origin) one of its assets names. */
    private List<JSONObject> stores(String matriz) throws JSONException {
        List<JSONObject> out = new ArrayList<>(where("tabelaLojas", "idMatriz", matriz));
        Set<String> seen = new HashSet<>();
        for (JSONObject s : out) seen.add(str(s.opt("idLoja")));
        for (JSONObject a : where("tabelaPatrimonio", "idMatriz", matriz)) {
            String[][] named = {{"idLoja", "nomeLoja", "idGerente"}, {"idLojaOrigem", "nomeLojaOrigem", null}};
            for (String[] n : named) {
                String id = str(a.opt(n[0]));
                if (id.isEmpty() || !seen.add(id)) continue;
                JSONObject known = first("tabelaLojas", "idLoja", id);
                out.add(known != null ? known : new JSONObject().put("idLoja", id).put("nomeLoja", str(a.opt(n[1])))
                        .put("idGerente", n[2] == null ? "" : str(a.opt(n[2]))));
            }
        }
        return out;
    }

    private JSONObject employee(String cpf) {
        String d = digits(cpf);
        if (d.isEmpty()) return null;
        for (JSONObject e : rows("tabelaapp")) if (digits(str(e.opt("cpf_colaborador"))).equals(d)) return e;
        return null;
    }

    private List<JSONObject> expenses(String cpf) {
        List<JSONObject> out = new ArrayList<>();
        String d = digits(cpf);
        if (!d.isEmpty()) for (JSONObject r : rows("tabelaLancamentos")) if (digits(str(r.opt("cpfColaborador"))).equals(d)) out.add(r);
        return out;
    }

    // ---- small helpers ----
    List<JSONObject> where(String table, String key, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : rows(table)) if (str(r.opt(key)).trim().equals(str(value).trim())) out.add(r);
        return out;
    }

    JSONObject first(String table, String key, String value) {
        List<JSONObject> l = where(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    static JSONObject project(JSONObject r, String[] keys) throws JSONException {
        JSONObject o = new JSONObject();
        for (String k : keys) o.put(k, str(r.opt(k)));
        return o;
    }

    static JSONArray projectAll(List<JSONObject> rows, String[] keys) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject r : rows) a.put(project(r, keys));
        return a;
    }

    private static Reply online(List<JSONObject> rows, String[] keys) throws JSONException {
        return json(new JSONObject().put("dadosOnline", projectAll(rows, keys)));
    }

    /** Like online(), with the local table's "id" column numbered 1..n. */
    private static Reply numbered(List<JSONObject> rows, String[] keys) throws JSONException {
        JSONArray a = projectAll(rows, keys);
        for (int i = 0; i < a.length(); i++) a.getJSONObject(i).put("id", String.valueOf(i + 1));
        return json(new JSONObject().put("dadosOnline", a));
    }

    static String str(Object o) { return o == null || o == JSONObject.NULL ? "" : String.valueOf(o); }

    static String digits(String s) { return str(s).replaceAll("[^0-9]", ""); }

    static List<String> keys(JSONObject o) {
        List<String> l = new ArrayList<>();
        for (java.util.Iterator<String> it = o.keys(); it.hasNext(); ) l.add(it.next());
        return l;
    }

    private static Reply json(Object o) { return new Reply(200, o.toString(), true); }

    private static Reply text(String s) { return new Reply(200, s, false); }
}
