/*
 * Cancels a Reembolso document (type NOTA_REEMBOLSO) through three AJAX actions that share the key
 * parameters idIFinanceira, idSerie and numDocumento. The check action tests the key and then
 * hands off to the inherited verificaPodeAnularDocumento. The cancel action runs that check again
 * and stops unless the response holds a podeAnular item. It then sets the row's estado to 'A' with
 * a direct SQL update inside a session transaction. The third action lists dependent items through
 * the inherited getResponseItensDependentes.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.alratro.entities.cxa.model.documentos.TipoDocumentoCXA;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cxa.Reembolso;
import pt.bratevex.alratro.model.data.cxa.ReembolsoId;
import pt.bratevex.utils.common.CommonUtils;

@StageDefinition(name = "Anular Reembolso", service = "CXAClientesService")
@BusinessNode(name = "AlraTro BO/CXA/Clientes/Anular Reembolso")
@View(target = "cxa/clientes/AnularReembolso.jsp")
@Callback
public class AnularReembolso extends AbstractAnularDocFinanceiro {

    /**
     * Used only by the dependent-items action; neither the check nor the update reads it.
     */
    @Parameter
    public Date dataCriacao;

    /**
     * Together with idSerie and numDocumento this builds the ReembolsoId key, and every action
     * first requires all three to be non-null.
     */
    @Parameter
    protected Long idIFinanceira;

    @Parameter
    protected Long idSerie;

    @Parameter
    protected Long numDocumento;

    @OnAJAX("podeAnularDocumento")
    public JSONResponse ajaxPodeAnularDocumento() throws DataSetException {
        JSONResponse response = new JSONResponse(true);

        if (CommonUtils.anyNull(idIFinanceira, idSerie, numDocumento)) {
            response.addItem("errorTitle", messages.get("erroDadosEmFaltaTitle"));
            response.addItem("errorMsg", messages.get("erroDadosEmFaltaMsg"));
            return response;
        }

        return verificaPodeAnularDocumento(response,
                Reembolso.getInstance(new ReembolsoId(idIFinanceira, idSerie, numDocumento)),
                Reembolso.FK().id().IDIFINANCEIRA(), Reembolso.FK().id().IDSERIE(), "estado", "dateEmissao",
                TipoDocumentoCXA.NOTA_REEMBOLSO);
    }

    @OnAJAX("anularReembolso")
    public boolean anularReembolso() throws BusinessException, SQLException, DataSetException {
        if (CommonUtils.anyNull(idIFinanceira, idSerie, numDocumento)) {
            throw new BusinessException(messages.get("documentoNaoEncontrado"));
        }

        // Only a document the prior check allows is cancelled; otherwise its message is raised.
        Map<String, Object> verificacao = ajaxPodeAnularDocumento().getItems();
        if (!verificacao.containsKey("podeAnular")) {
            // errorMsg wins when present; otherwise warningMsg is used, and with neither item
            // present the exception carries a null message.
            throw new BusinessException((String) verificacao.getOrDefault("errorMsg", verificacao.get("warningMsg")));
        }

        // The flag returned here decides at the end whether this method commits; when it is true,
        // the commit is left to whoever already holds the transaction.
        boolean wasActive = ALRATROFactory.openTransaction(null);
        alratro.getSession().beginTransaction();

        StringBuffer query = new StringBuffer();
        // The statement changes only estado, matching the row on the three key columns; the values
        // are Longs already checked for null.
        query.append("update vwreembolso\n");
        query.append("set    estado         = 'A'\n");
        query.append("where  id_ifinanceira = " + idIFinanceira + "\n");
        query.append("and    id_serie       = " + idSerie + "\n");
        query.append("and    nr_reembolso   = " + numDocumento + "\n");

        // Runs the update on the session's own JDBC connection, so it falls inside the transaction
        // begun just above.
        Connection hibernateConnection = alratro.getSession().connection();
        Statement statement = hibernateConnection.createStatement();
        statement.execute(query.toString());
        statement.close();
        hibernateConnection.close();

        if (!wasActive) {
            ALRATROFactory.getSession(null).getTransaction().commit();
        }

        return true;
    }

    @OnAJAX("itensAnular")
    public IJSONResponse getItensAnular() throws Exception {
        // Passes NOTA_REEMBOLSO's value and a true flag, so the inherited lookup works on
        // Reembolso documents.
        return super.getResponseItensDependentes(alratro, messages, idIFinanceira, idSerie, numDocumento, dataCriacao,
                TipoDocumentoCXA.NOTA_REEMBOLSO.value, true);
    }
}
