/*
 * Serves the page that edits one course and institution pair. Each @OnAJAX method builds a grid,
 * combo or tree response over one entity and adds joins and filters taken from the request
 * parameter fields. On a REST POST it reads the JSON body, builds a new entity and inserts it. The
 * parameter fields, mainly codeCursoUci, codeInstituicUci, codeConjunto, codeGrupo, codeTema and
 * filtroAnoLetivoUci, are the state these methods share, and grids keyed on them return no rows or
 * null until those keys are set. Two inserts take their detail rows from grid selections kept in
 * the session, so the user must select rows in the matching grid before posting.
 */
package pt.bratevex.alratro.entities.css.configuracoes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.math.NumberUtils;

import pt.bratevex.comquest.business.api.exceptions.ComQuestException;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IJSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseTree;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.TreeItemDefinition;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.css.AssocGrupoCurso;
import pt.bratevex.alratro.model.data.css.AssocGrupoCursoId;
import pt.bratevex.alratro.model.data.css.AssocNotLetReg;
import pt.bratevex.alratro.model.data.css.AssocPreReqGrupo;
import pt.bratevex.alratro.model.data.css.AssocTemasCurso;
import pt.bratevex.alratro.model.data.css.AssocTemasCursoId;
import pt.bratevex.alratro.model.data.css.ClassMediaCurso;
import pt.bratevex.alratro.model.data.css.ClassMediaCursoDet;
import pt.bratevex.alratro.model.data.css.ContigCurso;
import pt.bratevex.alratro.model.data.css.ContigCursoId;
import pt.bratevex.alratro.model.data.css.CursoCandMedia;
import pt.bratevex.alratro.model.data.css.CursoInstituicId;
import pt.bratevex.alratro.model.data.css.JurisCursos;
import pt.bratevex.alratro.model.data.css.NotasCurso;
import pt.bratevex.alratro.model.data.css.NotasCursoId;
import pt.bratevex.alratro.model.data.css.TableRegCand;
import pt.bratevex.alratro.model.data.css.TemasEmolCurso;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.model.storedprocs.css.CSSStoredProcedures;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Besides its own messages, the stage also pulls in messages from the EdicaoCursoCand stage, so
 * keys such as the erro* texts used below may come from either stage.
 */
@StageDefinition(name = "Edição de UCI", service = "CSSConfiguracoesService")
@BusinessNode(name = "AlraTro BO/CSS/Configuracoes/Edição de UCI")
@View(target = "css/configuracoes/EdicaoUci.jsp")
@IncludeMessagesFromStages(value = { "EdicaoCursoCand" })
public class EdicaoUci extends AbstractALRATROStage {

    // Year code set on the request. It is only read by execute, which passes it to funcionarioUser
    // when it is not blank.
    @Parameter
    protected String         anoLetivo;

    @ParameterBean(linkToForm = "classificacoesUciForm")
    protected NotasCurso     classificacoesUci;

    @ParameterBean(linkToForm = "classificacoesUciCalculoMediaForm")
    protected ClassMediaCurso classificacoesUciCalculoMediaForm;

    // Its meaning depends on the method that reads it. getConjuntoUci and the two conjunto grids
    // treat it as a ClassMediaCurso id. getClassificacaoUciAnoLetivoRegime and
    // getCursosAssociadosClassificacao compare it with the tableNotas code instead.
    @Parameter
    protected Long           codeConjunto;

    // This field and codeInstituicUci together key most grids here. While either is null, those
    // grids get the always-false filter "1=2" or the method returns null.
    @Parameter
    protected Long           codeCursoUci;

    // Selects whose pre-requisites getPreRequisitosAssociadosGrupoUci lists. It is set from the
    // link that getGruposPreRequisitosUci renders.
    @Parameter
    protected Long           codeGrupo;

    @Parameter
    protected Long           codeInstituicUci;

    // Paired with codeCursoUci by getEmolumentosTemasUci. The temasUci action link passes it.
    @Parameter
    protected Long           codeTema;

    @ParameterBean(linkToForm = "contigentesUciForm")
    protected ContigCurso    contingentesUci;

    @ParameterBean(linkToForm = "emolumentosTemasUciForm")
    protected TemasEmolCurso emolumentosTemasUci;

    // Optional year from the filter form. It narrows getClassificacaoUciAnoLetivoRegime, and when
    // set it is also the year stored on rows that method inserts. When it is null, the current
    // year from getAnoLetivoAtual is used.
    @Parameter(linkToForm = "filterformUci")
    protected Long           filtroAnoLetivoUci;

    @ParameterBean(linkToForm = "formulaCalculoMediaUciForm")
    protected CursoCandMedia formulaCalculoMediaUci;

    @ParameterBean(linkToForm = "gruposPreRequisitosUciForm")
    protected AssocGrupoCurso gruposPreRequisitosUci;

    @ParameterBean(linkToForm = "jurisUciForm")
    protected JurisCursos    jurisUci;

    @InjectParameterErrors
    protected ParameterErrors parameterErrors;

    @ParameterBean(linkToForm = "temasUciForm")
    protected AssocTemasCurso temasUci;

    // Runs for the stage request itself. A non-blank anoLetivo is handed to the same
    // funcionarioUser object whose getCurrentAnoLetivo the contingentes and juris grids read for
    // their year filter.
    @Execute
    public void execute() throws Exception {
        if (StringUtils.isNotBlank(anoLetivo)) {
            funcionarioUser.selectCurrentAnoLetivo(anoLetivo);
        }
    }

    // Asks the CSE rules for the current academic year and returns its code. Returns null when the
    // rule yields no result. getClassificacaoUciAnoLetivoRegime uses it as the year for new rows
    // when no year filter was given.
    public String getAnoLetivoAtual() throws MissingContextException, RuleGroupException, DataSetException {
        RuleResult<TableLectivo> anoLetivoAtual = CSERules.getInstance(alratro).getAnoLectivoActual();

        if (anoLetivoAtual.getResult() != null) {
            return ((TableLectivo) anoLetivoAtual.getResult()).getCodeLectivo();
        }

        return null;
    }
    
