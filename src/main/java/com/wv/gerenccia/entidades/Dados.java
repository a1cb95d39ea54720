/*
 * Carries the fields for several kinds of record in one mutable bean: people (nome, matricula,
 * cpf, funcao), checklist items, EPI deliveries, patrimonio, store transfers and lancamentos, all
 * read and written through plain getter and setter pairs. Nothing is validated or converted here,
 * so dates, quantities, money values and flags stay as the strings the caller passed, and setters
 * accept null. Some accessor pairs share one field, so an instance should be filled for one kind
 * of record at a time, because writing through one pair changes what the other pair returns.
 */
package com.wv.gerenccia.entidades;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every int field
 * at 0 and every String field at null until a setter runs; an unset id cannot be told apart from
 * an id of 0.
 */
public class Dados {

    /**
     * Backs both getId/setId and getIdLancamento/setIdLancamento; after setIdLancamento(7),
     * getId() also returns 7.
     */
    private int id;
    /**
     * Reached only through getCodigoPatrimonio/setCodigoPatrimonio; the EPI code is kept
     * separately in codigoEpi.
     */
    private String codigo;
    private String nome;
    private String local;
    private String matricula;
    private String funcao;
    /**
     * Kept as text in whatever format the caller used; nothing here parses or checks it.
     */
    private String data;
    private String situacao;
    private String tipo;
    private String numero;
    private String numeroCheckList;
    private int idMatriz;
    private int idColaborador;
    private int idItem;
    private String descricaoItem;
    private String foto;
    private String periodo;
    private String observacao;
    private String equipamento;
    /**
     * Unlike idMatriz, idColaborador and idItem, this id is held as a String.
     */
    private String idCheckList;
    private String obra;
    private String descartavel;
    private String cpf;
    private int idPatrimonio;
    /**
     * setor, validade and modelo are reached only through the accessors ending in Patrimonio, such
     * as getSetorPatrimonio.
     */
    private String setor;
    private String validade;
    private String modelo;
    private int idLoja, idLojaOrigem;
    /**
     * Exposed as getLojaOrigem/getLojaDestino, without the nome prefix; the destination store has
     * only a name here, while the origin also has idLojaOrigem.
     */
    private String nomeLojaOrigem, nomeLojaDestino;
    private String modalidade;
    /**
     * descricao is shared by the checklist and patrimonio accessors: setDescricaoPatrimonio("X")
     * makes getDescricaoCheckList() return "X". dataValidade is a separate field from validade,
     * which the patrimonio accessors use.
     */
    private String descricao, dataValidade;
    private String sincronizado;
    private String descricaoEpi;
    /**
     * Accessed as getCA/setCA, with an upper-case A.
     */
    private String cA;
    /**
     * The quantity is stored as a String, so a caller must parse it before doing arithmetic.
     */
    private String qtdEpi;
    private String tamanho, dataEntrega;
    private String dataTroca;
    private String statusAssinatura;
    private String fotoEpi,dataTransferencia, codigoEpi;
    private int idEquipamento;
    /**
     * These fields have no private modifier, so other classes in com.wv.gerenccia.entidades can
     * read and write them directly as well as through the setters. valorDocumento is a String, so
     * no rounding or currency format is applied.
     */
    String tipoLancamento, dataLancamento, dataDocumento, valorDocumento, documento, statusDespesa;



    public String getSincronizado() {
        return sincronizado;
    }

    public void setSincronizado(String sincronizado) {
        this.sincronizado = sincronizado;
    }

    /**
     * Reads dataValidade, not validade; getValidadePatrimonio returns the other field.
     */
    public String getDataValidade() {
        return dataValidade;
    }

    public void setDataValidade(String dataValidade) {
        this.dataValidade = dataValidade;
    }

    public String getDataTroca() {
        return dataTroca;
    }

    public void setDataTroca(String dataTroca) {
        this.dataTroca = dataTroca;
    }

    public String getFuncao() {
        return funcao;
    }

