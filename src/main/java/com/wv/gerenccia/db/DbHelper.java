/*
 * Manages the app's local SQLite schema through SQLiteOpenHelper: the constructor names the
 * database file and schema version, onCreate builds every table when the file is first created,
 * and onUpgrade answers a version change by dropping all tables and rebuilding them, discarding
 * stored rows. No table declares foreign keys or unique constraints, so rows in different tables
 * are not linked by anything in the schema. Most columns are VARCHAR, which in SQLite gives TEXT
 * affinity, so numbers written there are read back as text.
 */
package com.wv.gerenccia.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the local "bancoapp" SQLite database and defines all thirteen app tables, each named by
 * its TABELA constant.
 */
public class DbHelper extends SQLiteOpenHelper {
   /**
    * Raising this number is the only way a change to onCreate reaches an existing install: the
    * helper sees the stored version differ and calls onUpgrade, which rebuilds everything.
    * Lowering it makes SQLiteOpenHelper call onDowngrade, which by default throws.
    */
   private static final int DATABASE_VERSION = 84;
   /**
    * Name of the database file in the app's private database directory; changing it opens a fresh
    * empty database and leaves the old file in place.
    */
   private static final String BANCO = "bancoapp";
   /**
    * Each constant is used in both the CREATE and the DROP below, so renaming one makes upgrades
    * drop only the new name, leaving a table under the old name untouched in existing databases.
    */
   public static final String TABELA_APP = "tabelaapp";
   public static final String TABELA_EPI = "tabelaepi";
   public static final String TABELA_LISTA_EPI = "tabelalistaepi";
   public static final String TABELA_LOGIN = "tabelalogin";
   /**
    * SQLite matches table names case-insensitively, so the mixed case in names such as this one
    * does not need to be matched exactly in queries.
    */
   public static final String TABELA_EQUIPAMENTO = "tabelaEquipamento";
   public static final String TABELA_ITEM = "tabelaItem";
   public static final String TABELA_CHECKLIST = "tabelachecklist";
   public static final String TABELA_ASSINATURA = "tabelaAssinatura";
   public static final String TABELA_PATRIMONIO = "tabelaPatrimonio";
   public static final String TABELA_LOJAS = "tabelaLojas";
   public static final String TABELA_HISTORICO_PATRIMONIO = "tabelaHistoricoPatrimonio";
   public static final String TABELA_LANCAMENTOS = "tabelaLancamentos";
   public static final String TABELA_TIPO_LANCAMENTOS = "tabelaTipoLancamentos";

   /**
    * A null factory selects the default cursor factory. The database is not opened here, only on
    * the first getReadableDatabase or getWritableDatabase call, and that is when onCreate or
    * onUpgrade runs.
    */
   public DbHelper(Context context) {
      super(context, BANCO, null, DATABASE_VERSION);
   }

