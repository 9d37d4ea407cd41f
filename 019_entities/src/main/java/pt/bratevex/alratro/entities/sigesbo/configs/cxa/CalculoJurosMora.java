/*
 * Serves the late-payment interest configuration screen through five AJAX handlers: a grid of
 * interest rates, a grid of associations between interest settings and price tables, a grid of
 * courses for one selected price table, and two fixed option lists. The course grid also handles
 * edits to the association's list of excluded courses. That list is a comma-separated string of
 * course ids on JurosMoraAssoc. It is rewritten here on PUT and read back by
 * CursoTabPrecoCalcField to mark each course row.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.cxa;

import edu.emory.mathcs.backport.java.util.Arrays;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cxa.JurosMora;
import pt.bratevex.alratro.model.data.cxa.JurosMoraAssoc;

@StageDefinition(name = "Cálculo Juros Mora", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/CXA/Juros de mora | Cálculo Juros Mora")
@View(target = "sigesbo/cxa/CalculoJurosMora.jsp")
@Callback
public class CalculoJurosMora extends AbstractCXAParametros {

    @Parameter(preventSQLInjection = true)
    protected String             codePrecoSelecionado;

    @Parameter(linkToForm = "cxaJurosMoraForm")
    protected String             filtroAnoLetivoPicker;

    @Parameter
    protected Boolean            permiteExcluirCurso;

    @OnAJAX("cursosPorCodePreco")
    public IJSONResponse getCursoPorCodePreco() {

        // With no price code selected the handler builds no grid and returns null.
        if (codePrecoSelecionado != null) {

            JSONResponseDataSetGrid<Cursos> response = new JSONResponseDataSetGrid<>(Cursos.getDataSetInstance());
            response.addFields(Cursos.Fields.values());

            response.addFilter(new Filter(Cursos.FK().tablePrecos().CODEPRECO(), FilterType.EQUALS, codePrecoSelecionado));

            // One calculator instance serves both calculated fields, so its cached association is
            // shared across the "readonly" and "excluido" values of every row.
            CursoTabPrecoCalcField calc = new CursoTabPrecoCalcField(this.permiteExcluirCurso);
            response.addCalculatedField("readonly", calc);
            response.addCalculatedField("excluido", calc);

            // On PUT the exclusion list is edited before the grid's own REST handling is enabled.
            // The id and "excluido" flag come from the JSON body, and a missing flag parses as
            // false.
            if (context.getRequest().getRestAction() == RESTAction.PUT) {

                Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
                String cursoId = params.get("id");
                boolean excluido = Boolean.parseBoolean(params.get("excluido"));

                try {
                    // singleValue expects at most one association per price code; when none
                    // exists, nothing is updated.
                    JurosMoraAssoc jurosMoraAssoc = JurosMoraAssoc.getDataSetInstance().query().equals(JurosMoraAssoc.FK().tablePrecos().CODEPRECO(), codePrecoSelecionado).singleValue();

                    if (jurosMoraAssoc != null) {

                        if (excluido) {
                            if (jurosMoraAssoc.getCursosExcl() == null) {
                                jurosMoraAssoc.setCursosExcl(cursoId);
                            } else {
                                // Adding course "15" to "10,12" gives "10,12,15".
                                jurosMoraAssoc.setCursosExcl(jurosMoraAssoc.getCursosExcl().concat("," + cursoId));
                            }
                        } else if (jurosMoraAssoc.getCursosExcl() != null) {
                            // Removing "12" from "10,12,15" keeps exact matches only and gives
                            // "10,15". Removing the only id leaves an empty string, not null.
                            List<String> itens = Arrays.asList(jurosMoraAssoc.getCursosExcl().split(","));

                            List<String> novaLista = itens.stream().filter(curso -> !Objects.equals(curso, cursoId)).collect(Collectors.toList());

                            jurosMoraAssoc.setCursosExcl(String.join(",", novaLista));
                        }

                        JurosMoraAssoc.getDataSetInstance().update(jurosMoraAssoc);
                    }
                } catch (DataSetException e) {
                    // A failed query or update is printed and the grid response is still returned.
                    e.printStackTrace();
                }
            }

            response.setHandleRESTActions(true, true, true, true, null);
            // Courses are listed with the highest course code first.
            response.sortBy("codeCurso", SortMode.DESCENDING);

            return response;
        }

        return null;
    }

    @OnAJAX("jurosMora")
    public IJSONResponse getJurosMora() {

        JSONResponseDataSetGrid<JurosMora> response = new JSONResponseDataSetGrid<>(JurosMora.getDataSetInstance());
        response.addFields(JurosMora.Fields.values());

        response.setHandleRESTActions(true, true, true, true, null);
        // Rates are listed with the most recent civil year first.
        response.sortBy("anoCivil", SortMode.DESCENDING);

        return response;
    }

    @OnAJAX("jurosMoraAssoc")
    public IJSONResponse getJurosMoraAssoc() {

        JSONResponseDataSetGrid<JurosMoraAssoc> response = new JSONResponseDataSetGrid<>(JurosMoraAssoc.getDataSetInstance());
        response.addFields(JurosMoraAssoc.Fields.values());
        response.addField(JurosMoraAssoc.FK().tablePrecos().CODEPRECO());
        response.addField(JurosMoraAssoc.FK().tablePrecos().DESCPRECO());

        // The database function receives the price code through the {codePreco} placeholder, which
        // the array maps to the price-table code field.
        response.addSQLExpressionField("descPreco", "MANU_CXA.DEVOLVE_DS_PRECO({codePreco})", StandardBasicTypes.STRING, new String[] {"codePreco", JurosMoraAssoc.FK().tablePrecos().CODEPRECO()});

        // Each row gets a link that loads that price table's courses, labelled from the stage
        // messages.
        response.addCalculatedField("visualizarCursos", new CursosTabelaPrecoCalcField(messages));
        response.setHandleRESTActions(true, true, true, true, null);
        response.sortBy("id", SortMode.ASCENDING);

        return response;
    }

    /**
     * The keys are the stored codes and the values are translated labels. A HashMap gives no fixed
     * order to the options.
     */
    @OnAJAX("referencias")
    protected IJSONResponse getReferencias() {

        Map<String, String> values = new HashMap<>();
        values.put("H", this.messages.get("dtMatHist"));
        values.put("I", this.messages.get("vencItemConta"));

        JSONResponseComboBox response = new JSONResponseComboBox();
        response.setRecords(values);

        return response;
    }

    /**
     * Same pattern as the reference options: "M" and "A" are stored codes, labelled from the stage
     * messages.
     */
    @OnAJAX("vigencias")
    protected IJSONResponse getVigencias() {

        Map<String, String> values = new HashMap<>();
        values.put("M", this.messages.get("mensal"));
        values.put("A", this.messages.get("anual"));

        JSONResponseComboBox response = new JSONResponseComboBox();
        response.setRecords(values);

        return response;
    }
}
