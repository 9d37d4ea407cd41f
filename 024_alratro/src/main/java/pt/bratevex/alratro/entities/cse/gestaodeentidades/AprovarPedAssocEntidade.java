/*
 * Backs a form that approves an entity association request (PedAssocEntd).
 * loadAprovarPedidoAssocForm reads the request id from the HTTP request and returns the record's
 * attributes plus derived display fields. An AJAX grid lists existing entities, and
 * getTipoAssociacao offers the choice between a new and an existing entity. On submit, the request
 * is reloaded inside a transaction, marked approved and merged with the form; an entity is created
 * when none was chosen, and that entity is then linked to the candidatura.
 */
package pt.bratevex.alratro.entities.cse.gestaodeentidades;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.utils.TransactionExecuter;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.css.Candidatura;
import pt.bratevex.alratro.model.data.cxa.PedAssocEntd;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;
import pt.bratevex.alratro.model.data.cxa.TableEstPedAssocEntd;
import pt.bratevex.alratro.model.rules.cxa.PedidosAssociacaoEntidadesFlow;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Criar Entd Pedido Assoc Entd", service = "GestaoEntidadesService")
@BusinessNode(name = "AlraTro BO/CSE/Gestão de Entidades/Criar Entd Pedido Assoc Entd")
@View(target = "cse/gestaodeentidades/AprovarPedAssocEntidade.jsp")
public class AprovarPedAssocEntidade {

	/**
	 * EXISTENTE and NOVA are the option values offered by getTipoAssociacao; NOVA is also the
	 * default for hasCodeEntidade and the value the load method always sets.
	 */
	protected static final Long ENTIDADE_PAGADORA = 1L;
	protected static final String EXISTENTE = "E";
	protected static final String NOVA = "N";
	protected static final Long ONE = 1L;
	/**
	 * Id of the state row written as the request's state on approval; the query compares it as a
	 * string.
	 */
	private static final Long APROVADO = 4L;
	
	/**
	 * The submitted form as a PedAssocEntd: its id selects the request to approve, and its
	 * tableEntidadesId decides whether a new entity is created.
	 */
	@ParameterBean(linkToForm = "aprovarPedidoAssocForm")
	protected PedAssocEntd aprovarPedidoAssocForm;
	@Parameter(linkToForm = "aprovarPedidoAssocForm")
	protected String codigoPostal;
	@Parameter(linkToForm = "aprovarPedidoAssocForm")
	protected Long codigoPostalPedAssoc;
	@Context
	protected IDIFContext context;
	@Parameter(linkToForm = "aprovarPedidoAssocForm")
	protected Long countEntidadesPorNIF;
	/**
	 * Defaults to NOVA, and the load method also forces NOVA, so the form opens on the new-entity
	 * option.
	 */
	@Parameter(linkToForm = "aprovarPedidoAssocForm", defaultValue=NOVA)
	@Rule(ruleId = "dependent", value = "E", action = ParameterRuleAction.HIDE, parameters = "")
	protected String hasCodeEntidade;
	@InjectMessages
	protected Map<String, String> messages;
	@Parameter
	protected Long nifEntidade;
	/**
	 * Checked first on submit; any error makes the submit return false without touching the
	 * database.
	 */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	@Parameter(linkToForm = "aprovarPedidoAssocForm")
	protected Long pickerEntidadeAssoc;
	@InjectALRATRO
	protected ISIGESInstance alratro;
	@Parameter(linkToForm = "aprovarPedidoAssocForm")
	protected Long subCodePostalPedAssoc;

	/**
	 * Grid over all entity fields plus the nationality code and country description. The left
	 * outer join keeps entities with no nationality, and rows are sorted by entity code ascending.
	 * No NIF filter is added in this method.
	 */
	@OnAJAX("entidadesNifPedido")
	public IJSONResponse getEntidadesPorNifPedido() {

		JSONResponseDataSetGrid<TableEntidades> response = new JSONResponseDataSetGrid<TableEntidades>(
				TableEntidades.getDataSetInstance());

		response.addFields(TableEntidades.Fields.values());
		response.addField(TableEntidades.FK().tableNaciona().CODENACIONA());
		response.addField(TableEntidades.FK().tableNaciona().DESCPAIS());
		response.addJoin(TableEntidades.FK().tableNaciona(), JoinType.LEFT_OUTER_JOIN);
		response.setHandleRESTActions(true, false, false, false);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeEntidad"));

		return response;
	}

	/**
	 * Two options in fixed order, new entity first, with labels from the messages map.
	 */
	public List<Option<String>> getTipoAssociacao() {

		List<Option<String>> list = new ArrayList<Option<String>>();
		Option<String> optionNovaEntidade = new Option<String>(NOVA, messages.get("novaEntidade"));
		list.add(optionNovaEntidade);
		Option<String> optionEntidadeExistente = new Option<String>(EXISTENTE, messages.get("entidadeExistente"));
		list.add(optionEntidadeExistente);

		return list;
	}