   @Override
   public void onCreate(SQLiteDatabase db) {
      // This table names columns with underscores (id_matriz, nome_colaborador) while most others
      // use camel case such as idMatriz, so each column name must be taken from its own table.
      db.execSQL("CREATE TABLE " + TABELA_APP + "( id INTEGER PRIMARY KEY AUTOINCREMENT, " +
              " idColaborador INTEGER, " +
              " id_matriz INTEGER, " +
              " idColaboradorEpi VARCHAR, " +
              " nome_colaborador VARCHAR, " +
              " funcao VARCHAR, " +
              " foto VARCHAR, " +
              " cpf VARCHAR, " +
              " senha VARCHAR, " +
              " sincronizado INTEGER, " +
              " matricula_colaborador VARCHAR, " +
              " data_registro VARCHAR, " +
              " identificador VARCHAR," +
              " local VARCHAR)");

      // sincronizado is INTEGER only here and in tabelaapp; in the other tables that have it, it
      // is VARCHAR, so a 1 written there is stored as the text "1".
      db.execSQL("CREATE TABLE " + TABELA_EPI + "( idEpi INTEGER PRIMARY KEY AUTOINCREMENT, " +
              " idMatriz INTEGER, " +
              " idColaborador INTEGER, " +
              " idColaboradorEntrega INTEGER, " +
              " idColaboradorEpi VARCHAR, " +
              " nomeColaborador VARCHAR, " +
              " descricaoEpi VARCHAR, " +
              " qtdEpi VARCHAR, " +
              " qtdStatus VARCHAR, " +
              " tamanhoEpi VARCHAR, " +
              " caEpi VARCHAR, " +
              " codigoEpi VARCHAR, " +
              " matricula VARCHAR, " +
              " assinatura VARCHAR, " +
              " assinaturaDevolucao VARCHAR, " +
              " dataAssDevolucao VARCHAR, " +
              " colaboradorDevolucao VARCHAR, " +
              " cpfColaboradorDevolucao VARCHAR, " +
              " dataAssinatura VARCHAR, " +
              " assinaturaTecnico VARCHAR, " +
              " dataAssTecnico VARCHAR, " +
              " assinaturaUnidade VARCHAR, " +
              " dataAssUnidade VARCHAR, " +
              " dataEntrega VARCHAR, " +
              " validadeEpi VARCHAR, " +
              " dataTroca VARCHAR, " +
              " ultAlteracaoData VARCHAR, " +
              " ultAlteracaoTecnico VARCHAR, " +
              " nomeTecnico VARCHAR, " +
              " cpfTecnico VARCHAR, " +
              " nomeUnidade VARCHAR, " +
              " cpfUnidade VARCHAR, " +
              " nomeColaboradorAss VARCHAR, " +
              " cpfColaboradorAss VARCHAR, " +
              " descartavel VARCHAR, " +
              " periodicidade VARCHAR, " +
              " observacao VARCHAR, " +
              " local VARCHAR, " +
              " sincronizado INTEGER, " +
              " fotoEpi VARCHAR, " +
              " fotoEpiDevolucao VARCHAR, " +
              " identificador VARCHAR, " +
              " identificadorEpi VARCHAR, " +
              " identificadorEpiLista VARCHAR, " +
              " epi_cnpj_fabricante VARCHAR, " +
              " epi_fabricante VARCHAR, " +
              " epi_natureza VARCHAR, " +
              " epi_descricao VARCHAR, " +
              " epi_marcacao VARCHAR, " +
              " epi_referencia VARCHAR, " +
              " epi_cor VARCHAR, " +
              " epi_laudo VARCHAR, " +
              " epi_restricao VARCHAR, " +
              " epi_observacao VARCHAR, " +
              " epi_cnpj_laboratorio VARCHAR, " +
              " epi_laboratorio VARCHAR, " +
              " epi_numero_laudo VARCHAR, " +
              " epi_norma_tecnica VARCHAR, " +
              " epi_numero_processo VARCHAR)");

      // Like tabelaapp, this table uses underscore names (id_matriz, id_colaborador), unlike the
      // camel case used in most other tables.
      db.execSQL("CREATE TABLE " + TABELA_LISTA_EPI + "( idListaEpi INTEGER PRIMARY KEY AUTOINCREMENT, " +
              " id_matriz INTEGER, " +
              " id_colaborador INTEGER, " +
              " validade VARCHAR, " +
              " tamanho VARCHAR, " +
              " variacaoEpi VARCHAR, " +
              " numero_ca VARCHAR, " +
              " codigoEpi VARCHAR, " +
              " equipamento VARCHAR, " +
              " cnpj_fabricante VARCHAR, " +
              " fabricante VARCHAR, " +
              " natureza VARCHAR, " +
              " descricao VARCHAR, " +
              " marcacao VARCHAR, " +
              " referencia VARCHAR, " +
              " cor VARCHAR, " +
              " laudo VARCHAR, " +
              " restricao VARCHAR, " +
              " observacao VARCHAR, " +
              " cnpj_laboratorio VARCHAR, " +
              " laboratorio VARCHAR, " +
              " numero_laudo VARCHAR, " +
              " norma_tecnica VARCHAR, " +
              " numero_processo VARCHAR, " +
              " identificador VARCHAR, " +
              " sincronizado VARCHAR)");

      // The four funcao_ columns and nivelAcesso are plain text, so any rule about which values
      // are allowed lives outside this schema.
      db.execSQL("CREATE TABLE " + TABELA_LOGIN + "( idLogin INTEGER PRIMARY KEY AUTOINCREMENT, " +
              " idColaborador INTEGER, " +
              " nivelAcesso VARCHAR, " +
              " tipoAcesso VARCHAR, " +
              " nomeLoja VARCHAR, " +
              " nome VARCHAR, " +
              " sobreNome VARCHAR, " +
              " email VARCHAR, " +
              " statusSincronizar INTEGRE, " +
              " statusChecklist INTEGRE, " +
              " statusPatrimonio INTEGRE, " +
              " idMatriz INTEGER, " +
              " funcao_despesa VARCHAR, " +
              " funcao_patrimonio VARCHAR, " +
              " funcao_epi VARCHAR, " +
              " funcao_checklist VARCHAR)");

      db.execSQL("CREATE TABLE " + TABELA_EQUIPAMENTO + "( idEquipamento INTEGER PRIMARY KEY AUTOINCREMENT, " +
              " idColaborador INTEGER, " +
              " idMatriz INTEGER, " +
              " idGerente INTEGER, " +
              " descricao VARCHAR, " +
              " tipo VARCHAR, " +
              " numero VARCHAR, " +
              " foto VARCHAR, " +
              " identificador VARCHAR, " +
              " sincronizado VARCHAR)");

      db.execSQL("CREATE TABLE " + TABELA_ITEM + "( idItem INTEGER PRIMARY KEY AUTOINCREMENT, " +
              " idColaborador INTEGER, " +
              " idMatriz INTEGER, " +
              " idGerente INTEGER, " +
              " periodo VARCHAR, " +
              " descricaoItem VARCHAR, " +
              " ultimoNumeroCheckList VARCHAR, " +
              " identificador VARCHAR, " +
              " sincronizado VARCHAR)");

      // The date columns data, data2 and dataConferencia are VARCHAR, so ORDER BY on them compares
      // strings and gives chronological order only if the stored text format sorts that way.
      db.execSQL("CREATE TABLE " + TABELA_CHECKLIST + "( idCheckList INTEGER PRIMARY KEY AUTOINCREMENT, " +
              " idColaborador INTEGER, " +
              " idMatriz INTEGER, " +
              " idGerente INTEGER, " +
              " idEquipamento INTEGER, " +
              " data VARCHAR, " +
              " data2 VARCHAR, " +
              " descricaoItem VARCHAR, " +
              " situacao VARCHAR, " +
              " numeroCheckList VARCHAR, " +
              " identificador VARCHAR, " +
              " identificadorEquipamento VARCHAR, " +
              " foto VARCHAR, " +
              " equipamento VARCHAR, " +
              " tipo VARCHAR, " +
              " numero VARCHAR, " +
              " segmentoItem VARCHAR, " +
              " periodo VARCHAR, " +
              " finalizado VARCHAR, " +
              " dataConferencia VARCHAR, " +
              " observacao VARCHAR, " +
              " modalidade VARCHAR, " +
              " obra VARCHAR, " +
              " sincronizado VARCHAR)");

      db.execSQL("CREATE TABLE " + TABELA_ASSINATURA + "( idAssinatura INTEGER PRIMARY KEY AUTOINCREMENT, " +
              " idColaborador INTEGER, " +
              " assinaturaLider VARCHAR, " +
              " assinaturaOperador VARCHAR, " +
              " assinaturaSeguranca VARCHAR, " +
              " data VARCHAR, " +
              " numeroCheckList VARCHAR, " +
              " nome VARCHAR, " +
              " cpf VARCHAR, " +
              " identificador VARCHAR, " +
              " sincronizado VARCHAR, " +
              " finalizado VARCHAR)");

      // idMatriz is VARCHAR here but INTEGER in tabelaepi, tabelalogin and others, so joining or
      // comparing it across tables mixes text and integer values.
      db.execSQL("CREATE TABLE " + TABELA_PATRIMONIO + "( idPatrimonio INTEGER PRIMARY KEY AUTOINCREMENT, " +
              " idGerente INTEGER, " +
              " idLoja INTEGER, " +
              " idLojaOrigem INTEGER, " +
              " nomeLoja VARCHAR, " +
              " nomeLojaOrigem VARCHAR, " +
              " idMatriz VARCHAR, " +
              " dataRegistro VARCHAR, " +
              " codigo VARCHAR, " +
              " descricao VARCHAR, " +
              " modelo VARCHAR, " +
              " validade VARCHAR, " +
              " setor VARCHAR, " +
              " outrasInformacoes VARCHAR, " +
              " imgPatrimonio VARCHAR, " +
              " identificador VARCHAR, " +
              " dataTransferencia VARCHAR, " +
              " cpfColaborador VARCHAR, " +
              " nomeColaborador VARCHAR, " +
              " cpfTecnico VARCHAR, " +
              " nomeTecnico VARCHAR, " +
              " cpfUnidade VARCHAR, " +
              " nomeUnidade VARCHAR, " +
              " tipoPatrimonio VARCHAR, " +
              " assinaturaColaborador VARCHAR, " +
              " assinaturaTecnico VARCHAR, " +
              " assinaturaUnidade VARCHAR, " +
              " transferido VARCHAR, " +
              " sincronizado VARCHAR)");
      // id is the local row key and idLoja a separate store id; nothing in the schema prevents two
      // rows with the same idLoja.
      db.execSQL("CREATE TABLE " + TABELA_LOJAS + "( id INTEGER PRIMARY KEY AUTOINCREMENT, " +
              " idLoja INTEGER, " +
              " idGerente INTEGER, " +
              " nomeLoja VARCHAR)");
      db.execSQL("CREATE TABLE " + TABELA_HISTORICO_PATRIMONIO + "( id INTEGER PRIMARY KEY AUTOINCREMENT, " +
              " nomeLojaDestino VARCHAR, " +
              " nomeLojaOrigem VARCHAR, " +
              " codigo VARCHAR, " +
              " descricao VARCHAR, " +
              " dataTransferencia VARCHAR, " +
              " identificador VARCHAR, " +
              " transferido VARCHAR)");

      // valorDocumento and valorPrevisto are VARCHAR, so ORDER BY on them compares text: "100"
      // sorts before "9". idGerente is also VARCHAR here, unlike the INTEGER idGerente of the
      // other tables.
      db.execSQL("CREATE TABLE " + TABELA_LANCAMENTOS + "( id INTEGER PRIMARY KEY AUTOINCREMENT, " +
              " idGerente VARCHAR, " +
              " nomeColaborador VARCHAR, " +
              " cpfColaborador VARCHAR, " +
              " unidade VARCHAR, " +
              " tipoLancamento VARCHAR, " +
              " dataLancamento VARCHAR, " +
              " dataAtualizacao VARCHAR, " +
              " dataDocumento VARCHAR, " +
              " valorDocumento VARCHAR, " +
              " documento VARCHAR, " +
              " documento2 VARCHAR, " +
              " assinatura VARCHAR, " +
              " outrasInformacoes VARCHAR, " +
              " qtdDespesa VARCHAR, " +
              " cnpj VARCHAR," +
              " cep VARCHAR," +
              " numero VARCHAR, " +
              " fornecedor VARCHAR, " +
              " sincronizado VARCHAR, " +
              " status VARCHAR, " +
              " identificador VARCHAR," +
              " endereco VARCHAR, " +
              " municipio VARCHAR, " +
              " regiao VARCHAR, " +
              " valorPrevisto VARCHAR, " +
              " estado VARCHAR)");
      // Only the type name is stored, and nothing in the schema stops the same tipoLancamento from
      // appearing twice.
      db.execSQL("CREATE TABLE " + TABELA_TIPO_LANCAMENTOS + "( id INTEGER PRIMARY KEY AUTOINCREMENT, " +
              " tipoLancamento VARCHAR)");
   }