    public void setFuncao(String funcao) {
        this.funcao = funcao;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getMatricula() {
        return matricula;
    }

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    public String getDescricaoEpi() {
        return descricaoEpi;
    }

    public void setDescricaoEpi(String descricaoEpi) {
        this.descricaoEpi = descricaoEpi;
    }

    public String getCA() {
        return cA;
    }

    public void setCA(String cA) {
        this.cA = cA;
    }

    public String getQtdEpi() {
        return qtdEpi;
    }

    public void setQtdEpi(String qtdEpi) {
        this.qtdEpi = qtdEpi;
    }

    public String getTamanho() {
        return tamanho;
    }

    public void setTamanho(String tamanho) {
        this.tamanho = tamanho;
    }

    public String getDataEntrega() {
        return dataEntrega;
    }

    public void setDataEntrega(String dataEntrega) {
        this.dataEntrega = dataEntrega;
    }

    public String getStatusAssinatura() {
        return statusAssinatura;
    }

    public void setStatusAssinatura(String statusAssinatura) {
        this.statusAssinatura = statusAssinatura;
    }

    public String getFotoEpi() { return fotoEpi; }

    public void setFotoEpi(String fotoEpi) { this.fotoEpi = fotoEpi; }

    public int getIdEquipamento() { return idEquipamento; }

    public void setIdEquipamento(int idEquipamento) { this.idEquipamento = idEquipamento; }



    /**
     * Reads the shared descricao field, the same value that getDescricaoPatrimonio returns.
     */
    public String getDescricaoCheckList() {
        return descricao;
    }

    /**
     * Overwrites any patrimonio description held in the same field.
     */
    public void setDescricaoCheckList(String descricao) {
        this.descricao = descricao;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getPeriodo() {
        return periodo;
    }

    public void setPeriodo(String periodo) {
        this.periodo = periodo;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public void setIdMatriz(int idMatriz) {
        this.idMatriz = idMatriz;
    }

    public int getIdMatriz() {
        return idMatriz;
    }

    public void setIdColaborador(int idColaborador) {
        this.idColaborador = idColaborador;
    }

    public int getIdColaborador() {
        return idColaborador;
    }

    public void setIdItem(int idItem) {
        this.idItem = idItem;
    }

    public int getIdItem() {
        return idItem;
    }

    public String getDescricaoItem() {
        return descricaoItem;
    }

    public void setDescricaoItem(String descricaoItem) {
        this.descricaoItem = descricaoItem;
    }

    public void setNumeroCheckList(String numeroCheckList) {
        this.numeroCheckList = numeroCheckList;
    }

    public String getNumeroCheckList() {
        return numeroCheckList;
    }

    public void setModalidade(String modalidade) {
        this.modalidade = modalidade;
    }

    public String getModalidade() {
        return modalidade;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSituacao() {
        return situacao;
    }

    public void setSituacao(String situacao) {
        this.situacao = situacao;
    }

    public void setEquipamento(String equipamento) {
        this.equipamento = equipamento;
    }

    public String getEquipamento() {

        return equipamento;
    }

    public void setIdCheckList(String idCheckList) {
        this.idCheckList = idCheckList;
    }

    public String getIdCheckList() {
        return idCheckList;
    }

    public void setDescartavel(String descartavel) {
        this.descartavel = descartavel;
    }

    public String getDescartavel() {
        return descartavel;
    }

    public void setObra(String obra) {
        this.obra = obra;
    }

    public String getObra() {
        return obra;
    }

    public int getIdPatrimonio() {
        return idPatrimonio;
    }

    public void setIdPatrimonio(int idPatrimonio) {
        this.idPatrimonio = idPatrimonio;
    }

    public String getDescricaoPatrimonio() {
        return descricao;
    }

    /**
     * Writes the same descricao field as setDescricaoCheckList.
     */
    public void setDescricaoPatrimonio(String descricao) {
        this.descricao = descricao;
    }

    public String getModeloPatrimonio() {
        return modelo;
    }

    public void setModeloPatrimonio(String modelo) {
        this.modelo = modelo;
    }

    public String getValidadePatrimonio() {
        return validade;
    }

    public void setValidadePatrimonio(String validade) {
        this.validade = validade;
    }

    public String getSetorPatrimonio() {
        return setor;
    }

    public void setSetorPatrimonio(String setor) {
        this.setor = setor;
    }

    /**
     * Returns codigo; the EPI code is read through getCodigoEpi instead.
     */
    public String getCodigoPatrimonio() {
        return codigo;
    }

    public void setCodigoPatrimonio(String codigo) {
        this.codigo = codigo;
    }

    public int getIdLojaOrigem() {
        return idLojaOrigem;
    }

    public void setIdLojaOrigem(int idLojaOrigem) {
        this.idLojaOrigem = idLojaOrigem;
    }

    public int getIdLoja() {
        return idLoja;
    }

    public void setIdLoja(int idLoja) {
        this.idLoja = idLoja;
    }

    public String getLojaDestino() {
        return nomeLojaDestino;
    }

    public void setLojaDestino(String nomeLojaDestino) {
        this.nomeLojaDestino = nomeLojaDestino;
    }

    public String getLojaOrigem() {
        return nomeLojaOrigem;
    }

    public void setLojaOrigem(String nomeLojaOrigem) {
        this.nomeLojaOrigem = nomeLojaOrigem;
    }

    public String getDataTransferencia() {
        return dataTransferencia;
    }

    public void setDataTransferencia(String dataTransferencia) {
        this.dataTransferencia = dataTransferencia;
    }

    public String getCodigoEpi() {
        return codigoEpi;
    }

    public void setCodigoEpi(String codigoEpi) {
        this.codigoEpi = codigoEpi;
    }

    /**
     * Returns id, so it always equals getId() on the same object.
     */
    public int getIdLancamento() {
        return id;
    }

    /**
     * Overwrites the general id, so setId and setIdLancamento should not both be used on one
     * record with different values.
     */
    public void setIdLancamento(int id) {
        this.id = id;
    }

    public String getTipoLancamento() {
        return tipoLancamento;
    }

    public void setTipoLancamento(String tipoLancamento) {
        this.tipoLancamento = tipoLancamento;
    }

    public String getDataLancamento() {
        return dataLancamento;
    }

    public void setDataLancamento(String dataLancamento) {
        this.dataLancamento = dataLancamento;
    }

    public String getDataDocumento() {
        return dataDocumento;
    }

    public void setDataDocumento(String dataDocumento) {
        this.dataDocumento = dataDocumento;
    }

    public String getValorDocumento() {
        return valorDocumento;
    }

    public void setValorDocumento(String valorDocumento) {
        this.valorDocumento = valorDocumento;
    }

    public String getDocumento() { return documento; }

    public void setDocumento(String documento) { this.documento = documento; }

    public String getStatusDespesa() {
        return statusDespesa;
    }

    public void setStatusDespesa(String statusDespesa) {
        this.statusDespesa = statusDespesa;
    }
}
