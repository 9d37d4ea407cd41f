package pt.bratevex.alratro.entities.projetosnet.common;

import java.text.ParseException;
import java.util.Map;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.CalcularValorTotalParceiro;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.GestaoOrcamentoParceirosCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.OrdenarPalavraChaveProjetoCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.OrdenarParceiroProjetoCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.ParceiroProjetoNameCalc;
import pt.bratevex.alratro.model.data.web_projeto.ProjAreaFos;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPrc;
import pt.bratevex.alratro.model.data.web_projeto.ProjOutput;
import pt.bratevex.alratro.model.data.web_projeto.ProjParceiro;
import pt.bratevex.alratro.model.data.web_projeto.ProjPlvChave;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;

/**
 * Base for the project edit pages. Each AJAX grid here is scoped to the project held in
 * this.projeto, and each one shows nothing while that project has no id yet.
 */
public abstract class AbstractEdicaoProjeto extends AbstractEdicao {

    /**
     * Every grid handler reads this.projeto.getId(), so this field must be set before any of them
     * runs.
     */
    private Projeto projeto = null;

    /**
     * AJAX a popular a grid de Orcamento - Parceiros.
     *
     * @return
     * @throws MissingContextException
     * @throws DataSetException
     * @throws RuleGroupException
     */
    @OnAJAX(value = "projetoOrcamentoPrc")
    public IJSONResponse getProjetoOrcamentoPrc() throws MissingContextException, DataSetException, RuleGroupException {

        JSONResponseDataSetGrid<ProjOrcamentoPrc> response = new JSONResponseDataSetGrid<ProjOrcamentoPrc>(
                ProjOrcamentoPrc.getDataSetInstance());
        response.setFields(ProjOrcamentoPrc.Fields.values());

        // The project id, partner id and partner entity name are added so the grid can show and
        // match partner data next to each budget row.
        response.addField(ProjOrcamentoPrc.FK().projeto().ID());
        response.addField(ProjOrcamentoPrc.FK().projParceiro().ID());
        response.addField(ProjOrcamentoPrc.FK().projParceiro().tableProjEntidade().NOME());

        // The same calculator instance serves both total columns.
        CalcularValorTotalParceiro calcularValorTotalParceiro = new CalcularValorTotalParceiro();
        response.addCalculatedField("valorTotalSolicitado", calcularValorTotalParceiro);
        response.addCalculatedField("valorTotalAtribuido", calcularValorTotalParceiro);

        // Outer joins keep budget rows whose related records are missing. The filter below still
        // drops rows without a partner.
        response.addJoin(ProjOrcamentoPrc.FK().projeto(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(ProjOrcamentoPrc.FK().projParceiro(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(ProjOrcamentoPrc.FK().projOrcamentos(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(ProjOrcamentoPrc.FK().projParceiro().tableProjEntidade(), JoinType.LEFT_OUTER_JOIN);

        // The actions column is built from the current project, so it must be added after
        // this.projeto is set.
        response.addCalculatedField("actions", new GestaoOrcamentoParceirosCalc(this.messages, this.projeto));

        // se o parceiro do orcamento estiver vazio nao mostrar nada
        response.addFilter(new Filter(ProjOrcamentoPrc.FK().projParceiro().ID(), FilterType.IS_NOT_NULL));

        // verificar se devemos filtrar os orcamentos ou nao
        // em modo de adicionar nao temos nenhum orcamento logo nem
        // deve apresentar
        if (this.projeto.getId() != null) {
            response.addFilter(new Filter(ProjOrcamentoPrc.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()));
        } else {
            // A new project has no id. Filtering on "-1" makes the grid match no rows until the
            // project is saved.
            response.addFilter(new Filter(ProjOrcamentoPrc.FK().projeto().ID(), FilterType.EQUALS, "-1"));
        }

        // Possibilitar REST nesta grelha
        response.setHandleRESTActions(true, true, true, true, null);

        // criar o datasetQuery para validacao
        Query<ProjOrcamentoPrc> datasetQuery = response
                .getDataSet()
                .query()
                .addJoin(ProjOrcamentoPrc.FK().projeto(), JoinType.LEFT_OUTER_JOIN)
                .addJoin(ProjOrcamentoPrc.FK().projParceiro(), JoinType.LEFT_OUTER_JOIN)
                .addJoin(ProjOrcamentoPrc.FK().projParceiro().tableProjEntidade(), JoinType.LEFT_OUTER_JOIN)
                .addFilter(new Filter(ProjOrcamentoPrc.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()));

        // Validar se o parceiro nao existe
        if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
            Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
            boolean result = false;

            for (ProjOrcamentoPrc orcamentoPad : datasetQuery.asList()) {
                if (orcamentoPad.getProjParceiro() != null) {
                    // The partner id from the JSON body is compared as text with the id of each
                    // budget row already on this project. A match means the partner already has a
                    // budget line.
                    if (orcamentoPad.getProjParceiro().getId().toString().equals(params.get("projParceiro.id"))) {
                        result = true;
                        break;
                    }
                }
            }

            // On a duplicate partner, an error message is set as the action response instead of
            // the insert result.
            if (result) {
                response.setActionResponse(new RESTfullResponse(this.messages.get("erroParceirosOrcamento"), false, null));
            }
            // POST always returns here, duplicate or not, so the PUT handling below is never
            // reached for an insert.
            return response;
        }

        // Caso a accao seja um Put -> ir buscar o registo que foi editado
        // e atualizar os montantes solicitado e total recebidos
        if (RESTAction.PUT.equals(context.getRequest().getRestAction()) && datasetQuery != null) {
            // The edited row is reloaded with the project filter as well as the id. A PUT with an
            // id from another project does not match any row.
            ProjOrcamentoPrc orcamentoPrcTemporario = response
                    .getDataSet()
                    .query()
                    .addJoin(ProjOrcamentoPrc.FK().projeto(), JoinType.LEFT_OUTER_JOIN)
                    .addJoin(ProjOrcamentoPrc.FK().projParceiro(), JoinType.LEFT_OUTER_JOIN)
                    .addJoin(ProjOrcamentoPrc.FK().projParceiro().tableProjEntidade(), JoinType.LEFT_OUTER_JOIN)
                    .addFilter(new Filter(ProjOrcamentoPrc.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()))
                    .addFilter(new Filter("id", FilterType.EQUALS, context.getRequest().getParameter("id").toString()))
                    .singleValue();

            Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
            // The requested amount is only overwritten when the body carries a non-null value for
            // it.
            if (params.containsKey("vlMontanteSolicitado") && params.get("vlMontanteSolicitado") != null) {
                orcamentoPrcTemporario.setAttributeFromString("vlMontanteSolicitado", params.get("vlMontanteSolicitado"));
            }
            // The total amount is applied whenever the key is present, even if its value is null.
            if (params.containsKey("vlMontanteTotal")) {
                orcamentoPrcTemporario.setAttributeFromString("vlMontanteTotal", params.get("vlMontanteTotal"));
            }
            // The reloaded row with the new amounts is saved, and that row is returned to the grid
            // as the PUT result.
            response.getDataSet().update(orcamentoPrcTemporario);
            response.setActionResponse(new RESTfullResponse(true, orcamentoPrcTemporario));
        }

        return response;
    }

    /**
     * AJAX a popular a grid de outputs do projeto
     * 
     * @return
     * @throws MissingContextException
     * @throws DataSetException
     * @throws RuleGroupException
     * @throws ParseException 
     */
    @OnAJAX(value = "projetoOutput")
    public IJSONResponse getProjetoOutput() throws MissingContextException, DataSetException, RuleGroupException, ParseException {
        // Outputs are listed without the loaddata check, so this grid is always built.
        JSONResponseDataSetGrid<ProjOutput> response = new JSONResponseDataSetGrid<ProjOutput>(ProjOutput.getDataSetInstance());
        response.setFields(ProjOutput.Fields.values());
        response.addField(ProjOutput.FK().tableProjOutput().ID());
        response.addField(ProjOutput.FK().tableProjOutput().DESCRICAO());

        if (this.projeto.getId() != null) {
            response.addFilter(new Filter(ProjOutput.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()));
        } else {
            // As above, "-1" keeps the outputs grid empty while the project has no id.
            response.addFilter(new Filter(ProjOutput.FK().projeto().ID(), FilterType.EQUALS, "-1"));
        }

        // Possibilitar REST nesta grelha
        response.setHandleRESTActions(true, true, true, true, null);

        // Ordem
        response.addMandatorySort(new Sort(SortMode.ASCENDING, "id"));

        return response;
    }

    /**
     * AJAX a popular a grid de palavras chave
     * 
     * @return
     * @throws MissingContextException 
     * @throws DataSetException 
     * @throws RuleGroupException 
     */
    @OnAJAX(value = "projetoPalavrasChave")
    public IJSONResponse getProjetoPalavrasChave() throws MissingContextException, DataSetException, RuleGroupException {
        // The grid data is only built when the request carries loaddata=1. Any other request gets
        // an empty grid.
        if (context.getRequest().getParameters().get("loaddata") != null &&
                context.getRequest().getParameters().get("loaddata").toString().equals("1")) {
            JSONResponseDataSetGrid<ProjPlvChave> response = new JSONResponseDataSetGrid<ProjPlvChave>(ProjPlvChave.getDataSetInstance());
            response.setFields(ProjPlvChave.Fields.values());
            response.addField(ProjPlvChave.FK().tableProjPlvChave().ID());
            response.addField(ProjPlvChave.FK().tableProjPlvChave().PALAVRA());

            // This column is built from the messages for each keyword row.
            response.addCalculatedField("ordenarPalavraChaveProjetoCalc", new OrdenarPalavraChaveProjetoCalc(this.messages));

            // Possibilitar REST nesta grelha
            response.setHandleRESTActions(true, true, true, true, null);

            // verificar se devemos filtrar os projetos ou nao
            if (this.projeto.getId() != null) {
                response.addFilter(new Filter(ProjPlvChave.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()));
            } else {
                response.addFilter(new Filter(ProjPlvChave.FK().projeto().ID(), FilterType.EQUALS, "-1"));
            }

            // Plain joins drop keywords whose project or keyword table row is missing.
            response.addJoin(ProjPlvChave.FK().projeto(), JoinType.NORMAL);
            response.addJoin(ProjPlvChave.FK().tableProjPlvChave(), JoinType.NORMAL);

            // Ordem
            response.addMandatorySort(new Sort(SortMode.ASCENDING, "ordem"));

            // This query serves both the next-order lookup and the move search. It depends on a
            // project id and is narrowed further by the filters added on it later.
            Query<ProjPlvChave> datasetQuery = response.getDataSet().query()
                    .addFilter(new Filter(ProjPlvChave.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()));

            // Caso a accao seja um POST gerar automaticamente a o campo da
            // ordem
            if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
                // Calcular a ordem para que ela seja unica por projeto
                Integer ordem = 1;
                // A new keyword goes after the current highest order for this project. For
                // example, orders 1, 2 and 5 give 6. With no rows, the order is 1.
                if (datasetQuery.count() > 0) {
                    // The ORDEM attribute is read as text and parsed, so it must hold a plain
                    // integer.
                    ordem = new Integer(datasetQuery.sortBy("ordem", SortMode.DESCENDING).<ProjPlvChave> singleValue().getAttributeAsString("ORDEM"))
                            + 1;
                }

                Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
                // The computed order is written into the attributes parsed from the request body,
                // so the client never chooses it.
                params.put("ordem", ordem.toString());
            }
            // Caso a accao seja um Put -> reordenar dependendo da accao que o
            // botao correspondente pretender
            else if (RESTAction.PUT.equals(context.getRequest().getRestAction()) && datasetQuery != null) {

                // The keyword to move is loaded with the project filter, so an id from another
                // project returns nothing.
                ProjPlvChave palavraChaveAOrdenar = response.getDataSet().query()
                        .addJoin(ProjPlvChave.FK().projeto(), JoinType.NORMAL)
                        .addJoin(ProjPlvChave.FK().tableProjPlvChave(), JoinType.NORMAL)
                        .addFilter(new Filter(ProjPlvChave.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()))
                        .addFilter(new Filter("id", FilterType.EQUALS, context.getRequest().getParameter("id").toString()))
                        .singleValue();

                // Obter a accao do botao de alterar ordem que foi pressionado
                // (subir o mover para cima, descer o mover para baixo
                Object accaoOrdenarPalavraChaveObj = context.getRequest().getParameter("ordenar_palavra_chave");

                // Se nao for null signiica que o parametro existe e a posso
                // processar
                if (accaoOrdenarPalavraChaveObj != null) {
                    // ordemPretendida stays at -1 when no move should happen. Both the blocked
                    // moves and unknown button values leave it there.
                    FilterType filtroOrdem = null;
                    SortMode sortOrdem = null;
                    Integer ordemPretendida = -1;
                    String accaoOrdenarPalavraChave = accaoOrdenarPalavraChaveObj.toString();

                    // obter a ordem mais baixa do filtro geral
                    Integer ordemMinimaGeral = new Integer(ProjPlvChave
                            .getDataSetInstance()
                            .query()
                            .addFilter(new Filter(ProjPlvChave.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()))
                            .sortBy("ordem", SortMode.ASCENDING).<ProjPlvChave> singleValue().getAttributeAsString("ORDEM"));

                    // obter a ordem mais alta
                    Integer ordemMaximaGeral = new Integer(datasetQuery.sortBy("ordem", SortMode.DESCENDING).<ProjPlvChave> singleValue()
                            .getAttributeAsString("ORDEM"));

                    // obter a ordem atual da palavra chave a manipular
                    Integer ordemAtual = palavraChaveAOrdenar.getOrdem().intValue();

                    // Validar se o User esta a tentar ordenar o primeiro elemento
                    // para cima ou o ultimo para baixo
                    if (palavraChaveAOrdenar.getAttributeAsString("ORDEM").equals(ordemMinimaGeral.toString())
                            && accaoOrdenarPalavraChave.equals("+1")) {
                        // Nao se pode mover o primeiro para cima
                        ordemPretendida = -1;
                    } else if (palavraChaveAOrdenar.getAttributeAsString("ORDEM").equals(ordemMaximaGeral.toString())
                            && accaoOrdenarPalavraChave.equals("-1")) {
                        // Nao se pode mover o ultimo para baixo
                        ordemPretendida = -1;
                    }
                    // Preparar a procura pela palavra chave que esta na ordem pretendida
                    else {
                        // "+1" moves the keyword up, which means a lower order. The search takes
                        // the nearest row at or below ordemAtual - 1, so gaps are skipped.
                        if (accaoOrdenarPalavraChave.equals("+1")) {
                            ordemPretendida = ordemAtual - 1;
                            filtroOrdem = FilterType.LESSER_OR_EQUALS_THAN;
                            sortOrdem = SortMode.DESCENDING;
                        } else if (accaoOrdenarPalavraChave.equals("-1")) {
                            // "-1" moves the keyword down, to the nearest row at or above
                            // ordemAtual + 1.
                            ordemPretendida = ordemAtual + 1;
                            filtroOrdem = FilterType.GRATER_OR_EQUALS_THAN;
                            sortOrdem = SortMode.ASCENDING;
                        }
                    }

                    // Se a ordem pretendida for diferente de -1 entao esta tudo a
                    // passar nas regras acima e pode continuar
                    if (ordemPretendida != -1) {

                        // Verificar se temos de iniciar uma transacao ou nao
                        boolean wasInTransaction = ((alratro.getWEB_PROJETO().getProjPlvChaveDataSet().getSession().getTransaction() != null) && (alratro
                                .getWEB_PROJETO().getProjPlvChaveDataSet().getSession().getTransaction().isActive()));
                        // A transaction is only started when none is active. Only a transaction
                        // started here is committed, so a caller's transaction is left to the
                        // caller.
                        if (!wasInTransaction) {
                            alratro.getWEB_PROJETO().getProjPlvChaveDataSet().getSession().beginTransaction();
                        }

                        // Encontrar a palavra chave da ordem pretendida para alterar os
                        // valores de ordem
                        ProjPlvChave palavraChaveNaOrdemPretendida = datasetQuery
                                .addFilter(new Filter(ProjPlvChave.FK().projeto().ID(), FilterType.EQUALS,
                                        this.projeto.getId().toString()))
                                .addFilter(new Filter("ordem", filtroOrdem, ordemPretendida + ""))
                                .sortBy("ordem", sortOrdem).<ProjPlvChave> singleValue();

                        // The moved row takes ordemPretendida and the neighbour takes ordemAtual.
                        // With gaps this does not simply swap the two values. For example, with
                        // orders 1 and 4, moving 4 up gives the neighbour 4 and the moved row 3.
                        if (palavraChaveNaOrdemPretendida != null) {
                            palavraChaveAOrdenar.setOrdem(ordemPretendida.longValue());
                            response.getDataSet().update(palavraChaveAOrdenar);

                            palavraChaveNaOrdemPretendida.setOrdem(ordemAtual.longValue());
                            response.getDataSet().update(palavraChaveNaOrdemPretendida);
                        }

                        // This commit also runs when no neighbour was found, in which case nothing
                        // was changed.
                        if (!wasInTransaction) {
                            alratro.getWEB_PROJETO().getProjPlvChaveDataSet().getSession().getTransaction().commit();
                        }
                    }
                }

                // The PUT reply is always the keyword that was asked to move, whether or not its
                // order changed.
                response.setActionResponse(new RESTfullResponse(true, palavraChaveAOrdenar));
            }

            return response;
        }

        // This is the reply when loaddata is not "1": an empty grid with no query run.
        JSONResponseGrid result = new JSONResponseGrid();
        return result;
    }

    /**
     * AJAX a popular a grid de Parceiros - Dados
     * 
     * @return
     * @throws DataSetException
     * @throws MissingContextException
     * @throws RuleGroupException 
     */
    @OnAJAX(value = "projetoParceiros")
    public IJSONResponse getProjetoParceiros() throws MissingContextException, DataSetException, RuleGroupException {

        // As with keywords, partner data is only loaded when loaddata=1.
        if (context.getRequest().getParameters().get("loaddata") != null
                && context.getRequest().getParameters().get("loaddata").toString().equals("1")) {

            JSONResponseDataSetGrid<ProjParceiro> response = new JSONResponseDataSetGrid<ProjParceiro>(ProjParceiro.getDataSetInstance());
            response.setFields(ProjParceiro.Fields.values());

            response.addField(ProjParceiro.FK().tableProjEntidade().ID());
            response.addField(ProjParceiro.FK().tableProjEntidade().NOME());
            response.addField(ProjParceiro.FK().tableProjNatureza().ID());
            response.addField(ProjParceiro.FK().tableProjNatureza().DESCRICAO());
            response.addField(ProjParceiro.FK().tablePapelParceiro().ID());
            response.addField(ProjParceiro.FK().tablePapelParceiro().DESCRICAO());

            // verificar se devemos filtrar os projetos ou nao
            if (this.projeto.getId() != null) {
                response.addFilter(new Filter(ProjParceiro.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()));
            } else {
                response.addFilter(new Filter(ProjParceiro.FK().projeto().ID(), FilterType.EQUALS, "-1"));
            }

            response.addJoin(ProjParceiro.FK().tableProjEntidade(), JoinType.LEFT_OUTER_JOIN);
            response.addJoin(ProjParceiro.FK().tableProjNatureza(), JoinType.LEFT_OUTER_JOIN);
            response.addJoin(ProjParceiro.FK().tablePapelParceiro(), JoinType.LEFT_OUTER_JOIN);

            response.addCalculatedField("ordenarParceiroProjetoCalc", new OrdenarParceiroProjetoCalc(this.messages));
            response.addCalculatedField("ParceiroNameCalc", new ParceiroProjetoNameCalc(this.messages));

            // Possibilitar REST nesta grelha
            response.setHandleRESTActions(true, true, true, true, null);

            // Ordem
            response.addMandatorySort(new Sort(SortMode.ASCENDING, "ordem"));

            // Efetursar um query ao DataSet para servir de apoio as validacoes e
            // gravacoes
            Query<ProjParceiro> datasetQuery = response.getDataSet().query().addFilter(new Filter(ProjParceiro.FK().projeto().ID(),
                    FilterType.EQUALS, this.projeto.getId().toString()));

            // Caso a accao seja um POST gerar automaticamente a o campo da
            // ordem
            if (RESTAction.POST.equals(context.getRequest().getRestAction())) {

                // Calcular a ordem para que ela seja unica por projeto
                Integer ordem = 1;
                // A new partner gets the current highest order plus one, or 1 when the project has
                // none. For example, orders 3 and 7 give 8.
                if (datasetQuery.count() > 0) {
                    ordem = new Integer(datasetQuery.sortBy("ordem", SortMode.DESCENDING).<ProjParceiro> singleValue()
                            .getAttributeAsString("ORDEM")) + 1;
                }

                Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
                // The order is set on the parsed body attributes, so it is decided on the server
                // side.
                params.put("ordem", ordem.toString());
            }
            // Caso a accao seja um Put -> reordenar dependendo da accao que o
            // botao correspondente pretender
            else if (RESTAction.PUT.equals(context.getRequest().getRestAction()) && datasetQuery != null) {

                // The partner to move is reloaded within this project, together with its lookup
                // tables.
                ProjParceiro parceiroAOrdenar = response.getDataSet().query()
                        .addJoin(ProjParceiro.FK().projeto(), JoinType.LEFT_OUTER_JOIN)
                        .addJoin(ProjParceiro.FK().tableProjEntidade(), JoinType.LEFT_OUTER_JOIN)
                        .addJoin(ProjParceiro.FK().tablePapelParceiro(), JoinType.LEFT_OUTER_JOIN)
                        .addJoin(ProjParceiro.FK().tableProjNatureza(), JoinType.LEFT_OUTER_JOIN)
                        .addFilter(new Filter(ProjParceiro.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()))
                        .addFilter(new Filter("id", FilterType.EQUALS, context.getRequest().getParameter("id").toString()))
                        .<ProjParceiro> singleValue();

                // Obter a accao do botao de alterar ordem que foi pressionado
                // (subir o mover para cima, descer o mover para baixo
                Object accaoOrdenarParceiroObj = context.getRequest().getParameter("ordenar_parceiro");

                // Se nao for null signiica que o parametro existe e a posso
                // processar
                if (accaoOrdenarParceiroObj != null) {

                    // -1 marks the cases where the partner must not move.
                    Integer ordemPretendida = -1;
                    FilterType filtroOrdem = null;
                    SortMode sortOrdem = null;
                    String accaoOrdenarParceiro = accaoOrdenarParceiroObj.toString();

                    // obter a ordem mais baixa do filtro geral
                    Integer ordemMinimaGeral = new Integer(ProjParceiro
                            .getDataSetInstance()
                            .query()
                            .addFilter(new Filter(ProjParceiro.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()))
                            .sortBy("ordem", SortMode.ASCENDING).<ProjParceiro> singleValue().getAttributeAsString("ORDEM"));

                    // obter a ordem mais alta
                    Integer ordemMaximaGeral = new Integer(datasetQuery.sortBy("ordem", SortMode.DESCENDING).<ProjParceiro> singleValue()
                            .getAttributeAsString("ORDEM"));

                    // obter a ordem atual do parceiro a manipular
                    Integer ordemAtual = parceiroAOrdenar.getOrdem().intValue();

                    // Validar se o User esta a tentar ordenar o primeiro elemento
                    // para cima ou o ultimo para baixo
                    if (parceiroAOrdenar.getAttributeAsString("ORDEM").equals(ordemMinimaGeral.toString())
                            && accaoOrdenarParceiro.equals("+1")) {

                        // Nao se pode mover o primeiro para cima
                        ordemPretendida = -1;
                    } else if (parceiroAOrdenar.getAttributeAsString("ORDEM").equals(ordemMaximaGeral.toString())
                            && accaoOrdenarParceiro.equals("-1")) {
                        // Nao se pode mover o ultimo para baixo
                        ordemPretendida = -1;
                    }
                    // Preparar a procura pelo parceiro que esta na ordem pretendida
                    else {
                        // "+1" lowers the order to move the partner up. The nearest lower order is
                        // found by filtering with <= and sorting descending.
                        if (accaoOrdenarParceiro.equals("+1")) {
                            ordemPretendida = ordemAtual - 1;
                            filtroOrdem = FilterType.LESSER_OR_EQUALS_THAN;
                            sortOrdem = SortMode.DESCENDING;
                        } else if (accaoOrdenarParceiro.equals("-1")) {
                            // "-1" raises the order. The nearest higher order is found by
                            // filtering with >= and sorting ascending.
                            ordemPretendida = ordemAtual + 1;
                            filtroOrdem = FilterType.GRATER_OR_EQUALS_THAN;
                            sortOrdem = SortMode.ASCENDING;
                        }
                    }

                    // Se a ordem pretendida for diferente de -1 entao esta tudo a
                    // passar nas regras acima e pode continuar
                    if (ordemPretendida != -1) {

                        // Verificar se temos de iniciar uma transacao ou nao
                        boolean wasInTransaction = ((alratro.getWEB_PROJETO().getProjParceiroDataSet().getSession().getTransaction() != null) && (alratro
                                .getWEB_PROJETO().getProjParceiroDataSet().getSession().getTransaction().isActive()));
                        // A transaction is opened only when none is active. This keeps the two
                        // order updates together and leaves an outer transaction to its owner.
                        if (!wasInTransaction) {
                            alratro.getWEB_PROJETO().getProjParceiroDataSet().getSession().beginTransaction();
                        }

                        // Encontrar o parceiro da ordem pretendida para alterar os
                        // valores de ordem
                        ProjParceiro parceiroNaOrdemPretendida = response
                                .getDataSet()
                                .query()
                                .addFilter(new Filter(ProjAreaFos.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()))
                                .addFilter(new Filter("ordem", filtroOrdem, ordemPretendida + "")).sortBy("ordem", sortOrdem)
                                .<ProjParceiro> singleValue();

                        // With no neighbour in the chosen direction, both rows keep their order.
                        if (parceiroNaOrdemPretendida != null) {
                            parceiroAOrdenar.setOrdem(ordemPretendida.longValue());
                            response.getDataSet().update(parceiroAOrdenar);

                            // The neighbour takes the moved partner's old order. The moved partner
                            // takes ordemPretendida, not the neighbour's old order.
                            parceiroNaOrdemPretendida.setOrdem(ordemAtual.longValue());
                            response.getDataSet().update(parceiroNaOrdemPretendida);
                        }

                        // Only a transaction opened in this method is committed here.
                        if (!wasInTransaction) {
                            alratro.getWEB_PROJETO().getProjParceiroDataSet().getSession().getTransaction().commit();
                        }
                    }

                    // A result is only set when the ordenar_parceiro parameter was present. Other
                    // PUTs return without a custom action response.
                    response.setActionResponse(new RESTfullResponse(true, parceiroAOrdenar));
                }
            }

            return response;
        }

        // This is the reply when loaddata is not "1": an empty partners grid.
        JSONResponseGrid result = new JSONResponseGrid();
        return result;
    }
}
