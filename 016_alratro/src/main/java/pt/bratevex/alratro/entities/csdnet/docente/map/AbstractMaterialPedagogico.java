/*
 * Serves two AJAX grids for managing the teaching material of course units: one lists the
 * UcAnoLetivo records of the filtered school year, the other lists the MatPedagogico records of
 * the unit chosen through ucId. Both build a JSONResponseDataSetGrid with fields, joins, filters
 * and default sorts, enable its REST handling, and then adjust the parsed request values or
 * new-record defaults for the incoming action. Editing a material first copies its current state
 * into MatPedagogicoHist and bumps the version. Deleting a unit instead clears its material flag
 * and deactivates each active material inside one transaction. Subclasses narrow the unit grid
 * through applySpecificFilters, and the year filter codeLectivoFilter is kept in the session.
 */
package pt.bratevex.alratro.entities.csdnet.docente.map;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.managers.impl.model.data.FileBundleInstance;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.filebundle.FileBundleManager;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.MatPedagogico;
import pt.bratevex.alratro.model.data.cse.MatPedagogicoHist;
import pt.bratevex.alratro.model.data.cse.UcAnoLetivo;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.csd.config.CSDConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;

public abstract class AbstractMaterialPedagogico {

	/**
	 * "N" and "S" are the flag values stored in materialPedagogico and ativo; ONE is the version
	 * given to a new material.
	 */
	protected static final String		NAO	= "N";
	protected static final String		ONE	= "1";
	protected static final String		SIM	= "S";
	/**
	 * Year code kept in the session and bound to ucAnoLetivoFilterForm; the unit grid filters on
	 * it, and MaterialPedagogicoDocente.execute fills it with the current year when it is null.
	 */
	@Parameter(linkToForm = "ucAnoLetivoFilterForm", scope = ParameterScope.SESSION)
	protected String					codeLectivoFilter;
	@Context
	protected IDIFContext				context;
	@InjectMessages
	protected Map<String, String>		messages;

	@InjectALRATRO
	protected ISIGESInstance			alratro;

	/**
	 * Id of the selected UcAnoLetivo; while it is null the material grid returns null instead of a
	 * response.
	 */
	@Parameter
	protected Long						ucId;

	@NotNull
	/**
	 * Permite modificar a Unidade Curricular, desativando o material que
	 * associado a esta.
	 * 
	 * @param params mapa contendo os dados a serem alterados.
	 * @return A unidade curricular modificada.
	 * @throws DataSetException
	 */
	private static UcAnoLetivo disableUnidadeCurricular(Map<String, String> params) throws DataSetException {

		// The unit is found by the "id" value of the DELETE request body, and singleValue expects
		// exactly one match.
		UcAnoLetivo data = UcAnoLetivo.getDataSetInstance().query().equals("id", params.get("id")).singleValue();
		// Setting the flag to "N" makes the "materialPedagogico = S" filter of the unit grid hide
		// this unit, so the record is kept rather than removed.
		data.setMaterialPedagogico(NAO);

		UcAnoLetivo.getDataSetInstance().update(data);

		return data;
	}

	/**
	 * Implemented for receiving specific filters from the subclasses
	 * 
	 * @param response
	 * @throws NetpaUserPreferencesException
	 * @throws ConfigurationException 
	 */
	protected abstract void applySpecificFilters(JSONResponseDataSetGrid<UcAnoLetivo> response) throws NetpaUserPreferencesException, ConfigurationException;

	/**
	 * Altera o Material Pedagógico tornando-o inativo de modo a que ele não
	 * possa aparecer ao aluno.
	 * 
	 * @param data Unidade Curricular a desativar.
	 * @throws DataSetException 
	 */
    private void disableMaterialUnidadeCurricular(UcAnoLetivo data) throws DataSetException {
		// Only materials of this unit that are still active ("S") are selected, so materials that
		// are already inactive are not archived again.
		List<MatPedagogico> materialUnidadeCurricular = MatPedagogico.getDataSetInstance().query()
				.equals(MatPedagogico.FK().ucAnoLetivo().ID(), data.getId().toString())
				.equals("ativo", SIM)
				.asList();

		for (MatPedagogico mat : materialUnidadeCurricular) {		
	        // The history row keeps the material as it was before this change, including the
	        // previous editor and modification date.
	        MatPedagogicoHist historico = new MatPedagogicoHist();
	        historico.setMatPedagogico(mat);
	        historico.setTitulo(mat.getTitulo());
	        historico.setTituloEn(mat.getTituloEn());
	        historico.setConteudo(mat.getConteudo());
	        historico.setConteudoEn(mat.getConteudoEn());
	        historico.setVersao(mat.getVersao());
	        historico.setUtilizador(mat.getUtilUltAlteracao());
	        historico.setData(mat.getDataUltAlteracao());

	        MatPedagogicoHist.getDataSetInstance().insert(historico);

	        // With version 3, the history row keeps 3 and the material is stored as version 4 and
	        // inactive.
	        long nextVersion = mat.getVersao() + 1;

	        mat.setAtivo(NAO);
	        mat.setVersao(nextVersion);
	        // The new editor is the user of the current session, and the date is the moment of
	        // deactivation.
	        mat.setUtilUltAlteracao(context.getSession().getUser().getID());
	        mat.setDataUltAlteracao(new Date());
	        
	        MatPedagogico.getDataSetInstance().update(mat);
		}
	}

