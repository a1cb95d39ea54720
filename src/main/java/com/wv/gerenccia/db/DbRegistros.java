/*
 * Keeps the app's local SQLite records: issued protective equipment and its catalog, checklist
 * equipment, items and answers, assets and their transfers, expense entries and the collaborator
 * password. Each method builds a new DbHelper from the stored context rather than using this
 * instance, runs its queries or writes, and closes the database in most write paths. Most writers
 * set sincronizado = 1 on the rows they add or change, while exibirEpi and exibirLancamentos turn
 * a stored 2 into the label "Sincronizado". The list readers map each row onto a Dados object and
 * return an ArrayList, which is empty when nothing matches. The timestamp fields are fixed once
 * per instance, and several other fields are scratch values overwritten by the methods that read
 * into them.
 */
package com.wv.gerenccia.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.wv.gerenccia.entidades.Dados;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

/**
 * The inherited DbHelper state of this object is not used by the methods below; each one opens its
 * own helper.
 */
public class DbRegistros extends DbHelper {
    /**
     * Kept so that each method can build its own DbHelper.
     */
    Context context;
    /**
     * Scratch value: exibirEpi and exibirLancamentos overwrite it with each row's sync flag, so it
     * holds only the last value read.
     */
    Integer sincronizado = 0;
    Integer statusDespesa = 0;
    /**
     * Captured once, when the object is constructed, so data and dataAtualizacao stay the same for
     * every call made on one instance.
     */
    Date dataHoraAtual = new Date();
    /**
     * Minute-precision stamp written as ultAlteracaoData by alterarEpi and as dataLancamento by
     * insereLancamento. It is the construction time, not the call time.
     */
    String data = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(dataHoraAtual);
    /**
     * Same instant as data but with seconds, e.g. "05/03/2024 14:07:09". exibirLancamentos sorts
     * on this text rearranged as year, month, day and time, since dd/MM/yyyy text does not sort
     * chronologically across months or years.
     */
    String dataAtualizacao = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(dataHoraAtual);
    /**
     * Scratch values: alterarEpi sets dataTroca before binding it, and status holds the signature
     * or assinatura text read by the list methods.
     */
    String dataTroca, status = null;
    /**
     * Set by transferePatrimonio from the destination store's idGerente and then written, as text,
     * into the asset row.
     */
    Integer idGerenteDestino = 0;
    /**
     * Scratch values that transferePatrimonio fills from tabelaLojas and tabelaPatrimonio before
     * its update.
     */
    String nomeLoja, nomeLojaOrigem, dataTransferencia;

