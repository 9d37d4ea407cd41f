/*
 * Backs a back-office screen for financial institutions. It serves the AJAX grids and combo boxes
 * for institutions, their associated institutions, SIBS entities and document numbering series,
 * and it handles the forms that create and edit them. The selected institution arrives as
 * idIFinanceiraAjax and scopes the associations grid, the series grid and the open-series check;
 * without it the two grid handlers return null. Validation methods add entries to parameterErrors
 * or discard them, and both submit handlers act only when no errors remain. New institution ids
 * and series ids are computed as the current maximum plus one. The insert form writes the
 * institution, its optional association and SIBS rows and six series inside one transaction.
 */
package pt.bratevex.alratro.entities.cxa.configuracoes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.features.Feature;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.model.RuleForAttribute;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorList;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.AuthorizationManagerException;
import pt.bratevex.dif.features.business.IFeature;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.GroupFunction;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.TemplateFieldsCalc;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.cxa.configuracoes.calcfield.InstituicoesFinActionsCalcField;
import pt.bratevex.alratro.entities.cxa.configuracoes.calcfield.SeriesDocActionsCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cxa.AssociacaoIfIs;
import pt.bratevex.alratro.model.data.cxa.AssociacaoIfIsId;
import pt.bratevex.alratro.model.data.cxa.ContaBanc;
import pt.bratevex.alratro.model.data.cxa.EntidadeSibs;
import pt.bratevex.alratro.model.data.cxa.EntidadeSibsId;
import pt.bratevex.alratro.model.data.cxa.Ifinanceira;
import pt.bratevex.alratro.model.data.cxa.NumeracaoDoc;
import pt.bratevex.alratro.model.data.cxa.NumeracaoDocId;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(
        name = "Lista de instituições financeiras",
        service = "CXAConfiguracoesService"
)
@BusinessNode(name = "AlraTro BO/CXA/Configuracoes/Lista de instituições financeiras")
@View(target="cxa/configuracoes/ListaInstituicoesFin.jsp")
@Callback
public class ListaInstituicoesFin extends AbstractALRATROStage {

