/*
 * Backs the page that edits one advanced-training (Mestrados) record and its follow-up committee,
 * giving option lists, AJAX grids and combo boxes, and workflow access to subclasses that supply
 * the edit permissions. The record is found by mestradoid, or else by workflowinstanceid, and then
 * cached on the instance. Inscri, its allowed types, the workflow instance and its available
 * actions are each loaded lazily from that record and cached in fields. The committee members are
 * held in a change-tracking dataset in the session, keyed by record id, so edits survive across
 * requests until it is rebuilt. Labels come from the context language and the post-graduation
 * configuration.
 */
package pt.bratevex.alratro.entities.postgrad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.type.StandardBasicTypes;
import org.json.JSONArray;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDGeneratorSequencial;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.dif.workflow.definition.AvailableStateAction;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.TableQualita;
import pt.bratevex.alratro.model.data.cse_mestrados.ComissaoAcmptoTese;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.CodigoIdentificacao;
import pt.bratevex.alratro.model.rules.cse.config.CSEPostGradConfiguration;
import pt.bratevex.alratro.model.rules.cse.postgrad.CSEPostGradRules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.presentation.calcfields.FormacaoAvancadaInscriCalcField;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public abstract class AbstractEdicaoFormacaoAvancada extends AbstractFormacaoAvancada
{

    public static final String DOCUMENT_PROPOSTA_PREFIX    = "documentProposta";

    /**
     * Bound to the form "addCienciaIDForm" by the framework, receiving the values posted for a new
     * science identifier.
     */
    @ParameterBean(linkToForm = "addCienciaIDForm")
    public CodigoIdentificacao  addCienciaIDForm;

    /**
     * Bound the same way to the form "addOrcidForm".
     */
    @ParameterBean(linkToForm = "addOrcidForm")
    public CodigoIdentificacao  addOrcidForm;

    /**
     * Per-instance cache filled by getFormacaoAvancada; it stays null until a query returns a
     * record, so a missing record is queried again on each call.
     */
    protected Mestrados                      formacaoAvancadaRecord = null;

    /**
     * Record id read from the request; it selects the record and is part of the session key of the
     * committee dataset.
     */
    @Parameter(scope = ParameterScope.GLOBAL_REQUEST)
    protected String                         mestradoid;

    /**
     * Per-instance cache filled by getWorkflowInstance.
     */
    protected WorkflowAPIInstance            workflowInstance       = null;

    /**
     * Used to find the record only when mestradoid is blank; getWorkflowInstance may refresh it
     * from the request.
     */
    @Parameter(scope = ParameterScope.GLOBAL_REQUEST, id = "workflowInstanceId")
    protected String                         workflowinstanceid;

    /**
     * Lazy caches for getInscri and getInscriTiposID; like the record cache, a null inscri is
     * looked up again on later calls.
     */
    private Inscri                           inscri                 = null;
    private List<String>                     inscriTiposID          = null;

    /**
     * Cache for getWorkFlowAvailableActions, computed once per instance.
     */
    private List<AvailableStateAction> workFlowAvailableActions    = null;

    /**
     * Goes through the student of the loaded record, so it needs getFormacaoAvancada to find a
     * record with a student.
     */
    public String getAlunoID() throws DataSetException
    {
        return getFormacaoAvancada().getAlunos().getId().getIdAsString();
    }

    /**
     * Turns a JSON array of question objects into one string map per question, taking the
     * committee member's own survey text if it has one, else the configured one. For each key, the
     * value is read with getString. When an entry has an "options" key, its comma-separated text
     * becomes Option objects whose value and label are the same text, stored as stage result
     * "options"+index, and "optionList" names that result. For example, entry 2 with options "A,B"
     * gives stage result "options2" with two options, and map optionList="options2". A space after
     * a comma stays in the option text.
     */
    public List<Map<String, String>> getAvaliacaoCATFields(ComissaoAcmptoTese comissaoAcmptoTese)
    {
        List<Map<String, String>> fields = new ArrayList<Map<String, String>>();

        String inqueritoCAT = comissaoAcmptoTese == null ? null : comissaoAcmptoTese.getAvaliacaoCat();

        // Fall back to the option in the config.
        if (StringUtils.isBlank(inqueritoCAT))
        {
            try
            {
                inqueritoCAT = CSEPostGradConfiguration.getInstance().getQuestoesInqueritoCAT();
            } catch (ConfigurationException e)
            {
                e.printStackTrace();
            }
        }

        if (StringUtils.isNotBlank(inqueritoCAT))
        {
            JSONArray jsonArray = new JSONArray(inqueritoCAT);

            for (int i = 0; i < jsonArray.length(); i++)
            {
                Map<String, String> map = new HashMap<String, String>();

                for (Object obj : jsonArray.getJSONObject(i).keySet())
                {
                    map.put(obj.toString(), jsonArray.getJSONObject(i).getString(obj.toString()));

                    if (map.containsKey("options"))
                    {
                        String[] options = map.get("options").split(",");

                        List<Option<String>> optList = new ArrayList<Option<String>>();

                        for (String opt : options)
                        {
                            optList.add(new Option<String>(opt, opt));
                        }

                        // The map holds only the name of the stage result, so the view has to
                        // fetch the option list from the context by that name.
                        map.put("optionList", "options" + i);

                        context.addStageResult("options" + i, optList);
                    }
                }

                fields.add(map);
            }
        }

        return fields;
    }

    /**
     * Same as the method above, with no committee member, so only the configured survey is used.
     */
    public List<Map<String, String>> getAvaliacaoCATFields()
    {
        return getAvaliacaoCATFields(null);
    }

    /**
     * Combo box of the student's identifiers whose type code equals the configured science-ID
     * type; returns null when that type is not configured.
     */
    @OnAJAX("cienciaIDs")
    public IJSONResponse getCienciaIDs() throws ConfigurationException, DataSetException
    {
        if (CSEPostGradConfiguration.getInstance().getTipoIdentificacaoCienciaID() != null)
        {

            JSONResponseDataSetComboBox<CodigoIdentificacao> response = new JSONResponseDataSetComboBox<>(
                    CodigoIdentificacao.getDataSetInstance(), "desc");

            // Label field "desc": the code, plus " (url)" when a URL is present. For example, code
            // X with URL U shows as "X (U)", and with a blank URL just "X".
            response.addCalculatedField("desc", new AbstractCalcField()
            {

                @Override
                public String getOrderByField()
                {
                    // An empty order-by field gives no column to sort by for this calculated
                    // label.
                    return "";
                }

                @Override
                public String getValue(Object record, String calcFieldID) throws ConfigurationException
                {
                    CodigoIdentificacao codigoIdentificacao = (CodigoIdentificacao) record;
                    String result = codigoIdentificacao.getCodigo();
                    if (StringUtils.isNotBlank(codigoIdentificacao.getUrl()))
                    {
                        result += " (" + codigoIdentificacao.getUrl() + ")";
                    }
                    return result;
                }
            });
            // The two filters limit the list to the configured identifier type and to the
            // individual linked to this record's student.
            response.addFilter(
                    new Filter(CodigoIdentificacao.FK().tableTipoCodIdentificacao().CODETIPOCODID(), FilterType.EQUALS,
                            CSEPostGradConfiguration.getInstance().getTipoIdentificacaoCienciaID().toString()));
            response.addFilter(new Filter(CodigoIdentificacao.FK().individuo().IDINDIVIDUO(), FilterType.EQUALS,
                    getFormacaoAvancada().getAlunos().getIndividuoId().toString()));
            return response;
        }
        return null;
    }

    /**
     * Editable grid of the same identifiers; also returns null when the science-ID type is not
     * configured.
     */
    @OnAJAX("cienciaIDsGrid")
    public IJSONResponse getCienciaIDsGrid() throws ConfigurationException, DataSetException
    {
        if (CSEPostGradConfiguration.getInstance().getTipoIdentificacaoCienciaID() != null)
        {

            JSONResponseDataSetGrid<CodigoIdentificacao> response = new JSONResponseDataSetGrid<>(
                    CodigoIdentificacao.getDataSetInstance());

            response.addFields(CodigoIdentificacao.Fields.values());
            response.addFilter(
                    new Filter(CodigoIdentificacao.FK().tableTipoCodIdentificacao().CODETIPOCODID(), FilterType.EQUALS,
                            CSEPostGradConfiguration.getInstance().getTipoIdentificacaoCienciaID().toString()));
            response.addFilter(new Filter(CodigoIdentificacao.FK().individuo().IDINDIVIDUO(), FilterType.EQUALS,
                    getFormacaoAvancada().getAlunos().getIndividuoId().toString()));

            // The defaults for new rows match the filters, so a row added from the grid gets the
            // configured type and this student's individual, and shows up in the same filtered
            // list.
            response.addDefaultValueForNewRecords(CodigoIdentificacao.FK().tableTipoCodIdentificacao().CODETIPOCODID(),
                    CSEPostGradConfiguration.getInstance().getTipoIdentificacaoCienciaID());
            response.addDefaultValueForNewRecords(CodigoIdentificacao.FK().individuo().IDINDIVIDUO(),
                    getFormacaoAvancada().getAlunos().getIndividuoId());

            // All four REST-action flags are on, so the grid's row actions are handled by this
            // response.
            response.setHandleRESTActions(true, true, true, true);

            return response;
        }
        return null;
    }

    /**
     * Returns the committee members of the current record, kept in the session under a key that
     * contains mestradoid, so different records don't share one dataset. Passing true, or having
     * no session entry, reloads from the database and replaces the session entry; pending tracked
     * changes in the old dataset are then lost.
     */
    @SuppressWarnings("unchecked")
    protected ListDataSet<ComissaoAcmptoTese> getComissaoAcmptoTeseDataSet(boolean createNewDataSet)
            throws DataSetException
    {
        String sessionIDKey = "COMISSAO_ACOMPANHAMENTO_DS_SESSION_ID|" + mestradoid;

        ListDataSet<ComissaoAcmptoTese> comissaoAcompanahmentoDS =
                (ListDataSet<ComissaoAcmptoTese>) context.getSession().getAttribute(sessionIDKey);

        if (createNewDataSet || comissaoAcompanahmentoDS == null)
        {
            comissaoAcompanahmentoDS = new ListDataSet<ComissaoAcmptoTese>(ComissaoAcmptoTese.class, "id");
            // The joins to staff, individual, external jury member and jury function are left
            // outer, so a member missing any of these is still loaded.
            comissaoAcompanahmentoDS.setData(
                    ComissaoAcmptoTese.getDataSetInstance().query().addJoin(ComissaoAcmptoTese.FK().funcionarios(),
                            JoinType.LEFT_OUTER_JOIN).addJoin(
                            ComissaoAcmptoTese.FK().funcionarios().individuo(),
                            JoinType.LEFT_OUTER_JOIN).addJoin(ComissaoAcmptoTese.FK().docjuriExt(),
                            JoinType.LEFT_OUTER_JOIN).addJoin(ComissaoAcmptoTese.FK().tableFuncJuri(),
                            JoinType.LEFT_OUTER_JOIN).equals(
                            ComissaoAcmptoTese.FK().mestrados().ID(),
                            mestradoid).asList());
            // Change tracking and the sequential id generator let rows added or edited in memory
            // be told apart and get ids from the ComissaoAcmptoTese table's dataset.
            comissaoAcompanahmentoDS.setTrackChanges(true);
            comissaoAcompanahmentoDS.setIdGenerator(new IDGeneratorSequencial(ComissaoAcmptoTese.getDataSetInstance()));

            context.getSession().addAttribute(sessionIDKey, comissaoAcompanahmentoDS);
        }

        return comissaoAcompanahmentoDS;
    }

    /**
     * Grid of active teaching staff to choose from, searchable by code and name. existingIDs holds
     * codes already chosen, which are left out. isJuri false adds the supervisor filters,
     * including one for the degree cycle of the student's course.
     */
    protected IJSONResponse getCommonDocentes(String filterText, String existingIDs, boolean isJuri)
            throws DataSetException
    {

        JSONResponseDataSetGrid<Funcionarios> response = new JSONResponseDataSetGrid<>(
                alratro.getCSP().getFuncionariosDataSet(),
                new String[] { "codeFuncionario", Funcionarios.FK().individuo().NOME() });
        response.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL);

        // Correlated subquery on the staff row of the outer query (this_.cd_funcionario), counting
        // supervisions where the enrolment status or the student's financial situation is 1. The
        // (+) keeps theses with no enrolment row, which are counted when the student condition
        // holds.
        StringBuffer buffer = new StringBuffer();
        buffer.append("( select count(case when i.cd_status = 1 then 1 when a.cd_situa_fin = 1 then 1 else null end) \n");
        buffer.append(" from orientador o, mestrados m, alunos a, inscri i \n");
        buffer.append(" where o.id_mestrado = m.id \n");
        buffer.append(" and o.cd_orientador_interno = this_.cd_funcionario \n");
        buffer.append(" and a.cd_curso = m.cd_curso \n");
        buffer.append(" and a.cd_aluno = m.cd_aluno \n");
        buffer.append(" and m.id_inscri = i.register_id(+) )\n");

        response.addSQLExpressionField("totalOrientacoes", buffer.toString(), StandardBasicTypes.LONG);

        // existingIDs goes straight into a NOT_IN filter, so it must be in the format that filter
        // expects for a list of codes.
        if (StringUtils.isNotBlank(existingIDs))
        {
            response.addFilter(new Filter("codeFuncionario", FilterType.NOT_IN, existingIDs));
        }

        response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
        response.addFilter(new Filter("docente", FilterType.EQUALS, "S"));
        if (!isJuri)
        {
            response.addFilter(new Filter("orientador", FilterType.EQUALS, "S"));
            response.addFilter(new Filter("orientadorPub", FilterType.EQUALS, "S"));
            // Cycle from the first degree of the course: '1', '2' or '3' picks the matching
            // supervisor flag; null or any other value adds no cycle filter.
            Character ciclo = null;
            if (getFormacaoAvancada().getAlunos().getCursos().getTableGrausCursoByCdGrau1() != null)
            {
                ciclo = getFormacaoAvancada().getAlunos().getCursos().getTableGrausCursoByCdGrau1().getCiclo();
            }
            if (ciclo != null)
            {
                if (ciclo.charValue() == '1')
                {
                    response.addFilter(new Filter("orientador1Ciclo", FilterType.EQUALS, "S"));
                } else if (ciclo.charValue() == '2')
                {
                    response.addFilter(new Filter("orientador2Ciclo", FilterType.EQUALS, "S"));
                } else if (ciclo.charValue() == '3')
                {
                    response.addFilter(new Filter("orientador3Ciclo", FilterType.EQUALS, "S"));
                }
            }
        }

        // The search text is matched with LIKE against the full name OR the staff code.
        if (StringUtils.isNotBlank(filterText))
        {
            response.addFilterSet(ConditionOperator.OR).like(Funcionarios.FK().individuo().NAMECOMPLETO(),
                    filterText).like("codeFuncionario", filterText);
        }

        return response;
    }

    /**
     * Loads the record once per instance, with the student, individual, course and thesis
     * situation as inner joins, so a record missing any of them isn't found. Optional lookups and
     * the supervisor, co-supervisor, jury and keyword collections are left outer joins.
     */
    public Mestrados getFormacaoAvancada() throws DataSetException
    {
        if (formacaoAvancadaRecord == null)
        {
            Query<Mestrados> query = alratro.getCSE_MESTRADOS().getMestradosDataSet().query();

            query.addJoin(Mestrados.FK().alunos(), JoinType.NORMAL);
            query.addJoin(Mestrados.FK().alunos().individuo(), JoinType.NORMAL);
            query.addJoin(Mestrados.FK().alunos().cursos(), JoinType.NORMAL);
            query.addJoin(Mestrados.FK().alunos().cursos().tableGrausCursoByCdGrau1(), JoinType.LEFT_OUTER_JOIN);
            query.addJoin(Mestrados.FK().tableAreaIncid(), JoinType.LEFT_OUTER_JOIN);
            query.addJoin(Mestrados.FK().tableQualita(), JoinType.LEFT_OUTER_JOIN);
            query.addJoin(Mestrados.FK().tableRamosTese(), JoinType.LEFT_OUTER_JOIN);
            query.addJoin(Mestrados.FK().tableDiscipByCdDiscip(), JoinType.LEFT_OUTER_JOIN);
            query.addJoin(Mestrados.FK().tableSitTese(), JoinType.NORMAL);
            query.addJoin(Mestrados.FK().palavrasChaves(), JoinType.LEFT_OUTER_JOIN);
            query.addJoin(Mestrados.FK().orientadors(), JoinType.LEFT_OUTER_JOIN);
            query.addJoin(Mestrados.FK().coorientadors(), JoinType.LEFT_OUTER_JOIN);
            query.addJoin(Mestrados.FK().juris(), JoinType.LEFT_OUTER_JOIN);

            // mestradoid takes priority; workflowinstanceid is used only when no record id was
            // given.
            if (StringUtils.isNotBlank(mestradoid))
            {
                query.equals("id", mestradoid);
            } else
            {
                query.equals("workflowInstanceId", workflowinstanceid);
            }

            formacaoAvancadaRecord = query.singleValue();
        }

        return formacaoAvancadaRecord;
    }

    /**
     * Loads the enrolment only when the record has an enrolment id, joining its period history and
     * discipline as inner joins; otherwise it returns null.
     */
    public Inscri getInscri() throws DataSetException
    {
        if (inscri == null)
        {
            if (getFormacaoAvancada().getIdInscri() != null)
            {
                inscri = alratro.getCSE().getInscriDataSet().query().equals("registerId",
                        getFormacaoAvancada().getIdInscri().toString()).addJoin(
                                Inscri.FK().histPeriodos().histalun(),
                                JoinType.NORMAL).addJoin(Inscri.FK().tableDiscip(), JoinType.NORMAL).singleValue();
            }
        }
        return inscri;
    }

    /**
     * With an enrolment, gives "<school-year description> - <discipline description>". Otherwise
     * it uses the record's own discipline, and returns null when there is neither.
     */
    public String getInscriFormated() throws DataSetException
    {
        Inscri inscri = getInscri();
        if (inscri != null)
        {
            return ALRATROStoredProcedures.getAnoLectivoDescription(inscri.getId().getCodeLectivo()) + " - " + FormacaoAvancadaInscriCalcField.getDiscipDescription(inscri.getId().getCodeDiscip(),
                    inscri.getTableDiscip().getDescDiscip());
        }
        if (getFormacaoAvancada().getTableDiscipByCdDiscip() != null)
        {
            return FormacaoAvancadaInscriCalcField.getDiscipDescription(
                    getFormacaoAvancada().getTableDiscipByCdDiscip().getCodeDiscip(),
                    getFormacaoAvancada().getTableDiscipByCdDiscip().getDescDiscip());
        }
        return null;
    }

    /**
     * Allowed project types: from the rules for the enrolment, or, with no enrolment, a fixed list
     * of internship, project and dissertation. Cached after the first call.
     */
    public List<String> getInscriTiposID() throws RuleGroupException, MissingContextException, DataSetException
    {
        if (inscriTiposID == null)
        {
            if (getInscri() != null)
            {
                inscriTiposID = CSEPostGradRules.getInstance().getInscriTiposID(getInscri());
            } else
            {
                inscriTiposID = new ArrayList<String>();
                inscriTiposID.add("ESTAGIO");
                inscriTiposID.add("PROJETO");
                inscriTiposID.add("DISSERTACAO");
            }
        }
        return inscriTiposID;
    }

    /**
     * Builds options labelled by the message "flagsPlandisc."+type.
     */
    public List<Option<String>> getInscriTiposOptions() throws DataSetException, MissingContextException, RuleGroupException
    {
        List<Option<String>> result = new ArrayList<Option<String>>();
        List<String> inscriTiposID = getInscriTiposID();
        
        // Make sure the current tipoProjeto is among the available options, even if it is not one of the allowed types.
        if (getFormacaoAvancada().getTipoProjeto() != null && !inscriTiposID.contains(getFormacaoAvancada().getTipoProjeto())) {
        	inscriTiposID.add(getFormacaoAvancada().getTipoProjeto());
        }
        
        for (String id : inscriTiposID)
        {
            result.add(new Option<String>(id, this.messages.get("flagsPlandisc." + id)));
        }
        return result;
    }

    /**
     * Builds a grid with one row per survey question and one column per committee member function.
     * Each member's answer goes in the column "funcao"+its jury-function id, and a missing answer
     * shows as "N/A". For example, members with function ids 1 and 2, answering question q1 with
     * "A" and with no value, give row q1 with funcao1="A" and funcao2="N/A".
     */
    @OnAJAX("matrizAvaliacaoPerfil")
    public IJSONResponse getMatrizAvaliacaoPerfil(IDIFContext context) throws ConfigurationException, DataSetException
    {
        JSONResponseGrid result = new JSONResponseGrid(context);
        List<String> fields = new ArrayList<String>();
        fields.add("id");
        fields.add("desc");

        // Uses the session dataset as it is, without reloading, so unsaved in-memory answers are
        // included.
        List<ComissaoAcmptoTese> comissaoAcmptoTeseList = getComissaoAcmptoTeseDataSet(false).query().addFilter(
                new Filter(ComissaoAcmptoTese.FK().mestrados().ID(), FilterType.EQUALS, mestradoid)).asList();

        List<GenericBeanAttributes> entities = new ArrayList<GenericBeanAttributes>();

        // Rows are keyed by question id, and LinkedHashMap keeps them in the order first seen; a
        // later member's desc overwrites the earlier one for the same question.
        Map<String, GenericBeanAttributes> mapByQuestion = new LinkedHashMap<String, GenericBeanAttributes>();

        if (comissaoAcmptoTeseList.size() > 0)
        {
        	for (ComissaoAcmptoTese comissaoAcmptoTese : comissaoAcmptoTeseList) {
        		
        		// Each member may have its own question set; questions missing for one member just
        		// leave that column unset in those rows.
        		List<Map<String, String>> list = getAvaliacaoCATFields(comissaoAcmptoTese);
        
	        	// When the member has an evaluation date, a "DataAvaliacaoCAT" row is put first,
	        	// labelled in Portuguese or English by isPT.
	        	if (comissaoAcmptoTese.getDateAvaliacaoCat() != null) {
	        		HashMap<String, String> map = new HashMap<String, String>();
	        		map.put("id", "DataAvaliacaoCAT");
	        		map.put("desc", isPT() ? "Data de avaliação" : "Evaluation date");
	        		map.put("value", DateUtils.simpleDateToString(comissaoAcmptoTese.getDateAvaliacaoCat()));
	        		
	        		list.add(0, map);
	        	}
        
	            for (Map<String, String> map : list)
	            {
	        
	                String id = map.get("id");
	                String value = map.get("value");
	                String desc = map.get("desc");
	        
	                GenericBeanAttributes bean = mapByQuestion.get(id);
	        
	                if (bean == null)
	                {
	                    bean = new GenericBeanAttributes();
	                }
	        
	                bean.setAttributeFromString("id", id);
	                bean.setAttributeFromString("desc", desc);
	        
	                bean.setAttributeFromString("funcao" + comissaoAcmptoTese.getTableFuncJuriId(),
	                        StringUtils.nvl(value, "N/A"));
	        
	                fields.add("funcao" + comissaoAcmptoTese.getTableFuncJuriId());
	        
	                mapByQuestion.put(id, bean);
	            }
        	}
        }

        result.setRecordsFromBeans(new ArrayList<GenericBeanAttributes>(mapByQuestion.values()), "id",
                fields.toArray(new String[0]));
        result.setTotalRecords(entities.size());
        return result;

    }

    /**
     * Qualitative grades flagged for e-thesis use, narrowed by the course cycle as in
     * getCommonDocentes; options take codeQualita as value and descQualita as label.
     */
    public List<Option<String>> getNotasQualitativas() throws MissingContextException, RuleGroupException,
            DataSetException
    {
        Character ciclo = null;
        Query<TableQualita> query = TableQualita.getDataSetInstance().query().equals("dispEthesis", "S");
        if (getFormacaoAvancada().getAlunos().getCursos().getTableGrausCursoByCdGrau1() != null)
        {
            ciclo = getFormacaoAvancada().getAlunos().getCursos().getTableGrausCursoByCdGrau1().getCiclo();
        }
        if (ciclo != null)
        {
            if (ciclo.charValue() == '1')
            {
                query.addFilter(new Filter("nota1Ciclo", FilterType.EQUALS, "S"));
            } else if (ciclo.charValue() == '2')
            {
                query.addFilter(new Filter("nota2Ciclo", FilterType.EQUALS, "S"));
            } else if (ciclo.charValue() == '3')
            {
                query.addFilter(new Filter("nota3Ciclo", FilterType.EQUALS, "S"));
            }
        }
        List<TableQualita> list = query.asList();
        return Option.listToOptions(list, "codeQualita", "descQualita");
    }

    /**
     * Evaluation type codes M and U, labelled with messages in the context language.
     */
    public List<Option<String>> getOptionsTipoAvaliacao()
    {
        List<Option<String>> result = new ArrayList<Option<String>>();
        Map<String, String> messages = CSEPostGradRules.getApplicationMessages(context.getLanguage());

        result.add(new Option<String>("M", messages.get("maioria")));
        result.add(new Option<String>("U", messages.get("unanimidade")));

        return result;
    }

    /**
     * Defence mode codes O, P and A, labelled with messages in the context language.
     */
    public List<Option<String>> getOptionsTipoDefesa()
    {
        List<Option<String>> result = new ArrayList<Option<String>>();
        Map<String, String> messages = CSEPostGradRules.getApplicationMessages(context.getLanguage());

        result.add(new Option<String>("O", messages.get("online")));
        result.add(new Option<String>("P", messages.get("presencial")));
        result.add(new Option<String>("A", messages.get("onlinePresencial")));

        return result;
    }

    /**
     * ORCID counterpart of getCienciaIDs: same label and student filter, using the configured
     * ORCID type, and null when that type is not configured.
     */
    @OnAJAX("orcids")
    public IJSONResponse getOrcids() throws ConfigurationException, DataSetException
    {
        if (CSEPostGradConfiguration.getInstance().getTipoIdentificacaoOrcid() != null)
        {

            JSONResponseDataSetComboBox<CodigoIdentificacao> response = new JSONResponseDataSetComboBox<>(
                    CodigoIdentificacao.getDataSetInstance(), "desc");

            response.addCalculatedField("desc", new AbstractCalcField()
            {

                @Override
                public String getOrderByField()
                {
                    return "";
                }

                @Override
                public String getValue(Object record, String calcFieldID) throws ConfigurationException
                {
                    CodigoIdentificacao codigoIdentificacao = (CodigoIdentificacao) record;
                    String result = codigoIdentificacao.getCodigo();
                    if (StringUtils.isNotBlank(codigoIdentificacao.getUrl()))
                    {
                        result += " (" + codigoIdentificacao.getUrl() + ")";
                    }
                    return result;
                }
            });
            response.addFilter(new Filter(CodigoIdentificacao.FK().tableTipoCodIdentificacao().CODETIPOCODID(),
                    FilterType.EQUALS, CSEPostGradConfiguration.getInstance().getTipoIdentificacaoOrcid().toString()));
            response.addFilter(new Filter(CodigoIdentificacao.FK().individuo().IDINDIVIDUO(), FilterType.EQUALS,
                    getFormacaoAvancada().getAlunos().getIndividuoId().toString()));
            return response;
        }
        return null;
    }

    /**
     * ORCID counterpart of getCienciaIDsGrid, with the same defaults for new rows and REST
     * handling.
     */
    @OnAJAX("orcidsGrid")
    public IJSONResponse getOrcidsGrid() throws ConfigurationException, DataSetException
    {
        if (CSEPostGradConfiguration.getInstance().getTipoIdentificacaoOrcid() != null)
        {

            JSONResponseDataSetGrid<CodigoIdentificacao> response = new JSONResponseDataSetGrid<>(
                    CodigoIdentificacao.getDataSetInstance());

            response.addFields(CodigoIdentificacao.Fields.values());
            response.addFilter(new Filter(CodigoIdentificacao.FK().tableTipoCodIdentificacao().CODETIPOCODID(),
                    FilterType.EQUALS, CSEPostGradConfiguration.getInstance().getTipoIdentificacaoOrcid().toString()));
            response.addFilter(new Filter(CodigoIdentificacao.FK().individuo().IDINDIVIDUO(), FilterType.EQUALS,
                    getFormacaoAvancada().getAlunos().getIndividuoId().toString()));

            response.addDefaultValueForNewRecords(CodigoIdentificacao.FK().tableTipoCodIdentificacao().CODETIPOCODID(),
                    CSEPostGradConfiguration.getInstance().getTipoIdentificacaoOrcid());
            response.addDefaultValueForNewRecords(CodigoIdentificacao.FK().individuo().IDINDIVIDUO(),
                    getFormacaoAvancada().getAlunos().getIndividuoId());

            response.setHandleRESTActions(true, true, true, true);

            return response;
        }
        return null;
    }

    /**
     * S/N options labelled from the post-graduation messages in the context language.
     */
    @Override
    public List<Option<String>> getSimNao()
    {
        List<Option<String>> result = new ArrayList<Option<String>>();
        Map<String, String> messages = CSEPostGradRules.getApplicationMessages(context.getLanguage());

        result.add(new Option<String>("S", messages.get("yes")));
        result.add(new Option<String>("N", messages.get("no")));

        return result;
    }

    /**
     * Retrieves the available actions of the current workflow instance
     * 
     * @return the available actions
     * @throws Throwable
     */
    protected List<AvailableStateAction> getWorkFlowAvailableActions() throws Throwable {

        // Computed once from the workflow instance and this request's context; later calls return
        // the same list even if the state changes.
        if (this.workFlowAvailableActions == null) {
            this.workFlowAvailableActions = this.getWorkflowInstance().getAvailableActions(new WorkflowExecutionContext(this.context), true);
        }

        return this.workFlowAvailableActions;
    }

    public WorkflowAPIInstance getWorkflowInstance() throws DataSetException, WorkflowException,
            ConfigurationException
    {
        if (workflowInstance == null)
        {
            // The request value is copied into workflowinstanceid before the record is loaded, so
            // it can select the record when mestradoid is blank. This has effect only if the
            // record isn't cached yet.
            if (context.getRequest().getParameters().containsKey("workflowinstanceid"))
            {
                this.workflowinstanceid = StringUtils.toStringOrNull(context.getRequest()
                        .getParameter("workflowInstanceId"));
            }
            Mestrados data = getFormacaoAvancada();
            // The instance is taken from the id stored on the loaded record, not directly from the
            // request parameter.
            workflowInstance = WorkflowManager.getInstance().getWorkflowInstance(data.getWorkflowInstanceId(), context);
        }

        return workflowInstance;
    }

    /**
     * True only when there is an enrolment and its discipline's evaluation mode is above zero;
     * DataSetException is rethrown unchecked so the method can be used as a plain boolean
     * property.
     */
    public boolean isNotaFinalQualitativa()
    {
        boolean result = false;
        try
        {
            result = getInscri() != null && getInscri().getTableDiscip().getModoAvaliacao() > 0L;
        } catch (DataSetException e)
        {
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * Each subclass decides whether the abstract, characterisation, embargo options and title may
     * be edited.
     */
    public abstract boolean isPodeEditarAbstract() throws Exception;

    public abstract boolean isPodeEditarCaracterizacao() throws Exception;

    public abstract boolean isPodeEditarOpcoesEmbargo() throws Exception;

    public abstract boolean isPodeEditarTitulo() throws Exception;

    /**
     * Both configuration flags must be on: filling in the ODS is required only when the student is
     * also allowed to choose them.
     */
    public boolean isObrigaPreenchimentoODS() throws Throwable {
        return CSEPostGradConfiguration.getInstance().getObrigaPreenchimentoODS() && CSEPostGradConfiguration.getInstance().getPermiteAlunoEscolherODS();
    }

    /**
     * Case-insensitive test on the context language; any other language counts as English for the
     * labels built here.
     */
    public boolean isPT() {
        return "PT".equalsIgnoreCase(context.getLanguage());
    }

    public boolean isPermiteCarregamentoDocumentoEmbargo() throws Throwable {
        return CSEPostGradConfiguration.getInstance().getPermiteCarregamentoDocumentoEmbargo();
    }

    public boolean isPermiteOpcoesEmbargo() throws Throwable {
        return CSEPostGradConfiguration.getInstance().getPermiteCarregamentoOpcaoEmbargo();
    }
}