   /**
    * i is the version stored in the file and i1 the new DATABASE_VERSION. SQLiteOpenHelper runs
    * this inside a transaction, so if any statement fails the changes roll back and the stored
    * version stays the same.
    */
   @Override
   public void onUpgrade(SQLiteDatabase db, int i, int i1) {
      if(i != i1){
         // Every table is dropped before onCreate because its CREATE TABLE statements have no IF
         // NOT EXISTS. A table added to onCreate without a matching DROP here is created on the
         // first upgrade but makes the next upgrade fail with "table already exists".
         db.execSQL("DROP TABLE IF EXISTS " + TABELA_APP);
         db.execSQL("DROP TABLE IF EXISTS " + TABELA_EPI);
         db.execSQL("DROP TABLE IF EXISTS " + TABELA_LISTA_EPI);
         db.execSQL("DROP TABLE IF EXISTS " + TABELA_LOGIN);
         db.execSQL("DROP TABLE IF EXISTS " + TABELA_EQUIPAMENTO);
         db.execSQL("DROP TABLE IF EXISTS " + TABELA_ITEM);
         db.execSQL("DROP TABLE IF EXISTS " + TABELA_CHECKLIST);
         db.execSQL("DROP TABLE IF EXISTS " + TABELA_ASSINATURA);
         db.execSQL("DROP TABLE IF EXISTS " + TABELA_PATRIMONIO);
         db.execSQL("DROP TABLE IF EXISTS " + TABELA_LOJAS);
         db.execSQL("DROP TABLE IF EXISTS " + TABELA_HISTORICO_PATRIMONIO);
         db.execSQL("DROP TABLE IF EXISTS " + TABELA_LANCAMENTOS);
         db.execSQL("DROP TABLE IF EXISTS " + TABELA_TIPO_LANCAMENTOS);
         // Rebuilding through onCreate keeps one schema definition; every row that was stored
         // locally is gone once this returns.
         onCreate(db);
      }
   }
}
