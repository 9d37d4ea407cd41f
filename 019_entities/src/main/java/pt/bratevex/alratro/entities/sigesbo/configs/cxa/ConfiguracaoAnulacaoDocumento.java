/*
 * Provides the editable grid of document-cancellation limits, one row per document type with its
 * limit kind and a day count. A calculated field tells the page whether the day count can be
 * edited. On PUT the request's day count is brought into line with the chosen limit kind before
 * the grid's REST handling is switched on.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.cxa;

import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cxa.ConfigAnulacaoDoc;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Configuração Anulação Documento", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/CXA/Geral/Limites de anulação por documento")
@View(target = "sigesbo/cxa/ConfiguracaoAnulacaoDocumento.jsp")
@Callback
public class ConfiguracaoAnulacaoDocumento extends AbstractCXAParametros {

    @OnAJAX("configsAnuDocumento")
    public IJSONResponse getcCalDiscipDispReinscricao() throws DataSetException {
        JSONResponseDataSetGrid<ConfigAnulacaoDoc> response = new JSONResponseDataSetGrid<>(ConfigAnulacaoDoc.getDataSetInstance());
        response.addFields(ConfigAnulacaoDoc.Fields.values());
        response.addField(ConfigAnulacaoDoc.FK().TIPODOC());
        response.addField(ConfigAnulacaoDoc.FK().LIMITEANULACAO());

        // The page reads "true" only for rows whose limit kind is "E"; every other kind, or a null
        // record, yields "false".
        response.addCalculatedField("isNumDiasEditavel", new AbstractCalcField() {

            @Override
            public String getOrderByField() {
                return null;
            }

            @Override
            public String getValue(Object record, String calcFieldID) throws ConfigurationException {
                ConfigAnulacaoDoc configAnulacaoDoc = (ConfigAnulacaoDoc) record;
                if (configAnulacaoDoc != null && configAnulacaoDoc.getLimiteAnulacao().equals("E")) {
                    return "true";
                } else {
                    return "false";
                }
            }
        });

        // The body is read on every request, though only the PUT branch uses it.
        Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

        // On PUT, choosing a limit kind other than "E" clears the day count, and choosing "E" with
        // no count sets it to "0". For example, {limiteAnulacao: "X", numDias: "5"} becomes
        // numDias null. If no limit kind is sent, the map is left untouched.
        if (this.context.getRequest().getRestAction() == RESTAction.PUT) {

            String tipoLimiteAnulacao = params.get("limiteAnulacao");
            String numDias = params.get("numDias");
            if (tipoLimiteAnulacao != null) {
                if (!tipoLimiteAnulacao.equals("E")) {
                    params.put("numDias", null);
                } else if (numDias == null) {
                    params.put("numDias", "0");
                }
            }
        }

        // Uses the four-argument overload, unlike the other grids in this package.
        response.setHandleRESTActions(true, true, true, true);
        return response;
    }
}
