/*
 * Returns an editable grid of active fees for one price table. Each row joins the fee's price
 * table, fee type, currency, cost centre and financial institution, so it shows their codes and
 * descriptions. A null price filter means no grid.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.cxa;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.model.data.cxa.Emolumes;

/**
 * Lista os emolumentos ativos indexados a uma tabela de preços.
 */
@StageDefinition(name = "Configuração Emolumentos por tabela de preço", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/CXA/Automatismos/Ativação histórico/Emolumentos por tabela de preços")
@View(target = "sigesbo/cxa/DialogAtivacaoAutoHistoricoEmol.jsp")
@Callback
public class DialogAtivacaoAutoHistoricoEmol extends AbstractCXAParametros {

    /**
     * Bound to the "tabelaPrecoFilter" form and compared as text against the price-table code.
     */
    @Parameter(linkToForm = "tabelaPrecoFilter")
    public Long codePrecoFilter;

    @OnAJAX("emolumentosPorTabelaPreco")
    public IJSONResponse getAtivacaoAutoHistorico() {

        // Without a selected price table the handler returns null.
        if (this.codePrecoFilter != null) {

            JSONResponseDataSetGrid<Emolumes> response = new JSONResponseDataSetGrid<>(Emolumes.getDataSetInstance());
            response.addFields(Emolumes.Fields.values());
            response.addField(Emolumes.FK().tablePrecos().CODEPRECO());
            response.addField(Emolumes.FK().tableEmolume().CODEEMOLUME());
            response.addField(Emolumes.FK().tableEmolume().DESCEMOLUME());
            response.addField(Emolumes.FK().tableMoedas().CODEMOEDA());
            response.addField(Emolumes.FK().tableMoedas().DESCMOEDA());
            // Only the cost-centre join is a left outer join, so fees with no cost centre still
            // appear.
            response.addField(Emolumes.FK().tableCcustos().CODECCUSTO(), JoinType.LEFT_OUTER_JOIN);
            response.addField(Emolumes.FK().tableCcustos().DESCCCUSTO());
            // The financial institution is reached through the fee type and joined with
            // JoinType.NORMAL.
            response.addField(Emolumes.FK().tableEmolume().ifinanceira().IDIFINANCEIRA(), JoinType.NORMAL);
            response.addField(Emolumes.FK().tableEmolume().ifinanceira().ABREVIATURA());

            response.addFilter(new Filter(Emolumes.FK().tablePrecos().CODEPRECO(), FilterType.EQUALS, this.codePrecoFilter.toString()));
            // Filters on the attribute name directly; only rows whose active flag equals "S" are
            // listed.
            response.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));

            response.setHandleRESTActions(true, true, true, true, null);

            // Sorted by fee code, highest first.
            response.sortBy(Emolumes.FK().tableEmolume().CODEEMOLUME(), SortMode.DESCENDING);

            return response;
        }

        return null;

    }

}