    // Grid of AssocNotLetReg rows for one nota code, given in codeConjunto, with an optional year
    // filter. A POST adds a row. Returns null when codeConjunto is null.
    @OnAJAX("classificacaoUciAnoLetivoRegime")
	public IJSONResponse getClassificacaoUciAnoLetivoRegime() throws MissingContextException, DataSetException, RuleGroupException {
		
		if (codeConjunto != null) {
			
			JSONResponseDataSetGrid <AssocNotLetReg> response = new JSONResponseDataSetGrid<AssocNotLetReg>(AssocNotLetReg.getDataSetInstance());
			response.addFields(AssocNotLetReg.Fields.values());
			response.addField(AssocNotLetReg.FK().tableNotas().CODENOTA());
			response.addField(AssocNotLetReg.FK().tableNotas().DESCNOTA());
			response.addField(AssocNotLetReg.FK().tableRegCand().CODEREGCAND());
			response.addField(AssocNotLetReg.FK().tableRegCand().DESCREGCAND());
			response.addField(AssocNotLetReg.FK().tableLectivo().CODELECTIVO());
			response.addField(AssocNotLetReg.FK().tableNotas().DESCNOTA());
			
			// Regime description shown per row. It comes from the stored procedure, which opens a
			// transaction for each record. If the procedure throws SQLException, the joined
			// TableRegCand description is used instead. No order-by field is returned.
			response.addCalculatedField("descRegime", new AbstractCalcField() {
				
				@Override
				public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				
					AssocNotLetReg assocNotLetReg = (AssocNotLetReg) record;
					
					try {
						/* Get implementation description from stored procedure*/
						ALRATROFactory.openTransaction(null);
						org.hibernate.Session session = ALRATROFactory.getSession(null);
						return CSSStoredProcedures.devolveDescricaoRegimeCandidatura(session, assocNotLetReg.getTableRegCandId());
					} catch (SQLException e) {
						return assocNotLetReg.getTableRegCand().getDescRegCand();
					}
				}
				
				@Override
				public String getOrderByField() {
					
					return null;
				}
			});
			
			// Normal join to the nota, but a left outer join to the year, so the join itself does
			// not drop rows whose year is missing. The year filter below applies only when
			// filtroAnoLetivoUci is set.
			response.addJoin(AssocNotLetReg.FK().tableNotas(), JoinType.NORMAL);
			response.addJoin(AssocNotLetReg.FK().tableLectivo(), JoinType.LEFT_OUTER_JOIN);
			response.addFilter(new Filter(AssocNotLetReg.FK().tableNotas().CODENOTA(), FilterType.EQUALS, codeConjunto.toString()));
			
			if (filtroAnoLetivoUci != null) {
				
				response.addFilter(new Filter(AssocNotLetReg.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS, filtroAnoLetivoUci.toString()));
			}
			
			response.setHandleRESTActions(true, true, true, true, null);
			
			// Only POST is built by hand here; the other REST actions are left to the response's
			// own handling, which setHandleRESTActions switched on.
			if (context.getRequest().getRestAction() == RESTAction.POST) {
				
				Map<String, String> fields = response.getBeanAttributesFromJSONRequestBody(context);
				
				String codeRegCand = fields.get(AssocNotLetReg.FK().tableRegCand().CODEREGCAND());
				
				// The regime code is the only value required from the body. When it is blank, an
				// error response with the erroClassificacaoAnoLetivoRegime message is returned and
				// nothing is inserted.
				if (StringUtils.isNotBlank(codeRegCand)) {
					
					ALRATROFactory.openTransaction(null);
					
					AssocNotLetReg assocNotLetReg = new AssocNotLetReg();
					assocNotLetReg.setTableNotasInstanceFromId(codeConjunto);
					// Year precedence: the filter value if present, otherwise the current academic
					// year. For example, filtroAnoLetivoUci 7 gives "7". A null filter gives
					// whatever getAnoLetivoAtual returns, which may itself be null.
					assocNotLetReg.setTableLectivoInstanceFromId((filtroAnoLetivoUci != null ? String.valueOf(filtroAnoLetivoUci) : getAnoLetivoAtual()));
					// Long.valueOf throws NumberFormatException if the body sends a non-numeric
					// regime code.
					assocNotLetReg.setTableRegCandInstanceFromId(Long.valueOf(codeRegCand));
					response.getDataSet().insert(assocNotLetReg);
					
					response.setActionResponse(new RESTfullResponse(true, assocNotLetReg));
					
				} else {
					
					response.setActionResponse(new RESTfullResponse(messages.get("erroClassificacaoAnoLetivoRegime"), false, null));
				}
				
			}
			
			return response;
		}
		