    public DbRegistros(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Records one equipment delivery in tabelaepi, copying the technical data of the catalog row
     * whose idListaEpi matches. Returns the new row id, -1 if SQLite rejects the insert, or 0 when
     * anything in the try block throws, including when no catalog row matches.
     */
    public long insereEpi(String qtdEpi, String tamanho, String ca, String nome, String matricula, String dataEntrega,
                          String idColaborador, String idColaboradorEntrega, String idMatriz, String identificadorEpi,
                          String observacao, String local, String identificador, String idColaboradorEpi,
                          String validadeEpi, String idListaEpi, String periodicidade, String descartavel,
                          String descricaoEpis, String codigoLocal) {
        long id = 0;
        Cursor buscar;
        DbHelper dbHalper = new DbHelper(context);
        SQLiteDatabase db = dbHalper.getWritableDatabase();
        // The catalog lookup supplies every epi_* column and identificadorEpiLista, so a catalog
        // entry must exist before a delivery can be stored.
        buscar = db.rawQuery("SELECT equipamento, numero_processo, cnpj_fabricante,  fabricante, natureza, descricao" +
                ", marcacao, referencia, cor, laudo, restricao, observacao, cnpj_laboratorio, laboratorio" +
                ", numero_laudo, norma_tecnica, identificador FROM tabelalistaepi WHERE idListaEpi = ? LIMIT 1",
                new String[]{String.valueOf(idListaEpi)});
        buscar.moveToFirst();
        db.close();
        // With an empty cursor, the first getString throws and is caught below, so nothing is
        // inserted and id stays 0.
        try {
            String epi = buscar.getString(0);
            String epi_numero_processo = buscar.getString(1);
            String epi_cnpj_fabricante = buscar.getString(2);
            String epi_fabricante = buscar.getString(3);
            String epi_natureza = buscar.getString(4);
            String epi_descricao = buscar.getString(5);
            String epi_marcacao = buscar.getString(6);
            String epi_referencia = buscar.getString(7);
            String epi_cor = buscar.getString(8);
            String epi_laudo = buscar.getString(9);
            String epi_restricao = buscar.getString(10);
            String epi_observacao = buscar.getString(11);
            String epi_cnpj_laboratorio = buscar.getString(12);
            String epi_laboratorio = buscar.getString(13);
            String epi_numero_laudo = buscar.getString(14);
            String epi_norma_tecnica = buscar.getString(15);
            String identificadorEpiLista = buscar.getString(16);
            DbHelper dbHelper = new DbHelper(context);
            SQLiteDatabase db2 = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // Catalog name plus the caller's variation text, e.g. "LUVA" and "NITRILICA" give
            // "LUVA NITRILICA". Java renders a null part as "null".
            values.put("descricaoEpi", epi + " " + descricaoEpis);
            values.put("epi_numero_processo", epi_numero_processo);
            values.put("epi_cnpj_fabricante", epi_cnpj_fabricante);
            values.put("epi_fabricante", epi_fabricante);
            values.put("epi_natureza", epi_natureza);
            values.put("epi_descricao", epi_descricao);
            values.put("epi_marcacao", epi_marcacao);
            values.put("epi_referencia", epi_referencia);
            values.put("epi_cor", epi_cor);
            values.put("epi_laudo", epi_laudo);
            values.put("epi_restricao", epi_restricao);
            values.put("epi_observacao", epi_observacao);
            values.put("epi_cnpj_laboratorio", epi_cnpj_laboratorio);
            values.put("epi_laboratorio", epi_laboratorio);
            values.put("epi_numero_laudo", epi_numero_laudo);
            values.put("epi_norma_tecnica", epi_norma_tecnica);
            values.put("caEpi", ca);
            // The code column of the delivery comes from codigoLocal, not from a catalog field.
            values.put("codigoEpi", codigoLocal);
            values.put("qtdEpi", qtdEpi);
            values.put("tamanhoEpi", tamanho);
            values.put("nomeColaborador", nome);
            values.put("matricula", matricula);
            values.put("dataEntrega", dataEntrega);
            values.put("idColaborador", idColaborador);
            values.put("idMatriz", idMatriz);
            values.put("identificadorEpi", identificadorEpi);
            values.put("identificadorEpiLista", identificadorEpiLista);
            values.put("idColaboradorEntrega", idColaboradorEntrega);
            values.put("observacao", observacao);
            values.put("local", local);
            values.put("identificador", identificador);
            values.put("idColaboradorEpi", idColaboradorEpi);
            values.put("validadeEpi", validadeEpi);
            values.put("descartavel", descartavel);
            // 1 marks the row as changed locally. The readers show it as not yet synchronized
            // until the value becomes 2.
            values.put("sincronizado", 1);
            values.put("periodicidade", periodicidade);
            id = db2.insert("tabelaepi", null, values);
            db2.close();
        } catch (Exception e) {
            e.toString();
        }
        return id;
    }

    /**
     * Updates one delivered item by idEpi: its validity, exchange date, note and disposable flag,
     * plus who changed it (verificar) and when (data). Returns false only if the main update
     * throws, and true even when no row has that id.
     */
    public boolean alterarEpi(String verificar, String dataTroca2, String validadeEpi, String observacao,
                              int idEpi, String epiDescartavel) {
        // dataTroca2 must be non-null, since equals is called on it directly. A non-empty value
        // becomes the stored exchange date.
        if (!dataTroca2.equals("")) {
            dataTroca = dataTroca2;
        } else {
            // With no exchange date, the return photo is cleared first in a separate update whose
            // failure is ignored. Only then does the main update write dataTroca as "".
            dataTroca = "";
            DbHelper dbHelper3 = new DbHelper(context);
            SQLiteDatabase db3 = dbHelper3.getWritableDatabase();
            try {
                db3.execSQL("UPDATE " +
                        "tabelaepi SET fotoEpiDevolucao ='', sincronizado = 1" +
                        " WHERE idEpi='" + idEpi + "' ");
            } catch (Exception e) {
                e.toString();
            } finally {
                db3.close();
            }
        }
        DbHelper dbHelper2 = new DbHelper(context);
        SQLiteDatabase db2 = dbHelper2.getWritableDatabase();
        try {
            // qtdStatus is always set to '1' by this update, and ultAlteracaoData gets the
            // instance's construction stamp, not the call time.
            db2.execSQL("UPDATE " +
                    "tabelaepi SET qtdStatus ='1', validadeEpi = ?, dataTroca = ?, observacao = ?, " +
                    "descartavel = ?, ultAlteracaoTecnico = ?, ultAlteracaoData = ?, sincronizado = 1" +
                    " WHERE idEpi='" + idEpi + "' ",
                    new Object[]{validadeEpi, dataTroca, observacao, epiDescartavel, verificar, data});
        } catch (Exception e) {
            e.toString();
            return false;
        } finally {
            db2.close();
        }
        return true;
    }

    /**
     * Lists every collaborator in tabelaapp by name, with name and local upper-cased by SQLite.
     * The argument is not used in the query.
     */
    public ArrayList<Dados> exibirDados(String verificarSessao) {
        DbHelper dbHelper = new DbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ArrayList<Dados> resumo_lista = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT idColaboradorEpi, idColaborador, id_matriz, UPPER(nome_colaborador), matricula_colaborador, data_registro, UPPER(local), funcao, foto, cpf FROM tabelaapp " +
                "ORDER BY nome_colaborador ASC", null);
        if (cursor.moveToFirst()) {
            do {
                Dados dados = new Dados();
                // The id given to Dados is idColaboradorEpi, the same key exibirEpi filters
                // deliveries by.
                dados.setId(cursor.getInt(0));
                dados.setNome(cursor.getString(3));
                dados.setMatricula(cursor.getString(4));
                dados.setLocal(cursor.getString(6));
                dados.setFuncao(cursor.getString(7));
                dados.setFoto(cursor.getString(8));
                dados.setCpf(cursor.getString(9));
                resumo_lista.add(dados);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return resumo_lista;
    }

    /**
     * Lists the deliveries of one collaborator, turning raw columns into display text such as
     * fallbacks, prefixes and status labels.
     */
    public ArrayList<Dados> exibirEpi(int idColaboradorEpi) {
        DbHelper dbHelper = new DbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ArrayList<Dados> resumo_lista_epi = new ArrayList<>();
        Cursor epi = db.rawQuery("SELECT idEpi, idColaborador, UPPER(descricaoEpi), qtdEpi, tamanhoEpi, UPPER(caEpi), matricula, dataEntrega, assinatura" +
                ", dataTroca, validadeEpi, sincronizado, fotoEpi, descartavel, codigoEpi FROM tabelaepi " +
                "WHERE idColaboradorEpi = " + idColaboradorEpi, null);
        if (epi.moveToFirst()) {
            do {
                Dados dados = new Dados();
                dados.setId(epi.getInt(0));
                // Upper-cased description plus upper-cased CA number, e.g. "LUVA" and "12345" give
                // "LUVA 12345".
                dados.setDescricaoEpi(epi.getString(2) + " " + epi.getString(5));
                dados.setQtdEpi(epi.getString(3));
                dados.setCodigoEpi(epi.getString(14));
                // Objects.equals treats null as different from "", so only an empty CA becomes
                // "N/T", while a null CA is passed on as null.
                if (!Objects.equals(epi.getString(5), "")) {
                    dados.setCA(epi.getString(5));
                } else {
                    dados.setCA("N/T");
                }
                // The size line is set only when the column is not exactly "". Otherwise the Dados
                // field is left unset.
                if (!Objects.equals(epi.getString(4), "")) {
                    dados.setTamanho("Tamanho: " + epi.getString(4));
                }
                dados.setDataEntrega(epi.getString(7));
                dados.setDescartavel(epi.getString(13));
                if (!Objects.equals(epi.getString(10), "")) {
                    dados.setDataValidade(epi.getString(10));
                } else {
                    dados.setDataValidade("Indeterminada");
                }
                String dataTroca3 = epi.getString(9);
                dados.setFotoEpi(epi.getString(12));
                // TextUtils.isEmpty covers both null and "", unlike the Objects.equals checks
                // above.
                if (!TextUtils.isEmpty(dataTroca3)) {
                    dados.setDataTroca("Troca: " + epi.getString(9));
                }
                // Column 8 is assinatura. Any non-empty signature marks the delivery as
                // "Assinado", and no label is set otherwise.
                status = epi.getString(8);
                if (!TextUtils.isEmpty(status)) {
                    dados.setStatusAssinatura("Assinado");
                }
                // 2 means synchronized. The 1 written by this class, or any other value, shows as
                // "NaoSincronizado".
                sincronizado = epi.getInt(11);
                if (sincronizado == 2) {
                    dados.setSincronizado("Sincronizado");
                } else {
                    dados.setSincronizado("NaoSincronizado");
                }
                resumo_lista_epi.add(dados);
            } while (epi.moveToNext());
        }
        epi.close();
        return resumo_lista_epi;
    }

    /**
     * Adds an equipment type to the catalog table tabelalistaepi, whose rows insereEpi later
     * copies by idListaEpi. Returns the row id, -1 on a rejected insert, or 0 if an exception is
     * thrown.
     */
    public long adicionarNovoEpi(String equipamento, String numero_ca, String tamanho,
                                 String validade, String observacao, String idMatriz, String idColaborador,
                                 String identificador, String codigoEpi, String variacoes) {
        long id = 0;
        try {
            DbHelper dbHelper = new DbHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("codigoEpi", codigoEpi);
            values.put("equipamento", equipamento);
            values.put("numero_ca", numero_ca);
            values.put("tamanho", tamanho);
            values.put("variacaoEpi", variacoes);
            values.put("validade", validade);
            values.put("observacao", observacao);
            values.put("id_matriz", idMatriz);
            values.put("id_colaborador", idColaborador);
            values.put("identificador", identificador);
            values.put("sincronizado", 1);
            id = db.insert("tabelalistaepi", null, values);
            db.close();
        } catch (Exception e) {
            e.toString();
        }
        return id;
    }

    /**
     * Flags every tabelalogin row with statusSincronizar = 1 and then returns idMatriz from the
     * first row the query yields.
     */
    public Integer criarTabelaLogin() {
        Integer idMatriz = 0;
        try {
            DbHelper dbHelper = new DbHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.execSQL("UPDATE " +
                    "tabelalogin SET statusSincronizar = 1 ");
            Cursor cursor = db.rawQuery("SELECT idMatriz FROM tabelalogin", null);
            cursor.moveToFirst();
            // An empty tabelalogin makes getInt throw. The exception is caught, and the method
            // returns 0 after the flag update has already run.
            idMatriz = cursor.getInt(0);
        } catch (Exception e) {
            e.toString();
        }
        return idMatriz;
    }

    /**
     * Registers a piece of checklist equipment in tabelaEquipamento. Returns the row id, -1 on a
     * rejected insert, or 0 if an exception is thrown.
     */
    public long adicionarEquipamento(String descricao, String tipo, String numero, int idMatriz, int idColaborador, String identificador) {
        long id = 0;
        try {
            DbHelper dbHelper = new DbHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("descricao", descricao);
            values.put("tipo", tipo);
            values.put("numero", numero);
            values.put("idMatriz", idMatriz);
            values.put("idColaborador", idColaborador);
            values.put("identificador", identificador);
            values.put("sincronizado", 1);
            id = db.insert("tabelaEquipamento", null, values);
            db.close();
        } catch (Exception e) {
            e.toString();
        }
        return id;
    }

    /**
     * Lists all checklist equipment in description order for selection screens.
     */
    public ArrayList<Dados> listar_equipamentos() {
        DbHelper dbHelper = new DbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ArrayList<Dados> resumo_lista = new ArrayList<>();
        Cursor equipamento = db.rawQuery("SELECT idEquipamento, idColaborador, idMatriz, descricao, tipo, numero" +
                ", sincronizado, foto FROM tabelaEquipamento " +
                "ORDER BY descricao ASC", null);
        if (equipamento.moveToFirst()) {
            do {
                Dados dados = new Dados();
                dados.setIdEquipamento(equipamento.getInt(0));
                // Column 1 is idColaborador and column 2 is idMatriz.
                dados.setIdMatriz(equipamento.getInt(2));
                dados.setIdColaborador(equipamento.getInt(1));
                // Label text is description and number joined by a space, e.g. "Betoneira" and "7"
                // give "Betoneira 7".
                dados.setDescricaoCheckList(equipamento.getString(3) + " " + equipamento.getString(5));
                dados.setTipo(equipamento.getString(4));
                dados.setNumero(equipamento.getString(5));
                // Unlike exibirEpi, this passes the raw flag, e.g. "1" or "2", rather than a
                // label.
                dados.setSincronizado(equipamento.getString(6));
                dados.setFoto(equipamento.getString(7));
                resumo_lista.add(dados);
            } while (equipamento.moveToNext());
        }
        equipamento.close();
        return resumo_lista;
    }

    /**
     * Adds one checklist item under an equipment row.
     */
    public long adicionarNovoItem(String descricao, int idEquipamento, int idMatriz, int idColaborador, String identificador) {
        long id = 0;
        try {
            DbHelper dbHelper = new DbHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("descricaoItem", descricao);
            values.put("idEquipamento", idEquipamento);
            values.put("idMatriz", idMatriz);
            values.put("idColaborador", idColaborador);
            // New items start with 1, so listar_itens_checar leaves them out while checklist
            // number "1" is being filled.
            values.put("ultimoNumeroCheckList", 1);
            values.put("identificador", identificador);
            values.put("sincronizado", 1);
            id = db.insert("tabelaItem", null, values);
            db.close();
        } catch (Exception e) {
            e.toString();
        }
        return id;
    }

    /**
     * All items of one equipment, sorted by description.
     */
    public ArrayList<Dados> listar_itens(int idEquipamento) {
        DbHelper dbHelper = new DbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ArrayList<Dados> resumo_lista = new ArrayList<>();
        Cursor item = db.rawQuery("SELECT idItem, idEquipamento, idColaborador, idMatriz, descricaoItem" +
                ", sincronizado FROM tabelaItem WHERE idEquipamento = " + idEquipamento + " " +
                "ORDER BY descricaoItem ASC", null);
        if (item.moveToFirst()) {
            do {
                Dados dados = new Dados();
                dados.setIdItem(item.getInt(0));
                dados.setDescricaoItem(item.getString(4));
                dados.setSincronizado(item.getString(5));
                resumo_lista.add(dados);
            } while (item.moveToNext());
        }
        item.close();
        return resumo_lista;
    }

    /**
     * Items of one equipment still to be checked in the given checklist, meaning those whose
     * ultimoNumeroCheckList differs from numero_checkList.
     */
    public ArrayList<Dados> listar_itens_checar(int idEquipamento, String numero_checkList) {
        DbHelper dbHelper = new DbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ArrayList<Dados> resumo_lista = new ArrayList<>();
        // An item at 1 is returned for checklist "5" but not for checklist "1". The checklist
        // number is bound as a parameter, while the equipment id is added to the SQL text.
        Cursor item = db.rawQuery("SELECT idItem, idEquipamento, idColaborador, idMatriz, descricaoItem" +
                ", sincronizado, ultimoNumeroCheckList FROM tabelaItem WHERE ultimoNumeroCheckList != ? " +
                "AND idEquipamento = " + idEquipamento + " ORDER BY descricaoItem ASC",
                new String[]{String.valueOf(numero_checkList)});
        if (item.moveToFirst()) {
            do {
                Dados dados = new Dados();
                dados.setIdItem(item.getInt(0));
                dados.setDescricaoItem(item.getString(4));
                resumo_lista.add(dados);
            } while (item.moveToNext());
        }
        item.close();
        return resumo_lista;
    }

    /**
     * Stores one answer row, one item's situacao, under a checklist number. A full checklist is
     * the set of rows sharing numeroCheckList. Returns the row id, -1 on a rejected insert, or 0
     * if an exception is thrown.
     */
    public long adicionarCheckList(int idColaborador, int idMatriz, int idEquipamento, String data2,
                                   String item, String situacao, String numeroCheckList, String identificadorItem,
                                   String identificadorEquipamento, String descricaoItem2, String numeroAnteriorItem,
                                   String segmentoItem, String modalidadeChecklist) {
        long id = 0;
        try {
            DbHelper dbHelper = new DbHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("idColaborador", idColaborador);
            values.put("idMatriz", idMatriz);
            values.put("idEquipamento", idEquipamento);
            values.put("data", data2);
            values.put("descricaoItem", item);
            values.put("situacao", situacao);
            values.put("numeroCheckList", numeroCheckList);
            values.put("identificador", identificadorItem);
            values.put("identificadorEquipamento", identificadorEquipamento);
            // Parameters and columns do not line up by name: descricaoItem2 goes to equipamento,
            // numeroAnteriorItem to numero, segmentoItem to tipo and modalidadeChecklist to
            // periodo.
            values.put("equipamento", descricaoItem2);
            values.put("numero", numeroAnteriorItem);
            values.put("tipo", segmentoItem);
            values.put("periodo", modalidadeChecklist);
            values.put("sincronizado", 1);
            id = db.insert("tabelachecklist", null, values);
            db.close();
        } catch (Exception e) {
            e.toString();
        }
        return id;
    }

    /**
     * One summary row per checklist of an equipment, with each checklist shown as finalized or
     * pending.
     */
    public ArrayList<Dados> listar_check_list_finalizado(int idEquipamento) {
        DbHelper dbHelper = new DbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ArrayList<Dados> resumo_lista = new ArrayList<>();
        // GROUP BY numeroCheckList collapses the answer rows into one per checklist. SQLite fills
        // the other selected columns from one row of each group.
        Cursor checklist = db.rawQuery("SELECT idCheckList, data, equipamento, situacao, numeroCheckList" +
                ", sincronizado, finalizado, modalidade, obra FROM tabelachecklist " +
                "WHERE idEquipamento = " + idEquipamento + " GROUP BY numeroCheckList ORDER BY data2 DESC", null);
        if (checklist.moveToFirst()) {
            do {
                Dados dados = new Dados();
                dados.setData("Data: " + checklist.getString(1));
                dados.setEquipamento(checklist.getString(2));
                dados.setNumeroCheckList(checklist.getString(4));
                dados.setModalidade(checklist.getString(7));
                dados.setObra(checklist.getString(8));
                // Only 1 counts as finished. 0, null or any other value shows as "pendente".
                int finalizado = checklist.getInt(6);
                if (finalizado == 1) {
                    dados.setSituacao("finalizado");
                } else {
                    dados.setSituacao("pendente");
                }
                resumo_lista.add(dados);
            } while (checklist.moveToNext());
        }
        checklist.close();
        return resumo_lista;
    }

    /**
     * All answer rows of one checklist, for display.
     */
    public ArrayList<Dados> listar_check_list_exibir(String numeroCheckList) {
        DbHelper dbHelper = new DbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ArrayList<Dados> resumo_lista = new ArrayList<>();
        Cursor checklist = db.rawQuery("SELECT numero, segmentoItem, descricaoItem, data" +
                ", numeroCheckList, situacao, sincronizado, idCheckList FROM tabelachecklist " +
                "WHERE numeroCheckList = ?  ORDER BY segmentoItem ASC", new String[]{String.valueOf(numeroCheckList)});
        if (checklist.moveToFirst()) {
            do {
                Dados dados = new Dados();
                // Number and segment are joined with no separator, then a space and the
                // description, e.g. "3", "A" and "Pneus" give "3A Pneus".
                dados.setDescricaoItem(checklist.getString(0) + checklist.getString(1) + " " + checklist.getString(2));
                dados.setData("Data: " + checklist.getString(3));
                dados.setNumeroCheckList(checklist.getString(4));
                dados.setSituacao(checklist.getString(5));
                dados.setSincronizado(checklist.getString(6));
                dados.setIdCheckList(checklist.getString(7));
                resumo_lista.add(dados);
            } while (checklist.moveToNext());
        }
        checklist.close();
        return resumo_lista;
    }

    /**
     * Lists every asset by description, with its current and previous store ids.
     */
    public ArrayList<Dados> listar_patrimonio() {
        DbHelper dbHelper = new DbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ArrayList<Dados> resumo_lista = new ArrayList<>();
        Cursor patrimonio = db.rawQuery("SELECT idPatrimonio, codigo, descricao, modelo, validade, setor" +
                ", idLoja, idLojaOrigem, imgPatrimonio, tipoPatrimonio" +
                ", sincronizado FROM tabelaPatrimonio " +
                "ORDER BY descricao ASC", null);
        if (patrimonio.moveToFirst()) {
            do {
                Dados dados = new Dados();
                dados.setIdPatrimonio(patrimonio.getInt(0));
                dados.setCodigoPatrimonio(patrimonio.getString(1));
                // Display text is description and code joined by a space, e.g. "Mesa" and "0042"
                // give "Mesa 0042".
                dados.setDescricaoPatrimonio(patrimonio.getString(2) + " " + patrimonio.getString(1));
                dados.setModeloPatrimonio(patrimonio.getString(3));
                dados.setValidadePatrimonio(patrimonio.getString(4));
                dados.setSetorPatrimonio(patrimonio.getString(5));
                dados.setIdLoja(patrimonio.getInt(6));
                dados.setIdLojaOrigem(patrimonio.getInt(7));
                dados.setFoto(patrimonio.getString(8));
                // tipoPatrimonio holds the situacao value that salvarPatrimonio and
                // transferePatrimonio write.
                dados.setTipo(patrimonio.getString(9));
                dados.setSincronizado(patrimonio.getString(10));
                resumo_lista.add(dados);
            } while (patrimonio.moveToNext());
        }
        patrimonio.close();
        return resumo_lista;
    }

    /**
     * Transfer history of one asset, newest first.
     */
    public ArrayList<Dados> listar_historico_patrimonio(String identificadorPatrimonio) {
        DbHelper dbHelper = new DbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ArrayList<Dados> resumo_lista = new ArrayList<>();
        // The sort is on text, so it matches time order only for zero-padded, year-first values
        // such as the yyyy-MM-dd HH:mm:ss form that transferePatrimonio uses.
        Cursor historico = db.rawQuery("SELECT nomeLojaDestino, nomeLojaOrigem, dataTransferencia " +
                "FROM tabelaHistoricoPatrimonio WHERE identificador= ? ORDER BY dataTransferencia DESC",
                new String[]{String.valueOf(identificadorPatrimonio)});
        if (historico.moveToFirst()) {
            do {
                Dados dados = new Dados();
                dados.setLojaDestino(historico.getString(0));
                dados.setLojaOrigem(historico.getString(1));
                dados.setDataTransferencia(historico.getString(2));
                resumo_lista.add(dados);
            } while (historico.moveToNext());
        }
        historico.close();
        return resumo_lista;
    }

    /**
     * Updates the notes and situacao of one asset without moving it. Returns false only if the
     * update throws, and true even when no row has that id.
     */
    public boolean salvarPatrimonio(String outrasInformacoes, int idPatrimonio, String situacao) {
        DbHelper dbHelper = new DbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.execSQL("UPDATE " +
                    "tabelaPatrimonio SET outrasInformacoes = ?, tipoPatrimonio = ?, sincronizado = 1" +
                    " WHERE idPatrimonio='" + idPatrimonio + "' ", new Object[]{outrasInformacoes, situacao});
        } catch (Exception e) {
            e.toString();
            return false;
        } finally {
            db.close();
        }
        return true;
    }

    /**
     * Moves an asset to another store, storing both store names, the destination manager and the
     * transfer time on the asset row. Returns false if the update throws.
     */
    public boolean transferePatrimonio(String outrasInformacoes, String idLoja, String idLojaOrigem, int idPatrimonio, String situacao) {
        Date dataAgora = new Date();
        // Year-first format, so the stored text sorts chronologically.
        dataTransferencia = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(dataAgora);
        DbHelper dbHelper = new DbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // These lookups run outside the try block. If either store id has no tabelaLojas row,
        // getString throws out of the method and no update is made.
        Cursor lojaOrigem = db.rawQuery("SELECT nomeLoja FROM tabelaLojas WHERE idLoja = ? LIMIT 1",
                new String[]{String.valueOf(idLojaOrigem)});
        lojaOrigem.moveToFirst();
        nomeLojaOrigem = lojaOrigem.getString(0);
        Cursor lojaDestino = db.rawQuery("SELECT nomeLoja, idGerente FROM tabelaLojas WHERE idLoja = ? LIMIT 1",
                new String[]{String.valueOf(idLoja)});
        lojaDestino.moveToFirst();
        nomeLoja = lojaDestino.getString(0);
        // The destination's manager becomes the asset's idGerente and is bound below as text.
        idGerenteDestino = lojaDestino.getInt(1);
        try {
            // transferido = 1 marks the asset as moved, and situacao again goes into
            // tipoPatrimonio.
            db.execSQL("UPDATE " +
                    "tabelaPatrimonio SET outrasInformacoes = ?, idLoja = ?, idLojaOrigem = ?, " +
                    "nomeLojaOrigem = ?, nomeLoja = ?, dataTransferencia = ?, idGerente = ?, " +
                    "tipoPatrimonio = ?, transferido = 1, sincronizado = 1 WHERE idPatrimonio='" + idPatrimonio + "' ",
                    new Object[]{outrasInformacoes, idLoja, idLojaOrigem, nomeLojaOrigem, nomeLoja,
                            dataTransferencia, String.valueOf(idGerenteDestino), situacao});
        } catch (Exception e) {
            e.toString();
            return false;
        } finally {
            db.close();
        }
        return true;
    }

    /**
     * Adds an expense entry with its documents, signature, supplier and address data. It starts
     * with no status column set, which exibirLancamentos reads as 0 or "Pendente" only if the
     * table defaults it so. Returns the row id, -1 on a rejected insert, or 0 if an exception is
     * thrown.
     */
    public long insereLancamento(String tipoLancamento, String valorDocumento, String dataDocumento, String nomeColaborador, String outrasInformacoes,
                                 String cpfColaborador, String idGerente, String nomeLoja2, String documento1, String documento2, String assinatura,
                                 String qtdDespesa, String cnpj, String cep, String numero, String fornecedor, String endereco, String municipio,
                                 String regiao, String estado, String valorPrevisto) {
        Date dataAgora = new Date();
        // A 14-digit day, month, year and time code taken at the moment of the call. Two entries
        // made within the same second get the same identificador.
        String identificador = new SimpleDateFormat("ddMMyyyyHHmmss").format(dataAgora);
        long id = 0;
        try {
            DbHelper dbHelper = new DbHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("tipoLancamento", tipoLancamento);
            values.put("valorDocumento", valorDocumento);
            values.put("dataDocumento", dataDocumento);
            // Both dates here come from the instance's construction time, unlike identificador,
            // which uses the call time.
            values.put("dataLancamento", data);
            values.put("dataAtualizacao", dataAtualizacao);
            values.put("documento", documento1);
            values.put("documento2", documento2);
            values.put("assinatura", assinatura);
            values.put("nomeColaborador", nomeColaborador);
            values.put("outrasInformacoes", outrasInformacoes);
            values.put("cpfColaborador", cpfColaborador);
            values.put("idGerente", idGerente);
            values.put("unidade", nomeLoja2);
            values.put("qtdDespesa", qtdDespesa);
            values.put("cnpj", cnpj);
            values.put("cep", cep);
            values.put("numero", numero);
            values.put("fornecedor", fornecedor);
            values.put("endereco", endereco);
            values.put("municipio", municipio);
            values.put("regiao", regiao);
            values.put("estado", estado);
            values.put("valorPrevisto", valorPrevisto);
            values.put("identificador", identificador);
            values.put("sincronizado", 1);
            id = db.insert("tabelaLancamentos", null, values);
            db.close();
        } catch (Exception e) {
            e.toString();
        }
        return id;
    }

    /**
     * Every expense entry, latest dataAtualizacao (dd/MM/yyyy HH:mm:ss, read as yyyyMMdd and time)
     * first.
     */
    public ArrayList<Dados> exibirLancamentos() {
        DbHelper dbHelper = new DbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ArrayList<Dados> resumo_lista = new ArrayList<>();
        // For "dd/MM/yyyy HH:mm:ss", substr(…,7,4) is the year, (4,2) the month, (1,2) the day and
        // (12) the time, so "31/01/…" and "01/02/…" of one year sort as …0131 before …0201.
        Cursor cursor = db.rawQuery("SELECT id, tipoLancamento, dataLancamento, dataDocumento, valorDocumento" +
                ", documento, assinatura, sincronizado, status FROM tabelaLancamentos " +
                "ORDER BY  substr(dataAtualizacao, 7, 4) || substr(dataAtualizacao, 4, 2) || substr(dataAtualizacao, 1, 2)" +
                " || substr(dataAtualizacao, 12) DESC ", null);
        if (cursor.moveToFirst()) {
            do {
                Dados dados = new Dados();
                dados.setIdLancamento(cursor.getInt(0));
                dados.setTipoLancamento(cursor.getString(1));
                dados.setDataLancamento(cursor.getString(2));
                dados.setDataDocumento(cursor.getString(3));
                dados.setValorDocumento(cursor.getString(4));
                dados.setDocumento(cursor.getString(5));
                status = cursor.getString(6);
                if (!TextUtils.isEmpty(status)) {
                    dados.setStatusAssinatura("Assinado");
                }
                // Same convention as exibirEpi: only 2 counts as synchronized.
                sincronizado = cursor.getInt(7);
                if (sincronizado == 2) {
                    dados.setSincronizado("Sincronizado");
                } else {
                    dados.setSincronizado("NaoSincronizado");
                }
                // 0 shows as pending, 1 as approved and 2 as rejected. Any other value leaves the
                // status unset.
                statusDespesa = cursor.getInt(8);
                if (statusDespesa == 0) {
                    dados.setStatusDespesa("Pendente");
                }
                if (statusDespesa == 1) {
                    dados.setStatusDespesa("Aprovado");
                }
                if (statusDespesa == 2) {
                    dados.setStatusDespesa("Reprovado");
                }
                resumo_lista.add(dados);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return resumo_lista;
    }

    /**
     * Rewrites an expense entry by id and sets status back to 0 (pending) and sincronizado to 1.
     * It returns 0 when the update throws, else 1, even when no row matches.
     */
    public long alterarLancamento(String tipoLancamento, String valorDocumento, String dataDocumento, String outrasInformacoes,
                                  String documento1, String documento2, String idLancamento, String fornecedor,
                                  String cnpj, String cep, String numero, String qtdDespesa, String endereco, String municipio,
                                  String regiao, String estado, String valorPrevisto) {
        DbHelper dbHelper = new DbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            // The idLancamento text is bound against id. dataAtualizacao gets the instance's
            // construction stamp, which moves the entry's place in exibirLancamentos.
            db.execSQL("UPDATE " +
                    "tabelaLancamentos SET tipoLancamento = ?, valorDocumento = ?, dataDocumento = ?, " +
                    "dataAtualizacao = ?, outrasInformacoes = ?, documento = ?, documento2 = ?," +
                    " fornecedor = ?, cnpj = ?, cep = ?, numero = ?, qtdDespesa = ?," +
                    " endereco = ?, municipio = ?, regiao = ?, estado = ?, valorPrevisto = ?, " +
                    "sincronizado = 1, status = 0 " +
                    " WHERE id = ? ",
                    new Object[]{tipoLancamento, valorDocumento, dataDocumento, dataAtualizacao, outrasInformacoes,
                            documento1, documento2, fornecedor, cnpj, cep, numero, qtdDespesa, endereco, municipio,
                            regiao, estado, valorPrevisto, idLancamento});
        } catch (Exception e) {
            e.toString();
            return 0;
        } finally {
            db.close();
        }
        return 1;
    }

    /**
     * Sets the new password on the session's collaborator, the first row of tabelaapp (the one
     * the profile shows), and flags it for sync. Returns 0 when the update throws, else 1.
     */
    public long alterarSenha(String senha) {
        DbHelper dbHelper = new DbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            // Without ORDER BY, LIMIT 1 takes whichever row SQLite returns first. With an empty
            // table nothing is updated, but 1 is still returned.
            db.execSQL("UPDATE " +
                    "tabelaapp SET senha = ?, sincronizado = 1 WHERE id = (SELECT id FROM tabelaapp LIMIT 1)", new Object[]{senha});
        } catch (Exception e) {
            e.toString();
            return 0;
        } finally {
            db.close();
        }
        return 1;
    }
}
