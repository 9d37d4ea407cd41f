/*
 * Backs the page where the logged-in teacher views and manages their own academic qualification
 * records. The AJAX handler builds a grid over qualification rows filtered to that teacher, adding
 * joined lookup columns and decoded display columns. On a POST carrying a body, the same handler
 * also inserts a new record with the next level number and returns it. The getTab* and
 * getListaSimNao getters feed option lists to the detail form. A form submit moves the "current"
 * flag onto one chosen record, and csdRules is created lazily and cached on the instance.
 */
package pt.bratevex.alratro.entities.csdnet.docente.habilitacoesliterarias;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Session;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Checked2;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csdnet.docente.habilitacoesliterarias.calcfields.HabilitacoesLiterariasActionsCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.TableAreaCientifica;
import pt.bratevex.alratro.model.data.csd.TableEspcAcad;
import pt.bratevex.alratro.model.data.csp.Cargo;
import pt.bratevex.alratro.model.data.csp.HabilitLiter;
import pt.bratevex.alratro.model.data.csp.HabilitLiterId;
import pt.bratevex.alratro.model.data.csp.TableClassQual;
import pt.bratevex.alratro.model.data.csp.TableHabilitCurso;
import pt.bratevex.alratro.model.data.alratro.TableHabilitacoes;
import pt.bratevex.alratro.model.data.alratro.TableNaciona;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;

/**
 * The service attribute links this stage to HabilitacoesLiterariasService, the class that carries
 * the access-control group.
 */
@StageDefinition(name = "Habilitações literárias do docente", service = "HabilitacoesLiterariasService")
@View(target = "csdnet/docente/habilitacoesliterarias/habilitacoesliterarias.jsp")
@Callback
public class HabilitacoesLiterarias
{

    /**
     * Bound with a required constraint to the detail form, as are campoPais and campoTipo; no
     * method here reads them, because the insert takes its values from the JSON request body
     * instead.
     */
    @Parameter(constraints = "required", linkToForm = "habilitacoesliterariasDet")
    protected String          campoGrau;

    @Parameter(constraints = "required", linkToForm = "habilitacoesliterariasDet")
    protected String          campoPais;

    @Parameter(constraints = "required", linkToForm = "habilitacoesliterariasDet")
    protected String          campoTipo;

    @Context
    protected IDIFContext     context;

    /**
     * Stays null until the first getCSDRules call, which fills it.
     */
    CSDRules                  csdRules        = null;

    @InjectDocente
    DocenteUser               docenteUser;

    /**
     * Bound only to formMarcarAtual and read only by marcarHabilitacaoComoAtual.
     */
    @Parameter(linkToForm = "formMarcarAtual")
    protected String          idMarcarAtual;

    @InjectMessages
    Map<String, String>       messages;

    @InjectParameterErrors
    protected ParameterErrors parameterErrors;

    @InjectALRATRO
    ISIGESInstance            alratro;

    @Execute
    public void execute() throws DataSetException
    {
        // Drops every parameter error gathered for the request, so a plain render of the stage
        // shows none of the detail form's required-field errors.
        parameterErrors.discardAllErrors();
    }

    public CSDRules getCSDRules() throws TooManyContextParamsException, MissingContextException, RuleGroupException
    {
        if (csdRules == null)
        {
            // Built once per stage instance from the injected instance and context; later calls
            // return the same object.
            csdRules = CSDRules.getInstance(getAlratro(), context);
        }
        return csdRules;
    }

