/*
 * Answers three AJAX requests: situacoesProjetos, situacoesProtocolos and tiposParticipacao. Each
 * returns a combo-box response over one web_projeto lookup dataset, reached through the injected
 * alratro instance, with descricao as the shown field. The stage is registered under
 * PROJETOSDatasetsService.
 */
package pt.bratevex.alratro.entities.projetosnet.common;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.web_projeto.TableProjSituacao;
import pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart;
import pt.bratevex.alratro.model.data.web_projeto.TableProtSituacao;

@StageDefinition(name = "PROJETOS Datasets Accessor", service = "PROJETOSDatasetsService")
public class PROJETOSDatasets {

    /**
     * Set by injection, and every handler reads its dataset from it, so it must be present before
     * any request is served.
     */
    @InjectALRATRO
    ISIGESInstance alratro;

    /**
     * Project situations from TableProjSituacao.
     */
    @OnAJAX("situacoesProjetos")
    public IJSONResponse getSituacoesProjetos() {

        JSONResponseDataSetComboBox<TableProjSituacao> response = new JSONResponseDataSetComboBox<TableProjSituacao>(
                alratro.getWEB_PROJETO().getTableProjSituacaoDataSet(), "descricao");

        return response;
    }

    /**
     * Protocol situations. The same table also supplies the options in
     * AbstractListaProtocolos.getFiltroSituacao.
     */
    @OnAJAX("situacoesProtocolos")
    public IJSONResponse getSituacoesProtocolos() {

        JSONResponseDataSetComboBox<TableProtSituacao> response = new JSONResponseDataSetComboBox<TableProtSituacao>(
                alratro.getWEB_PROJETO().getTableProtSituacaoDataSet(), "descricao");

        return response;
    }

    /**
     * Participation types from TableProjTipoPart, shown by descricao.
     */
    @OnAJAX("tiposParticipacao")
    public IJSONResponse getTiposParticipacao() {

        JSONResponseDataSetComboBox<TableProjTipoPart> response = new JSONResponseDataSetComboBox<TableProjTipoPart>(
                alratro.getWEB_PROJETO().getTableProjTipoPartDataSet(), "descricao");

        return response;
    }
}