	/**
	 * Defaults to true, so the series grid starts limited to series that are usable now;
	 * getSeriesDocs adds the raw SQL date and limit filter only while this is true.
	 */
	@Parameter(
		linkToForm = "seriesDocsGridFilter",
		defaultValue = "true"
	)
	public Boolean atualFilter;
	/**
	 * Blank or null adds no document-type filter; otherwise the value is passed unchanged to an IN
	 * filter in getSeriesDocs.
	 */
	@Parameter(linkToForm = "seriesDocsGridFilter")
	public String tipoDocFilter;
	/**
	 * Defaults to P, so the series grid first shows only rows whose tipoSerie is P; a blank value
	 * removes that filter.
	 */
	@Parameter(
		linkToForm = "seriesDocsGridFilter",
		defaultValue = "P"
	)
	public String tipoSerieFilter;
	@ParameterBean(
		linkToForm = "instituicoesAssociadasGridForm"
	)
	protected AssociacaoIfIs associacaoIfIs;
	@Context
	protected IDIFContext context;
	/**
	 * Bound from entidadeSIBSForm; submitEntidadeSIBSForm overwrites its semIniTerDig from the raw
	 * request and then merges it over the stored row. The rules tie semanaInicial to metodoCalc
	 * values S and F, and semIniTerDig to F, with the DISABLE action.
	 */
	@ParameterBean(
		linkToForm = "entidadeSIBSForm",
		rules = {@RuleForAttribute(
	    attributeID = "metodoCalc", 
	    value = "S,F", 
	    parameters = "semanaInicial", 
	    ruleId = "dependent", 
	    action = ParameterRuleAction.DISABLE
	),
		@RuleForAttribute(
		    attributeID = "metodoCalc", 
		    value = "F", 
		    parameters = "semIniTerDig", 
		    ruleId = "dependent", 
		    action = ParameterRuleAction.DISABLE
		)}
	)
	protected EntidadeSibs entidadeSibs;
	/**
	 * Checked against the current session by getCanCriarSerieFaturacao; it is active by default
	 * and tied to the cxa_users access group.
	 */
	@Feature(
		id = "cxa_instituicoesfinanceiras_seriesdocumentos_criarseriefaturacao",
		name = "AlraTro BO/CXA/Instituições Financeiras/Séries/Permitir a gestão de séries de faturação",
		activeByDefault = true,
		accessGroup = "cxa_users"
	)
	protected IFeature featureCriarSerieFaturacao;
	/**
	 * Id of the institution selected on the page; getInstituicoesAssociadas, getSeriesDocs and
	 * validateSeriesDocsGridForm do their work only when it is not null.
	 */
	@Parameter
	protected Long idIFinanceiraAjax;
	@ParameterBean(
		linkToForm = "insertInstituicoesFinForm"
	)
	protected Ifinanceira ifinanceira;
	/**
	 * submitinsertInstituicoesFinForm sets the new id and the name on this bean and inserts it as
	 * the institution record.
	 */
	@ParameterBean(
		linkToForm = "instituicoesFinForm"
	)
	protected Ifinanceira ifinanceiraInsertForm;
	/**
	 * Declared required, but the submit handler reads the per-type values from raw request keys
	 * built as insertinstituicoesfinform plus dtini, liminf, serie or descserie plus the lowercase
	 * type, e.g. insertinstituicoesfinformdtininc, rather than from these fields.
	 */
	@Parameter(
		constraints = "required",
		linkToForm = "insertInstituicoesFinForm"
	)
	protected Date insertInstituicoesFinFormDtIniF;
	@Parameter(
		constraints = "required",
		linkToForm = "insertInstituicoesFinForm"
	)
	protected Date insertInstituicoesFinFormDtIniNC;
	@Parameter(
		constraints = "required",
		linkToForm = "insertInstituicoesFinForm"
	)
	protected Date insertInstituicoesFinFormDtIniNR;
	@Parameter(
		constraints = "required",
		linkToForm = "insertInstituicoesFinForm"
	)
	protected Date insertInstituicoesFinFormDtIniR;
	@Parameter(
		constraints = "required",
		linkToForm = "insertInstituicoesFinForm"
	)
	protected Date insertInstituicoesFinFormDtIniRE;
	@Parameter(
		constraints = "required",
		linkToForm = "insertInstituicoesFinForm"
	)
	protected Date insertInstituicoesFinFormDtIniRN;
	@Parameter(
		constraints = "required",
		linkToForm = "insertInstituicoesFinForm"
	)
	protected Long insertInstituicoesFinFormLimInfF;
	@Parameter(
		constraints = "required",
		linkToForm = "insertInstituicoesFinForm"
	)
	protected Long insertInstituicoesFinFormLimInfNC;
	@Parameter(
		constraints = "required",
		linkToForm = "insertInstituicoesFinForm"
	)
	protected Long insertInstituicoesFinFormLimInfNR;
	@Parameter(
		constraints = "required",
		linkToForm = "insertInstituicoesFinForm"
	)
	protected Long insertInstituicoesFinFormLimInfR;
	@Parameter(
		constraints = "required",
		linkToForm = "insertInstituicoesFinForm"
	)
	protected Long insertInstituicoesFinFormLimInfRE;
	@Parameter(
		constraints = "required",
		linkToForm = "insertInstituicoesFinForm"
	)
	protected Long insertInstituicoesFinFormLimInfRN;
	@Parameter(
		constraints = "required",
		linkToForm = "insertInstituicoesFinForm"
	)
	protected String insertInstituicoesFinFormSerieF;
	@Parameter(
		constraints = "required",
		linkToForm = "insertInstituicoesFinForm"
	)
	protected String insertInstituicoesFinFormSerieNC;
	@Parameter(
		constraints = "required",
		linkToForm = "insertInstituicoesFinForm"
	)
	protected String insertInstituicoesFinFormSerieNR;
	@Parameter(
		constraints = "required",
		linkToForm = "insertInstituicoesFinForm"
	)
	protected String insertInstituicoesFinFormSerieR;
	@Parameter(
		constraints = "required",
		linkToForm = "insertInstituicoesFinForm"
	)
	protected String insertInstituicoesFinFormSerieRE;
	@Parameter(
		constraints = "required",
		linkToForm = "insertInstituicoesFinForm"
	)
	protected String insertInstituicoesFinFormSerieRN;
	/**
	 * The handler reads this from key insertinstituicoesfinformcodeinst and parses it with
	 * Long.parseLong; codeSibs below is read the same way from insertinstituicoesfinformcodesibs.
	 */
	@Parameter(
		constraints = "required",
		linkToForm = "insertInstituicoesFinForm"
	)
	protected Long insertInstituicoesFinFormcodeInst;
	@Parameter(
		constraints = "required",
		linkToForm = "insertInstituicoesFinForm"
	)
	protected Long insertInstituicoesFinFormcodeSibs;
	/**
	 * Localised texts keyed by message id; they supply labels, combo options and error texts
	 * throughout.
	 */
	@InjectMessages
	protected Map<String, String> messages;
	@ParameterBean(
		linkToForm = "seriesDocsGridForm"
	)
	protected NumeracaoDoc numeracaoDoc;
	/**
	 * Errors for the current submit; the validation methods add or discard entries, and both
	 * submit handlers do nothing when any remain.
	 */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	/**
	 * Wraps the feature check for the current session; the series grid passes the result to its
	 * actions column.
	 */
	public Boolean getCanCriarSerieFaturacao() throws AuthorizationManagerException {
		return Boolean.valueOf(this.featureCriarSerieFaturacao.hasAccess(
				this.context.getSession()
				));
	}

	@OnAJAX("contasBancarias")
	public IJSONResponse getContasBancarias() {
		JSONResponseDataSetComboBox<ContaBanc> response = new JSONResponseDataSetComboBox(
				ContaBanc.getDataSetInstance(), "descricaoCalc", 
				Boolean.valueOf(false));

		// The label is the description, a space, the contaBancariaCalc message, a space, the
		// account number and a closing parenthesis. Sorting on this column uses descricao, because
		// the label itself is not a stored field.
		response.addCalculatedField("descricaoCalc", new AbstractCalcField() {
			public String getOrderByField() {
				return "descricao";
			}

			public String getValue(Object record, String calcFieldID)
					throws ConfigurationException {
				ContaBanc conta = (ContaBanc) record;
				return conta.getDescricao() + " " + 
					ListaInstituicoesFin.this.messages.get("contaBancariaCalc") 
					+ " " + conta.getConta() + ")";
			}
		});
		return response;
	}

