/*
 * Backs three grids that link emoluments to financial institutions for the excess-revenue issuing
 * task. getFinanceiraEmissaoReceitaExcesso lists active institutions that have no configuration
 * row yet. Once one is chosen and sent as idFinanceira, getEmolumentoEmissaoReceitaExcesso lists
 * that institution's active emoluments. getEmissaoReceitaReceitaExcessoEmol shows and edits the
 * configuration rows themselves. Unlike the other dialogs in this package, the class extends no
 * base class.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.cxa;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.alratro.model.data.cxa.CfgEmsRecExcEmol;
import pt.bratevex.alratro.model.data.cxa.Ifinanceira;
import pt.bratevex.alratro.model.data.cxa.TableEmolume;

@StageDefinition(name = "Emissão Receita Excesso Emolumento", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/CXA/Tarefas/Emissão de receita em excesso/Emolumentos a associar")
@View(target="sigesbo/cxa/EmissaoReceitaExcessoEmol.jsp")
@Callback
public class EmissaoReceitaExcessoEmol {

	/**
	 * Institution picked on the page. While it is null, no emolument list is offered.
	 */
	@Parameter
	protected Long idFinanceira;
	
	@OnAJAX("emissaoReceitaExcessoEmol")
	public IJSONResponse getEmissaoReceitaReceitaExcessoEmol() {
		
		// Configuration rows, with the emolument's code and description and the institution's ID,
		// abbreviation and name added from the related records.
		JSONResponseDataSetGrid<CfgEmsRecExcEmol> response = new JSONResponseDataSetGrid<CfgEmsRecExcEmol>(
				CfgEmsRecExcEmol.getDataSetInstance());
		
		response.addFields(CfgEmsRecExcEmol.Fields.values());
		response.addField(CfgEmsRecExcEmol.FK().tableEmolume().CODEEMOLUME());
		response.addField(CfgEmsRecExcEmol.FK().tableEmolume().DESCEMOLUME());
		response.addField(CfgEmsRecExcEmol.FK().ifinanceira().IDIFINANCEIRA());
		response.addField(CfgEmsRecExcEmol.FK().ifinanceira().ABREVIATURA());
		response.addField(CfgEmsRecExcEmol.FK().ifinanceira().NOME());
		
		// All four REST flags are set, so this is the grid where configuration rows are added,
		// changed and removed.
		response.setHandleRESTActions(true, true, true, true, null);
		response.sortBy("id", SortMode.ASCENDING);
		
		return response;
	}
	
	@OnAJAX("emolumentoEmissaoReceitaExcesso")
	public IJSONResponse getEmolumentoEmissaoReceitaExcesso() throws DataSetException {
		
		if (idFinanceira != null) {
		
			JSONResponseDataSetGrid<TableEmolume> response = new JSONResponseDataSetGrid<TableEmolume>(
					TableEmolume.getDataSetInstance());
			
			response.addFields(TableEmolume.Fields.values());
			// Only emoluments marked active with "S" are offered.
			response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
			// The raw SQL fragment keeps only emoluments whose code also appears in EMOLUMES.
			response.addFilter(new Filter(FilterType.SQL, "this_.CD_EMOLUME in (SELECT CD_EMOLUME FROM EMOLUMES)"));
			// Limits the list to the emoluments of the chosen institution.
			response.addFilter(new Filter(TableEmolume.FK().ifinanceira().IDIFINANCEIRA(), FilterType.EQUALS, idFinanceira.toString()));
			
			response.setHandleRESTActions(true, false, false, false, null);
			
			response.sortBy("codeEmolume", SortMode.ASCENDING);
	
			return response;
		}
		
		return null;
	}
	
	@OnAJAX("financeiraEmissaoReceitaExcesso")
	public IJSONResponse getFinanceiraEmissaoReceitaExcesso() throws DataSetException {
		
		JSONResponseDataSetGrid<Ifinanceira> response = new JSONResponseDataSetGrid<Ifinanceira>(
				Ifinanceira.getDataSetInstance());
		
		response.addFields(Ifinanceira.Fields.values());
		// Only institutions marked active with "S" are listed.
		response.addFilter(new Filter("activa", FilterType.EQUALS, "S"));
		// NVL yields the abbreviation, or the name when the abbreviation is null, as a single
		// display field.
		response.addCalculatedField("nvlAbreviaturaOuNome", new NVL("abreviatura", "nome"));
		// Institutions already in CFG_EMS_REC_EXC_EMOL are left out, so each one can be picked
		// from this list only once.
		response.addFilter(new Filter(FilterType.SQL,
				"this_.ID_IFINANCEIRA not in (SELECT ID_IFINANCEIRA FROM CFG_EMS_REC_EXC_EMOL)"));
		
		response.setHandleRESTActions(true, false, false, false, null);
		response.sortBy("idIfinanceira", SortMode.ASCENDING);

		return response;
	}
}
