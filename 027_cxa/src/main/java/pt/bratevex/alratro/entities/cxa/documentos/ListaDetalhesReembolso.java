/*
 * Backs the detail page of one refund, identified by financial institution, series and number from
 * the request. execute loads the header row into beanParameter, together with its entity and
 * institution data. AJAX handlers then serve the refund-lines grid, load and save the edit form,
 * and generate the digital document. Each grid line's description and type are filled by SQL
 * subqueries on the recebimentos table for the refund's account. Saving only merges the form into
 * the stored row and updates it, with no rule or transaction around it.
 */
package pt.bratevex.alratro.entities.cxa.documentos;

import java.util.Map;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.alratro.entities.cxa.model.documentos.TipoDocumentoCXA;
import pt.bratevex.alratro.entities.model.ValorMonetario;
import pt.bratevex.alratro.model.data.cxa.Reembolso;
import pt.bratevex.alratro.model.data.cxa.ReembolsoDet;
import pt.bratevex.alratro.model.data.cxa.ReembolsoId;
import pt.bratevex.utils.common.CommonUtils;

/**
 * Class that represents the operations associated with a stage business entity to manage.
 * 
 */
@StageDefinition(name = "Lista de Detalhes do Documento", service = "CXADocumentosService")
@BusinessNode(name = "AlraTro BO/CXA/Documentos/Detalhes do Documento (Reembolso)")
@View(target = "cxa/documentos/ListaDetalhesReembolso.jsp")
@Callback
public class ListaDetalhesReembolso extends AbstractGerarDocumentoFinanceiro {

    /**
     * Header row loaded by execute and rebound from detalheReembolsoForm on submit, where its id
     * supplies the key of the row to update.
     */
    @ParameterBean(linkToForm = "detalheReembolsoForm")
    protected Reembolso      beanParameter;

    /**
     * Request context, read for the raw parameters and passed on to document generation and form
     * merging.
     */
    @Context
    protected IDIFContext    context;

    /**
     * idFinanceira, idSerie and numberReembolso form the refund key; execute and the lines grid do
     * nothing unless all three are set.
     */
    @Parameter(scope = ParameterScope.GLOBAL_REQUEST)
    protected Long           idFinanceira;

    @Parameter(scope = ParameterScope.GLOBAL_REQUEST)
    protected Long           idSerie;

    /**
     * Message texts used for error items and, in the grid, as literal labels inside the tipo
     * expression.
     */
    @InjectMessages
    protected Map<String, String> messages;

    @Parameter(scope = ParameterScope.GLOBAL_REQUEST)
    protected Long           numberReembolso;

    @InjectParameterErrors
    protected ParameterErrors parameterErrors;

    @OnAJAX("gerarDocDigitalReembolso")
    public JSONResponse ajaxGeraDocumentoDigitalReembolso() {
        // A null result means the key could not be taken from the request parameters, and is
        // answered with an error item.
        Long[] dados = super._getDadosGerarDeParams(context.getRequest().getParameters());

        if (dados == null) {
            return new JSONResponse(true).addItem("errorMsg", messages.get("erroDadosRequestCast"));
        }

        // Without gerarOverride set to "true" in any letter case, the refund must exist and must
        // not already have a digital document; the override skips both checks.
        if (!"true".equalsIgnoreCase((String) context.getRequest().getParameter("gerarOverride"))) {
            Reembolso reembolso = Reembolso.getInstance(new ReembolsoId(dados[0], dados[1], dados[2]));

            if (reembolso == null) {
                return new JSONResponse(true).addItem("errorMsg", messages.get("reembolsoNaoEncontrado"));
            }

            if (reembolso.getIdDocDigital() != null) {
                return super._getResponseDocExistente(messages);
            }
        }

        // Generation uses the refund-note document type with the same three key parts as the
        // lookup.
        return super.ajaxGeraDocumentoDigital(context, alratro, messages, dados[0], dados[1], dados[2], TipoDocumentoCXA.NOTA_REEMBOLSO);
    }

    @Execute
    public void execute() throws BusinessException, DataSetException {
        // With any key part missing, the page renders without a header row and without an error.
        if (!CommonUtils.anyNull(numberReembolso, idSerie, idFinanceira)) {

            Query<Reembolso> query = Reembolso.getDataSetInstance().query();

            query.addFields(Reembolso.Fields.values());

            query.addField(Reembolso.FK().tableEntidades().CODEENTIDAD());
            query.addField(Reembolso.FK().tableEntidades().NAMEENTIDAD());
            query.addField(Reembolso.FK().tableEntidades().DESCMORADA());

            query.addField(Reembolso.FK().ifinanceira().ABREVIATURA());

            // The entity join is outer, so a refund without an entity still loads; the institution
            // join is inner, so a refund without an institution is not found and raises the error
            // below.
            query.addJoin(Reembolso.FK().tableEntidades(), JoinType.LEFT_OUTER_JOIN);
            query.addJoin(Reembolso.FK().ifinanceira(), JoinType.NORMAL);
            query.addJoin(Reembolso.FK().ifinanceira(), JoinType.NORMAL);

            query.equals(Reembolso.FK().id().IDSERIE(), idSerie.toString());
            query.equals(Reembolso.FK().id().IDIFINANCEIRA(), idFinanceira.toString());
            query.equals(Reembolso.FK().id().NUMBERREEMBOLSO(), numberReembolso.toString());

            beanParameter = query.singleValue();

            // A missing row stops the stage with the documentoNaoEncontrado message.
            if (beanParameter == null) {
                throw new BusinessException(messages.get("documentoNaoEncontrado"));
            }
        }
    }