	@SuppressWarnings("unchecked")
	@OnAJAX("aprovarPedidoAssocForm")
	public Map<String, String> loadAprovarPedidoAssocForm() throws DataSetException {

		// A blank or missing id makes the method return null instead of form data.
		String idPedAssocEntd = StringUtils.toStringOrNull(context.getRequest().getParameter("id"));

		if (StringUtils.isNotBlank(idPedAssocEntd)) {
			
			PedAssocEntd pedAssocEntd = (PedAssocEntd) PedAssocEntd.getDataSetInstance().query().equals("id", idPedAssocEntd)
					.addJoin(PedAssocEntd.FK().candidatos().individuo(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(PedAssocEntd.FK().tablePostais(), JoinType.LEFT_OUTER_JOIN)
					.singleValue();
			
			Map<String, String> result = new HashMap<String, String>(pedAssocEntd.getAttributesAsStringMap());
			
			if (pedAssocEntd.getTablePostais() != null) {
				// Formats the postal code as code-subcode followed by the description, for example
				// 1000-100 and then the place name.
				result.put("codigoPostal", pedAssocEntd.getTablePostais().getId().getCodePostal() + "-"
						+ pedAssocEntd.getTablePostais().getId().getCodeSubcod() + " "
						+ pedAssocEntd.getTablePostais().getDescPostal());
			}
			
			// Counts entities whose numberContrib equals the request's NIF; with no matches the
			// field is "0".
			List<TableEntidades> listaEntidades = TableEntidades.getDataSetInstance().query().equals("numberContrib", pedAssocEntd.getNif()).asList();
			
			result.put("countEntidadesPorNIF", String.valueOf(listaEntidades.size()));
			// A 4-character year code is shown as it is. Any other code is split into its first 4
			// and next 2 characters, so 201920 becomes 2019-20; such a code must be at least 6
			// characters long or substring throws.
			if (pedAssocEntd.getTableLectivoId().length() == 4) {
				result.put("codeLetivo", pedAssocEntd.getTableLectivoId());
			} else {
				result.put("codeLetivo", pedAssocEntd.getTableLectivoId().substring(0, 4) + "-"
						+ pedAssocEntd.getTableLectivoId().substring(4, 6));
			}
			
			// A candidate takes precedence over a student. The student line is written only when
			// the history row and its student's individual exist; with neither, no requerente key
			// is set.
			if (pedAssocEntd.getCandidatosId() != null) {
				String candidato = messages.get("candidato") + ": (" + pedAssocEntd.getCandidatosId().getCodeCandidato() + ") " + pedAssocEntd.getCandidatos().getIndividuo().getNameCompleto();
				result.put("requerente", candidato);
			} else if (pedAssocEntd.getHistalun() != null && pedAssocEntd.getHistalun().getAlunos().getIndividuo() != null) {
				String aluno = messages.get("aluno") + ": (" + pedAssocEntd.getHistalun().getAlunos().getId().getCodeCurso() + " - " + pedAssocEntd.getHistalun().getAlunos().getId().getCodeAluno() + ") " + pedAssocEntd.getHistalun().getAlunos().getIndividuo().getNameCompleto();
				result.put("requerente", aluno);
			}
			
			result.put("hasCodeEntidade", NOVA);
			return result;
		}

		return null;
	}

	@SuppressWarnings("serial")
	@OnAJAXSubmit("aprovarPedidoAssocForm")
	public boolean submitAprovarPedidoAssocForm() throws Exception {

		if (!parameterErrors.hasErrors()) {

			// Every database step below runs in the one TransactionExecuter passed to
			// executeTaskSameTransaction.
			ALRATROFactory.executeTaskSameTransaction(null, new TransactionExecuter<Object>() {

				@Override
				public Object executeLogic(IBeanAttributes... beans) throws Exception {

					PedAssocEntd pedAssocEntd = (PedAssocEntd) PedAssocEntd.getDataSetInstance().query()
							.equals("id", aprovarPedidoAssocForm.getId().toString()).singleValue();
					
					if (pedAssocEntd != null) {
						// Estado aprovado
						TableEstPedAssocEntd estadoAprovado = (TableEstPedAssocEntd) TableEstPedAssocEntd.getDataSetInstance().query()
								.equals("id", APROVADO.toString()).singleValue();
						pedAssocEntd.setTableEstPedAssocEntd(estadoAprovado);
						
						Form.mergeBean(pedAssocEntd, aprovarPedidoAssocForm, context, "aprovarPedidoAssocForm");
						// When no entity was chosen on the form, the flow creates one from the
						// request data.
						if(aprovarPedidoAssocForm.getTableEntidadesId() == null) {
							PedidosAssociacaoEntidadesFlow.getInstance(alratro, context).criarEntidadeDoPedidoAssociacao(pedAssocEntd);
						}
						// This check runs after the creation step, so it sees whatever entity the
						// request holds at that point; the candidatura is linked and saved only
						// when both exist.
						if (pedAssocEntd.getCandidatura() != null && pedAssocEntd.getTableEntidades() != null) {
							Candidatura candidatura = pedAssocEntd.getCandidatura();
							candidatura.setTableEntidades(pedAssocEntd.getTableEntidades());
							candidatura = (Candidatura) Candidatura.getDataSetInstance().update(candidatura);
						}
						// The request is saved last, after the candidatura, carrying both the
						// approved state and the merged form values.
						PedAssocEntd.getDataSetInstance().update(pedAssocEntd);
					}
					return null;
				}
			}, new IBeanAttributes[0]);
			
			// True means the submission was handled, including when no request matched the id;
			// false follows only from parameter errors.
			return true;
		}

		return false;
	}

}
