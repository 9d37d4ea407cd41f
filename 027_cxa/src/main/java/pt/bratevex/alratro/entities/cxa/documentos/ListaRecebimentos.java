/*
 * Supplies the rows for the receipts list grid. The "recebimentos" AJAX handler builds a
 * JSONResponseDataSetGrid over the Recebimentos dataset with its own fields and the payment-type,
 * currency and institution joins. It then adds SQL expression fields, evaluated per row, and
 * calculated display fields. Finally it sets a newest-first default sort. No current-account
 * filter is applied in this handler.
 */
package pt.bratevex.alratro.entities.cxa.documentos;

import java.util.Map;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.alratro.entities.cxa.documentos.calcfield.RecebimentosActionsCalcField;
import pt.bratevex.alratro.entities.model.ValorMonetario;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cxa.Recebimentos;

/**
 * Lista n.recebimento
 */

@StageDefinition(
	name = "Lista de recebimentos",
	service = "CXADocumentosService"
)
@View(
	target = "cxa/documentos/ListaRecebimentos.jsp"
)
@Callback	
@BusinessNode(
		name="AlraTro BO/CXA/Documentos/Lista de recebimentos"				
)
public class ListaRecebimentos extends AbstractALRATROStage {

	@Context
	protected IDIFContext context;

	/**
	 * Handed to RecebimentosActionsCalcField for the actions column.
	 */
	@InjectMessages
	protected Map<String, String> messages;

	@InjectParameterErrors
	protected ParameterErrors parameterErrors;


	@OnAJAX("recebimentos")
	public IJSONResponse getRecebimentos() throws Exception {
		
		JSONResponseDataSetGrid<Recebimentos> response = new JSONResponseDataSetGrid<Recebimentos>(Recebimentos.getDataSetInstance()); 
					
		//config basica		
		response.setHandleRESTActions(true, true, true, true, null);
		
		response.setFields(Recebimentos.Fields.values());
		
		// The account number and receipt number form the receipt key that valorDisponivel passes
		// to its database function.
		response.addField(Recebimentos.FK().id().NUMBERCONTA());
		response.addField(Recebimentos.FK().id().NUMBERRECEBIMENTO());
		response.addField(Recebimentos.FK().tableTippag().DESCTIPPAG(), JoinType.NORMAL);
		response.addField(Recebimentos.FK().tableMoedas().CODEMOEDA(), JoinType.NORMAL);
		// Left outer joins keep receipts that have no financial institution, so both institution
		// columns can be null.
		response.addField(Recebimentos.FK().ifinanceira().NOME(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Recebimentos.FK().ifinanceira().ABREVIATURA(), JoinType.LEFT_OUTER_JOIN);
		
		//fields - expression sql
		response.addSQLExpressionField("descEstado", "MANU_CXA.DEVOLVE_DS_ESTADO_RECEB({estado})", 
				StandardBasicTypes.STRING, new String[] { "estado", "codeImpresso" });
		
		// The label depends on the reembolsado flag. 'N' shows the payment-type description. 'S'
		// shows 'Reembolso' when the payment-type code is 5, and otherwise the description. Any
		// other flag value, including null, matches no DECODE branch and yields null.
		response.addSQLExpressionField("descRecebimento", "DECODE({reembolsado}, 'N', {descTipPag}, 'S', DECODE({tipPag}, 5, 'Reembolso', {descTipPag}))",
				StandardBasicTypes.STRING, new String[] { "reembolsado", "reembolsado", "descTipPag", Recebimentos.FK().tableTippag().DESCTIPPAG(), "tipPag", Recebimentos.FK().tableTippag().CODETIPPAG() });
		
		response.addSQLExpressionField("valorDisponivel", "MANU_CXA.VALOR_RECEB_DISPONIVEL_REF({conta}, {recebimento})", 
				StandardBasicTypes.BIG_DECIMAL, new String[] { "conta", Recebimentos.FK().id().NUMBERCONTA(), "recebimento", Recebimentos.FK().id().NUMBERRECEBIMENTO() });
		// Formats the valorDisponivel amount by name and passes no currency column, unlike the
		// valor field below.
		response.addCalculatedField("descValorDisponivel", new ValorMonetario("valorDisponivel"));
		
		// Binds the linked bank account's ID to {conta}, not the receipt's current-account number.
		response.addSQLExpressionField("contaBancaria", "MANU_CXA.DEVOLVE_DS_CONTA_BANC({conta}, 'S')", 
				StandardBasicTypes.STRING, new String[] { "conta", Recebimentos.FK().contaBanc().ID() });
		
		//fields calculados
		response.addCalculatedField("valor", new ValorMonetario("vlRecebido", Recebimentos.FK().tableMoedas().CODEMOEDA()));
		// Combines the institution abbreviation and name, either of which may be null because of
		// the left outer joins above.
		response.addCalculatedField("ifinanceira", new NVL(Recebimentos.FK().ifinanceira().ABREVIATURA(), Recebimentos.FK().ifinanceira().NOME()));
		response.addCalculatedField("actions", new RecebimentosActionsCalcField(messages, RecebimentosActionsCalcField.Link.TODOS));
						
		// Sort
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateCriacao"));
		// Newest creation date first, and within one date the latest hour first.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "hora"));
		
		return response;
	}

}
