/*
 * Backs the refund list screen with two AJAX handlers, each building a JSONResponseDataSetGrid.
 * getReembolso lists refunds with joined institution, account, justification and item data. It
 * adds a document number, a status and a total computed in SQL, and applies the inherited
 * current-account filter. getDetalhesReembolso lists the item lines of a single refund chosen by
 * the three Ajax request parameters, so the client must send all three with that event. Both
 * handlers read the injected messages, and the details handler also puts message text into its
 * SQL.
 */
package pt.bratevex.alratro.entities.cxa.documentos;

import java.util.Map;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AuthorizeDoc;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.TemplateFieldsCalc;
import pt.bratevex.alratro.entities.cxa.documentos.calcfield.ReembolsoActionsCalcField;
import pt.bratevex.alratro.entities.model.ValorMonetario;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cxa.Reembolso;
import pt.bratevex.alratro.model.data.cxa.ReembolsoDet;

/**
 * List reembolso
 */

@StageDefinition(
	name = "Lista de reembolso",
	service = "CXADocumentosService"
)
@View(
	target = "cxa/documentos/ListaReembolso.jsp"
)
@Callback	
@BusinessNode(
		name="AlraTro BO/CXA/Documentos/Lista de reembolso"				
)
public class ListaReembolso extends AbstractALRATROStage {

	/**
	 * Used by getReembolso for the session given to AuthorizeDoc and for the current-account
	 * filter.
	 */
	@Context
    protected IDIFContext context;
	
	/**
	 * Together with idSerieAjax and idReembolsoAjax, this forms the key of the refund whose lines
	 * getDetalhesReembolso returns.
	 */
	@Parameter	
	protected Long idIFinanceiraAjax;
	
	@Parameter	
	protected Long idReembolsoAjax;
	
	@Parameter
	protected Long idSerieAjax;

	/**
	 * Supplies the "credito" and "recebimento" labels placed into the tipo SQL, and is handed to
	 * both actions-column builders.
	 */
	@InjectMessages
	protected Map<String, String> messages;

	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	

	@OnAJAX("detalhesReembolsoAjax")
	public IJSONResponse getDetalhesReembolso() {
				
		//Se não tem reembolso, nem tentar
		if (idReembolsoAjax == null || idSerieAjax == null || idIFinanceiraAjax == null) {
			// Returning null here keeps the toString calls in the filters below from failing when
			// any key part is missing.
			return null;
		}
		
		JSONResponseDataSetGrid<ReembolsoDet> response = new JSONResponseDataSetGrid<ReembolsoDet>(ReembolsoDet.getDataSetInstance());		
		
		//config basica		
		response.setHandleRESTActions(true, true, true, true, null);
		
		response.addField(ReembolsoDet.FK().id().IDIFINANCEIRA());
		response.addField(ReembolsoDet.FK().id().IDSERIE());
		response.addField(ReembolsoDet.FK().id().NUMBERREEMBOLSO());
		response.addField(ReembolsoDet.FK().id().NUMBERITEM());
		// These are plain property names. descItem and numberRecebimento are reused as
		// placeholders in the SQL expressions below, and vlReembRef feeds descTotal.
		response.addField("descItem");		
		response.addField("vlReembRef");
		response.addField("numberRecebimento");
		// The refund's current-account number is bound to {conta} so both lookups below can find
		// the matching receipt row.
		response.addField(ReembolsoDet.FK().reembolso().contascorrentes().NUMBERCONTA(), JoinType.NORMAL);
		
		//fields expression sql
		response.addSQLExpressionField("descricao", 
				"(select decode(cd_tippag, 5, manu_cxa.desc_itemcc(nr_conta, item_devolvido), {descricao}) from recebimentos where nr_conta = {conta} and nr_recebimento = {recebimento})",
					StandardBasicTypes.STRING, new String[] { "descricao", "descItem", "conta", ReembolsoDet.FK().reembolso().contascorrentes().NUMBERCONTA(),
						"recebimento", "numberRecebimento" });
		
		// Looks up the same receipt row as descricao. Payment type 5 gives the message text for
		// "credito", and anything else gives the text for "recebimento". The text is concatenated
		// straight into the SQL literal, so a missing message key becomes the word null.
		response.addSQLExpressionField("tipo", 
				"(select decode(cd_tippag, 5, '"+messages.get("credito")+"', '"+messages.get("recebimento")
				+"') from recebimentos where nr_conta = {conta} and nr_recebimento = {recebimento})",
					StandardBasicTypes.STRING, new String[] { "conta", ReembolsoDet.FK().reembolso().contascorrentes().NUMBERCONTA(),
						"recebimento", "numberRecebimento" });		
		
		//fields calculados
		response.addCalculatedField("descTotal", new ValorMonetario("vlReembRef"));
		
		response.addCalculatedField("actions", new ReembolsoActionsCalcField(messages, ReembolsoActionsCalcField.Link.TODOS));
		
		// Filtros obrigatorios
		response.addFilter(new Filter(ReembolsoDet.FK().id().IDIFINANCEIRA(), FilterType.EQUALS, idIFinanceiraAjax.toString()));
		// Together with the institution filter above, these limit rows to one refund. For example,
		// institution 1, series 3, refund 40 returns only the lines of refund 1/3/40.
		response.addFilter(new Filter(ReembolsoDet.FK().id().IDSERIE(), FilterType.EQUALS, idSerieAjax.toString()));
		response.addFilter(new Filter(ReembolsoDet.FK().id().NUMBERREEMBOLSO(), FilterType.EQUALS, idReembolsoAjax.toString()));
		
		// mandatory Sort
		response.addMandatorySort(new Sort(SortMode.ASCENDING, ReembolsoDet.FK().id().NUMBERITEM()));
		
		return response;
	}