	/**
	 * Read from the CXA configuration on each call; getSeriesDocs gives new series the RIC default
	 * only when this equals S.
	 */
	public String getInstModoRic() throws DataSetException {
		return ALRATROConfigs.getConfigCXA().getInstModoRic();
	}

	@OnAJAX("instituicoesAssociadasAjax")
	public IJSONResponse getInstituicoesAssociadas() throws DataSetException {
		// Without a selected institution there is nothing to list, so the handler returns null.
		if (this.idIFinanceiraAjax != null) {
			JSONResponseDataSetGrid<AssociacaoIfIs> response = new 
					JSONResponseDataSetGrid(AssociacaoIfIs.getDataSetInstance());

			response.setHandleRESTActions(true, true, true, true, null);
			// New rows receive the selected institution id, so inserts through the grid stay
			// inside the filtered set.
			response.addDefaultValueForNewRecords(
					AssociacaoIfIs.FK().id().IDIFINANCEIRA(), 
					this.idIFinanceiraAjax.toString());
			response.setFields(AssociacaoIfIs.Fields.values());
			response.addField(AssociacaoIfIs.FK().id().IDIFINANCEIRA());
			response.addField(AssociacaoIfIs.FK().id().IDINSTITUICAO());
			// The left outer join keeps association rows even when no matching institution row is
			// found.
			response.addField(AssociacaoIfIs.FK().tableInstituic().CODEINSTITUIC(), 
					JoinType.LEFT_OUTER_JOIN);
			response.addField(AssociacaoIfIs.FK().tableInstituic().DESCINSTITUIC());
			response.addFilter(new Filter(AssociacaoIfIs.FK().id().IDIFINANCEIRA(), 
					FilterType.EQUALS, this.idIFinanceiraAjax.toString()));
			// Added as a mandatory sort by institution code, unlike the default sorts used by the
			// other grids.
			response.addMandatorySort(new Sort(SortMode.ASCENDING,
					AssociacaoIfIs.FK().tableInstituic().CODEINSTITUIC()));
			return response;
		}
			return null;
	}