    @OnAJAX("detalhesReembolsoAjax")
    public IJSONResponse getDetalhesReembolso() {
        // Null is returned instead of a grid unless the full key is known.
        if ((numberReembolso != null && idSerie != null && idFinanceira != null)) {
            JSONResponseDataSetGrid<ReembolsoDet> response = new JSONResponseDataSetGrid<ReembolsoDet>(ReembolsoDet.getDataSetInstance());
            response.setHandleRESTActions(true, true, true, true, null);

            response.addField(ReembolsoDet.FK().id().IDIFINANCEIRA());
            response.addField(ReembolsoDet.FK().id().IDSERIE());
            response.addField(ReembolsoDet.FK().id().NUMBERREEMBOLSO());
            response.addField(ReembolsoDet.FK().id().NUMBERITEM());
            response.addField("descItem");
            response.addField("vlReembRef");
            response.addField("numberRecebimento");
            // The account number is reached through the refund's account by an inner join and
            // feeds the {conta} placeholder of both SQL fields below.
            response.addField(ReembolsoDet.FK().reembolso().contascorrentes().NUMBERCONTA(), JoinType.NORMAL);

            // For each line, the subquery finds the recebimentos row with this account and receipt
            // number. When its cd_tippag is 5, the description comes from manu_cxa.desc_itemcc
            // applied to nr_conta and item_devolvido; otherwise it is the line's own descItem,
            // bound to {descricao}.
            response.addSQLExpressionField("descricao", "(select decode(cd_tippag, 5, manu_cxa.desc_itemcc(nr_conta, item_devolvido), {descricao}) " + "from recebimentos where nr_conta = {conta} and nr_recebimento = {recebimento})", StandardBasicTypes.STRING,
                    "descricao", "descItem", "conta", ReembolsoDet.FK().reembolso().contascorrentes().NUMBERCONTA(), "recebimento", "numberRecebimento");
            // Same lookup as descricao, but yields the credito message text when cd_tippag is 5
            // and the recebimento text otherwise.
            response.addSQLExpressionField("tipo", "(select decode(cd_tippag, 5, '" + messages.get("credito") + "', '" + messages.get("recebimento") + "') " + "from recebimentos where nr_conta = {conta} and nr_recebimento = {recebimento})", StandardBasicTypes.STRING,
                    "conta", ReembolsoDet.FK().reembolso().contascorrentes().NUMBERCONTA(), "recebimento", "numberRecebimento");

            // descTotal formats vlReembRef with no currency field given.
            response.addCalculatedField("descTotal", new ValorMonetario("vlReembRef"));

            response.addFilter(new Filter(ReembolsoDet.FK().id().IDIFINANCEIRA(), FilterType.EQUALS, idFinanceira.toString()));
            response.addFilter(new Filter(ReembolsoDet.FK().id().IDSERIE(), FilterType.EQUALS, idSerie.toString()));
            response.addFilter(new Filter(ReembolsoDet.FK().id().NUMBERREEMBOLSO(), FilterType.EQUALS, numberReembolso.toString()));

            // Mandatory ascending sort on item number keeps the lines in item order.
            response.addMandatorySort(new Sort(SortMode.ASCENDING, ReembolsoDet.FK().id().NUMBERITEM()));

            return response;
        }
        return null;
    }

    @OnAJAXSubmit(value = "detalheReembolsoForm")
    public boolean gravarAlteracoesDetalhesReembolso() {
        boolean result = false;
        if (!parameterErrors.hasErrors()) {
            try {
                // Key parts joined with colons form the id path; for example, institution 3,
                // series 1 and number 42 give "3:1:42".
                String reembolsoId = beanParameter.getId().getIdIfinanceira() + ":" + beanParameter.getId().getIdSerie() + ":" + beanParameter.getId().getNumberReembolso();

                Reembolso beanParameterInDB = Reembolso.getDataSetInstance().query().equals(Reembolso.FK().id().path(), reembolsoId).singleValue();

                // When no row has that key, nothing is saved and false is returned.
                if (beanParameterInDB != null) {
                    Form.mergeBean(beanParameterInDB, beanParameter, context, "detalheReembolsoForm");

                    Reembolso.getDataSetInstance().update(beanParameterInDB);

                    // Set only after the update returns, so a failure in the merge or the update
                    // leaves false.
                    result = true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @OnAJAX("detalheReembolsoForm")
    public Reembolso loadDetalheFaturaForm() throws DataSetException, IllegalAccessException, InstantiationException {
        Reembolso reembolsoBean = Form.loadBeanEagerRelations(context, Reembolso.class).leftOuterJoin(Reembolso.FK().tableJustificacao().path()).leftOuterJoin(Reembolso.FK().ifinanceira().path()).getBean();

        reembolsoBean.setQrcode(null);

        // The __podeAnularReembolso flag is always set: "true" for any state other than "A" in any
        // letter case, and "false" for "A".
        if (!reembolsoBean.getEstado().equalsIgnoreCase("A")) {

            reembolsoBean.addAdditionalField("__podeAnularReembolso", "true");
        } else {
            reembolsoBean.addAdditionalField("__podeAnularReembolso", "false");
        }
        return reembolsoBean;
    }

}
