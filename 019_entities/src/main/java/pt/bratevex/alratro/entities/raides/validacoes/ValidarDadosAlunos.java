/*
 * Builds the RAIDES student-data validation screen: the filter fields, bound to one form, choose
 * how the report query is built, and the getters supply the option lists for that form. When the
 * "validadadosalunos" AJAX request arrives, getValidarDadosAlunos turns the filter values and a
 * set of fixed year and date literals into one Oracle SQL string. It runs that string through an
 * SQLDataSet and returns the rows as a JSON grid with a set column list and one extra calculated
 * column. Nothing is cached between requests; each call rebuilds the query from the current field
 * values.
 */
package pt.bratevex.alratro.entities.raides.validacoes;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;

/**
 * Stage bound to the ValidarDadosAlunos.jsp view and registered under the "Validações RAIDES"
 * stage and service names; it inherits the session and messages used below from
 * AbstractALRATROStage.
 */
@StageDefinition(name = "Validações RAIDES", service = "ValidacoesRAIDESService")
@BusinessNode(name = "AlraTro BO/RAIDES/Validações/Validar dados de alunos")
@View(target = "raides/validacoes/ValidarDadosAlunos.jsp")
@Callback
public class ValidarDadosAlunos extends AbstractALRATROStage
{
  /**
   * Any value other than 0 switches on the null-to-RAIDES-code substitution in the query ('S'); 0,
   * the default, keeps raw values ('N').
   */
  @Parameter(linkToForm = "validaDadosAlunosFilterForm", preventSQLInjection = true, defaultValue = "0")
  protected Long   considerarNulosFilter;
  /**
   * With the default 1, or any non-zero value, students for whom EXCLUI_ALUNO returns other than
   * 'N' are filtered out; 0 keeps them.
   */
  @Parameter(linkToForm = "validaDadosAlunosFilterForm", preventSQLInjection = true, defaultValue = "1")
  protected Long   exclusaoAlunosFilter;
  /**
   * Passed unquoted as the last argument of DEVOLVE_ANO_LECT_MAT_INSC; the form offers 1 and 2
   * from getMomentos.
   */
  @Parameter(linkToForm = "validaDadosAlunosFilterForm", preventSQLInjection = true, defaultValue = "1")
  protected Long   momentoFilter;
  /**
   * Bound to the form with default 0 like the other filters.
   */
  @Parameter(linkToForm = "validaDadosAlunosFilterForm", preventSQLInjection = true, defaultValue = "0")
  protected Long   obrigatoriosFilter;
  /**
   * "M" keeps matriculated students; any other value is treated as "I" when the query is built.
   */
  @Parameter(linkToForm = "validaDadosAlunosFilterForm", preventSQLInjection = true, defaultValue = "M")
  protected String tipoAlunoFilter;

  /**
   * Option list for the momento selector; the keys "1" and "2" are the values momentoFilter
   * receives, with labels read from the stage messages.
   */
  public List<Option<String>> getMomentos()
  {
    ArrayList<Option<String>> momentos = new ArrayList<>();

    momentos.add(new Option("1", messages.get("momentofevereiro")));
    momentos.add(new Option("2", messages.get("momentoabril")));

    return momentos;
  }

  /**
   * Yes/no option list whose keys "1" and "0" match the Long filters, which test for 0 to mean
   * "no".
   */
  public List<Option<String>> getSimNao()
  {
    List<Option<String>> result = new ArrayList<>();

    result.add(new Option("1", messages.get("sim")));
    result.add(new Option("0", messages.get("nao")));

    return result;
  }

  /**
   * Student-type options; "M" and "I" are the two values the query compares against the result of
   * TIPO_INSC_ALUNO.
   */
  public List<Option<String>> getTiposAluno()
  {
    ArrayList<Option<String>> tiposAluno = new ArrayList<>();

    tiposAluno.add(new Option("M", messages.get("matriculados")));
    tiposAluno.add(new Option("I", messages.get("inscritos")));

    return tiposAluno;
  }

