/*
 * Builds, for each grid row describing a document, one link that calls a page-side JavaScript
 * function chosen by the row's tipoDocumento. getActions reads four string attributes from the row
 * and joins them with the origin code and the optional account number into an argument list. It
 * then wraps a call to the matching details function in ativarOnFocusRefreshListaDocumentosAnular.
 */
package pt.bratevex.alratro.entities.cxa.clientes.calcfield;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;

public class AcaoConsultarDetalhesDocCalcField extends AbstractActionCalcField {
	
	private Map<String, String> messages;
	
	/**
	 * Optional account number. When null it is left out of the generated argument list, so the
	 * script call gets four arguments instead of five.
	 */
	private Long numeroContaCorrente;
	
	private String origem;
	
	public AcaoConsultarDetalhesDocCalcField(String origemAbreviada, Map<String, String> messages, Long numeroContaCorrente) {
		
		origem = origemAbreviada;
		this.messages = messages;		
		this.numeroContaCorrente = numeroContaCorrente;
		
	}
	
	public AcaoConsultarDetalhesDocCalcField(String origemAbreviada, Map<String, String> messages) {
		
		this(origemAbreviada, messages, null);
		
	}

	@Override
	protected List<String> getActions(Object record) {
		
		List<String> list = new ArrayList<String>();
	    String tipoDocumento = (String) ((GenericBeanAttributes) record).getAttribute("tipoDocumento");
	    String IFinanceiraId = (String) ((GenericBeanAttributes) record).getAttribute("IFinanceiraId");
	    String serieId = (String) ((GenericBeanAttributes) record).getAttribute("serieId");
	    String numDocumentoId = (String) ((GenericBeanAttributes) record).getAttribute("numDocumentoId");
	    
	    // Each value is wrapped in single quotes. With ids "1", "A", "7", origin "CX" and account
	    // 42, the next line turns this into '1','A','7','CX',42.
	    String params = "'" + IFinanceiraId + "','" + serieId + "','" + numDocumentoId + "','" + origem + "'";
	    
	    if (numeroContaCorrente != null) params += "," + numeroContaCorrente;
	    
	    String funcionName = "";
	    
	    // NR, RE and RN all map to the same abreDetalhesReembolso function.
	    switch (tipoDocumento) {
	    		
			case "F": 
			    
				funcionName = "abreDetalhesFatura";
			    
			    break;
			    
			case "R":
				
				funcionName = "abreDetalhesRecibo";

				break;
		
			case "NC":
				
				funcionName = "abreDetalhesNotaCredito";
				
				break;
				
		    case "NR": 
			    
				funcionName = "abreDetalhesReembolso";
			    
			    break;		    	
				
		    case "RE": 
			    
				funcionName = "abreDetalhesReembolso";
			    
			    break;
			    
		    case "RN": 
			    
				funcionName = "abreDetalhesReembolso";
			    
			    break;
			    
		    default:
			    
			    // Unknown document type: no action
			    return list;
				
	    }
	    
	    // The function name goes in without quotes, so the script receives the function itself,
	    // followed by the quoted arguments.
	    list.add(TagLibUtils.getLink("javascript:ativarOnFocusRefreshListaDocumentosAnular(" + funcionName + ", " + params + ")", null, messages.get("consultaDocumentoAction"), messages.get("consultaDocumentoToolTip"), null, null));		
		
		return list;
	    
	}

}