    @OnAJAX("habilitacoesliterarias")
    public IJSONResponse getHabilitacoesLiterarias() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, DataSetException, ParseException
    {
        // Entries written as literals, such as codeTipo, descUniversidade and the dates, are plain
        // attributes of the record. The others are paths through its foreign keys.
        String fields[] = {HabilitLiter.FK().funcionarios().CODEFUNCIONARIO(), HabilitLiter.FK().id().CODENIVEL(), HabilitLiter.FK().tableHabilitacoes().CODEHABILITACAO(), HabilitLiter.FK().tableHabilitacoes().DESCHABILITACAO(), HabilitLiter.FK().tableHabilitCurso().CODEHABILITCURSO(), HabilitLiter.FK().tableHabilitCurso().DESCHABILITCURSO(), "codeTipo", HabilitLiter.FK().tableNaciona().CODENACIONA(), HabilitLiter.FK().tableNaciona().DESCPAIS(), "descUniversidade", HabilitLiter.FK().tableClassQual().CODECLASSQUAL(), HabilitLiter.FK().tableClassQual().DESCCLASSQUAL(), HabilitLiter.FK().tableEspcAcad().CODEESPCACAD(), HabilitLiter.FK().tableEspcAcad().DESCESPCACAD(), HabilitLiter.FK().tableAreaCientifica().CODEAREA(), HabilitLiter.FK().tableAreaCientifica().DESCAREA(), "dateObtencao", "dateEquivalencia", "codeActual"};
        JSONResponseDataSetGrid<HabilitLiter> response = new JSONResponseDataSetGrid<HabilitLiter>(alratro.getCSP().getHabilitLiterDataSet(), fields);
        response.setHandleRESTActions(true, true, true, true, null);
        Map<String, String> tipos = new HashMap<String, String>();
        tipos.put("N", messages.get("descNacional"));
        tipos.put("E", messages.get("descEstrangeira"));
        tipos.put("R", messages.get("descReconhecida"));
        // Turns the one-letter codeTipo into a localized label, e.g. "E" shows messages
        // "descEstrangeira"; the keys must match those offered by getTabTipos.
        response.addCalculatedField("descTipo", new Decode("codeTipo", tipos));
        response.addCalculatedField("descAtual", new Checked2("codeActual", "S", messages.get("sim"), messages.get("nao")));
        Map<String, String> simnao = new HashMap<String, String>();
        simnao.put("N", messages.get("nao"));
        simnao.put("S", messages.get("sim"));
        // Detail variant of the current flag, mapping S and N to the yes/no labels.
        response.addCalculatedField("descAtualDetail", new Decode("codeActual", simnao));
        response.addCalculatedField("accoes", new HabilitacoesLiterariasActionsCalcField(messages));
        // Employee, degree and country use normal joins, while course, classification, specialty
        // and scientific area use left outer joins, so a row with those optional links unset still
        // appears.
        response.addJoin(HabilitLiter.FK().funcionarios(), JoinType.NORMAL);
        response.addJoin(HabilitLiter.FK().tableHabilitacoes(), JoinType.NORMAL);
        response.addJoin(HabilitLiter.FK().tableHabilitCurso(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(HabilitLiter.FK().tableNaciona(), JoinType.NORMAL);
        response.addJoin(HabilitLiter.FK().tableClassQual(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(HabilitLiter.FK().tableEspcAcad(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(HabilitLiter.FK().tableAreaCientifica(), JoinType.LEFT_OUTER_JOIN);
        // Limits the grid to the logged-in teacher, whatever the client sends.
        response.addFilter(new Filter(HabilitLiter.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, docenteUser.getCodeFuncionario().toString()));
        Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
        // Insertion runs only for a POST with a non-empty body; other requests just return the
        // configured grid.
        if (RESTAction.POST.equals(context.getRequest().getRestAction()) && params.size() > 0)
        {
            // The teacher's first record gets level 1 and is marked current ("S"). Later ones get
            // the highest existing level plus one and are not current; e.g. levels 1, 2 and 4 give
            // a new level 5 with "N".
            String atual = "S";
            Long nivel = 1l;
            Query<HabilitLiter> query = alratro.getCSP().getHabilitLiterDataSet().query().equals(HabilitLiter.FK().funcionarios().CODEFUNCIONARIO(), docenteUser.getCodeFuncionario().toString());
            if (query.count() > 0)
            {
                atual = "N";
                // Sorting descending and taking a single value yields the record with the highest
                // codeNivel.
                HabilitLiter max = query.sortBy(HabilitLiter.FK().id().CODENIVEL(), SortMode.DESCENDING).singleValue();
                nivel = max.getId().getCodeNivel() + 1;
            }
            HabilitLiterId id = new HabilitLiterId(docenteUser.getCodeFuncionario(), nivel);
            HabilitLiter newRecord = new HabilitLiter();
            newRecord.setId(id);
            newRecord.setCodeActual(atual.charAt(0));
            // Each attribute is set only when its key is in the body; codes are resolved to lookup
            // entities through their datasets, and absent keys leave the field unset.
            Map<String, String> insFields = response.getBeanAttributesFromJSONRequestBody(context);
            String value = insFields.get(HabilitLiter.FK().tableHabilitacoes().CODEHABILITACAO());
            if (value != null)
            {
                TableHabilitacoes habilitacao = alratro.getALRATRO().getTableHabilitacoesDataSet().get(value);
                newRecord.setTableHabilitacoes(habilitacao);
            }
            value = insFields.get(HabilitLiter.FK().tableHabilitCurso().CODEHABILITCURSO());
            if (value != null)
            {
                TableHabilitCurso curso = alratro.getCSP().getTableHabilitCursoDataSet().get(value);
                newRecord.setTableHabilitCurso(curso);
            }
            value = insFields.get("codeTipo");
            if (value != null)
            {
                // Only the first character of the submitted type is stored.
                newRecord.setCodeTipo(value.charAt(0));
            }
            value = insFields.get(HabilitLiter.FK().tableNaciona().CODENACIONA());
            if (value != null)
            {
                TableNaciona pais = alratro.getALRATRO().getTableNacionaDataSet().get(value);
                newRecord.setTableNaciona(pais);
            }
            value = insFields.get("descUniversidade");
            if (value != null)
            {
                newRecord.setDescUniversidade(value);
            }
            value = insFields.get(HabilitLiter.FK().tableClassQual().CODECLASSQUAL());
            if (value != null)
            {
                TableClassQual classificacao = alratro.getCSP().getTableClassQualDataSet().get(value);
                newRecord.setTableClassQual(classificacao);
            }
            value = insFields.get(HabilitLiter.FK().tableEspcAcad().CODEESPCACAD());
            if (value != null)
            {
                TableEspcAcad especialidade = alratro.getCSD().getTableEspcAcadDataSet().get(value);
                newRecord.setTableEspcAcad(especialidade);
            }
            value = insFields.get(HabilitLiter.FK().tableAreaCientifica().CODEAREA());
            if (value != null)
            {
                TableAreaCientifica area = alratro.getCSD().getTableAreaCientificaDataSet().get(value);
                newRecord.setTableAreaCientifica(area);
            }
            value = insFields.get("dateObtencao");
            // Dates use an emptiness check rather than a null check, so an empty string leaves the
            // date unset instead of being parsed.
            if (!StringUtils.isEmpty(value))
            {
                Date dataObtencao = DateUtils.stringToSimpleDate(value);
                newRecord.setDateObtencao(dataObtencao);
            }
            value = insFields.get("dateEquivalencia");
            if (!StringUtils.isEmpty(value))
            {
                Date dataEquivalencia = DateUtils.stringToSimpleDate(value);
                newRecord.setDateEquivalencia(dataEquivalencia);
            }
            // The dataset returns the persisted record, which is then read back through the grid's
            // REST executor by its "id" attribute and sent as the action's response.
            newRecord = response.getDataSet().insert(newRecord);
            response.setActionResponse(response.getRESTfulExecutor().get(newRecord.getAttributeAsString("id")));
        }
        return response;
    }

    /**
     * Yes/no options using the same S/N codes as codeActual.
     */
    public List<Option<String>> getListaSimNao()
    {
        List<Option<String>> result = new ArrayList<Option<String>>();
        result.add(new Option<String>("S", messages.get("sim")));
        result.add(new Option<String>("N", messages.get("nao")));
        return result;
    }

    public ISIGESInstance getAlratro()
    {
        return alratro;
    }

    public List<Option<String>> getTabAreasCientificas() throws DataSetException
    {
        Query<TableAreaCientifica> query = alratro.getCSD().getTableAreaCientificaDataSet().query();
        // Each getTab* getter loads the whole lookup table with no filter or sort and maps each
        // row to an option, using the named attributes as key and label.
        return Option.listToOptions(query.asList(), "codeArea".toString(), "descArea".toString());
    }

    public List<Option<String>> getTabClassificacoes() throws DataSetException
    {
        Query<TableClassQual> query = alratro.getCSP().getTableClassQualDataSet().query();
        return Option.listToOptions(query.asList(), "codeClassQual".toString(), "descClassQual".toString());
    }

    public List<Option<String>> getTabCursos() throws DataSetException
    {
        Query<TableHabilitCurso> query = alratro.getCSP().getTableHabilitCursoDataSet().query();
        return Option.listToOptions(query.asList(), "codeHabilitCurso".toString(), "descHabilitCurso".toString());
    }

    public List<Option<String>> getTabEspAcademicas() throws DataSetException
    {
        Query<TableEspcAcad> query = alratro.getCSD().getTableEspcAcadDataSet().query();
        return Option.listToOptions(query.asList(), "codeEspcAcad".toString(), "descEspcAcad".toString());
    }

    public List<Option<String>> getTabGraus() throws DataSetException
    {
        Query<TableHabilitacoes> query = alratro.getALRATRO().getTableHabilitacoesDataSet().query();
        return Option.listToOptions(query.asList(), "codeHabilitacao".toString(), "descHabilitacao".toString());
    }

    public List<Option<String>> getTabPaises() throws DataSetException
    {
        Query<TableNaciona> query = alratro.getALRATRO().getTableNacionaDataSet().query();
        return Option.listToOptions(query.asList(), "codeNaciona".toString(), "descPais".toString());
    }

    /**
     * Fixed list whose codes and labels must stay in step with the Decode map built in
     * getHabilitacoesLiterarias.
     */
    public List<Option<String>> getTabTipos() throws DataSetException
    {
        List<Option<String>> values = new ArrayList<Option<String>>();
        values.add(new Option<String>("N", messages.get("descNacional")));
        values.add(new Option<String>("E", messages.get("descEstrangeira")));
        values.add(new Option<String>("R", messages.get("descReconhecida")));
        return values;
    }

    @OnSubmit("formMarcarAtual")
    public void marcarHabilitacaoComoAtual() throws DataSetException
    {
        // With no id submitted, nothing changes.
        if (idMarcarAtual != null)
        {
            // id format: <codeFuncionario>.#.<codeNivel>
            String ids[] = idMarcarAtual.split(".#.");
            // The employee code comes from the logged-in user, and only the level part of the
            // submitted id is used.
            String codeFuncionario = docenteUser.getCodeFuncionario().toString();
            String codeNivel = ids[1];
            Query<HabilitLiter> query = alratro.getCSP().getHabilitLiterDataSet().query().addFilter(new Filter(Cargo.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, codeFuncionario));
            Session session = alratro.getCSP().getHabilitLiterDAO().getSession();
            // An already active transaction is joined; the method commits only a transaction it
            // began itself.
            boolean isActive = session.getTransaction().isActive();
            if (!isActive)
            {
                session.beginTransaction();
            }
            try
            {
                // Each record is cleared before being tested for a match, so a record that was
                // already current and is chosen again ends as "S". Each change is written through
                // both the dataset update and the DAO merge.
                for (HabilitLiter habilitacao : query.asList())
                {
                    if (habilitacao.getCodeActual().toString().equals("S"))
                    {
                        habilitacao.setCodeActual("N".charAt(0));
                        habilitacao = alratro.getCSP().getHabilitLiterDataSet().update(habilitacao);
                        habilitacao = alratro.getCSP().getHabilitLiterDAO().merge(habilitacao);
                    }
                    // The level is matched by comparing its string form with the submitted text.
                    if (habilitacao.getId().getCodeNivel().toString().equals(codeNivel))
                    {
                        habilitacao.setCodeActual("S".charAt(0));
                        habilitacao = alratro.getCSP().getHabilitLiterDataSet().update(habilitacao);
                        habilitacao = alratro.getCSP().getHabilitLiterDAO().merge(habilitacao);
                    }
                }
                if (!isActive)
                {
                    session.getTransaction().commit();
                }
            }
            catch (Exception e)
            {
                // Any failure rolls back and is rethrown unchecked, so no partial flag change is
                // committed.
                session.getTransaction().rollback();
                throw new RuntimeException(e);
            }
        }
    }
}