	/**
	 * Gets the list of years for filtering
	 * @throws RuleGroupException 
	 * @throws MissingContextException 
	 * @throws DataSetException 
	 */
	public List<Option<String>> getAnosLetivos() throws DataSetException, MissingContextException, RuleGroupException {

		// The cast assumes the rule result is a Map<String, String>, which mapToOptions turns into
		// select options.
		return Option.mapToOptions((Map<String, String>) ALRATRORules.getInstance(alratro).getAnosLectivosSorted().getResult());
	}

	/**
	 * Gets the teaching material of the selected curricular unit
	 * 
	 * @throws ConfigurationException 
	 */
	@OnAJAX("materialpedagogico")
	public final IJSONResponse getMaterialPedagogicoDocente() throws DataSetException, WorkflowException, ConfigurationException {
		
		// With no unit selected there is nothing to list, so null is returned.
		if (ucId != null) {

			JSONResponseDataSetGrid<MatPedagogico> response = new JSONResponseDataSetGrid<MatPedagogico>(
					MatPedagogico.getDataSetInstance());

			// Besides the material's own fields, the type and category descriptions are joined in,
			// and their IDs are added with JoinType.NORMAL.
			response.setFields(MatPedagogico.Fields.values());
			response.addField(MatPedagogico.FK().tableMapTipo().DESCRICAO());
			response.addField(MatPedagogico.FK().tableMapTipo().ID(), JoinType.NORMAL);
			response.addField(MatPedagogico.FK().tableMapCategoria().DESCRICAO());
			response.addField(MatPedagogico.FK().tableMapCategoria().ID(), JoinType.NORMAL);

			// Restricts the grid to materials of the selected unit.
			response.addFilter(new Filter(MatPedagogico.FK().ucAnoLetivo().ID(), FilterType.EQUALS, ucId.toString()));

			response.addDefaultSort(new Sort(SortMode.DESCENDING, "id"));
			response.addDefaultSort(new Sort(SortMode.DESCENDING, MatPedagogico.FK().tableMapTipo().ID()));
			response.addDefaultSort(new Sort(SortMode.DESCENDING, MatPedagogico.FK().tableMapCategoria().ID()));
			response.addDefaultSort(new Sort(SortMode.DESCENDING, "titulo"));
			response.addDefaultSort(new Sort(SortMode.DESCENDING, "versao"));

			response.setHandleRESTActions(true, true, true, true, null);

			// On an edit, the stored version is archived before the grid applies the new values
			// from the request.
			if (context.getRequest().getRestAction() == RESTAction.PUT) {
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
				// The record is looked up by the "id" of the JSON body; if none is found, nothing
				// is archived and the parsed values stay as sent.
				MatPedagogico map = (MatPedagogico) MatPedagogico.getDataSetInstance().get(params.get("id"));
				if (map != null) {
			        MatPedagogicoHist historico = new MatPedagogicoHist();
			        historico.setMatPedagogico(map);
			        historico.setTitulo(map.getTitulo());
			        historico.setTituloEn(map.getTituloEn());
			        historico.setConteudo(map.getConteudo());
			        historico.setConteudoEn(map.getConteudoEn());
			        historico.setVersao(map.getVersao());
			        historico.setUtilizador(map.getUtilUltAlteracao());
			        historico.setData(map.getDataUltAlteracao());
			        
			        MatPedagogicoHist.getDataSetInstance().insert(historico);
			        
			        // With stored version 2, the history row holds 2 and "versao" in the parsed
			        // attributes becomes "3", together with the current user and date.
			        long nextVersion= map.getVersao() + 1;
			        
			        params.put("versao", Long.toString(nextVersion));
			        params.put("utilUltAlteracao", context.getSession().getUser().getID());
			        // The date goes in as text through DateUtils, because the attribute map holds
			        // only strings.
			        params.put("dataUltAlteracao", DateUtils.simpleDateToString(new Date()));
				}
			}

			// A new material starts at version 1, active, made by the current user now, and linked
			// to the selected unit.
			if (context.getRequest().getRestAction() == RESTAction.POST) {
				response.addDefaultValueForNewRecords("versao", ONE);
				response.addDefaultValueForNewRecords("ativo", SIM);
				response.addDefaultValueForNewRecords("utilUltAlteracao", context.getSession().getUser().getID());
				response.addDefaultValueForNewRecords("dataUltAlteracao", new Date());
				response.addDefaultValueForNewRecords(MatPedagogico.FK().ucAnoLetivo().ID(), ucId.toString());

				// Each new material gets its own file bundle instance, created from the bundle ID
				// in CSDConfiguration, and its id is stored in idFileBundleInstance.
				FileBundleInstance fileInstance =
						FileBundleManager.getInstance().createInstance(
						CSDConfiguration.getInstance().getMaterialPedagogicoFileBundleID());

				response.addDefaultValueForNewRecords("idFileBundleInstance", fileInstance.getId());
			}
			
			return response;
		}

		return null;
	}