  /**
   * Answers the AJAX call: builds the report SQL from the filters and literals, wraps it in a data
   * set and returns a grid response sorted by student.
   */
  @OnAJAX("validadadosalunos")
  public IJSONResponse getValidarDadosAlunos() throws DataSetException
  {
    // All of these hold text spliced straight into the SQL, so each one must already be valid SQL
    // where it is inserted.
    String anoCivil, dtRefInicial, dtRefFinal, cdLectAnt, sitDiplomado, histActCSE, fltActCse, considerarMapeamentoNulos, tipoAlunoSelecionado;

    // The quotes are part of the value, so the string drops into TO_DATE(...) as a complete SQL
    // literal.
    anoCivil = "'31-12-2021'";                              /* Obter o ano civil A ao qual corresponde a data de referência - 31 de dezembro */
    dtRefInicial = "'01-01-2021'";                          /* Obter a data de referência (1 de janeiro de A) */
    dtRefFinal = "'31-12-2021'";                            /*  Obter o último dia de A (31 de dezembro de A) */
    // Left unquoted, so it reaches DIPLOMADO_MATRICULADO as a numeric literal.
    cdLectAnt = "202021";                                   /* Obter o ano lectivo anterior ao ano lectivo de A/A+1 */
    // Both codes travel as one string literal, '3,4', not as two arguments.
    sitDiplomado = "'3,4'";                /*  Obter o(s) tipo(s) de situação relativa ao diplomado */
    histActCSE = "'S'";                 /*  Indica se devem ser consideradas as inscrições com histórico activo */
    // Inserted right after "(H.DT_FIM_INS IS NULL)", so any text placed here must begin with a
    // connector such as AND to stay valid SQL.
    fltActCse = "";/* Filtro adicional às inscrições sem data de fim */
    // Example: considerarNulosFilter 0 gives "N"; 1 or 5 gives "S". The flag is quoted into every
    // DECODE below and into CMPS_OBRG_POR_PREENCHER.
    considerarMapeamentoNulos = considerarNulosFilter.equals(0L) ? "N" : "S"; /* Indica se os nulos devem ser substituídos pelo código RAIDES de mapeamento, marcado com '*' ('S'/'N') */
    // Example: "M" stays "M", while "I" or "X" both become "I".
    tipoAlunoSelecionado = tipoAlunoFilter.equals("M") ? tipoAlunoFilter : "I"; /* Tipo de aluno a considerar ('I' - Inscritos | 'M' - Matriculados) */

    // The query text is built in one pass; the order of the appends is the order of the SQL
    // clauses.
    StringBuffer sql = new StringBuffer();

    // Outer wrapper around the whole query; it is closed at the end, just before the ORDER BY on
    // the Aluno alias.
    sql.append(" SELECT * FROM ( \n");
    /* ----------------- Inicio das colunas de informação dos alunos ---------------------------*/
    sql.append(" SELECT HIST.CD_LECTIVO ||':'|| HIST.CD_CURSO||':'|| HIST.CD_ALUNO ID, \n");
    sql.append(" HIST.CD_LECTIVO AnoLectivo, \n"); //ALUNO
    sql.append(" HIST.CD_ALUNO Aluno, \n"); // ALUNO
    sql.append(" ALU.NOME NomeAluno, \n");// ALUNO.NomeAluno
    sql.append(" ALU.IDENTIFICACAO NumIdentificacao, \n"); // ALUNO.NumIdentificacao
    // Check digit depends on the identification type: type 1 gives DIG_VERIF_ID as text, type 4
    // gives DIG_CONF_CC, and any other type gives NULL.
    sql.append(" DECODE(ALU.CD_TIPO_ID, 1, TO_CHAR(ALU.DIG_VERIF_ID), 4, ALU.DIG_CONF_CC, NULL) DigValBi, \n");// ALUNO.DigValBi
    // Pattern used by many columns: with flag 'S', a null value becomes the mapped code from
    // MAP_NULL plus '*', or '#' if no mapping exists; a non-null value is shown as text. With 'N',
    // the raw value is shown as is. Example: a null CD_TIPO_ID with TBTIPOS_ID_NULL 9 gives '9*'.
    sql.append(" DECODE('" + considerarMapeamentoNulos + "', 'S', DECODE(ALU.CD_TIPO_ID, NULL, \n");
    sql.append(" DECODE(MAP_NULL.TBTIPOS_ID_NULL, NULL, '#', MAP_NULL.TBTIPOS_ID_NULL ||'*'), \n");
    sql.append(" TO_CHAR(ALU.CD_TIPO_ID)), 'N', TO_CHAR(ALU.CD_TIPO_ID)) TipoIdentificacao, \n");// ALUNO.TipoIdentificacao
    sql.append(" ALU.DT_NASCIMENTO DataNascimento, \n"); // ALUNO.DataNascimento
    // Age is measured at the anoCivil date, not at today's date.
    sql.append(" MANU_CSP.IDADE_FUNC(DT_NASCIMENTO, TO_DATE(" + anoCivil + ", 'DD-MM-YYYY')) Idade, \n"); // ALUNO.Idade
    sql.append(" ALU.SEXO Sexo, \n"); // ALUNO.Sexo
    sql.append(" ALU.CD_NACIONA CodNacionalidade, \n"); // ALUNO.CodNacionalidade
    sql.append(" MANU_RAIDES.ISO_NACIONALIDADE(ALU.CD_NACIONA) CodISONacionalidade, \n"); // ALUNO.CodISONacionalidade
    sql.append(" DECODE('" + considerarMapeamentoNulos + "', 'S', DECODE(ALU.ESTADO_CIVIL, NULL, \n");
    sql.append(" DECODE(MAP_NULL.TBEST_CIVIL_NULL, NULL, '#', MAP_NULL.TBEST_CIVIL_NULL ||'*'), \n");
    sql.append(" TO_CHAR(ALU.ESTADO_CIVIL)), 'N', TO_CHAR(ALU.ESTADO_CIVIL)) EstadoCivil, \n"); // ALUNO.EstadoCivil
    sql.append(" CALC.SIMNAO(ALU.DESLOCADO) AlunoDeslocado, \n"); // ALUNO.AlunoDeslocado
    sql.append(" ALU.CD_PAIS_MORADA CodPaisResidencia, \n"); // ALUNO.CodPaisResidencia
    sql.append(" MANU_RAIDES.ISO_NACIONALIDADE(ALU.CD_PAIS_MORADA) CodISOpaisResidencia, \n");// ALUNO.CodISOpaisResidencia
    sql.append(" MANU_RAIDES.DIST_CONC_RESIDENCIA(ALU.CD_FREG_MORADA, 'D') CodDistrito, \n"); // ALUNO.CodDistrito
    sql.append(" MANU_RAIDES.DIST_CONC_RESIDENCIA(ALU.CD_FREG_MORADA, 'C') CodConcelho, \n"); // ALUNO.CodConcelho
    sql.append(" DECODE('" + considerarMapeamentoNulos + "', 'S', DECODE(ALU.CD_HABILIT_PAI, \n");
    sql.append(" NULL, DECODE(MAP_NULL.TBHABILITACOES_NULL, NULL, '#', MAP_NULL.TBHABILITACOES_NULL ||'*'), \n");
    sql.append(" TO_CHAR(ALU.CD_HABILIT_PAI)), 'N', TO_CHAR(ALU.CD_HABILIT_PAI)) CodNivelEscolaridadePai, \n");// ALUNO.CodNivelEscolaridadePai
    sql.append(" DECODE('" + considerarMapeamentoNulos + "', 'S', DECODE(ALU.CD_HABILIT_MAE, NULL, \n");
    sql.append(" DECODE(MAP_NULL.TBHABILITACOES_NULL, NULL, '#', MAP_NULL.TBHABILITACOES_NULL ||'*'), \n");
    sql.append(" TO_CHAR(ALU.CD_HABILIT_MAE)), 'N', TO_CHAR(ALU.CD_HABILIT_MAE)) CodNivelEscolaridadeMae, \n");// ALUNO.CodNivelEscolaridadeMae
    sql.append(" DECODE('" + considerarMapeamentoNulos + "', 'S', DECODE(ALU.CD_SIT_PROF_PAI, NULL, \n");
    sql.append(" DECODE(MAP_NULL.TBSIT_PROF_NULL, NULL, '#', MAP_NULL.TBSIT_PROF_NULL ||'*'), \n");
    sql.append(" TO_CHAR(ALU.CD_SIT_PROF_PAI)), 'N', TO_CHAR(ALU.CD_SIT_PROF_PAI)) CodSitProfPai, \n");// ALUNO.CodSitProfPai
    sql.append(" DECODE('" + considerarMapeamentoNulos + "', 'S', DECODE(ALU.CD_SIT_PROF_MAE, NULL, \n");
    sql.append(" DECODE(MAP_NULL.TBSIT_PROF_NULL, NULL, '#', MAP_NULL.TBSIT_PROF_NULL ||'*'), \n");
    sql.append(" TO_CHAR(ALU.CD_SIT_PROF_MAE)), \n");
    sql.append(" 'N', TO_CHAR(ALU.CD_SIT_PROF_MAE)) CodSitProfMae, \n");// ALUNO.CodSitProfMae
    sql.append(" DECODE('" + considerarMapeamentoNulos + "', 'S', DECODE(ALU.CD_SIT_PROF, NULL, \n");
    sql.append(" DECODE(MAP_NULL.TBSIT_PROF_NULL, NULL, '#', MAP_NULL.TBSIT_PROF_NULL ||'*'), \n");
    sql.append(" TO_CHAR(ALU.CD_SIT_PROF)), 'N', TO_CHAR(ALU.CD_SIT_PROF)) CodSitProfAluno, \n");// ALUNO.CodSitProfAluno
    sql.append(" DECODE('" + considerarMapeamentoNulos + "', 'S', DECODE(ALU.CD_GRUPO_PROF_PAI, NULL, \n");
    sql.append(" DECODE(MAP_NULL.TBGRUPO_PROF_NULL, NULL, '#', MAP_NULL.TBGRUPO_PROF_NULL ||'*'), \n");
    sql.append(" TO_CHAR(ALU.CD_GRUPO_PROF_PAI)), 'N', TO_CHAR(ALU.CD_GRUPO_PROF_PAI)) CodGrupoProfPai, \n");// ALUNO.CodGrupoProfPai
    sql.append(" DECODE('" + considerarMapeamentoNulos + "', 'S', DECODE(ALU.CD_GRUPO_PROF_MAE, NULL, \n");
    sql.append(" DECODE(MAP_NULL.TBGRUPO_PROF_NULL, NULL, '#', MAP_NULL.TBGRUPO_PROF_NULL ||'*'), \n");
    sql.append(" TO_CHAR(ALU.CD_GRUPO_PROF_MAE)), 'N', TO_CHAR(ALU.CD_GRUPO_PROF_MAE)) CodGrupoProfMAe, \n");// ALUNO.CodGrupoProfMAe
    sql.append(" DECODE('" + considerarMapeamentoNulos + "', 'S', DECODE(ALU.CD_GRUPO_PROF, NULL, \n");
    sql.append(" DECODE(MAP_NULL.TBGRUPO_PROF_NULL, NULL, '#', MAP_NULL.TBGRUPO_PROF_NULL ||'*'), \n");
    sql.append(" TO_CHAR(ALU.CD_GRUPO_PROF)), 'N', TO_CHAR(ALU.CD_GRUPO_PROF)) CodGrupoProfAluno, \n");// ALUNO.CodGrupoProfAluno
    // The previous lectivo is looked up first and then passed through DEVOLVE_LECTIVO_FM_ANO.
    sql.append(" MANU_RAIDES.DEVOLVE_LECTIVO_FM_ANO(MANU_RAIDES.DEVOLVE_LECTIVO_ANTERIOR(HIST.CD_LECTIVO, \n");
    sql.append(" ALU.CD_CURSO, ALU.CD_ALUNO)) AnoLectivoAnterior, \n"); // ALUNO.AnoLectivoAnterior
    sql.append(" HIST.ANOS_INSCRICAO NrInscricoes, \n");// ALUNO.NrInscricoes
    // Admission form is shown as code, ' - ', then the description from DEVOLVE_DS_INGRESS.
    sql.append(" DECODE('" + considerarMapeamentoNulos + "', 'S', DECODE(ING.CD_INGRESSO, NULL, \n");
    sql.append(" DECODE(MAP_NULL.TBINGRESS_NULL, NULL, '#', MAP_NULL.TBINGRESS_NULL ||'*'), \n");
    sql.append(" TO_CHAR(ING.CD_INGRESSO ||' - '|| MANU_CSE.DEVOLVE_DS_INGRESS(ING.CD_INGRESSO))), \n");
    sql.append(" 'N', TO_CHAR(ING.CD_INGRESSO ||' - '|| MANU_CSE.DEVOLVE_DS_INGRESS(ING.CD_INGRESSO))) FORMA_INGRESSO, \n"); // ALUNO.FORMA_INGRESSO
    sql.append(" ING.NT_INGRESSO MediaIngresso, \n");// ALUNO.MediaIngresso
    sql.append(" ING.ORD_INGRESSO, \n"); // ALUNO.ORD_INGRESSO
    sql.append(" ING.CD_INST_PROV CodEstabProveni, \n"); // ALUNO.CodEstabProveni
    sql.append(" DECODE('" + considerarMapeamentoNulos + "', 'S', DECODE(ING.CD_HAB_ANT, NULL,  \n");
    sql.append(" DECODE(MAP_NULL.GRAUS_HAB_P_RAIDES_NULL, NULL, '#', MAP_NULL.GRAUS_HAB_P_RAIDES_NULL ||'*'), \n");
    sql.append(" TO_CHAR(ING.CD_HAB_ANT)), 'N', TO_CHAR(ING.CD_HAB_ANT)) CodHabAnt, \n");// ALUNO.CodHabAnt
    sql.append(" DECODE('" + considerarMapeamentoNulos + "', 'S', DECODE(ING.CD_TIP_EST_SEC, NULL, \n");
    sql.append(" DECODE(MAP_NULL.TIPO_ESTAB_SEC_NULL, NULL, '#', TIPO_ESTAB_SEC_NULL ||'*'), \n");
    sql.append(" TO_CHAR(ING.CD_TIP_EST_SEC)), 'N', TO_CHAR(ING.CD_TIP_EST_SEC)) TipoEstabEnsinoSec, \n"); // ALUNO.TipoEstabEnsinoSec
    // Unlike the other mapped columns, a null country here takes DEVOLVE_PAIS_HAB_ANT_DEF with '*'
    // directly, with no '#' fallback.
    sql.append(" DECODE('" + considerarMapeamentoNulos + "', 'S', DECODE(ING.CD_PAIS_HAB_ANT, NULL,  \n");
    sql.append(" MANU_RAIDES.DEVOLVE_PAIS_HAB_ANT_DEF ||'*', ING.CD_PAIS_HAB_ANT), \n");
    sql.append(" 'N', ING.CD_PAIS_HAB_ANT) CodPaisHabAnterior, \n");// ALUNO.CodPaisHabAnterior
    // Same fallback as CodPaisHabAnterior, but both branches are converted with ISO_NACIONALIDADE.
    sql.append(" DECODE('" + considerarMapeamentoNulos + "', 'S', DECODE(ING.CD_PAIS_HAB_ANT, NULL, \n");
    sql.append(" MANU_RAIDES.ISO_NACIONALIDADE(MANU_RAIDES.DEVOLVE_PAIS_HAB_ANT_DEF) ||'*', \n");
    sql.append(" MANU_RAIDES.ISO_NACIONALIDADE(ING.CD_PAIS_HAB_ANT)), \n");
    sql.append(" 'N', MANU_RAIDES.ISO_NACIONALIDADE(ING.CD_PAIS_HAB_ANT)) CodISOPaisHabAnterior, \n"); // ALUNO.CodISOPaisHabAnterior
    sql.append(" ING.ANO_CONCL_PROV AnoConclCursoAnterior, \n"); // ALUNO.AnoConclCursoAnterior
    sql.append(" TO_CHAR(ING.CD_INST_HAB_ANT) CodEstHabAnt, \n");  // ALUNO.CodEstHabAnt
    sql.append(" MANU_RAIDES.COD_OFICIAL_INSTIT_PROV(ING.CD_INST_HAB_ANT) CodOfEstHabAnt, \n");// ALUNO.CodOfEstHabAnt
    sql.append(" ING.CD_CUR_HAB_ANT CodCursoHabAnt, \n");// ALUNO.CodCursoHabAnt
    sql.append(" MANU_RAIDES.COD_OFICIAL_CURSO_PROV(ING.CD_CUR_HAB_ANT) CodOfCurHabAnt, \n");// ALUNO.CodOfCurHabAnt
    // Duration value followed by the unit text from RET_UNID_LIMITE.
    sql.append(" ALU.DUR_OUT_CUR_FRQ ||' '|| CALC.RET_UNID_LIMITE(ALU.UND_DUR_OUT_CUR_FRQ) NumInscCursosAnteriores, \n"); // ALUNO.NumInscCursosAnteriores
    sql.append(" CUR.CD_INSTITUIC ||' - '|| CALC.DEVOLVE_DS_INSTITUIC(CUR.CD_INSTITUIC) CodInstituicaoCurso, \n");// ALUNO.CodInstituicaoCurso
    // Scalar subquery that reads the official establishment code for the course's institution.
    sql.append(" (SELECT CD_EST_ENSINO FROM TBINSTITUIC WHERE CD_INSTITUIC = CUR.CD_INSTITUIC) CodOficialInstituicao, \n"); // ALUNO.CodOficialInstituicao
    sql.append(" ALU.CD_CURSO CodCurso, MANU_RAIDES.COD_OFICIAL_CURSO(HIST.CD_CURSO, HIST.CD_PLANO) CodOficialCurso, \n");// ALUNO.CodCurso - ALUNO.CodOficialCurso
    sql.append(" HIST.CD_PLANO CodPlano, HIST.CD_RAMO CodRamo, MANU_RAIDES.COD_OFICIAL_RAMO(HIST.CD_CURSO, HIST.CD_PLANO, HIST.CD_RAMO) CodOficialRamo, \n");//ALUNO.CodPlano - ALUNO.CodRamo - ALUNO.CodOficialRamo
    sql.append(" HIST.CD_A_S_CUR ASCurricular, \n"); //ALUNO.ASCurricular
    sql.append(" DECODE('" + considerarMapeamentoNulos + "', 'S', DECODE(HIST.CD_REGIME, NULL, \n");
    sql.append(" DECODE(MAP_NULL.TBREGIME_FREQ_NULL, NULL, '#', MAP_NULL.TBREGIME_FREQ_NULL ||'*'), \n");
    sql.append(" TO_CHAR(HIST.CD_REGIME)), \n");
    sql.append(" 'N', TO_CHAR(HIST.CD_REGIME)) CodRegimeFrequencia, \n"); // ALUNO.CodRegimeFrequencia
    sql.append(" CALC.SIMNAO(MANU_RAIDES.DEVOLVE_TEMPO_PARCIAL(HIST.CD_REGIME_ESTUDO)) TempoParcial, \n");// ALUNO.TempoParcial
    sql.append(" CALC.SIMNAO(MANU_RAIDES.ESTUDANTE_TRABALHADOR(HIST.CD_LECTIVO, HIST.CD_CURSO, HIST.CD_ALUNO)) TrabalhadorEstudante, \n");// ALUNO.TrabalhadorEstudante
    sql.append(" DECODE('" + considerarMapeamentoNulos + "', 'S', DECODE(HIST.CD_SIT_BOLSA, NULL, \n");
    sql.append(" DECODE(MAP_NULL.TBSITBOLSA_NULL, NULL, '#', MAP_NULL.TBSITBOLSA_NULL ||'*'), \n");
    sql.append(" TO_CHAR(HIST.CD_SIT_BOLSA)), 'N', TO_CHAR(HIST.CD_SIT_BOLSA)) CodSitBolsa, \n"); // ALUNO.CodSitBolsa
    sql.append(" DECODE('" + considerarMapeamentoNulos + "', 'S', DECODE(HIST.CD_INST_BOLSA, NULL, \n");
    sql.append(" DECODE(MAP_NULL.TBINST_BOLSA_NULL, NULL, '#', MAP_NULL.TBINST_BOLSA_NULL ||'*'), \n");
    sql.append(" TO_CHAR(HIST.CD_INST_BOLSA)), 'N', TO_CHAR(HIST.CD_INST_BOLSA)) CodInstBolsaBolseiro, \n");// ALUNO.CodInstBolsaBolseiro
    // With 'S', a null country takes DEVOLVE_PAIS_ENS_SEC_DEF and is converted to ISO with no '*'
    // marker; otherwise the raw code is shown without ISO conversion.
    sql.append(" DECODE('" + considerarMapeamentoNulos + "', 'S', MANU_RAIDES.ISO_NACIONALIDADE(NVL(ING.CD_PAIS_ENS_SEC, \n");
    sql.append(" MANU_RAIDES.DEVOLVE_PAIS_ENS_SEC_DEF)), TO_CHAR(ING.CD_PAIS_ENS_SEC)) PAIS_ENS_SEC, \n");
    sql.append(" MANU_RAIDES.AREA_INVESTIGACAO(ALU.CD_ALUNO, HIST.CD_CURSO, HIST.CD_PLANO, HIST.CD_RAMO) AreaInvestigacao, \n"); // ALUNO.AreaInvestigacao
    // Receives the same 'S'/'N' flag, so the list of missing mandatory fields follows the chosen
    // null treatment; its alias CAMPOS_INVALIDOS is distinct from the calculated field
    // camposInvalidos added later.
    sql.append(" MANU_RAIDES.CMPS_OBRG_POR_PREENCHER(HIST.CD_LECTIVO, HIST.CD_CURSO, HIST.CD_ALUNO, \n");
    sql.append(" 'MI', HIST.CICLO, '" + considerarMapeamentoNulos + "', 'S', 'S') CAMPOS_INVALIDOS, \n");
    sql.append(" MANU_RAIDES.DEVOLVE_GRAU_CURSO(ALU.CD_CURSO) GRAU_CURSO \n");
    /* --------------------------- Fim das colunas de informação dos alunos ------------------------------- */
    /* --------------------------- Início das tabelas -------------------------------------------------- */
    sql.append(" FROM   VWCURSOS CUR, VWALUNOS ALU, HIST_INGRESSO ING, \n");/* ------------------------------------------ Inicio da query interna 1 sobre as tabelas HISTALUN e ALUNOS-------	*/
    // Inline view HIST: history rows joined to ALUNOS, plus an enrolment count in which the cycle
    // is passed only when CURSO_PRE_BOLONHA_BIETAPICO returns 'S'.
    sql.append(" ( SELECT H.*, MANU_RAIDES.ANOS_INSC_NO_CURSO(H.CD_LECTIVO, H.CD_CURSO, H.CD_ALUNO, \n");
    sql.append(" DECODE(MANU_RAIDES.CURSO_PRE_BOLONHA_BIETAPICO(H.CD_CURSO, H.CD_PLANO), 'N', NULL, \n");
    sql.append(" 'S', H.CICLO), 'S') ANOS_INSCRICAO \n"); // Nº de inscrições no curso
    sql.append(" FROM   HISTALUN H, ALUNOS A \n");
    // TRUNC drops the time part, so a matriculation at any hour on 31-12 still falls inside the
    // inclusive BETWEEN range.
    sql.append(" WHERE  TRUNC(H.DT_MATRIC) BETWEEN TO_DATE(" + dtRefInicial + ", 'DD-MM-YYYY') \n");
    sql.append(" AND TO_DATE(" + dtRefFinal + ", 'DD-MM-YYYY') \n");
    // A row is kept when it has no end date, when its end date is strictly after dtRefFinal, or
    // when DIPLOMADO_MATRICULADO returns 'S' for the previous lectivo.
    sql.append(" AND (((H.DT_FIM_INS IS NOT NULL) AND \n");
    sql.append(" ((TO_DATE(" + dtRefFinal + ", 'DD-MM-YYYY') < H.DT_FIM_INS) OR \n");
    sql.append(" (MANU_RAIDES.DIPLOMADO_MATRICULADO(" + cdLectAnt + ", A.CD_CURSO, A.CD_ALUNO, \n");
    sql.append(" A.CD_SITUA_FIN, A.CD_SITUA_PAR, " + sitDiplomado + ", " + histActCSE + ") = 'S'))) OR \n");
    sql.append(" ((H.DT_FIM_INS IS NULL) " + fltActCse + ")) \n");
    // Joins each history row to its ALUNOS row by course and student.
    sql.append(" AND A.CD_CURSO = H.CD_CURSO AND A.CD_ALUNO  = H.CD_ALUNO) HIST, \n"); /* ---------------Fim da Query interna 1 sobre as tabelas HISTALUN e ALUNOS-------------------------- */
    /* --------------Inicio da Query interna 2 para auxiliar com o tratamento dos códigos RAIDES para os nulos ----- */
    sql.append(" ( SELECT MANU_RAIDES.COD_RAIDES('TBTIPOS_ID', NULL) TBTIPOS_ID_NULL, \n");
    sql.append(" MANU_RAIDES.COD_RAIDES('TBEST_CIVIL', NULL) TBEST_CIVIL_NULL, \n");
    sql.append(" MANU_RAIDES.COD_RAIDES('TBHABILITACOES', NULL) TBHABILITACOES_NULL, \n");
    sql.append(" MANU_RAIDES.COD_RAIDES('TBSIT_PROF', NULL) TBSIT_PROF_NULL, \n");
    sql.append(" MANU_RAIDES.COD_RAIDES('TBGRUPO_PROF', NULL) TBGRUPO_PROF_NULL, \n");
    sql.append(" MANU_RAIDES.COD_RAIDES('TBINGRESS', NULL) TBINGRESS_NULL, \n");
    sql.append(" MANU_RAIDES.COD_RAIDES('GRAUS_HAB_P_RAIDES', NULL) GRAUS_HAB_P_RAIDES_NULL, \n");
    sql.append(" MANU_RAIDES.COD_RAIDES('TBREGIME_FREQ', NULL) TBREGIME_FREQ_NULL, \n");
    sql.append(" MANU_RAIDES.COD_RAIDES('TBSITBOLSA', NULL) TBSITBOLSA_NULL, \n");
    sql.append(" MANU_RAIDES.COD_RAIDES('TBINST_BOLSA', NULL) TBINST_BOLSA_NULL, \n");
    // The secondary-school type default comes from DEVOLVE_TIPO_ESTAB_SEC_DEF rather than
    // COD_RAIDES.
    sql.append(" MANU_RAIDES.DEVOLVE_TIPO_ESTAB_SEC_DEF TIPO_ESTAB_SEC_NULL \n");
    sql.append(" FROM ALRATRO_DUAL) MAP_NULL \n");/* ------------------ Fim da Query interna 2 sobre a tabela ALRATRO_DUAL -------------------------- */
    // Joins the student, course and history views; only admission rows with ACTUAL = 'S' are
    // joined.
    sql.append(" WHERE ALU.CD_CURSO = HIST.CD_CURSO \n");
    sql.append(" AND ALU.CD_ALUNO = HIST.CD_ALUNO AND HIST.CD_CURSO = CUR.CD_CURSO \n");
    sql.append(" AND ALU.ID_ALUNO = ING.ID_ALUNO AND  ING.ACTUAL = 'S' \n");
    // Only the first six characters of the lectivo are passed, and the cycle only for bi-stage
    // pre-Bologna courses. The result must equal the selected 'M' or 'I'.
    sql.append(" AND MANU_CSE.TIPO_INSC_ALUNO(SUBSTR(HIST.CD_LECTIVO, 1, 6), HIST.CD_CURSO, HIST.CD_ALUNO, \n");
    sql.append(" DECODE(MANU_RAIDES.CURSO_PRE_BOLONHA_BIETAPICO(HIST.CD_CURSO,HIST.CD_PLANO), 'S', HIST.CICLO, NULL), \n");
    sql.append(" " + histActCSE + ", 'S') = '" + tipoAlunoSelecionado + "' \n");
    // Students for whom ALUNO_EM_MOBILIDADE returns other than 'N' are left out.
    sql.append(" AND MANU_RAIDES.ALUNO_EM_MOBILIDADE(HIST.CD_LECTIVO, HIST.CD_CURSO, HIST.CD_ALUNO) = 'N' \n");
    // Keeps students with no DT_NOT_FIN, with one after dtRefFinal, or who count as
    // graduated-and-matriculated.
    sql.append(" AND ((DT_NOT_FIN IS NULL) OR \n");
    sql.append(" (TRUNC(DT_NOT_FIN) > TO_DATE(" + dtRefFinal + ", 'DD-MM-YYYY')) OR \n");
    sql.append(" (MANU_RAIDES.DIPLOMADO_MATRICULADO(" + cdLectAnt + ", ALU.CD_CURSO, ALU.CD_ALUNO, \n");
    sql.append(" ALU.CD_SITUA_FIN, ALU.CD_SITUA_PAR, " + sitDiplomado + ", " + histActCSE + ") = 'S')) \n");
    // Keeps only the history row whose lectivo equals the year chosen by
    // DEVOLVE_ANO_LECT_MAT_INSC; for example momentoFilter 2 ends the call with ", 2))".
    String filtro = " AND (HIST.CD_LECTIVO = MANU_RAIDES.DEVOLVE_ANO_LECT_MAT_INSC('202122', '202021', HIST.CD_CURSO, HIST.CD_ALUNO, " + momentoFilter + ")) \n";
    // Students marked for exclusion are dropped unless exclusaoAlunosFilter is 0.
    String filtroExcluir = exclusaoAlunosFilter.equals(0L) ? "" : " AND MANU_RAIDES.EXCLUI_ALUNO(HIST.CD_LECTIVO, HIST.CD_CURSO, HIST.CD_ALUNO, 'I') = 'N' \n";
    // Both filters must be appended before the closing parenthesis so they stay inside the WHERE
    // clause of the wrapped query.
    sql.append(filtro);
    sql.append(filtroExcluir);
    sql.append(" )");
    sql.append(" order by aluno ");

    // Oracle dialect is required, because the text relies on DECODE, NVL, TRUNC and TO_DATE.
    SQLDataSet sqlDataSet = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
    // Grid response that reads its rows from the data set.
    JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDataSet);

