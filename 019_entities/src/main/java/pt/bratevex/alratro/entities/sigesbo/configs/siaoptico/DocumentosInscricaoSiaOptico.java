/*
 * Supplies the grid data for a configuration screen over DocInscricao records in answer to the
 * "documentosInscricao" AJAX request. The filtroCodLetivo request parameter limits the rows, and
 * each row carries all DocInscricao fields, both key columns, a description computed in SQL and
 * one calculated field.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.siaoptico;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.model.data.sia_optico.DocInscricao;

@StageDefinition (name = "SIA Config - SIANet inscrições - Outras",
	service = "SIGESBOConfigsService"
)
@BusinessNode (name = "AlraTro BO/AlraTro Configs/SIA/SIANet inscrições/Outras"
)
@View (target = "sigesbo/siaoptico/DocumentosInscricaoSiaOptico.jsp"
)
@Callback
public class DocumentosInscricaoSiaOptico 
{
	// Taken from the request. Only rows whose CODELECTIVO key column equals this value are listed,
	// and when it is absent no grid is built.
	@Parameter
	protected String filtroCodLetivo;
	
	@OnAJAX ("documentosInscricao")
	public IJSONResponse getDocumentosInscricao()
	{
		if(filtroCodLetivo != null) {
			JSONResponseDataSetGrid<DocInscricao> response = new JSONResponseDataSetGrid<DocInscricao>(DocInscricao.getDataSetInstance());
			
			response.addFields(DocInscricao.Fields.values());
			
			// The key columns are added one by one after the Fields values, so the grid also
			// carries CODELECTIVO and CODEDOCUMENTO.
			response.addField(DocInscricao.FK().id().CODELECTIVO());
			response.addField(DocInscricao.FK().id().CODEDOCUMENTO());
			
			response.addFilter(new Filter(DocInscricao.FK().id().CODELECTIVO(), FilterType.EQUALS, filtroCodLetivo));
			
			// The {codeDocumento} placeholder is bound to the CODEDOCUMENTO key column, so each
			// row's dsDocumento comes from that row's own document code.
			response.addSQLExpressionField("dsDocumento", "MANU_CSS.DEVOLVE_DS_TBDOC_CAND({codeDocumento})", StandardBasicTypes.STRING, "codeDocumento", DocInscricao.FK().id().CODEDOCUMENTO());			
			response.addCalculatedField("dsCursos", new DescCursosCalcField());
			
			// Passes true for all four REST action switches of the grid response.
			response.setHandleRESTActions(true, true, true, true);
			
			return response;
		}
		// With no filtroCodLetivo value the caller gets null rather than an unfiltered grid.
		return null;
				
	}
}