	@OnAJAX("instituicoesFin")
	public IJSONResponse getInstituicoesFin() {
		JSONResponseDataSetGrid<Ifinanceira> response = new 
				JSONResponseDataSetGrid(Ifinanceira.getDataSetInstance());

		response.setHandleRESTActions(true, true, true, true, null);
		// Renders each row as the id in brackets followed by the name, e.g. [7] and then the nome.
		response.addCalculatedField("instFin", new TemplateFieldsCalc("["
				+ "${" + Ifinanceira.FK().IDIFINANCEIRA() + "}] " + "${" 
				+ Ifinanceira.FK().NOME() + "}"));
		
		response.addCalculatedField("actions", new InstituicoesFinActionsCalcField(this.messages));
		
		response.setFields(Ifinanceira.Fields.values());
		// Left outer joins keep institutions that lack a bank entity, branch, postal code or
		// nationality.
		response.addField(Ifinanceira.FK().tableEntbanc().CODEENTBANC(),
				JoinType.LEFT_OUTER_JOIN);
		response.addField(Ifinanceira.FK().tableEntbanc().DESCENTBANC(),
				JoinType.LEFT_OUTER_JOIN);
		response.addField(Ifinanceira.FK().tableBalcao().CODEBALCAO(),
				JoinType.LEFT_OUTER_JOIN);
		response.addField(Ifinanceira.FK().tableBalcao().DESCBALCAO(),
				JoinType.LEFT_OUTER_JOIN);
		response.addField(Ifinanceira.FK().tablePostais().id().path(),
				JoinType.LEFT_OUTER_JOIN);
		response.addField(Ifinanceira.FK().tableNatural().CODENATURAL(),
				JoinType.LEFT_OUTER_JOIN);
		response.addField(Ifinanceira.FK().tableNatural().DESCNATURAL(),
				JoinType.LEFT_OUTER_JOIN);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, 
				Ifinanceira.FK().IDIFINANCEIRA()));
		return response;
	}

	@OnAJAX("instituicoesList")
	public IJSONResponse getInstituicoesList() throws Exception {
		JSONResponseDataSetGrid<TableInstituic> response = new 
				JSONResponseDataSetGrid(TableInstituic.getDataSetInstance());

		response.setFields(TableInstituic.FK().CODEINSTITUIC());
		response.addField(TableInstituic.FK().DESCINSTITUIC());
		// exclude inst fin associadas das listas de associacao
		response.addJoin(TableInstituic.FK().associacaoIfIses(),JoinType.LEFT_OUTER_JOIN);
		// The IS_NULL filter on the joined association keeps only institutions with no association
		// to any financial institution. For example, an institution already linked to institution
		// 3 drops out of every list.
		response.addFilter(new Filter(TableInstituic.FK().associacaoIfIses().id().IDIFINANCEIRA(), FilterType.IS_NULL));
		response.addDefaultSort(new Sort(SortMode.ASCENDING,TableInstituic.FK().CODEINSTITUIC()));
		return response;
	}

	/**
	 * Two options, N and S, in that order, with labels taken from messages.
	 */
	public List<Option<String>> getMetodoAtribuicao() {
		List<Option<String>> options = new java.util.ArrayList();
		options.add(new Option("N", this.messages.get("metodoAtribuicaoN")));
		options.add(new Option("S", this.messages.get("metodoAtribuicaoS")));
		return options;
	}

	/**
	 * Four country codes, each labelled from messages, kept in the order added.
	 */
	public List<Option<String>> getPaisNumeroDigitos() {
		List<Option<String>> options = new 
				java.util.ArrayList();
		options.add(new Option("PT", this.messages.get("paisPT")));
		options.add(new Option("MZ", this.messages.get("paisMZ")));
		options.add(new Option("CV", this.messages.get("paisCV")));
		options.add(new Option("AO", this.messages.get("paisAO")));
		return options;
	}

	/**
	 * Builds the initial-week choices from the raw metodoCalc request value. The default range is
	 * 1 to 52; N yields only 0, and F yields 0 to 99.
	 */
	@OnAJAX("semanaInicial")
	public IJSONResponse getSemanaInicial() {
		Map<String, Object> params = this.context.getRequest()
				.getParameters();
		String metodoCalc = (String) params.get("entidadesibsformmetodocalc");
		int min = 1;
		int max = 52;
		if ("N".equals(metodoCalc)) {
			min = 0;
			max = 0;
		} else if ("F".equals(metodoCalc)) {
			min = 0;
			max = 99;
		}
    // Keys and labels are the same numbers as strings. LinkedHashMap together with setNoSort keeps
    // them in numeric order instead of string order, where 10 would come before 2.
    Map<String, String> results = new java.util.LinkedHashMap();
    for (int i = min; i <= max; i++) {
      results.put(String.valueOf(i), String.valueOf(i));
    }
    JSONResponseComboBox response = new JSONResponseComboBox();
    response.setRecords(results);
    response.setNoSort(true);
    return response;
  }

	@OnAJAX("seriesDocsAjax")
	public IJSONResponse getSeriesDocs() throws Exception {
		// Without a selected institution the grid has no scope, so null is returned.
		if (this.idIFinanceiraAjax != null) {
			JSONResponseDataSetGrid<NumeracaoDoc> response = new JSONResponseDataSetGrid(
					NumeracaoDoc.getDataSetInstance());

			response.setHandleRESTActions(true, true, true, true, null);

			response.setFields(NumeracaoDoc.Fields.values());
			response.addField(NumeracaoDoc.FK().id().IDIFINANCEIRA());
			response.addField(NumeracaoDoc.FK().id().IDSERIE());
			response.addField(NumeracaoDoc.FK().id().TIPODOC());
			// operacao is not a bean column; listing it lets PUT bodies carry abrir or fechar,
			// which are read further down.
			response.addField("operacao");
			
			// The actions column receives the current user's series-management permission.
			response.addCalculatedField("actions", new SeriesDocActionsCalcField(this.messages, this.getCanCriarSerieFaturacao()));
			response.addCalculatedField("readonlyCalc", 
          new Decode("tipoSerie", "I,true,P,false,R,false,C,false,S,false"));

			response.addFilter(new Filter(
					NumeracaoDoc.FK().id().IDIFINANCEIRA(), 
					FilterType.EQUALS, this.idIFinanceiraAjax.toString()));
			if (StringUtils.isNotBlank(this.tipoDocFilter)) {
				response.addFilter(new Filter(NumeracaoDoc.FK().id().TIPODOC(),
								FilterType.IN, this.tipoDocFilter));
			}
			if (StringUtils.isNotBlank(this.tipoSerieFilter))
				response.addFilter(new Filter("tipoSerie", 
						FilterType.EQUALS, this.tipoSerieFilter));
			// Keeps series whose period covers today, with a null final date counting as open, and
			// whose last number is still below the upper limit. A null limit becomes last plus
			// one, so the check passes. E.g. last 10 with limit 10 is excluded, last 9 is
			// included, and no limit is always included.
			if (this.atualFilter) {
				response.addFilter(new Filter(
					NumeracaoDoc.FK().id().TIPODOC(),
					FilterType.SQL,
					"TRUNC(SYSDATE) BETWEEN DT_INICIAL AND NVL(DT_FINAL, SYSDATE) AND NVL(NR_ULT_DOC, 0) < NVL(LIM_SUPERIOR, NVL(NR_ULT_DOC, 0)+1)"
				));
			}

			// Rows are ordered by series id, then by document type.
			response.addMandatorySort(
					new Sort(SortMode.ASCENDING, 
							NumeracaoDoc.FK().id().IDSERIE()));
			response.addMandatorySort(
					new Sort(SortMode.ASCENDING, 
							NumeracaoDoc.FK().id().TIPODOC()));

			// For POST, default values for the new row are placed on the response.
			if (this.context.getRequest().getRestAction() == RESTAction.POST) {
				Long lastserie = new Long(0L);

				Map<String, String> params = response
						.getBeanAttributesFromJSONRequestBody(this.context);

				// tipoDoc comes from the JSON body; without it the max query is skipped and the
				// new series id becomes 1.
				String tipoDocParam = (String) 
						params.get(NumeracaoDoc.FK().id().TIPODOC());
				try {
					if (tipoDocParam != null){
						// The next series id is the highest idSerie for this institution and
						// document type plus one, e.g. existing 1, 2 and 4 give 5. If any step of
						// the chain yields null, the NullPointerException is caught and numbering
						// restarts at 1.
						lastserie = ((NumeracaoDoc) NumeracaoDoc.getDataSetInstance()
								.query()
								.addGroupFunction(GroupFunction.MAX, 
										NumeracaoDoc.FK().id().IDSERIE())
								.equals(NumeracaoDoc.FK().id().IDIFINANCEIRA(), 
										Long.toString(this.idIFinanceiraAjax.longValue()))
								.equals(NumeracaoDoc.FK().id().TIPODOC(), 
										tipoDocParam).singleValue())
								.getGroupMax("id_idSerie").longValue();
						if (lastserie == null)
							lastserie = Long.valueOf(0L);
					}		
				} catch (java.lang.NullPointerException e) {
					lastserie = Long.valueOf(0L);
				} 
				
				lastserie = Long.valueOf(lastserie.longValue() + 1L);
				response.addDefaultValueForNewRecords(
						NumeracaoDoc.FK().id().IDSERIE(), 
						Long.toString(lastserie.longValue()));
				response.addDefaultValueForNewRecords(
						NumeracaoDoc.FK().id().IDIFINANCEIRA(), 
						Long.toString(this.idIFinanceiraAjax.longValue()));
				
					response.addDefaultValueForNewRecords(
						NumeracaoDoc.FK().SERIEINCTIPDOC(), "S");
				
				// serieRic defaults to S only when the CXA config instModoRic is S; otherwise no
				// default is set for it here.
				String instmodoric = getInstModoRic();
				if ("S".equals(instmodoric)) {
					response.addDefaultValueForNewRecords(
							NumeracaoDoc.FK().SERIERIC(), "S");
				}

			}
			
			// For PUT, operacao in the body decides whether the final date is cleared or derived.
			if (this.context.getRequest().getRestAction() == RESTAction.PUT) {
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(this.context);
				
				//Se for abertura da série, coloca a data final a null
				String operacao = (String) params.get("operacao");
				// abrir writes a null dateFinal into the attribute map read from the body.
				if ("abrir".equals(operacao)){
					params.put("dateFinal", null);
				}
				
				
				//Define a data final
				else if ("fechar".equals(operacao)){
					
					// The stored series is loaded by the id in the body to find its last document
					// date, falling back to its initial date when there is none.
					String id = (String) params.get("id");
					
					NumeracaoDoc serie = (NumeracaoDoc) NumeracaoDoc.getDataSetInstance().get(id);
					Date data;
					if(serie.getDateUltDoc() != null)
						data = serie.getDateUltDoc();
					else
						data = serie.getDateInicial();
					
					// The final date is 31 December of that date's year at midnight; e.g. a last
					// document in year Y closes the series on 31/12/Y. It is then formatted back
					// to text for the map.
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(data); 
					String ano = String.valueOf(calendar.get(Calendar.YEAR));
					Date dataFinal = DateUtils.stringToDate("31/12/" + ano + " 00:00:00");
					
					params.put("dateFinal", DateUtils.simpleDateToString(dataFinal));
				}
			}
			
			
			return response;
		}
		return null;
	}

	/**
	 * Digits 0 to 9 as both value and label.
	 */
	public List<Option<String>> getTerceiroDigito() {
		List<Option<String>> options = new java.util.ArrayList();
		for (int i = 0; i <= 9; i++)
			options.add(new Option(String.valueOf(i),String.valueOf(i)));
		return options;
	}

	/**
	 * The same six document types, in the same order, that submitinsertInstituicoesFinForm creates
	 * series for; setNoSort keeps that order.
	 */
	@OnAJAX("tipoDocList")
	public IJSONResponse getTipoDocList() {
		Map<String, String> results = new java.util.LinkedHashMap();

		results.put("F", this.messages.get("fatura"));
		results.put("NC", this.messages.get("notacredito"));
		results.put("NR", this.messages.get("notareembolso"));
		results.put("R", this.messages.get("recibo"));
		results.put("RE", this.messages.get("reciboestorno"));
		results.put("RN", this.messages.get("recibonotacredito"));

		JSONResponseComboBox response = new JSONResponseComboBox();
		response.setRecords(results);
		response.setNoSort(true);
		return response;
	}

	/**
	 * Loads the SIBS entity of the institution given by the id request parameter. Normal joins
	 * require the institution, payment type and currency rows, while the bank account is optional.
	 */
	@OnAJAX("entidadeSIBSForm")
	public EntidadeSibs loadEntidadeSIBSForm() throws IllegalAccessException, DataSetException, InstantiationException {
		String id = (String) this.context.getRequest().getParameter("id");
		EntidadeSibs registo = (EntidadeSibs) EntidadeSibs
				.getDataSetInstance().query()
			.addJoin(EntidadeSibs.FK().ifinanceira(), JoinType.NORMAL)
			.addJoin(EntidadeSibs.FK().tableTippag(), JoinType.NORMAL)
			.addJoin(EntidadeSibs.FK().tableMoedas(), JoinType.NORMAL)
			.addJoin(EntidadeSibs.FK().contaBanc(), JoinType.LEFT_OUTER_JOIN)
			.equals(EntidadeSibs.FK().ifinanceira().IDIFINANCEIRA(), id).singleValue();
		return registo;
	}

	/**
	 * Returns true only when there are no parameter errors and a row with the submitted
	 * institution and entity ids exists. In that case the bound bean is merged over the stored row
	 * and updated; a missing row returns false and nothing is inserted.
	 */
	@OnAJAXSubmit("entidadeSIBSForm")
	public boolean submitEntidadeSIBSForm() throws Exception {
		boolean result = false;

		if (!this.parameterErrors.hasErrors()) {
			Map<String, Object> params = this.context.getRequest().getParameters();

			String idIFinanceira = (String) params.get("entidadesibsformid_idifinanceira");
			String idEntidade = (String) params.get("entidadesibsformid_entidade");
			// semIniTerDig is read straight from the request and converted to Long. It replaces
			// whatever the bean binding produced.
			String semIniTerDigPar = StringUtils.toStringOrNull(params.get("entidadesibsformseminiterdig"));
			// A blank value clears the field; non-numeric text makes Long.valueOf throw
			// NumberFormatException.
			Long semIniTerDig = StringUtils.isNotBlank(semIniTerDigPar) ? Long.valueOf(semIniTerDigPar.trim()) : null;
			
			this.entidadeSibs.setSemIniTerDig(semIniTerDig);
			
			EntidadeSibs entidadeSibsInDB = (EntidadeSibs) this.alratro.getCXA()
					.getEntidadeSibsDataSet().query()
				.equals(EntidadeSibs.FK().id().IDIFINANCEIRA(), idIFinanceira)
				.equals(EntidadeSibs.FK().id().ENTIDADE(), idEntidade).singleValue();
			if (entidadeSibsInDB != null) {
				// Merges the form values onto the loaded row with an empty relations array, so the
				// update keeps the stored identity.
				entidadeSibsInDB = (EntidadeSibs) Form.mergeBean(entidadeSibsInDB, this.entidadeSibs, this.context, "entidadeSIBSForm", new AbstractBeanRelationsAttributes.AbstractRelations[0]);

				this.alratro.getCXA().getEntidadeSibsDataSet().update(entidadeSibsInDB);
				result = true;
			}
		}
		return result;
	}

	@OnAJAXSubmit("insertInstituicoesFinForm")
	public boolean submitinsertInstituicoesFinForm() throws Exception {
		boolean result = false;
		boolean wasActive = ALRATROFactory.openTransaction(null);
		try {
			if (!this.parameterErrors.hasErrors())
			{
				Long lastInstFin = new Long(0L);
				try {
					// The new id is the current maximum institution id plus one; if the max query
					// yields null, the caught NullPointerException makes it 1.
					lastInstFin = 
							((Ifinanceira) Ifinanceira.getDataSetInstance().query()
							.addGroupFunction(GroupFunction.MAX, Ifinanceira.FK().IDIFINANCEIRA())
							.singleValue())
							.getGroupMax(Ifinanceira.FK().IDIFINANCEIRA()).longValue();
					if (lastInstFin == null)
						lastInstFin = Long.valueOf(0L);
				} catch (java.lang.NullPointerException e) {
					lastInstFin = Long.valueOf(0L);
				}
				lastInstFin = Long.valueOf(lastInstFin.longValue() + 1L);

				this.ifinanceiraInsertForm.setIdIfinanceira(lastInstFin);
				// The name is read from the raw key insertinstituicoesfinformnome. replaceAll
				// applies only to the literal nome, so the key is simply concatenated and
				// lowercased.
				String nomePar = StringUtils.toStringOrNull(
						this.context.getRequest().getParameters().get(
								("insertinstituicoesfinform"
										+ "nome".replaceAll("\\.", "_"))
										.toLowerCase()));
				this.ifinanceiraInsertForm.setNome(nomePar);
				
				Ifinanceira insertedRecordIfinanceira = 
						(Ifinanceira) Ifinanceira.getDataSetInstance()
						.insert(this.ifinanceiraInsertForm);
				
				// The association row is created only when codeInst is sent; Long.parseLong throws
				// on non-numeric text, which ends in a rollback.
				String codeInst = 
						StringUtils.toStringOrNull(this.context.getRequest().getParameters().get("insertinstituicoesfinformcodeinst"));
				if (codeInst != null) {
					AssociacaoIfIsId associacaoIfIsID = new AssociacaoIfIsId();
					associacaoIfIsID.setIdIfinanceira(lastInstFin);
					associacaoIfIsID.setIdInstituicao(Long.parseLong(codeInst));
					
					AssociacaoIfIs associacaoIfIs = new AssociacaoIfIs();
					associacaoIfIs.setId(associacaoIfIsID);
					
					associacaoIfIs = (AssociacaoIfIs) AssociacaoIfIs.getDataSetInstance().insert(associacaoIfIs);
				}
				String codeSibs = 
						StringUtils.toStringOrNull(this.context.getRequest().getParameters().get("insertinstituicoesfinformcodesibs"));
				// The SIBS entity row is created only when codeSibs is sent, keyed by the new
				// institution id and the parsed entity number.
				if (codeSibs != null) {
					EntidadeSibsId entidadeSibsID = new EntidadeSibsId();
					entidadeSibsID.setIdIfinanceira(lastInstFin);
					entidadeSibsID.setEntidade(Long.parseLong(codeSibs));

					EntidadeSibs entidadeSibs = new EntidadeSibs();
					entidadeSibs.setId(entidadeSibsID);
					
					entidadeSibs = (EntidadeSibs) EntidadeSibs.getDataSetInstance().insert(entidadeSibs);
				}
				Long lastSerie = new Long(0L);
				
				// One series is created for each of the six document types.
				List<String> tipoDocList = Arrays.asList(new String[] { "F", "NC", "NR", "R", "RE", "RN" });
				
				for (String tipoDocParam : tipoDocList) {
					// For a freshly created institution the max is normally absent, so each type
					// starts at series 1.
					try {
						lastSerie = ((NumeracaoDoc) NumeracaoDoc.getDataSetInstance().query()
								.addGroupFunction(GroupFunction.MAX, NumeracaoDoc.FK().id().IDSERIE())
								.equals(NumeracaoDoc.FK().id().IDIFINANCEIRA(), Long.toString(lastInstFin.longValue()))
								.equals(NumeracaoDoc.FK().id().TIPODOC(), tipoDocParam).singleValue())
								.getGroupMax(NumeracaoDoc.FK().id().IDSERIE()).longValue();
						if (lastSerie == null)
							lastSerie = Long.valueOf(0L);
					} catch (NullPointerException e) {
						lastSerie = Long.valueOf(0L);
					}
					lastSerie = Long.valueOf(lastSerie.longValue() + 1L);
					
					// Each value is read from a key suffixed with the lowercase type, e.g.
					// insertinstituicoesfinformserierne for RE.
					String seriePar = 
					  StringUtils.toStringOrNull(this.context.getRequest().getParameters().get("insertinstituicoesfinformserie" + tipoDocParam
					      .toLowerCase()));
					String dtIniPar = 
					  StringUtils.toStringOrNull(this.context.getRequest().getParameters().get("insertinstituicoesfinformdtini" + tipoDocParam
					      .toLowerCase()));
					String LimInfPar = 
					  StringUtils.toStringOrNull(this.context.getRequest().getParameters().get("insertinstituicoesfinformliminf" + tipoDocParam
					      .toLowerCase()));
					String descSeriePar = 
					  StringUtils.toStringOrNull(this.context.getRequest().getParameters().get("insertinstituicoesfinformdescserie" + tipoDocParam
					      .toLowerCase()));
					
					NumeracaoDocId numeracaoDocID = new NumeracaoDocId();
					numeracaoDocID.setIdIfinanceira(lastInstFin);
					numeracaoDocID.setIdSerie(lastSerie);
					numeracaoDocID.setTipoDoc(tipoDocParam);
					
					NumeracaoDoc numeracaoDoc = new NumeracaoDoc();
					numeracaoDoc.setId(numeracaoDocID);
					numeracaoDoc.setSerie(seriePar);
					// A missing start date defaults to now; a parse failure is printed,
					// dateInicial stays unset, and the insert still goes ahead.
					try {
						numeracaoDoc.setDateInicial(
								dtIniPar == null ? 
										new Date() : 
											DateUtils.stringToSimpleDate(dtIniPar));
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The lower limit is optional here; Long.valueOf throws on bad text, which
					// rolls the whole insert back.
					if (LimInfPar != null) {
						numeracaoDoc.setLimInferior(Long.valueOf(LimInfPar));
					}
					numeracaoDoc.setDescSerie(descSeriePar);
					// Counts spaces as length minus the length without spaces. None sets
					// serieIncTipDoc to N and exactly one sets it to S, e.g. FT A gives S; two or
					// more leave it unset here.
					if (seriePar != null) {
						int tamanhoBruto = seriePar.length();
						int tamanhoLiq = 
						    seriePar.replaceAll(" ", "").length();
						if (tamanhoBruto - tamanhoLiq == 0) {
							numeracaoDoc.setSerieIncTipDoc("N");
						} else if (tamanhoBruto - tamanhoLiq == 1) {
							numeracaoDoc.setSerieIncTipDoc("S");
						}
					}
					// Series created by this form get serieRic N, whatever instModoRic holds.
					numeracaoDoc.setSerieRic("N");
					
					numeracaoDoc = (NumeracaoDoc) NumeracaoDoc.getDataSetInstance()
							.insert(numeracaoDoc);
				}
				result = true;
			}
		} finally {
			if (result) {
				if (!wasActive) {
					ALRATROFactory.getSession(null).getTransaction().commit();
				}
			} else {
				ALRATROFactory.getSession(null).getTransaction().rollback();
			}
		}
		return result;
	}

	/**
	 * Drops any error recorded for metodoCalc, so that field alone never blocks the SIBS submit.
	 */
	@OnSubmitValidationLogic("entidadeSIBSForm")
	public void validateEntidadeSIBSForm() {
		ParameterErrorList erros = this.parameterErrors
				.getErrorsForParameter("entidadesibsformmetodocalc");
		if ((erros != null) && (!erros.getErrorList().isEmpty()))
			this.parameterErrors.discardErrors("entidadesibsformmetodocalc");
	}

	/**
	 * Rejects the association submit when no institution is left unassociated, using the same left
	 * join and IS_NULL filter as getInstituicoesList. The error key is the form name plus the
	 * institution-id path, with dots turned to underscores and lowercased.
	 */
	@OnSubmitValidationLogic("instituicoesAssociadasGridForm")
	public void validateInstituicoesAssociadasGridForm() 
			throws ParameterException, DataSetException { 
		Query<TableInstituic> query = TableInstituic.getDataSetInstance().query();
		query.addJoin(TableInstituic.FK().associacaoIfIses(), JoinType.LEFT_OUTER_JOIN);
  	  long total = ((TableInstituic)query
				  .addFilter(new Filter(TableInstituic.FK().associacaoIfIses().id().IDIFINANCEIRA(),FilterType.IS_NULL))
				  .addGroupFunction(GroupFunction.COUNT, "codeInstituic")
			.singleValue()).getGroupCount("codeInstituic").longValue();

		if (total == 0L)
			this.parameterErrors.addParameterError(("instituicoesAssociadasGridForm" 
					+ AssociacaoIfIs.FK().id().IDINSTITUICAO()).replaceAll("\\.", "_").toLowerCase(),

					new ParameterError(this.messages
							.get("todasinstituicoesjaassociadasainstituicaofin2"),
							ParameterErrorType.OTHER));
	}

	/**
	 * A CAE, when given, must be exactly 5 characters. The key is instituicoesfinformcae, because
	 * replaceAll touches only cae before the whole key is lowercased.
	 */
	@OnSubmitValidationLogic("instituicoesFinForm")
	public void validateInstituicoesFinForm() throws ParameterException {
		String caePar = 
		  StringUtils.toStringOrNull(this.context.getRequest().getParameters().get(
		      ("instituicoesFinForm" + "cae".replaceAll("\\.", "_"))
		      .toLowerCase()));
		 
		if ((caePar != null) && (caePar.length() != 5))
			this.parameterErrors.addParameterError("instituicoesFinFormcae".replaceAll("\\.", "_").toLowerCase(),
					
					new ParameterError(this.messages.get("caetamanho"),
							ParameterErrorType.OTHER));
	}

	@OnSubmitValidationLogic("seriesDocsGridForm")
	public void validateSeriesDocsGridForm() throws ParameterException,
			DataSetException {
		// An open series conflicts only when all of these match: same institution, same document
		// type, non-RIC, same series type, and no final date. Any such existing row other than the
		// one being submitted rejects the submit, so each combination has at most one open series.
		if (this.idIFinanceiraAjax != null
				&& this.numeracaoDoc.getId().getTipoDoc() != null
				&& this.numeracaoDoc.getTipoSerie() != null) {
			// Counts open non-RIC series that match the institution, document type and series
			// type.
			Long resultado = ((NumeracaoDoc) NumeracaoDoc.getDataSetInstance()
					.query()
					.addGroupFunction(GroupFunction.COUNT, NumeracaoDoc.FK().id().IDIFINANCEIRA())
					.equals(NumeracaoDoc.FK().id().IDIFINANCEIRA(),Long.toString(this.idIFinanceiraAjax.longValue()))
					.equals(NumeracaoDoc.FK().id().TIPODOC(), this.numeracaoDoc.getId().getTipoDoc())
					.equals(NumeracaoDoc.FK().SERIERIC(), "N")
					.equals(NumeracaoDoc.FK().TIPOSERIE(), this.numeracaoDoc.getTipoSerie())
					.isNull(NumeracaoDoc.FK().DATEFINAL())
					.singleValue())
					.getGroupCount(NumeracaoDoc.FK().id().IDIFINANCEIRA());
			// The row being submitted does not conflict with itself.
			if (this.numeracaoDoc.getId().getIdSerie() != null) {
				Long proprio = ((NumeracaoDoc) NumeracaoDoc.getDataSetInstance()
						.query()
						.addGroupFunction(GroupFunction.COUNT, NumeracaoDoc.FK().id().IDIFINANCEIRA())
						.equals(NumeracaoDoc.FK().id().IDIFINANCEIRA(),Long.toString(this.idIFinanceiraAjax.longValue()))
						.equals(NumeracaoDoc.FK().id().TIPODOC(), this.numeracaoDoc.getId().getTipoDoc())
						.equals(NumeracaoDoc.FK().id().IDSERIE(), this.numeracaoDoc.getId().getIdSerie().toString())
						.equals(NumeracaoDoc.FK().SERIERIC(), "N")
						.equals(NumeracaoDoc.FK().TIPOSERIE(), this.numeracaoDoc.getTipoSerie())
						.isNull(NumeracaoDoc.FK().DATEFINAL())
						.singleValue())
						.getGroupCount(NumeracaoDoc.FK().id().IDIFINANCEIRA());
				// E.g. editing the only open series gives 1 minus 1, which is 0 and passes; adding
				// a new series while one is open gives 1 and fails.
				resultado = Long.valueOf(resultado.longValue() - proprio.longValue());
			}
			if (resultado.longValue() > 0L) {
				this.parameterErrors.addParameterError("seriesDocsGridFormserie".replaceAll("\\.","_").toLowerCase(),
						new ParameterError(this.messages.get("seriessemdatafinal"),
								ParameterErrorType.CONSTRAINT));
			}
		}
		
		// Spaces are counted as length minus the length without spaces; A B C has two and is
		// rejected. This check runs even after the open-series check, so one submit can carry both
		// errors on the serie key.
		String serieDoc = this.numeracaoDoc.getSerie();
		if (serieDoc != null){
			int tamanhoBruto = serieDoc.length();
			int tamanhoLiq = serieDoc.replaceAll(" ", "").length();
			
			//O nome da série não pode ter mais de um espaço
			if ((tamanhoBruto - tamanhoLiq) > 1)
				this.parameterErrors.addParameterError("seriesDocsGridFormserie".replaceAll("\\.","_").toLowerCase(),
						new ParameterError("O nome da série não pode ter mais que um (1) espaço", ParameterErrorType.CONSTRAINT));
			
		}
	}
}
