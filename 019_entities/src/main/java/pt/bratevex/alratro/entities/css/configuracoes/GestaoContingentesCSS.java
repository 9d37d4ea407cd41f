/*
 * Serves the AJAX data for a contingent configuration screen: a grid of contingents, a grid of
 * documents to deliver for one selected contingent, and a combo listing candidate documents. In
 * the contingents grid, each row gets a link that passes the contingent code and description to
 * the page script. The documents grid is built only when idContingente is present, and it filters
 * on that contingent. On a POST, the documents grid splits the comma-separated documentos value
 * into one DocEntregar row per code for the chosen anoLetivo, all inside a single factory task.
 */
package pt.bratevex.alratro.entities.css.configuracoes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.utils.TransactionExecuter;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.css.DocEntregar;
import pt.bratevex.alratro.model.data.css.DocEntregarId;
import pt.bratevex.alratro.model.data.css.TableContigente;
import pt.bratevex.alratro.model.data.css.TableDocCand;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Gestão de Contingentes", service = "CSSConfiguracoesService")
@BusinessNode(name = "AlraTro BO/CSS/Configuracoes/Gestão de Contingentes")
@View(target = "css/configuracoes/GestaoContingentesCSS.jsp")
@Callback
public class GestaoContingentesCSS extends AbstractALRATROStage {

	/**
	 * School year used for new document rows; every DocEntregarId inserted on POST carries it.
	 */
	@Parameter(linkToForm = "docEntregarForm", constraints = "required")
	protected String					anoLetivo;

	@ParameterBean(linkToForm = "contigentesForm")
	protected TableContigente			contigentesForm;

	/**
	 * Comma-separated document codes, each parsed with Long.valueOf when rows are inserted; the
	 * combo below uses the same bare numeric codes as its keys.
	 */
	@Parameter(linkToForm = "docEntregarForm", constraints = "required")
	protected String					documentos;

	/**
	 * Contingent whose documents are listed; without it getDocEntregar builds no grid.
	 */
	@Parameter
	protected Long						idContingente;

	@OnAJAX("contingentes")
	public IJSONResponse getContingentes() throws Exception {

		JSONResponseDataSetGrid<TableContigente> response = new JSONResponseDataSetGrid<TableContigente>(TableContigente.getDataSetInstance());

		response.addFields(TableContigente.Fields.values());
		response.addCalculatedField("actions", new AbstractActionCalcField() {

			@Override
			protected List<String> getActions(Object record) throws ConfigurationException {

				TableContigente tableContigente = (TableContigente) record;

				List<String> actions = new ArrayList<String>();

				// Link para Documentos a Entregar
				actions.add(TagLibUtils.getLink("javascript:openDocAssociation('" + tableContigente.getCodeContigente() + "', '" + StringEscapeUtils.escapeJavaScript(tableContigente.getDescContigente()) + "')", null, messages.get("docAEntregar"), messages.get("docAEntregar"), null, null, true));
				
				return actions;
			}
		});

		response.setHandleRESTActions(true, true, true, true, null);

		// Being mandatory, this ordering is always applied, so contingents come in ascending code
		// order.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, TableContigente.FK().CODECONTIGENTE()));

		return response;
	}

