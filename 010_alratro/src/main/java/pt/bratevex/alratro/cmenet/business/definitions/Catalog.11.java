package pt.bratevex.alratro.cmenet.business.definitions;

import java.util.LinkedHashMap;
import java.util.Map;
import pt.bratevex.dif.dataminer.definition.DashboardManager;
import pt.bratevex.dif.dataminer.definition.Filter;
import pt.bratevex.dif.dataminer.definition.IDashboardPersistence;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.alratro.cmenet.business.session.CMEUserProfileInstituicoesFuncionario;
import pt.bratevex.alratro.cmenet.business.session.CMEUserProfileRegenciasDeCurso;
import pt.bratevex.alratro.cmenet.business.session.CMEUserProfileRegenciasDeDepartamento;
import pt.bratevex.alratro.cmenet.config.CMEnetConfiguration;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class Catalog {

    private static Filter               filtroCurso;
    private static Filter               filtroDepartamento;
    private static Filter               filtroInstituicao;
    private static Filter               filtroLetivo;
    private static Filter               filtroPeriodo;
    private static Filter               filtroLetivoCivil;
    private static Filter               filtroLetivoItem;
    private static Filter               filtroLetivoReceb;
    private static Filter               filtroLetivoDivida;
    private static Filter               filtroRacioLetivo;
    private static Filter               filtroRacioCivil;
    private static Filter               filtroHistLetivo;
    private static Filter               filtroHistCivil;
    private static Filter               filtroHistCobrancaLetivo;
    private static Filter               filtroHistCobrancaCivil;
    private static Filter               filtroDipLetivo;
    private static Filter               filtroPerfilConta;

    private static String filtroAluAtvCSE = "";

    private static String filtroAluAtvCXA = "";

    private static String filtroCurAtivo = "";

    private static String filtroCurPublico = "";

    private static String filtroDocAtivo = "";

    private static String filtroFncAtivo = "";
    private static String filtroCursosExcluir = "";
    private static String filtroNivelFormacao = "";
    private static String filtroTrabEstudante = "";
    private static String filtroBolseiro = "";
    private static String filtroDipSituacao = "";
    private static int numAnos = 5;
    private static String filtroAprovacao = "";
    private static String filtroReprovacao = "";
    private static String filtroAprovacaoCalcTaxa = "";
    private static String filtroAvaliacaoCalcTaxa = "";
    private static String filtroTipDisCalcTaxa = "";
    private static String filtroTipInsCalcTaxa = "";
    private static String filtroDesitenteSituacao = "";
    private static String filtroDipGrauCurso = ""; 

    /**
     * Rebuilds every shared static filter from the current configuration; callers read these
     * fields only after this has run, since the string defaults are empty.
     */
    private static void defineFilters() throws ConfigurationException {

        CMEnetConfiguration config = CMEnetConfiguration.getInstance();

        String periodos = config.getPeriodos();
        if (StringUtils.isNotEmpty(periodos))
            periodos = periodos.replaceAll(",", "','");

        // Definição dos filtros
        setFiltroAnoLetivo(config.getAnoLectivo());

        // The period list is excluded from 'P' and 'TP' in the choices, and the default is the
        // configured periods already quoted by the replace above.
        filtroPeriodo = new Filter("periodo", "Período", "Todos os períodos lectivos", "periodo in (':value')", "select cd_periodo id, ds_periodo value from tbperiodos where cd_periodo not in ('P', 'TP')", periodos);
        // Bound to a profile by its simple class name, so renaming that class changes the ID the
        // filter binds to.
        filtroCurso = new Filter("curso", "Curso", "Todos os cursos da instituição", "cd_curso = :value", "select cd_curso id, nm_curso value from cursos order by nm_curso").setBindToProfileID(CMEUserProfileRegenciasDeCurso.class.getSimpleName());
        filtroDepartamento = new Filter("depart", "Departamento", "Todos os departamentos da instituição", "cd_depart = :value", "select cd_depart id, ds_depart value from tbdepart order by ds_depart").setBindToProfileID(CMEUserProfileRegenciasDeDepartamento.class.getSimpleName());
        filtroInstituicao = new Filter("instituic", "Instituição", "Instituições", "cd_instituic = :value", "select cd_instituic id, ds_instituic value from tbinstituic order by ds_instituic").setBindToProfileID(CMEUserProfileInstituicoesFuncionario.class.getSimpleName());
        filtroPerfilConta = new Filter("perfil", "Perfil conta corrente", "Todos os perfis de conta corrente", "perfil = ':value'", "select 'A' id, calc.tipo_associado('A') value from dual union select 'C' id, calc.tipo_associado('C') value from dual union select 'P' id, calc.tipo_associado('P') value from dual union select 'F' id, calc.tipo_associado('F') value from dual union select 'E' id, calc.tipo_associado('E') value from dual");

        // Each flag appends a condition that keeps rows marked 'S' or unmarked; a null flag column
        // is treated as active.
        filtroAluAtvCSE = (config.getFiltraApenasAlunosActivosCSE().booleanValue() ? " and ( cd_act_cse = 'S' or cd_act_cse is null )" : "");
        filtroAluAtvCXA = (config.getFiltraApenasAlunosActivosCXA().booleanValue() ? " and ( cd_act_cxa = 'S' or cd_act_cxa is null )" : "");
        filtroCurAtivo = (config.getFiltraApenasCursosActivos().booleanValue() ? " and ( cd_act_cur = 'S' or cd_act_cur is null )" : "");
        filtroCurPublico = (config.getFiltraApenasCursosPublicos().booleanValue() ? " and ( cd_pub_cur = 'S' or cd_pub_cur is null )" : "");
        // Both the docente and funcionario conditions read the same setting, so they are always
        // switched on or off together.
        filtroDocAtivo = (config.getFiltraApenasFuncionariosActivos().booleanValue() ? " and ( cd_act_doc = 'S' or cd_act_doc is null )" : "");
        filtroFncAtivo = (config.getFiltraApenasFuncionariosActivos().booleanValue() ? " and ( cd_act_fun = 'S' or cd_act_fun is null )" : "");

        // Throws NumberFormatException if the setting is empty or not an integer; the result feeds
        // the historic year windows below, so it must be set before they are built.
        numAnos = Integer.parseInt(config.getNumeroAnosCurriculares());
        // The "or cd_curso is null" branch keeps rows with no course, which a plain "not in" would
        // drop.
        filtroCursosExcluir = (StringUtils.isNotBlank(config.getListaCursosAExcluir()) ? " and ( cd_curso not in (" + config.getListaCursosAExcluir() + ") or cd_curso is null )" : "");
        // The level code must stay quoted, since it is placed inside "in (...)" in
        // filtroDipGrauCurso.
        filtroNivelFormacao = "'F'";

        String tipoAlunoTrabalhadorEstudante = config.getListaTipoAlunoTrabalhadorEstudante();
        if (StringUtils.isNotEmpty(tipoAlunoTrabalhadorEstudante)) {
            // The configured list is concatenated as an SQL expression, so it must be a quoted
            // string literal; instr with commas around both sides matches whole codes only, e.g.
            // ',1,12,' contains ',12,' but not ',2,'.
            filtroTrabEstudante = " and ((instr(','|| tipos ||',', ','||"+ tipoAlunoTrabalhadorEstudante +"||',') > 0))";
        }
        else {
            // No type configured: the condition matches no rows
            filtroTrabEstudante = " and 1 != 1";
        }
        String instituicaoBolsaBolseiro = config.getListaInstituicaoBolsaBolseiro();
        String situacaoBolsaBolseiro = config.getListaSituacaoBolsaBolseiro();
        // Both lists are inserted verbatim into SQL "in" clauses, so each must already be a valid
        // comma-separated list of SQL literals.
        if (StringUtils.isNotEmpty(instituicaoBolsaBolseiro))
            filtroBolseiro = " and cd_inst_bolsa in (" + instituicaoBolsaBolseiro + ") ";
        // Uses += so that the situation condition is appended after the institution condition when
        // both are configured; with only the situation set it is appended to the empty default.
        if (StringUtils.isNotEmpty(situacaoBolsaBolseiro))
            filtroBolseiro += " and cd_sit_bolsa in (" + situacaoBolsaBolseiro + ") ";

        String situacaoAlunoDiplomado = config.getListaSituacaoAlunoDiplomado();
        if (StringUtils.isNotEmpty(situacaoAlunoDiplomado)) {
            filtroDipSituacao = " and ((cd_situa_par in ("+ situacaoAlunoDiplomado +")) or (cd_situa_fin in ("+ situacaoAlunoDiplomado +")))";
        }

        String statusAprovacao = config.getListaStatusAprovacao();
        if (StringUtils.isNotEmpty(statusAprovacao)) {
            filtroAprovacao = " and cd_status in (" + statusAprovacao + ")";
            filtroAprovacaoCalcTaxa = statusAprovacao;
        }
        else
            filtroAprovacaoCalcTaxa="-1";
        
        String statusReprovacao = config.getListaStatusReprovacao();
        if (StringUtils.isNotEmpty(statusReprovacao))
            filtroReprovacao = " and cd_status in (" + statusReprovacao + ")";
        
        String statusAvaliacao = config.getListaStatusAvaliacao();
        if (StringUtils.isNotEmpty(statusAvaliacao))
            filtroAvaliacaoCalcTaxa = statusAvaliacao;
        else
            filtroAvaliacaoCalcTaxa="-1";
        
        String tipDisCalcTaxa = config.getListaTipoDisCalcTaxa();
        if (StringUtils.isNotEmpty(tipDisCalcTaxa))
            filtroTipDisCalcTaxa = " and cd_tipdis in (" + tipDisCalcTaxa + ")";

        String tipInsCalcTaxa = config.getListaTipoInsCalcTaxa();
        if (StringUtils.isNotEmpty(tipInsCalcTaxa))
            filtroTipInsCalcTaxa = " and cd_tip_ins in (" + tipInsCalcTaxa + ")";

        String situacaoAlunoDesistente = config.getListaSituacaoAlunoDesistente();
        if (StringUtils.isNotEmpty(situacaoAlunoDesistente)) {
            filtroDesitenteSituacao = " and ((cd_situa_par in ("+ situacaoAlunoDesistente +")) or (cd_situa_fin in ("+ situacaoAlunoDesistente +")))";
        }

        filtroDipLetivo = new Filter("letivo", "Ano letivo", "Todos os anos letivos da instituição",
                "((nvl(dt_not_par, to_date('01-01-' || substr(':value', 1, 4), 'dd-mm-yyyy')-1) between to_date('01-01-' || substr(':value', 1, 4), 'dd-mm-yyyy') and to_date('31-12-' || substr(':value', 1, 4), 'dd-mm-yyyy')) "
                + "or ((nvl(dt_not_fin, to_date('01-01-' || substr(':value', 1, 4), 'dd-mm-yyyy')-1) between to_date('01-01-' || substr(':value', 1, 4), 'dd-mm-yyyy') and to_date('31-12-' || substr(':value', 1, 4), 'dd-mm-yyyy'))))",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc",
                config.getAnoLectivo());

        // Excludes rows where either grau type equals the formation level; there is no leading
        // space, so it must follow text that ends in a space.
        filtroDipGrauCurso =       "and ((not tipo_grau_1 in ("+filtroNivelFormacao+")) "
                                 + "and (not tipo_grau_2 in ("+filtroNivelFormacao+")))";

        filtroLetivoCivil = new Filter("letivo_civil", "Ano letivo", "Todos os anos letivos da instituição",
                "(dt_vencimento between to_date('01-01-'|| substr(':value', 1, 4), 'dd-mm-yyyy') and to_date('31-12-'|| substr(':value', 1, 4), 'dd-mm-yyyy'))",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc",
                config.getAnoLectivo());

        filtroLetivoItem = new Filter("letivo_item", "Ano letivo", "Todos os anos letivos da instituição",
                "cd_lect_item = ':value'",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc",
                config.getAnoLectivo());

        filtroLetivoReceb = new Filter("letivo_receb", "Ano letivo", "Todos os anos letivos da instituição",
                "(dt_recebimento between to_date('01-01-'|| substr(':value', 1, 4), 'dd-mm-yyyy') and to_date('31-12-'|| substr(':value', 1, 4), 'dd-mm-yyyy'))",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc",
                config.getAnoLectivo());

        filtroLetivoDivida = new Filter("letivo_divida", "Ano letivo", "Todos os anos letivos da instituição",
                "(dt_vencimento between to_date('01-01-'|| substr(':value', 1, 4), 'dd-mm-yyyy') and to_date('31-12-'|| substr(':value', 1, 4), 'dd-mm-yyyy'))",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc",
                config.getAnoLectivo());

        filtroRacioCivil = new Filter("racio_civil", "Ano letivo", "Todos os anos letivos da instituição",
                "(data between to_date('01-01-'|| substr(':value', 1, 4), 'dd-mm-yyyy') and to_date('31-12-'|| substr(':value', 1, 4), 'dd-mm-yyyy'))",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc",
                config.getAnoLectivo());

        filtroRacioLetivo = new Filter("racio_letivo", "Ano letivo", "Todos os anos letivos da instituição",
                "(cd_lect_item = ':value')",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc",
                config.getAnoLectivo());

        // The range starts numAnos years before the selected year: with ':value' starting 2020 and
        // numAnos 5 it covers 01-01-2015 to 31-12-2020, six civil years in all.
        filtroHistCivil = new Filter("hist_civil", "Ano letivo", "Todos os anos letivos da instituição",
                "(data between to_date('01-01-'|| (substr(':value', 1, 4)-" + numAnos + "), 'dd-mm-yyyy') and to_date('31-12-'|| substr(':value', 1, 4), 'dd-mm-yyyy'))",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc",
                config.getAnoLectivo());

        filtroHistCobrancaCivil = new Filter("hist_cob_civil", "Ano letivo", "Todos os anos letivos da instituição",
                "(dt_recebimento between to_date('01-01-'|| (substr(':value', 1, 4)-" + numAnos + "), 'dd-mm-yyyy') and to_date('31-12-'|| substr(':value', 1, 4), 'dd-mm-yyyy'))",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc", config.getAnoLectivo());

        // Compares the first four characters of both codes, so the window spans numAnos+1
        // school-year codes; with 2020 and numAnos 5 it runs from 2015 to 2020 inclusive.
        filtroHistLetivo = new Filter("hist_letivo", "Ano letivo", "Todos os anos letivos da instituição",
                "(substr(cd_lect_item, 1, 4) between (substr(':value', 1, 4)-" + numAnos + ") and substr(':value', 1, 4))",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc", config.getAnoLectivo());

        filtroHistCobrancaLetivo = new Filter("hist_cob_letivo", "Ano letivo", "Todos os anos letivos da instituição",
                "(substr(cd_lect_item, 1, 4) between (substr(':value', 1, 4)-" + numAnos + ") and substr(':value', 1, 4))",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc", config.getAnoLectivo());

    }

    /**
     * Filters and areas must be defined before configurations are loaded, because the loaded
     * dashboards refer to them.
     */
    public static void registerDashboards() throws BusinessException, ConfigurationException {

        defineFilters();
        defineAreas();

        IDashboardPersistence persistence = DIFIoCRegistry.getRegistry().getImplementation(IDashboardPersistence.class);
        persistence.loadConfigurations(DashboardManager.getInstance("CMEnetCatalogInstance"));

        Map<String, String> visibleConfigs = new LinkedHashMap<String, String>();
        visibleConfigs.put("cme", "CMEnet");
        visibleConfigs.put("netQAinstituicao", "netQA: Instituição");
        visibleConfigs.put("netQAcurso", "netQA: Curso");
        // The LinkedHashMap keeps the insertion order, so configurations are offered in the order
        // shown; the default "cme" must be one of these keys.
        DashboardManager.getInstance("CMEnetCatalogInstance").setVisibleConfigurationsAvailable(visibleConfigs);
        DashboardManager.getInstance("CMEnetCatalogInstance").setDefaultConfiguration("cme");
    }

    /**
     * Replaces the shared school-year filter used by all callers; the given year becomes its
     * default value.
     */
    public static void setFiltroAnoLetivo(String anoLetivo) {

        filtroLetivo = new Filter("letivo", "Ano letivo", "Todos os anos letivos da instituição", "cd_lectivo = ':value'",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc",
                anoLetivo).setBindToProfileID("letivo");
    }

}
