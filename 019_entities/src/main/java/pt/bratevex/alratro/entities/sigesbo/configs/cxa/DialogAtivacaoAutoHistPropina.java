/*
 * Returns an editable grid of tuition entries for one school year and one price table, chosen
 * through the "precoFilter" form. The class does not extend AbstractCXAParametros, so no context
 * or messages are injected. The handler needs both filter values before it builds anything.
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
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.model.data.cxa.Propreco;

/**
 * Lista as propinas indexadas a uma tabela de preços.
 */
@StageDefinition(name = "Configuração Propinas por Tabela de Preço", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/CXA/Automatismos/Ativação histórico/Propinas por tabela de preços")
@View(target = "sigesbo/cxa/DialogAtivacaoAutoHistPropina.jsp")
@Callback
public class DialogAtivacaoAutoHistPropina {

    /**
     * Compared as text against the school-year code.
     */
    @Parameter(linkToForm = "precoFilter")
    public Long anoSelecionado;

    /**
     * Compared as text against the price-table code.
     */
    @Parameter(linkToForm = "precoFilter")
    public Long precoSelecionado;

    @OnAJAX("propinasPorTabelaPreco")
    public IJSONResponse getPropinasPorTabelaPreco() {

        // If either filter value is missing, the handler returns null instead of an unfiltered
        // grid.
        if (this.precoSelecionado != null && this.anoSelecionado != null) {

            JSONResponseDataSetGrid<Propreco> response = new JSONResponseDataSetGrid<>(Propreco.getDataSetInstance());
            response.addFields(Propreco.Fields.values());

            // Adds the codes of the four related tables so that each row carries them.
            response.addField(Propreco.FK().tablePropinas().CODEPROPINA());
            response.addField(Propreco.FK().tablePrecos().CODEPRECO());
            response.addField(Propreco.FK().tableLectivo().CODELECTIVO());
            response.addField(Propreco.FK().tableCcustos().CODECCUSTO());

            // Both filters are added to the same response, so a row must match the year and the
            // price table.
            response.addFilter(new Filter(Propreco.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS, this.anoSelecionado.toString()));
            response.addFilter(new Filter(Propreco.FK().tablePrecos().CODEPRECO(), FilterType.EQUALS, this.precoSelecionado.toString()));

            response.setHandleRESTActions(true, true, true, true, null);

            // Sorts by the tuition code held in the entity's id, highest first.
            response.sortBy(Propreco.FK().id().CODEPROPINA(), SortMode.DESCENDING);

            return response;
        }

        return null;

    }

}