	/**
	 * Gets the ucs existing for the year on filtering
	 * @throws NetpaUserPreferencesException
	 * @throws ConfigurationException 
	 */
	@OnAJAX("ucanoletivo")
	public final IJSONResponse getUCAnoLetivo() throws DataSetException, NetpaUserPreferencesException, ConfigurationException {
		// Unit grid: the year code and the discipline's register id, description and code are
		// joined in, and the year and discipline codes are also added with JoinType.NORMAL.
		JSONResponseDataSetGrid<UcAnoLetivo> response = new JSONResponseDataSetGrid<UcAnoLetivo>(
				UcAnoLetivo.getDataSetInstance());

		response.setFields(UcAnoLetivo.Fields.values());
		response.addField(UcAnoLetivo.FK().tableLectivo().CODELECTIVO());
		response.addField(UcAnoLetivo.FK().tableLectivo().CODELECTIVO(), JoinType.NORMAL);
		response.addField(UcAnoLetivo.FK().tableDiscip().REGISTERID());
		response.addField(UcAnoLetivo.FK().tableDiscip().DESCDISCIP());
		response.addField(UcAnoLetivo.FK().tableDiscip().CODEDISCIP(), JoinType.NORMAL);

		// Calculated column whose value is a link that calls abrirDlgMaterialPedagogico with the
		// unit id, year code, discipline code and discipline description, using the
		// "linkMaterialPedagogico" message as the link text.
		response.addCalculatedField("linkUcAnoLetivo", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) {
				UcAnoLetivo registo = (UcAnoLetivo) record;
				return TagLibUtils.getLink(
						"javascript:abrirDlgMaterialPedagogico('" + registo.getId() + "',  '"
								+ registo.getTableLectivo().getCodeLectivo() + "', '"
								+ registo.getTableDiscip().getCodeDiscip() + "', '"
								+ registo.getTableDiscip().getDescDiscip() + "')",
						null, messages.get("linkMaterialPedagogico"), messages.get("linkMaterialPedagogico"), null, null);
			}
		});

		// Only units flagged "S" are listed, which is how a deleted unit disappears from the grid.
		response.addFilter(new Filter("materialPedagogico", FilterType.EQUALS, SIM));
		response.addFilter(new Filter(UcAnoLetivo.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS, codeLectivoFilter));

		// The subclass filter is added after the common filters and before the REST handling, so
		// it limits the listing.
		applySpecificFilters(response);

		response.addDefaultSort(new Sort(SortMode.DESCENDING, "id"));

		response.setHandleRESTActions(true, true, true, true, null);

		// On insert, the year and discipline codes sent in the request are used to look for a unit
		// that already exists.
		if (context.getRequest().getRestAction() == RESTAction.POST) {
			
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

			UcAnoLetivo uc = (UcAnoLetivo) UcAnoLetivo.getDataSetInstance().query()
					.addFilter(new Filter(UcAnoLetivo.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS, params.get("tableLectivo.codeLectivo")))
					.addFilter(new Filter(UcAnoLetivo.FK().tableDiscip().CODEDISCIP(), FilterType.EQUALS, params.get("tableDiscip.codeDiscip")))
					.singleValue();
			// No unit exists for that year and discipline, so the new record is created with the
			// flag "S".
			if (uc == null) {
				response.addDefaultValueForNewRecords("materialPedagogico", SIM); // Valor por defeito
			} else {
				// An existing unit that was disabled earlier is reused: its flag goes back to "S",
				// and the response is replaced by that record read again through the grid's REST
				// executor. An existing unit that is already flagged "S" is left alone.
				if (uc.getId() != null && uc.getMaterialPedagogico().equals(NAO)) {
					uc.setMaterialPedagogico(SIM); // Reutilizar o registo inserindo novo material pedagógico
					uc = (UcAnoLetivo) UcAnoLetivo.getDataSetInstance().update(uc);
					response.setActionResponse(response.getRESTfulExecutor().get(uc.getId().toString()));
				}
			}
		}

		// A delete does not remove the unit; it disables the unit and all of its active materials.
		if (context.getRequest().getRestAction() == RESTAction.DELETE) {

			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

			// A transaction is started, committed or rolled back here only when none is active
			// yet; an enclosing transaction is left for its owner to finish.
			boolean isActive = alratro.getSession().getTransaction().isActive();

			// ------------ begin transaction
			if (!isActive) {
				alratro.getSession().beginTransaction();
			}

			try {
				// The unit is changed first because its id selects the materials to deactivate.
				UcAnoLetivo data = disableUnidadeCurricular(params);
				disableMaterialUnidadeCurricular(data);

				if (!isActive) {
					alratro.getSession().getTransaction().commit();
				}

				response.setActionResponse(new RESTfullResponse(true, data));
			} catch (DataSetException | RuntimeException e) {
				if (!isActive) {
					alratro.getSession().getTransaction().rollback();
				}
				throw e;
			}
		}

		return response;
	}
}