		return null;
	}

    // Grid of the notas attached to the selected course and institution. Each row has an action
    // link that opens its per-year and per-regime classifications, served by
    // getClassificacaoUciAnoLetivoRegime. A POST appends a new nota at the end of the ordering.
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @OnAJAX("classificacoesUci")
    public IJSONResponse getClassificacoesUci() throws DataSetException, ParseException {

        JSONResponseDataSetGrid<NotasCurso> response = new JSONResponseDataSetGrid<NotasCurso>(NotasCurso.getDataSetInstance());
        response.addFields(NotasCurso.Fields.values());
        response.addField(NotasCurso.FK().tableNotas().CODENOTA());
        response.addField(NotasCurso.FK().tableNotas().DESCNOTA());
        response.addField(NotasCurso.FK().tableNotas().PROVAING());
        response.addCalculatedField("actions", new AbstractActionCalcField() {

            @Override
            protected List<String> getActions(Object record) throws ConfigurationException {
                NotasCurso notasCurso = (NotasCurso) record;
                List<String> list = new ArrayList<String>();
                // The description goes into a JS string inside an HTML attribute
                list.add("<a href=\"javascript:abrirClassificacaoUciLetivoRegime(" + notasCurso.getId().getCodeNota() + ",'" + StringEscapeUtils.escapeHtml(StringEscapeUtils.escapeJavaScript(notasCurso.getTableNotas().getDescNota())) + "');\">" + messages.get("classificacoesAnoRegimeLabel") + "</a>");
                return list;
            }

            @Override
            public int getTotalVisibleActions(Object record) {
                return 1;
            }

        });

        // Both joins are left outer joins, so the join does not drop a NotasCurso whose linked
        // rows are absent. Filtering is done on the cursoInstituic key columns.
        response.addJoin(NotasCurso.FK().cursoInstituic(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(NotasCurso.FK().tableNotas(), JoinType.LEFT_OUTER_JOIN);

        if (codeCursoUci != null && codeInstituicUci != null) {

            response.addFilter(new Filter(NotasCurso.FK().cursoInstituic().id().CODECURSO(), FilterType.EQUALS, codeCursoUci.toString()));
            response.addFilter(new Filter(NotasCurso.FK().cursoInstituic().id().CODEINSTITUIC(), FilterType.EQUALS, codeInstituicUci.toString()));

            response.setHandleRESTActions(true, true, true, true, null);

            if (context.getRequest().getRestAction() == RESTAction.POST) {

                Map<String, String> fields = response.getBeanAttributesFromJSONRequestBody(context);

                // Body keys are read by literal names here, including the lowercase "dateprova".
                // The frontend must send exactly these keys.
                String codeNota = fields.get("tableNotas.codeNota");
                String numberCoefici = fields.get("numberCoefici");
                String dateprova = fields.get("dateprova");

                if (StringUtils.isNotBlank(codeNota)) {

                    ALRATROFactory.openTransaction(null);

                    // Finds the highest CODEORDEM already used for this course and institution. It
                    // relies on singleValue returning the top row of the descending sort.
                    NotasCurso ultimaNotaCurso = (NotasCurso) NotasCurso.getDataSetInstance().query()
                            .equals(NotasCurso.FK().id().CODECURSO(), codeCursoUci.toString())
                            .equals(NotasCurso.FK().id().CODEINSTITUIC(), codeInstituicUci.toString())
                            .sortBy(NotasCurso.FK().CODEORDEM(), SortMode.DESCENDING)
                            .singleValue();
                    
                    // The next order number is one past the highest found, or 1 when there is no
                    // row or its order is null. For example, if the existing orders are 1, 2 and
                    // 3, the new nota gets 4.
                    long codeOrdem = (ultimaNotaCurso == null || ultimaNotaCurso.getCodeOrdem() == null ? 1 :
                        ultimaNotaCurso.getCodeOrdem() + 1);

                    NotasCurso notasCurso = new NotasCurso();
                    NotasCursoId notasCursoId = new NotasCursoId();
                    notasCursoId.setCodeCurso(codeCursoUci);
                    notasCursoId.setCodeInstituic(codeInstituicUci);
                    notasCursoId.setCodeNota(Long.valueOf(codeNota));
                    notasCurso.setId(notasCursoId);
                    notasCurso.setTableNotasInstanceFromId(Long.valueOf(codeNota));
                    // A coefficient that is blank, or that NumberUtils does not accept as a
                    // number, is stored as null rather than failing the insert.
                    notasCurso.setNumberCoefici(StringUtils.isNotBlank(numberCoefici) && NumberUtils.isNumber(numberCoefici) ? new BigDecimal(numberCoefici) : null);
                    notasCurso.setCodeOrdem(codeOrdem);
                    // A midnight time part is appended before parsing, so only the date the user
                    // entered matters. A blank date is stored as null.
                    notasCurso.setDateProva(StringUtils.isNotBlank(dateprova) ? DateUtils.stringToDate(dateprova + " 00:00:00") : null);
                    response.getDataSet().insert(notasCurso);

                    response.setActionResponse(new RESTfullResponse(true, notasCurso));

                } else {

                    response.setActionResponse(new RESTfullResponse(messages.get("erroClassificacao"), false, null));
                }

            }

        } else {

            // With no course or institution, the always-false SQL condition makes the grid return
            // no rows instead of every NotasCurso.
            response.addFilter(new Filter(FilterType.SQL, "1=2"));
        }

        return response;
    }

    // Source grid of notas for the course and institution, used when building a new average set.
    // Its selection is read from the session under "classificacoesUciAAssociar" by
    // getClassificacoesUciCalculoMedia. Only the first REST flag is on, unlike the editable grids,
    // which set all four.
    @OnAJAX("classificacoesUciAAssociar")
    public IJSONResponse getClassificacoesUciAAssociar() throws DataSetException {

        if (codeCursoUci != null && codeInstituicUci != null) {

            JSONResponseDataSetGrid<NotasCurso> response = new JSONResponseDataSetGrid<NotasCurso>(NotasCurso.getDataSetInstance());
            response.addFields(NotasCurso.Fields.values());
            response.addField(NotasCurso.FK().tableNotas().CODENOTA());
            response.addField(NotasCurso.FK().tableNotas().DESCNOTA());

            response.addJoin(NotasCurso.FK().tableNotas(), JoinType.NORMAL);

            response.addFilter(new Filter(NotasCurso.FK().id().CODECURSO(), FilterType.EQUALS, codeCursoUci.toString()));
            response.addFilter(new Filter(NotasCurso.FK().id().CODEINSTITUIC(), FilterType.EQUALS, codeInstituicUci.toString()));

            response.setHandleRESTActions(true, false, false, false, null);

            return response;
        }

        return null;
    }

    // Same as the previous grid, but when codeConjunto is set it leaves out notas already in that
    // set. This way getConjuntoUci, which reads this grid's selection, only offers notas not yet
    // added.
    @OnAJAX("classificacoesUciAAssociarConjunto")
    public IJSONResponse getClassificacoesUciAAssociarConjunto() throws DataSetException {

        if (codeCursoUci != null && codeInstituicUci != null) {

            JSONResponseDataSetGrid<NotasCurso> response = new JSONResponseDataSetGrid<NotasCurso>(NotasCurso.getDataSetInstance());
            response.addFields(NotasCurso.Fields.values());
            response.addField(NotasCurso.FK().tableNotas().CODENOTA());
            response.addField(NotasCurso.FK().tableNotas().DESCNOTA());

            response.addJoin(NotasCurso.FK().tableNotas(), JoinType.NORMAL);

            response.addFilter(new Filter(NotasCurso.FK().id().CODECURSO(), FilterType.EQUALS, codeCursoUci.toString()));
            response.addFilter(new Filter(NotasCurso.FK().id().CODEINSTITUIC(), FilterType.EQUALS, codeInstituicUci.toString()));

            if (codeConjunto != null) {

                // Collects the nota codes already linked to set codeConjunto through
                // ClassMediaCursoDet. It reads only that column, so the result is a plain list of
                // codes.
                List<Long> idsListToFilter = (List<Long>) ClassMediaCursoDet.getDataSetInstance().query()
                        .addField(ClassMediaCursoDet.FK().tableNotas().CODENOTA())
                        .equals(ClassMediaCursoDet.FK().classMediaCurso().ID(), String.valueOf(codeConjunto))
                        .asSelectedColumnsList();

                // The NOT_IN filter is added only when the list has codes. With an empty list
                // every nota of the course is offered.
                if (!idsListToFilter.isEmpty()) {
                    response.addFilter(new Filter(NotasCurso.FK().id().CODENOTA(), FilterType.NOT_IN, CollectionUtils.listToCommaSeparatedString(idsListToFilter)));
                }
            }

            response.setHandleRESTActions(true, false, false, false, null);

            return response;
        }

        return null;
    }

    // Grid of average-calculation sets (ClassMediaCurso) for the course and institution. A POST
    // creates a set from a description plus the notas selected in the classificacoesUciAAssociar
    // grid. Returns null, not an empty grid, when either key is missing.
    @OnAJAX("classificacoesUciCalculoMedia")
    public IJSONResponse getClassificacoesUciCalculoMedia() throws DataSetException {

        JSONResponseDataSetGrid<ClassMediaCurso> response = null;

        if (codeCursoUci != null && codeInstituicUci != null) {

            response = new JSONResponseDataSetGrid<ClassMediaCurso>(ClassMediaCurso.getDataSetInstance());
            response.setFields(ClassMediaCurso.Fields.values());
            response.addCalculatedField("actions", new AbstractActionCalcField() {

                @Override
                protected List<String> getActions(Object record) throws ConfigurationException {

                    ClassMediaCurso classMediaCurso = (ClassMediaCurso) record;
                    List<String> list = new ArrayList<String>();
                    // The description goes into a JS string inside an HTML attribute
                    list.add("<a href=\"javascript:abrirConjuntoUci(" + classMediaCurso.getId() + ",'" + StringEscapeUtils.escapeHtml(StringEscapeUtils.escapeJavaScript(classMediaCurso.getDescricao())) + "');\">" + messages.get("classificacoesAssociadas") + "</a>");
                    return list;
                }

                @Override
                public int getTotalVisibleActions(Object record) {
                    return 1;
                }

            });

            // The filters go through the cursoCand and tableInstituic relations rather than the id
            // columns. No explicit joins are added for them.
            response.addFilter(new Filter(ClassMediaCurso.FK().cursoInstituic().cursoCand().CODECURSO(), FilterType.EQUALS, codeCursoUci.toString()));
            response.addFilter(new Filter(ClassMediaCurso.FK().cursoInstituic().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS, codeInstituicUci.toString()));

            response.setHandleRESTActions(true, true, true, true, null);

            if (context.getRequest().getRestAction() == RESTAction.POST) {

                Map<String, String> fields = response.getBeanAttributesFromJSONRequestBody(context);

                String descricao = fields.get("descricao");

                // The description is the only required field. If it is blank, erroConjunto is
                // returned and no selection is read.
                if (StringUtils.isNotBlank(descricao)) {

                    // Get selection handlers
                    GridSelectionHandler statusInsHandler = GridSelectionHandler.getSelectionHandler(context.getSession(), EdicaoUci.class.getSimpleName(), "classificacoesUciAAssociar");

                    // Get selected elements
                    List<String> idList = statusInsHandler.getSelectedRecordsIDList();

                    // The boolean returned by openTransaction decides ownership. Commit or
                    // rollback below happen only when it is false, so a transaction that some
                    // other code opened is left for that code to finish.
                    boolean wasActive = ALRATROFactory.openTransaction(null);
                    org.hibernate.Session session = ALRATROFactory.getSession(null);

                    try {
                        ClassMediaCurso classMediaCurso = new ClassMediaCurso();
                        CursoInstituicId cursoInstituicId = new CursoInstituicId();
                        cursoInstituicId.setCodeCurso(codeCursoUci);
                        cursoInstituicId.setCodeInstituic(codeInstituicUci);
                        classMediaCurso.setCursoInstituicInstanceFromId(cursoInstituicId);
                        classMediaCurso.setDescricao(descricao);
                        // The parent is inserted first so the detail rows below can reference it
                        // through setClassMediaCurso.
                        response.getDataSet().insert(classMediaCurso);

                        // Populate ClassMediaCursoDet table
                        if (!idList.isEmpty()) {

                            for (String id2 : idList) {

                                ClassMediaCursoDet classMediaCursoDet = new ClassMediaCursoDet();
                                classMediaCursoDet.setClassMediaCurso(classMediaCurso);
                                // Each selected record ID is split on ':' and its third part is
                                // taken as the nota code. For example, an ID "10:20:5" links nota
                                // 5. An ID with fewer than three parts throws
                                // ArrayIndexOutOfBoundsException, which the catch below rolls back
                                // and rethrows.
                                classMediaCursoDet.setTableNotasInstanceFromId(Long.valueOf(id2.split(":")[2]));
                                ClassMediaCursoDet.getDataSetInstance().insert(classMediaCursoDet);
                            }
                        }

                        response.setActionResponse(new RESTfullResponse(true, classMediaCurso));

                        // The response is set before the commit. If the commit throws, the catch
                        // still runs and rethrows.
                        if (!wasActive) {
                            session.getTransaction().commit();
                        }

                    } catch (Exception e) {
                        // Rollback runs only when this call opened the transaction. The exception
                        // is then rethrown, so the caller still sees the failure.
                        if (!wasActive) {
                            session.getTransaction().rollback();
                        }
                        throw e;
                    }

                } else {

                    response.setActionResponse(new RESTfullResponse(messages.get("erroConjunto"), false, null));

                }
            }

        }

        return response;
    }

    // Lists the notas in one average set, codeConjunto, through its detail rows. A POST adds the
    // notas selected in the classificacoesUciAAssociarConjunto grid to that existing set. Returns
    // null when codeConjunto is null.
    @OnAJAX("conjuntoUci")
    public IJSONResponse getConjuntoUci() throws DataSetException {

        if (codeConjunto != null) {

            JSONResponseDataSetGrid<ClassMediaCursoDet> response = new JSONResponseDataSetGrid<ClassMediaCursoDet>(ClassMediaCursoDet.getDataSetInstance());
            response.addFields(ClassMediaCursoDet.Fields.values());
            response.addField(ClassMediaCursoDet.FK().tableNotas().CODENOTA());
            response.addField(ClassMediaCursoDet.FK().tableNotas().DESCNOTA());

            response.addJoin(ClassMediaCursoDet.FK().tableNotas(), JoinType.NORMAL);

            response.addFilter(new Filter(ClassMediaCursoDet.FK().classMediaCurso().ID(), FilterType.EQUALS, codeConjunto.toString()));

            response.setHandleRESTActions(true, true, true, true, null);

            if (context.getRequest().getRestAction() == RESTAction.POST) {

                // The body is parsed but its fields are not used. Which notas get added depends
                // only on the session selection.
                response.getBeanAttributesFromJSONRequestBody(context);

                // Get selection handlers
                GridSelectionHandler statusInsHandler = GridSelectionHandler.getSelectionHandler(context.getSession(), EdicaoUci.class.getSimpleName(), "classificacoesUciAAssociarConjunto");

                // Get selected elements
                List<String> idList = statusInsHandler.getSelectedRecordsIDList();

                // Same ownership rule as in getClassificacoesUciCalculoMedia: commit or rollback
                // only when openTransaction returned false.
                boolean wasActive = ALRATROFactory.openTransaction(null);
                org.hibernate.Session session = ALRATROFactory.getSession(null);

                try {

                    // Loads the existing set by id, so the new detail rows attach to it rather
                    // than to a new parent.
                    ClassMediaCurso classMediaCurso = ClassMediaCurso.getInstance(codeConjunto);

                    /* Populate ClassMediaCursoDet table */
                    if (!idList.isEmpty()) {

                        for (String id : idList) {

                            ClassMediaCursoDet classMediaCursoDet = new ClassMediaCursoDet();
                            classMediaCursoDet.setClassMediaCurso(classMediaCurso);
                            // Parses the nota code from the third ':' part of each selected ID, as
                            // in getClassificacoesUciCalculoMedia. An empty selection inserts
                            // nothing and still reports success.
                            classMediaCursoDet.setTableNotasInstanceFromId(Long.valueOf(id.split(":")[2]));
                            ClassMediaCursoDet.getDataSetInstance().insert(classMediaCursoDet);
                        }
                    }

                    response.setActionResponse(new RESTfullResponse(true, null));

                    if (!wasActive) {
                        session.getTransaction().commit();
                    }

                } catch (Exception e) {
                    if (!wasActive) {
                        session.getTransaction().rollback();
                    }
                    throw e;
                }
            }

            return response;
        }

        return null;
    }

    // Contingent grid for the course and institution, grouped by year and limited to the
    // employee's current year when there is one. A POST inserts a new contingent, then returns it
    // as re-read through the grid's query.
    @OnAJAX("contigentesUci")
    public IJSONResponse getContigentesUci() throws Exception {

        JSONResponseDataSetGrid<ContigCurso> response = new JSONResponseDataSetGrid<ContigCurso>(ContigCurso.getDataSetInstance());
        response.addFields(ContigCurso.Fields.values());
        response.addField(ContigCurso.FK().tableContigente().CODECONTIGENTE());
        response.addField(ContigCurso.FK().cursoInstituic().tableInstituic().CODEINSTITUIC());
       
        // Group label from the year description procedure. It orders by the year code, so groups
        // sort by code rather than by label text.
        response.addCalculatedField("groupColumnCalc", new AbstractCalcField() {

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		        ContigCurso contigCurso = (ContigCurso) record;
		        return ALRATROStoredProcedures.getAnoLectivoDescription(contigCurso.getTableLectivoId());
			}

			@Override
			public String getOrderByField() {
				return ContigCurso.FK().tableLectivo().CODELECTIVO();
			}
		});

        // All four joins are normal joins, so a ContigCurso missing any of these related rows is
        // not listed.
        response.addJoin(ContigCurso.FK().cursoInstituic(), JoinType.NORMAL);
        response.addJoin(ContigCurso.FK().cursoInstituic().tableInstituic(), JoinType.NORMAL);
        response.addJoin(ContigCurso.FK().tableLectivo(), JoinType.NORMAL);
        response.addJoin(ContigCurso.FK().tableContigente(), JoinType.NORMAL);

        if (codeCursoUci != null && codeInstituicUci != null) {

            response.addFilter(new Filter(ContigCurso.FK().cursoInstituic().id().CODECURSO(), FilterType.EQUALS, codeCursoUci.toString()));
            response.addFilter(new Filter(ContigCurso.FK().cursoInstituic().id().CODEINSTITUIC(), FilterType.EQUALS, codeInstituicUci.toString()));
          
            // The year filter is skipped when the employee has no current year, so all years of
            // the course are shown then.
            String anoLetivoFuncionario = funcionarioUser.getCurrentAnoLetivo(true);
            
            if (StringUtils.isNotBlank(anoLetivoFuncionario)) {
				response.addFilter(new Filter(ContigCurso.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS, anoLetivoFuncionario));
			}

            response.setHandleRESTActions(true, true, true, true, null);

            if (context.getRequest().getRestAction() == RESTAction.POST) {
                // These defaults for the two occupancy counters are registered before the body is
                // read. The manual insert below also sets both counters to 0 itself.
                response.addDefaultValueForNewRecords("numberSupOcup", 0);
                response.addDefaultValueForNewRecords("numberVagOcup", 0);
                
                Map<String, String> fields = response.getBeanAttributesFromJSONRequestBody(context);

                String contigente = fields.get("tableContigente.codeContigente");
                // getOrDefault only covers keys that are absent. A missing numberVagas gives "0",
                // while a key sent as an empty string passes through and is stored as null below.
                String vagasNormais = fields.getOrDefault("numberVagas", "0");
                String vagasSup = fields.getOrDefault("numberSuplem", "0");
                String contaVaga = fields.getOrDefault("contaVaga", "N");
                String dispCSS = fields.getOrDefault("dispCandCssnet", "N");

                if (StringUtils.isNotBlank(contigente)) {

                    ContigCursoId contigCursoId = new ContigCursoId();
                    contigCursoId.setCodeCurso(codeCursoUci);
                    contigCursoId.setCodeContigente(Long.valueOf(contigente));
                    contigCursoId.setCodeInstituic(codeInstituicUci);
                    // The year in the key comes from getCurrentCodeAnoLetivo, not from the
                    // funcionarioUser value used by the list filter above.
                    contigCursoId.setCodeLectivo(getCurrentCodeAnoLetivo());

                    ContigCurso contigCurso = new ContigCurso();
                    contigCurso.setId(contigCursoId);

                    contigCurso.setNumberVagas(StringUtils.isNotBlank(vagasNormais) ? Long.valueOf(vagasNormais) : null);
                    contigCurso.setNumberVagOcup(0L);
                    contigCurso.setNumberSupOcup(0L);
                    contigCurso.setNumberSuplem(StringUtils.isNotBlank(vagasSup) ? Long.valueOf(vagasSup) : null);
                    // Defaults differ by case. A contaVaga key that is absent becomes "N" through
                    // getOrDefault, while one sent blank becomes "S" here. The same holds for
                    // dispCandCssnet.
                    contigCurso.setContaVaga(StringUtils.isNotBlank(contaVaga) ? contaVaga : "S");
                    contigCurso.setDispCandCssnet(StringUtils.isNotBlank(dispCSS) ? dispCSS : "S");

                    // The instance returned by insert replaces the local one before it is re-read.
                    contigCurso = (ContigCurso) ContigCurso.getDataSetInstance().insert(contigCurso);

                    // Re-reads the inserted record through the response's executor, so the reply
                    // uses the grid's query and not just the bare entity. Without a contingent
                    // code, no insert and no action response happen.
                    ContigCurso contigCursoInserido = (ContigCurso) response.getRESTfulExecutor().getRecordFromQuery(contigCurso);

                    response.setActionResponse(new RESTfullResponse(true, contigCursoInserido));
                }

            }

        } else {

            response.addFilter(new Filter(FilterType.SQL, "1=2"));
        }

        return response;
    }

    // Lists every course and institution whose NotasCurso has the nota code given in codeConjunto,
    // with the institution name from a procedure. Returns null when codeConjunto is null.
    @SuppressWarnings("unchecked")
    @OnAJAX("cursosAssociadosClassificacao")
    public IJSONResponse getCursosAssociadosClassificacao() {

        if (codeConjunto != null) {

            JSONResponseDataSetGrid<NotasCurso> response = new JSONResponseDataSetGrid<NotasCurso>(NotasCurso.getDataSetInstance());
            response.addFields(NotasCurso.Fields.values());
            response.addField(NotasCurso.FK().cursoInstituic().cursoCand().CODECURSO());
            response.addField(NotasCurso.FK().cursoInstituic().cursoCand().NAMECURSO());
            response.addField(NotasCurso.FK().cursoInstituic().tableInstituic().CODEINSTITUIC());
            response.addField(NotasCurso.FK().cursoInstituic().tableInstituic().DESCINSTITUIC());
            // Institution name per row from the stored procedure. On SQLException it falls back to
            // the description of the joined tableInstituic. Like the other procedure-backed
            // fields, it opens a transaction per record.
            response.addCalculatedField("nameInstituic", new AbstractCalcField() {

                @Override
                public String getValue(Object record, String calcFieldID) throws ConfigurationException {

                    NotasCurso notasCurso = (NotasCurso) record;

                    try {

                        ALRATROFactory.openTransaction(null);
                        org.hibernate.Session session = ALRATROFactory.getSession(null);

                        return ALRATROStoredProcedures.devolveDescricaoInstituic(session, notasCurso.getCursoInstituicId().getCodeInstituic());
                    } catch (SQLException e) {
                        return notasCurso.getCursoInstituic().getTableInstituic().getDescInstituic();
                    }
                }

                @Override
                public String getOrderByField() {

                    return null;
                }
            });

            response.addJoin(NotasCurso.FK().cursoInstituic(), JoinType.NORMAL);
            response.addJoin(NotasCurso.FK().cursoInstituic().cursoCand(), JoinType.NORMAL);
            response.addJoin(NotasCurso.FK().cursoInstituic().tableInstituic(), JoinType.NORMAL);
            response.addFilter(new Filter(NotasCurso.FK().tableNotas().CODENOTA(), FilterType.EQUALS, codeConjunto.toString()));

            response.setHandleRESTActions(true, true, true, true, null);

            return response;

        }

        return null;
    }

    // Emolument grid for one course and theme. A POST inserts a TemasEmolCurso linked to the
    // AssocTemasCurso found for that pair. Returns null unless both codeCursoUci and codeTema are
    // set.
    @OnAJAX("emolumentosTemasUci")
    public IJSONResponse getEmolumentosTemasUci() throws DataSetException {

        if (codeCursoUci != null && codeTema != null) {

            JSONResponseDataSetGrid<TemasEmolCurso> response = new JSONResponseDataSetGrid<TemasEmolCurso>(TemasEmolCurso.getDataSetInstance());
            response.addFields(TemasEmolCurso.Fields.values());
            response.addField(TemasEmolCurso.FK().tableLectivo().CODELECTIVO());
            response.addField(TemasEmolCurso.FK().tableEmolume().CODEEMOLUME());
            response.addField(TemasEmolCurso.FK().tableEmolume().DESCEMOLUME());

            response.addJoin(TemasEmolCurso.FK().tableEmolume(), JoinType.NORMAL);
            // The year is a left outer join, so the join does not drop emoluments without a year.
            // The theme association and theme are normal joins, which filtering on course and
            // theme needs.
            response.addJoin(TemasEmolCurso.FK().tableLectivo(), JoinType.LEFT_OUTER_JOIN);
            response.addJoin(TemasEmolCurso.FK().assocTemasCurso(), JoinType.NORMAL);
            response.addJoin(TemasEmolCurso.FK().assocTemasCurso().tableTemas(), JoinType.NORMAL);

            response.addFilter(new Filter(TemasEmolCurso.FK().assocTemasCurso().cursoCand().CODECURSO(), FilterType.EQUALS, codeCursoUci.toString()));
            response.addFilter(new Filter(TemasEmolCurso.FK().assocTemasCurso().tableTemas().CODETEMA(), FilterType.EQUALS, codeTema.toString()));

            response.setHandleRESTActions(true, true, true, true, null);

            if (context.getRequest().getRestAction() == RESTAction.POST) {

                // Pre-fills course and theme for new records from the current parameters, so the
                // client does not have to send them.
                response.addDefaultValueForNewRecords(TemasEmolCurso.FK().assocTemasCurso().cursoCand().CODECURSO(), codeCursoUci);
                response.addDefaultValueForNewRecords(TemasEmolCurso.FK().assocTemasCurso().tableTemas().CODETEMA(), codeTema);

                Map<String, String> fields = response.getBeanAttributesFromJSONRequestBody(context);

                TemasEmolCurso temasEmolCurso = new TemasEmolCurso();

                String codeEmol = fields.get("tableEmolume.codeEmolume");
                String codeLetivo = fields.get("tableLectivo.codeLectivo");
                String nrMinimo = fields.get("minimoAplEmol");

                // The emolument code is required. Long.parseLong throws NumberFormatException when
                // the tableEmolume.codeEmolume key is missing or not numeric, before anything is
                // inserted.
                temasEmolCurso.setTableEmolumeProxyFromId(Long.parseLong(codeEmol));

                if (StringUtils.isNotBlank(codeLetivo)) {
                    temasEmolCurso.setTableLectivoProxyFromId(codeLetivo);
                }
                if (StringUtils.isNotBlank(nrMinimo)) {
                    temasEmolCurso.setMinimoAplEmol(Long.parseLong(nrMinimo));
                }

                AssocTemasCurso assocTemasCurso;

                // Looks up the course and theme association for this pair. If none exists, the
                // emolument is inserted without an AssocTemasCurso.
                assocTemasCurso = (AssocTemasCurso) AssocTemasCurso.getDataSetInstance().query()
                        .equals(AssocTemasCurso.FK().id().CODECURSO(), codeCursoUci.toString())
                        .equals(AssocTemasCurso.FK().id().CODETEMA(), codeTema.toString())
                        .singleValue();

                if (assocTemasCurso != null) {

                    temasEmolCurso.setAssocTemasCurso(assocTemasCurso);
                }

                temasEmolCurso = (TemasEmolCurso) TemasEmolCurso.getDataSetInstance().insert(temasEmolCurso);

                response.setActionResponse(new RESTfullResponse(true, temasEmolCurso));

            }

            return response;
        }

        return null;
    }

    // Grid of average-formula rows per regime for the course and institution. A POST adds a
    // formula from a regime code and a calculation option.
    @OnAJAX("formulaCalculoMediasUci")
    public IJSONResponse getFormulaCalculoMediasUci() throws DataSetException, ParseException {

        JSONResponseDataSetGrid<CursoCandMedia> response = new JSONResponseDataSetGrid<CursoCandMedia>(CursoCandMedia.getDataSetInstance());
        response.addFields(CursoCandMedia.Fields.values());
        response.addField(CursoCandMedia.FK().tableRegCand().CODEREGCAND());

        // Regime description from the procedure, with the joined TableRegCand description as the
        // fallback on SQLException. It follows the same pattern as the regime grids above and
        // below.
        response.addCalculatedField("descRegime", new AbstractCalcField() {

            @Override
            public String getValue(Object record, String calcFieldID) throws ConfigurationException {
                CursoCandMedia cursoCandMedia = (CursoCandMedia) record;

                try {
                    /* Get implementation description from stored procedure */
                    ALRATROFactory.openTransaction(null);
                    org.hibernate.Session session = ALRATROFactory.getSession(null);
                    return CSSStoredProcedures.devolveDescricaoRegimeCandidatura(session, cursoCandMedia.getTableRegCandId());
                } catch (SQLException e) {
                    return cursoCandMedia.getTableRegCand().getDescRegCand();

                }
            }

            @Override
            public String getOrderByField() {

                return null;
            }
        });

        response.addJoin(CursoCandMedia.FK().tableRegCand(), JoinType.NORMAL);
        response.addJoin(CursoCandMedia.FK().cursoInstituic(), JoinType.NORMAL);

        if (codeCursoUci != null && codeInstituicUci != null) {

            response.addFilter(new Filter(CursoCandMedia.FK().cursoInstituic().id().CODECURSO(), FilterType.EQUALS, codeCursoUci.toString()));
            response.addFilter(new Filter(CursoCandMedia.FK().cursoInstituic().id().CODEINSTITUIC(), FilterType.EQUALS, codeInstituicUci.toString()));

            response.setHandleRESTActions(true, true, true, true, null);

            if (context.getRequest().getRestAction() == RESTAction.POST) {

                Map<String, String> fields = response.getBeanAttributesFromJSONRequestBody(context);

                String codeRegCand = fields.get("tableRegCand.codeRegCand");
                String calculo = fields.get("calculo");

                // Both the regime code and the calculation option are required. If either is
                // blank, erroFormulaCalculoMedia is returned.
                if (StringUtils.isNotBlank(codeRegCand) && StringUtils.isNotBlank(calculo)) {

                    ALRATROFactory.openTransaction(null);

                    CursoCandMedia cursoCandMedia = new CursoCandMedia();

                    CursoInstituicId cursoInstituicId = new CursoInstituicId();
                    cursoInstituicId.setCodeCurso(codeCursoUci);
                    cursoInstituicId.setCodeInstituic(codeInstituicUci);

                    cursoCandMedia.setCursoInstituicInstanceFromId(cursoInstituicId);
                    // Only the first character of the option is stored. For example, "B" is stored
                    // as 'B', which matches the single-letter keys A to F offered by
                    // getOpcoesCalculoMedia.
                    cursoCandMedia.setCalculo(calculo.charAt(0));
                    cursoCandMedia.setTableRegCandInstanceFromId(Long.valueOf(codeRegCand));

                    response.getDataSet().insert(cursoCandMedia);

                    response.setActionResponse(new RESTfullResponse(true, cursoCandMedia));

                } else {

                    response.setActionResponse(new RESTfullResponse(messages.get("erroFormulaCalculoMedia"), false, null));
                }
            }

        } else {

            response.addFilter(new Filter(FilterType.SQL, "1=2"));
        }

        return response;
    }

    // Combo of employees labelled with their full name. The left outer join means employees with
    // no linked individuo row are not dropped by the join. No filter is applied.
    @OnAJAX("funcionarios")
	protected IJSONResponse getFuncionarios() throws DataSetException, InternalFrameworkException, IdentityManagerException, ComQuestException {
		
		JSONResponseDataSetComboBox<Funcionarios> response = new JSONResponseDataSetComboBox<Funcionarios>(Funcionarios.getDataSetInstance(), Funcionarios.FK().individuo().NAMECOMPLETO());
		response.addJoin(Funcionarios.FK().individuo(), JoinType.LEFT_OUTER_JOIN);
		
		return response;
	}

    // Grid of pre-requisite groups for the course. Each row carries a link that opens its
    // pre-requisites through getPreRequisitosAssociadosGrupoUci. A POST inserts a new group
    // association.
    @OnAJAX("gruposPreRequisitosUci")
    public IJSONResponse getGruposPreRequisitosUci() throws DataSetException {

        JSONResponseDataSetGrid<AssocGrupoCurso> response = new JSONResponseDataSetGrid<AssocGrupoCurso>(AssocGrupoCurso.getDataSetInstance());
        response.addFields(AssocGrupoCurso.Fields.values());
        response.addField(AssocGrupoCurso.FK().id().CODECURSO());
        response.addField(AssocGrupoCurso.FK().id().CODEGRUPO());
        // The group relation is joined as a left outer join through addField, so the join does not
        // drop associations with no matching group row.
        response.addField(AssocGrupoCurso.FK().tableGrupoPr().CODEGRUPOPR(), JoinType.LEFT_OUTER_JOIN);
        response.addField(AssocGrupoCurso.FK().tableGrupoPr().DESCGRUPOPR());

        response.addCalculatedField("preRequisitos", new AbstractActionCalcField() {

            @Override
            protected List<String> getActions(Object record) throws ConfigurationException {

                AssocGrupoCurso associacao = (AssocGrupoCurso) record;

                List<String> list = new ArrayList<String>();
                // Only the numeric group code is placed into the JS call, so no text escaping is
                // applied here, unlike the links that carry descriptions.
                list.add("<a href='javascript:abrirPreRequisitosAssociadosGrupo(" + associacao.getId().getCodeGrupo() + ");'>" + messages.get("preRequisitosAssociados") + "</a>");
                
                return list;

            }
        });

        if (codeCursoUci != null) {

            response.addFilter(new Filter(AssocGrupoCurso.FK().id().CODECURSO(), FilterType.EQUALS, codeCursoUci.toString()));

            response.setHandleRESTActions(true, true, true, true, null);

            if (context.getRequest().getRestAction() == RESTAction.POST) {

                response.addDefaultValueForNewRecords(AssocGrupoCurso.FK().cursoCand().CODECURSO(), codeCursoUci);

                Map<String, String> fields = response.getBeanAttributesFromJSONRequestBody(context);

                // The key names match the entity's field paths. A null default is the same as a
                // plain get, so absent keys yield null.
                String ativo = fields.getOrDefault("activo", null);
                String copiaMedia = fields.getOrDefault("copiaMedia", null);
                String notaMinima = fields.getOrDefault("ntMinima", null);
                String grupoId = fields.getOrDefault("tableGrupoPr.codeGrupoPr", null);

                if (StringUtils.isNotBlank(grupoId)) {

                    AssocGrupoCurso assocGrupoCurso = new AssocGrupoCurso();
                    AssocGrupoCursoId assocGrupoCursoId = new AssocGrupoCursoId();
                    assocGrupoCursoId.setCodeCurso(codeCursoUci);
                    assocGrupoCursoId.setCodeGrupo(Long.valueOf(grupoId));
                    assocGrupoCurso.setId(assocGrupoCursoId);
                    assocGrupoCurso.setActivo(ativo);
                    assocGrupoCurso.setCopiaMedia(copiaMedia);
                    // A blank minimum grade is stored as null. A non-numeric value makes the
                    // BigDecimal constructor throw NumberFormatException. activo and copiaMedia
                    // are stored exactly as received, including null.
                    assocGrupoCurso.setNtMinima(StringUtils.isBlank(notaMinima) ? null : new BigDecimal(notaMinima));
                    AssocGrupoCurso.getDataSetInstance().insert(assocGrupoCurso);
                    response.setActionResponse(new RESTfullResponse(true, null));

                } else {

                    response.setActionResponse(new RESTfullResponse(messages.get("erroAssociarGrupo"), false, null));
                }
            }

        } else {

            response.addFilter(new Filter(FilterType.SQL, "1=2"));
        }

        return response;
    }

    // Jury grid for the course and institution: employees per regime, grouped by year and limited
    // to the employee's current year when there is one. A POST inserts a new jury entry.
    @OnAJAX("jurisUci")
    public IJSONResponse getJurisUci() throws Exception {

        JSONResponseDataSetGrid<JurisCursos> response = new JSONResponseDataSetGrid<JurisCursos>(JurisCursos.getDataSetInstance());
        response.addFields(JurisCursos.Fields.values());
        response.addField(JurisCursos.FK().funcionarios().CODEFUNCIONARIO());
        response.addField(JurisCursos.FK().funcionarios().individuo().NOME());
        response.addField(JurisCursos.FK().tableRegCand().CODEREGCAND());
        // Group label from the year description procedure, ordered by year code, as in the
        // contingent grid.
        response.addCalculatedField("groupColumnCalc", new AbstractCalcField() {

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		        JurisCursos jurisCursos = (JurisCursos) record;
		        return ALRATROStoredProcedures.getAnoLectivoDescription(jurisCursos.getTableLectivoId());
			}

			@Override
			public String getOrderByField() {
				return JurisCursos.FK().tableLectivo().CODELECTIVO();
			}
		});
        // Every relation here is a left outer join, so the join does not drop a jury row when an
        // employee, person, regime or year link is absent.
        response.addJoin(JurisCursos.FK().cursoInstituic(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(JurisCursos.FK().tableLectivo(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(JurisCursos.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(JurisCursos.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(JurisCursos.FK().tableRegCand(), JoinType.LEFT_OUTER_JOIN);

        if (codeCursoUci != null && codeInstituicUci != null) {

            response.addFilter(new Filter(JurisCursos.FK().cursoInstituic().cursoCand().CODECURSO(), FilterType.EQUALS, codeCursoUci.toString()));
            response.addFilter(new Filter(JurisCursos.FK().cursoInstituic().id().CODEINSTITUIC(), FilterType.EQUALS, codeInstituicUci.toString()));
            
            String anoLetivoFuncionario = funcionarioUser.getCurrentAnoLetivo(true);
            
            if (StringUtils.isNotBlank(anoLetivoFuncionario)) {
				response.addFilter(new Filter(JurisCursos.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS, anoLetivoFuncionario));
			}
            
            response.setHandleRESTActions(true, true, true, true, null);

            if (context.getRequest().getRestAction() == RESTAction.POST) {

                Map<String, String> fields = response.getBeanAttributesFromJSONRequestBody(context);
                // The transaction is opened before the required fields are checked, so it is
                // opened even when erroJuris is returned.
                ALRATROFactory.openTransaction(null);

                String codeFuncionario = fields.get("funcionarios.codeFuncionario");
                String codeRegime = fields.get("tableRegCand.codeRegCand");
                String dataInicio = fields.get("dateInicio");
                String dataFim = fields.get("dateFim");
                String activo = fields.get("activo");
                String altDados = fields.get("altDados");

                // The employee and regime codes are required. The dates, activo and altDados are
                // optional.
                if (StringUtils.isNotBlank(codeFuncionario) && StringUtils.isNotBlank(codeRegime)) {

                    CursoInstituicId cursoInstituicId = new CursoInstituicId();
                    JurisCursos jurisCursos = new JurisCursos();

                    cursoInstituicId.setCodeCurso(codeCursoUci);
                    cursoInstituicId.setCodeInstituic(codeInstituicUci);

                    jurisCursos.setCursoInstituicInstanceFromId(cursoInstituicId);
                    jurisCursos.setFuncionariosInstanceFromId(Long.valueOf(codeFuncionario));
                    jurisCursos.setTableRegCandInstanceFromId(Long.valueOf(codeRegime));
                    jurisCursos.setActivo(activo);
                    jurisCursos.setAltDados(altDados);
                    // Both dates get a midnight time part appended before parsing. A blank date is
                    // stored as null.
                    jurisCursos.setDateFim(StringUtils.isNotBlank(dataFim) ? DateUtils.stringToDate(dataFim + " 00:00:00") : null);
                    jurisCursos.setDateInicio(StringUtils.isNotBlank(dataInicio) ? DateUtils.stringToDate(dataInicio + " 00:00:00") : null);
                    // The year is read with the flag false, while the list filter above reads it
                    // with true.
                    jurisCursos.setTableLectivoInstanceFromId(funcionarioUser.getCurrentAnoLetivo(false));

                    jurisCursos = (JurisCursos) response.getDataSet().insert(jurisCursos);

                    response.setActionResponse(new RESTfullResponse(true, jurisCursos));

                } else {

                    response.setActionResponse(new RESTfullResponse(messages.get("erroJuris"), false, null));
                }
            }

        } else {

            response.addFilter(new Filter(FilterType.SQL, "1=2"));
        }

        return response;
    }

    // Returns the highest year code linked to the current institution, sorted descending on
    // codeLectivo. Returns null when there is none.
    private String getLastAnoLetivo() throws Exception {
        TableLectivo tableLetivo = (TableLectivo) TableLectivo
                .getDataSetInstance()
                .query()
                .equals(TableLectivo.FK().configInstituicaos().tableInstituic().CODEINSTITUIC(), getCurrentCodeInstituic())
                .sortBy("codeLectivo", SortMode.DESCENDING)
                .singleValue();

        if (tableLetivo != null) {
            return tableLetivo.getCodeLectivo();
        }

        return null;
    }

    // Fixed combo of calculation options A to F with message labels. These letters are the values
    // getFormulaCalculoMediasUci stores as a single character. Because the values sit in a
    // HashMap, map iteration does not keep the A to F insertion order.
    @OnAJAX("opcoesCalculoMedia")
    public IJSONResponseComboBox getOpcoesCalculoMedia() throws IdentityManagerException {

        Map<String, String> values = new HashMap<String, String>();
        values.put("A", messages.get("opcaoCalculoA"));
        values.put("B", messages.get("opcaoCalculoB"));
        values.put("C", messages.get("opcaoCalculoC"));
        values.put("D", messages.get("opcaoCalculoD"));
        values.put("E", messages.get("opcaoCalculoE"));
        values.put("F", messages.get("opcaoCalculoF"));

        JSONResponseComboBox response = new JSONResponseComboBox();
        response.setRecords(values);
        return response;
    }

    // Grid of pre-requisites in the group given by codeGrupo. Its REST flags are first and fourth
    // on, middle two off, unlike the fully editable grids. Returns null when codeGrupo is null.
    @OnAJAX("preRequisitosAssociadosGrupoUci")
    public IJSONResponse getPreRequisitosAssociadosGrupoUci() throws DataSetException {

        if (codeGrupo != null) {

            JSONResponseDataSetGrid<AssocPreReqGrupo> response = new JSONResponseDataSetGrid<AssocPreReqGrupo>(AssocPreReqGrupo.getDataSetInstance());
            response.addFields(AssocPreReqGrupo.Fields.values());
            response.addField(AssocPreReqGrupo.FK().id().CODEGRUPO());
            response.addField(AssocPreReqGrupo.FK().id().CODEPREREQ());

            // Both joins are normal joins, so an association whose pre-requisite or group row is
            // missing is not listed.
            response.addJoin(AssocPreReqGrupo.FK().tablePreRequisitos(), JoinType.NORMAL);
            response.addJoin(AssocPreReqGrupo.FK().tableGrupoPr(), JoinType.NORMAL);

            response.addFilter(new Filter(AssocPreReqGrupo.FK().id().CODEGRUPO(), FilterType.EQUALS, codeGrupo.toString()));

            response.setHandleRESTActions(true, false, false, true, null);

            return response;

        }

        return null;
    }

    // Read-only view of the same NotasCurso rows as getClassificacoesUci, with no action link and
    // no POST handling. It also uses the always-false filter when a key is missing.
    @OnAJAX("prioridadesUci")
    public IJSONResponse getPrioridadesUci() {

        JSONResponseDataSetGrid<NotasCurso> response = new JSONResponseDataSetGrid<NotasCurso>(NotasCurso.getDataSetInstance());
        response.addFields(NotasCurso.Fields.values());
        response.addField(NotasCurso.FK().tableNotas().CODENOTA());
        response.addField(NotasCurso.FK().tableNotas().DESCNOTA());

        response.addJoin(NotasCurso.FK().cursoInstituic(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(NotasCurso.FK().tableNotas(), JoinType.LEFT_OUTER_JOIN);

        if (codeCursoUci != null && codeInstituicUci != null) {

            response.addFilter(new Filter(NotasCurso.FK().cursoInstituic().id().CODECURSO(), FilterType.EQUALS, codeCursoUci.toString()));
            response.addFilter(new Filter(NotasCurso.FK().cursoInstituic().id().CODEINSTITUIC(), FilterType.EQUALS, codeInstituicUci.toString()));

            response.setHandleRESTActions(true, true, true, true, null);

        } else {

            response.addFilter(new Filter(FilterType.SQL, "1=2"));
        }

        return response;
    }

    // Grid of the candidacy regimes where both publico and activo are "S", sorted by regime code.
    // Each row's description comes from the procedure, falling back to the stored description on
    // SQLException.
    @OnAJAX("regimesCandidatura")
    public JSONResponseDataSetGrid<TableRegCand> getRegimesCandidatura() throws Exception {

        JSONResponseDataSetGrid<TableRegCand> response = new JSONResponseDataSetGrid<TableRegCand>(TableRegCand.getDataSetInstance());
        response.addFields(TableRegCand.Fields.values());
        response.addCalculatedField("descRegime", new AbstractCalcField() {

            @Override
            public String getValue(Object record, String calcFieldID) throws ConfigurationException {

                TableRegCand regCand = (TableRegCand) record;

                try {
                    /* Get implementation description from stored procedure */
                    ALRATROFactory.openTransaction(null);
                    org.hibernate.Session session = ALRATROFactory.getSession(null);
                    return CSSStoredProcedures.devolveDescricaoRegimeCandidatura(session, regCand.getCodeRegCand());
                } catch (SQLException e) {
                    return regCand.getDescRegCand();
                }
            }

            @Override
            public String getOrderByField() {

                return null;
            }
        });

        response.addFilter(new Filter("publico", FilterType.EQUALS, "S"));
        response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
        response.sortBy("codeRegCand");

        return response;
    }

    // Returns the candidate price-table id taken from the CXA configuration object.
    public Long getTabelaPrecoCandidatos() throws DataSetException {

        return ALRATROConfigs.getConfigCXA().getTablePrecosByCdPrecoCId();

    }

    // Grid of themes for the course. Each row links to its emoluments through
    // getEmolumentosTemasUci. A POST inserts a new course and theme association with an optional
    // regime.
    @OnAJAX("temasUci")
    public IJSONResponse getTemasUci() throws DataSetException {

        JSONResponseDataSetGrid<AssocTemasCurso> response = new JSONResponseDataSetGrid<AssocTemasCurso>(AssocTemasCurso.getDataSetInstance());
        response.addFields(AssocTemasCurso.Fields.values());
        response.addField(AssocTemasCurso.FK().tableRegCand().CODEREGCAND());
        response.addField(AssocTemasCurso.FK().tableRegCand().DESCREGCAND());
        response.addField(AssocTemasCurso.FK().tableTemas().CODETEMA());
        response.addField(AssocTemasCurso.FK().tableTemas().DESCTEMA());
        response.addCalculatedField("emolumentos", new AbstractActionCalcField() {

            @Override
            protected List<String> getActions(Object record) throws ConfigurationException {

                AssocTemasCurso associacao = (AssocTemasCurso) record;

                List<String> list = new ArrayList<String>();
                // Only the theme code goes into the JS call. The emolument grid then uses it as
                // codeTema together with the current codeCursoUci.
                list.add("<a href='javascript:abrirEmolumentosUci(" + associacao.getId().getCodeTema() + ");'>" + messages.get("emolumentos") + "</a>");
                return list;

            }
        });

        response.addJoin(AssocTemasCurso.FK().tableTemas(), JoinType.NORMAL);
        // The regime is a left outer join because it is optional on insert. The theme is a normal
        // join, so rows without a theme are not listed.
        response.addJoin(AssocTemasCurso.FK().tableRegCand(), JoinType.LEFT_OUTER_JOIN);

        if (codeCursoUci != null) {

            response.addFilter(new Filter(AssocTemasCurso.FK().id().CODECURSO(), FilterType.EQUALS, codeCursoUci.toString()));

            response.setHandleRESTActions(true, true, true, true, null);

            if (context.getRequest().getRestAction() == RESTAction.POST) {

                Map<String, String> fields = response.getBeanAttributesFromJSONRequestBody(context);

                AssocTemasCursoId assocTemasCursoId = new AssocTemasCursoId();
                assocTemasCursoId.setCodeCurso(codeCursoUci);
                // The theme code is required. parseLong throws NumberFormatException when the key
                // is missing or not numeric.
                assocTemasCursoId.setCodeTema(Long.parseLong(fields.get("tableTemas.codeTema")));

                AssocTemasCurso assocTemasCurso = new AssocTemasCurso();
                assocTemasCurso.setId(assocTemasCursoId);

                if (StringUtils.isNotBlank(fields.get("tableRegCand.codeRegCand"))) {
                    assocTemasCurso.setTableRegCandProxyFromId(Long.parseLong(fields.get("tableRegCand.codeRegCand")));
                }

                assocTemasCurso = (AssocTemasCurso) AssocTemasCurso.getDataSetInstance()
                        .insert(assocTemasCurso);

                // The inserted association is re-read through the grid's query before it is
                // returned, as in getContigentesUci.
                AssocTemasCurso assocTemasCursoInserido = (AssocTemasCurso) response.getRESTfulExecutor()
                        .getRecordFromQuery(assocTemasCurso);

                response.setActionResponse(new RESTfullResponse(true, assocTemasCursoInserido));
            }

        } else {

            response.addFilter(new Filter(FilterType.SQL, "1=2"));
        }

        return response;
    }

    // Builds the two-level navigation tree. The "configuracoesUci" node has four children: themes,
    // pre-requisite groups, classifications and average formulas. The "configuracoesLetivasUci"
    // node has two children: contingents and juries. Labels come from messages.
    public List<TreeItemDefinition> getUciTreeItems() throws Exception {

        List<TreeItemDefinition> items = new ArrayList<TreeItemDefinition>();

        TreeItemDefinition configuracoesItem = new TreeItemDefinition("configuracoesUci", (String) messages.get("configuracoesGerais"));

        TreeItemDefinition temasItem = new TreeItemDefinition("temasUci", (String) messages.get("temas"));
        TreeItemDefinition gruposPreRequisitosItem = new TreeItemDefinition("gruposPreRequisitosUci", (String) messages.get("gruposPreRequisitos"));
        TreeItemDefinition classificacoesItem = new TreeItemDefinition("classificacoesUci", (String) messages.get("classificacoes"));
        TreeItemDefinition formulaCalculoMediasItem = new TreeItemDefinition("formulasCalculoMediasUci", (String) messages.get("formulasCalculoMedias"));

        configuracoesItem.getItems().add(temasItem);
        configuracoesItem.getItems().add(gruposPreRequisitosItem);
        configuracoesItem.getItems().add(classificacoesItem);
        configuracoesItem.getItems().add(formulaCalculoMediasItem);

        items.add(configuracoesItem);

        TreeItemDefinition configuracoesLetivasItem = new TreeItemDefinition("configuracoesLetivasUci", (String) messages.get("configuracoesLetivas"));

        TreeItemDefinition contigentesItem = new TreeItemDefinition("contingentesUci", (String) messages.get("contigentes"));
        TreeItemDefinition jurisItem = new TreeItemDefinition("jurisUci", (String) messages.get("juris"));

        configuracoesLetivasItem.getItems().add(contigentesItem);
        configuracoesLetivasItem.getItems().add(jurisItem);

        items.add(configuracoesLetivasItem);

        return items;
    }

    // Wraps the same items in a tree response with the first level expanded, so both top nodes
    // show their children at once.
    @OnAJAX("uciTreeItems")
    public IJSONResponse getUciTreeItemsAjax() throws Exception {

        JSONResponseTree response = new JSONResponseTree(getUciTreeItems());
        response.setFirstLevelExpanded(true);

        return response;
    }

    // Yes and no options with values "S" and "N", the same flag values the contingent defaults and
    // regime filters use.
    public List<Option<String>> getYesno() {

        List<Option<String>> list = new ArrayList<Option<String>>();
        list.add(new Option<String>("S", messages.get("sim")));
        list.add(new Option<String>("N", messages.get("nao")));
        return list;
    }

}