	@OnAJAX("reembolso")
	public IJSONResponse getReembolso() {
	
		JSONResponseDataSetGrid<Reembolso> response = new JSONResponseDataSetGrid<Reembolso>(Reembolso.getDataSetInstance()); 
					
		//config basica		
		response.setHandleRESTActions(true, true, true, true, null);
		
		response.setFields(Reembolso.Fields.values());
		
		response.addField(Reembolso.FK().id().IDIFINANCEIRA());
		response.addField(Reembolso.FK().id().IDSERIE());		
		response.addField(Reembolso.FK().id().NUMBERREEMBOLSO());

		response.addField(Reembolso.FK().ifinanceira().NOME(), JoinType.NORMAL);
		response.addField(Reembolso.FK().contascorrentes().NUMBERCONTA(), JoinType.NORMAL);
		response.addField(Reembolso.FK().tableJustificacao().DESCJUSTIF(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Reembolso.FK().tableJustificacao().CODEJUSTIF());
		// Left outer joins keep refunds that have no linked current-account item.
		response.addField(Reembolso.FK().itemscc().id().ITEMCONTA(),JoinType.LEFT_OUTER_JOIN);
		response.addField(Reembolso.FK().itemscc().DESCITEM(), JoinType.LEFT_OUTER_JOIN);
		
		//fields calculados
		response.addCalculatedField("instFin", new TemplateFieldsCalc("${" + Reembolso.FK().ifinanceira().NOME() + "}"));		
		
		//fields - expression sql
		response.addSQLExpressionField("nrDocumento", "faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'NR')",
				StandardBasicTypes.STRING, new String[] { "idifinanceira", Reembolso.FK().id().IDIFINANCEIRA(),
						"idserie", Reembolso.FK().id().IDSERIE(), "nr_documento", Reembolso.FK().id().NUMBERREEMBOLSO() });
		
		// Same status expression as the credit-note list, reading the refund's own estado column.
		response.addSQLExpressionField("estadoDocumento", "calc.desc_estado_doc({estado}, 'F')", StandardBasicTypes.STRING,
				new String[] { "estado", "estado" });		
		
		// Sums vl_reemb_ref over the refund's detail lines in vwreembolso_det, matched on the
		// three-part key. Unlike the credit-note total, it applies no per-line currency
		// conversion. nvl counts null amounts as 0, and a refund with no lines gets a null total.
		response.addSQLExpressionField("total", 
				"(select sum(nvl(vl_reemb_ref, 0)) from vwreembolso_det where id_ifinanceira = {idifinanceira} and id_serie = {idserie} and nr_reembolso = {nr_documento})",
					StandardBasicTypes.BIG_DECIMAL, new String[] { "idifinanceira", Reembolso.FK().id().IDIFINANCEIRA(), "idserie", Reembolso.FK().id().IDSERIE(), 
						"nr_documento", Reembolso.FK().id().NUMBERREEMBOLSO() });
		response.addCalculatedField("descTotal", new ValorMonetario("total"));		
		
		response.addCalculatedField("idDocDigital", new AuthorizeDoc(context.getSession()));
		// No Link argument here, unlike the details grid.
		response.addCalculatedField("actions", new ReembolsoActionsCalcField(messages));
						
		// Filtros obrigatorios
		applyContaCorrenteFilter(context, response, Reembolso.FK().contascorrentes().NUMBERCONTA(), "E");  
		
		// Sort
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Reembolso.FK().id().IDIFINANCEIRA()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Reembolso.FK().id().IDSERIE()));
		// Default order is institution ascending, then latest series and highest refund number
		// first.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Reembolso.FK().id().NUMBERREEMBOLSO()));
			
		return response;
	}
	
}