    // Adds a computed column, named camposInvalidos, to each row; it is listed last in the field
    // list.
    response.addCalculatedField("camposInvalidos", new DadosInvalidosCalcField());
    String[] fields = new String[] { 
      "ID",
      "AnoLectivo",
      "CodCurso",
      "Aluno",
      "NomeAluno",
      "NumIdentificacao",
      "DigValBi",
      "TipoIdentificacao",
      "DataNascimento",
      "Idade",
      "Sexo",
      "CodNacionalidade",
      "CodISONacionalidade",
      "EstadoCivil",
      "AlunoDeslocado",
      "CodPaisResidencia",
      "CodISOpaisResidencia",
      "PAIS_ENS_SEC",
      "CodConcelho",
      "CodDistrito",
      "CodNivelEscolaridadePai",
      "CodNivelEscolaridadeMae",
      "CodSitProfPai",
      "CodSitProfMae",
      "CodSitProfAluno",
      "CodGrupoProfPai",
      "CodGrupoProfMAe",
      "CodGrupoProfAluno",
      "AnoLectivoAnterior",
      "NrInscricoes",
      "FORMA_INGRESSO",
      "MediaIngresso",
      "ORD_INGRESSO",
      "CodEstabProveni",
      "CodHabAnt",
      "TipoEstabEnsinoSec",
      "CodPaisHabAnterior",
      "CodISOPaisHabAnterior",
      "AnoConclCursoAnterior",
      "CodEstHabAnt",
      "CodOfEstHabAnt",
      "CodCursoHabAnt",
      "CodOfCurHabAnt",
      "NumInscCursosAnteriores",
      "CodInstituicaoCurso",
      "CodOficialInstituicao",
      "CodOficialCurso",
      "CodPlano",
      "CodRamo",
      "CodOficialRamo",
      "ASCurricular",
      "AreaInvestigacao",
      "CodRegimeFrequencia",
      "TempoParcial",
      "TrabalhadorEstudante",
      "CodSitBolsa",
      "CodInstBolsaBolseiro",
      "CAMPOS_INVALIDOS",
      "GRAU_CURSO" ,
      "camposInvalidos"
    };
    
      // Sets the grid columns in the order given; every entry but the last is an alias or column
      // name from the query, and the last is the calculated field.
      response.setFields(fields);

    // Repeats the SQL ordering on Aluno at the grid level.
    response.sortBy("Aluno");

    return response;
  }

}