	@OnAJAX("docEntregar")
	public IJSONResponse getDocEntregar() throws Exception {

		if (idContingente != null) {

			JSONResponseDataSetGrid<DocEntregar> response = new JSONResponseDataSetGrid<DocEntregar>(DocEntregar.getDataSetInstance());

			response.addFields(DocEntregar.Fields.values());
			response.addField(DocEntregar.FK().id().CODEDOCUMENTO());
			response.addField(DocEntregar.FK().id().CODELECTIVO());
			response.addField(DocEntregar.FK().id().CODECONTIGENTE());
			// Left outer joins keep a DocEntregar row even when its document, year or regime
			// record is missing; the join type is given only on the first field taken from each
			// related table.
			response.addField(DocEntregar.FK().tableDocCand().CODEDOCUMENTO(), JoinType.LEFT_OUTER_JOIN);
			response.addField(DocEntregar.FK().tableDocCand().DESCDOCUMENTO());
			response.addField(DocEntregar.FK().tableLectivo().CODELECTIVO(), JoinType.LEFT_OUTER_JOIN);
			response.addField(DocEntregar.FK().tableRegCand().CODEREGCAND(), JoinType.LEFT_OUTER_JOIN);
			response.addField(DocEntregar.FK().tableRegCand().DESCREGCAND());
			response.addField(DocEntregar.FK().tableContigente().CODECONTIGENTE());

			response.addCalculatedField("anoLetivo", new AnoLectivoCalcField(DocEntregar.FK().id().CODELECTIVO()));
			response.addCalculatedField("documentos", new AbstractCalcField() {

				@Override
				public String getOrderByField() {

					return null;
				}

				@Override
				public String getValue(Object record, String calcFieldID) throws ConfigurationException {

					DocEntregar docEntregar = (DocEntregar) record;
					// The document code is exposed as "documentos" so the edit form, whose
					// documentos field is a comma-separated list, gets a value for an existing
					// row.
					return docEntregar.getId().getCodeDocumento().toString();
				}
			});

			// Only rows of the selected contingent are listed; idContingente is known to be
			// non-null here.
			response.addFilter(new Filter(DocEntregar.FK().id().CODECONTIGENTE(), FilterType.EQUALS, idContingente.toString()));

			// Inserir novo registo
			if (context.getRequest().getRestAction() == RESTAction.POST) {

				// Ler atributos do Bean
				response.getBeanAttributesFromJSONRequestBody(context);
				if (documentos != null) {

					ALRATROFactory.executeTaskSameTransaction(null, new TransactionExecuter<Object>() {

						@Override
						public Object executeLogic(IBeanAttributes... beans) throws Exception {

							// With documentos "3,7", two rows are inserted, keyed (idContingente,
							// 3, anoLetivo) and (idContingente, 7, anoLetivo); a non-numeric entry
							// makes Long.valueOf throw and stops the loop at that entry.
							for (String doc : CollectionUtils.toListFromCommaSeparatedString(documentos)) {
								DocEntregarId docEntregarId = new DocEntregarId();
								docEntregarId.setCodeContigente(idContingente);
								docEntregarId.setCodeDocumento(Long.valueOf(doc));
								docEntregarId.setCodeLectivo(anoLetivo);

								DocEntregar docEntregar = new DocEntregar();
								docEntregar.setId(docEntregarId);

								DocEntregar.getDataSetInstance().insert(docEntregar);
							}

							// The success response is set only after every insert in the loop has
							// run.
							response.setActionResponse(new RESTfullResponse(true, null));
							return response;
						}
					});
				}
			}

			response.setHandleRESTActions(true, true, true, true, null);

			// Newest school year first, by descending year code; within a year, the default order
			// is ascending document code.
			response.addMandatorySort(new Sort(SortMode.DESCENDING, DocEntregar.FK().id().CODELECTIVO()));
			response.addDefaultSort(new Sort(SortMode.ASCENDING, DocEntregar.FK().id().CODEDOCUMENTO()));

			return response;
		}

		// No contingent selected, so no response object is returned.
		return null;
	}
	
	@OnAJAX("documentosEntregarCombo")
	public IJSONResponse getDocumentosEntregarCombo() throws Exception {
		JSONResponseComboBox response = new JSONResponseComboBox();
		
		// All candidate documents, highest codes first; the LinkedHashMap below keeps that order
		// in the combo, which a HashMap would not.
		Query<TableDocCand> query = TableDocCand.getDataSetInstance().query();
		query.sortBy("codeDocumento", SortMode.DESCENDING);
		List<TableDocCand> docsCand = query.asList();
		
		LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();
		for (TableDocCand docCand : docsCand) {
			// The key is the bare code and the label shows code then description; code 12 gives
			// key "12" and a label starting "(12) ".
			result.put(docCand.getCodeDocumento().toString(), "(" + docCand.getCodeDocumento() + ") " + docCand.getDescDocumento());
		}
		
		response.setRecords(result);
		
		return response;
	}
}
