/*
 * Backs the CaixaIS configuration page. On entry it loads the highest-id CxaisCalendario row into
 * the form bean, and the form submit merges the edited values back into that same row. Most
 * handlers answer AJAX grid requests by wrapping a table's data set in a JSONResponseDataSetGrid,
 * with every field and a default sort. The export-request, file and log grids add joins, SQL
 * expressions and calculated fields that render action links or download anchors. getExportLOG
 * serves a stored log file as XML, and the log grid's download anchor points at it with the row
 * id.
 */
package pt.bratevex.alratro.entities.cxa.home;

import java.sql.Blob;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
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
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ICalcFieldSimplified;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.UserNameCalcField;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.model.data.cse.TableStatus;
import pt.bratevex.alratro.model.data.cse.TableTipdis;
import pt.bratevex.alratro.model.data.cxa.CxaisCalendario;
import pt.bratevex.alratro.model.data.cxa.CxaisFicheiro;
import pt.bratevex.alratro.model.data.cxa.CxaisLog;
import pt.bratevex.alratro.model.data.cxa.CxaisPedidos;
import pt.bratevex.alratro.model.data.cxa.TableBalcao;
import pt.bratevex.alratro.model.data.cxa.TableEmolume;
import pt.bratevex.alratro.model.data.cxa.TableIvas;
import pt.bratevex.alratro.model.data.cxa.TableJustificacao;
import pt.bratevex.alratro.model.data.cxa.TableMoedas;
import pt.bratevex.alratro.model.data.cxa.TableMotivoCrd;
import pt.bratevex.alratro.model.data.cxa.TablePropinas;
import pt.bratevex.alratro.model.data.cxa.TableTippag;
import pt.bratevex.alratro.model.data.alratro.TableEntbanc;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "CaixaIS", service = "CXAISHomeService")
@BusinessNode(name = "AlraTro BO/CXA-IS/CaixaIS")
@View(target = "sigesbo/cxa/CXAISHome.jsp")
@Callback
public class CXAISHome {

    /**
     * Request parameter read only by getExportLOG to choose the CxaisLog whose file is streamed.
     */
    @Parameter
    public Long                                logID;

    @Context
    protected IDIFContext                      context;

    /**
     * Bound to the cxaISConfigForm form: execute fills it for display, and on submit it holds the
     * posted values that submitCxaISConfigForm merges into the stored row.
     */
    @ParameterBean(linkToForm = "cxaISConfigForm")
    protected CxaisCalendario                  cxaISConfigForm;

    /**
     * Message texts keyed by id, used for the weekday labels and handed to the calculated fields
     * that label links and states.
     */
    @InjectMessages
    protected Map<String, String>              messages;

    /**
     * Checked first on submit so that nothing is written when parameter validation failed.
     */
    @InjectParameterErrors
    protected ParameterErrors                  parameterErrors;

    @Execute
    public void execute() throws Exception {
        // Sorting by id descending and taking a single value selects the highest-id row, the same
        // row the submit handler updates; with an empty table the form keeps its injected value.
        CxaisCalendario cxaisCalendario = CxaisCalendario.getDataSetInstance().query().sortBy("id", SortMode.DESCENDING).singleValue();
        if (cxaisCalendario != null) {
            cxaISConfigForm = cxaisCalendario;
        }
    }
    
    @OnAJAX("balcoesEntidadesBancarias")
    public IJSONResponse getBalcoesEntidadesBancarias() {
        // Same pattern as the other lookup grids: all fields of the table, one fixed set of REST
        // action flags and an ascending default sort, here on codeBalcao rather than idMapeamento.
        JSONResponseDataSetGrid<TableBalcao> jsonResponse = new JSONResponseDataSetGrid<TableBalcao>(TableBalcao.getDataSetInstance());
        jsonResponse.addFields(TableBalcao.Fields.values());
        jsonResponse.setHandleRESTActions(true, false, true, false);
        jsonResponse.addDefaultSort(new Sort(SortMode.ASCENDING, "codeBalcao"));
        return jsonResponse;
    }
    
    /**
     * Weekday choices coded "1" to "7" in the order segunda to domingo, labelled from messages; a
     * key missing from the map gives a null label.
     */
    public List<Option<String>> getDiasSemana() {
        List<Option<String>> diasSemana = new ArrayList<Option<String>>();
        diasSemana.add(new Option<String>("1", messages.get("segunda")));
        diasSemana.add(new Option<String>("2", messages.get("terca")));
        diasSemana.add(new Option<String>("3", messages.get("quarta")));
        diasSemana.add(new Option<String>("4", messages.get("quinta")));
        diasSemana.add(new Option<String>("5", messages.get("sexta")));
        diasSemana.add(new Option<String>("6", messages.get("sabado")));
        diasSemana.add(new Option<String>("7", messages.get("domingo")));
        return diasSemana;
    }
    
    @OnAJAX("emolumentos")
    public IJSONResponse getEmolumentos() {
        JSONResponseDataSetGrid<TableEmolume> jsonResponse = new JSONResponseDataSetGrid<TableEmolume>(TableEmolume.getDataSetInstance());
        jsonResponse.addFields(TableEmolume.Fields.values());
        jsonResponse.setHandleRESTActions(true, false, true, false);
        jsonResponse.addDefaultSort(new Sort(SortMode.ASCENDING, "codeEmolume"));
        return jsonResponse;
    }
    
    @OnAJAX("entidadesBancarias")
    public IJSONResponse getEntidadesBancarias() {
        JSONResponseDataSetGrid<TableEntbanc> jsonResponse = new JSONResponseDataSetGrid<TableEntbanc>(TableEntbanc.getDataSetInstance());
        jsonResponse.addFields(TableEntbanc.Fields.values());
        jsonResponse.setHandleRESTActions(true, false, true, false);
        jsonResponse.addDefaultSort(new Sort(SortMode.ASCENDING, "idMapeamento"));
        return jsonResponse;
    }
    
    @OnAJAX("exportIVA")
    public IJSONResponse getExportIVA() {
        JSONResponseDataSetGrid<TableIvas> jsonResponse = new JSONResponseDataSetGrid<TableIvas>(TableIvas.getDataSetInstance());
        jsonResponse.addFields(TableIvas.Fields.values());
        jsonResponse.setHandleRESTActions(true, false, true, false);
        jsonResponse.addDefaultSort(new Sort(SortMode.ASCENDING, "idMapeamento"));
        return jsonResponse;
    }
    
    /**
     * The document is built only when logID is set, a CxaisLog with that id exists and it holds a
     * file; otherwise null is returned. The name comes from the id, so logID 42 downloads as
     * log42.xml, with its content streamed from the blob.
     */
    @OnDocument("exporLOG")
    public IDocumentResponse getExportLOG() throws SQLException {
        DocumentResponseGenericImpl documentResponse = null;
        
        if(logID != null){
            CxaisLog cxaisLog = CxaisLog.getInstance(logID);
            if(cxaisLog != null){
                Blob blob = cxaisLog.getFicheiro();
                if(blob != null){
                    documentResponse = new DocumentResponseGenericImpl("log" + logID + ".xml","xml");
                    documentResponse.setData(blob.getBinaryStream());
                }
            }
        }
        return documentResponse;
    }
    
    @OnAJAX("exportacaoManual")
    public IJSONResponse getExportacaoManual() {
        JSONResponseDataSetGrid<CxaisPedidos> jsonResponse = new JSONResponseDataSetGrid<CxaisPedidos>(CxaisPedidos.getDataSetInstance());
        jsonResponse.addFields(CxaisPedidos.Fields.values());
        // Type code and description come from the related cxaisTipoFicheiro row, which the join
        // added below brings into the query.
        jsonResponse.addField(CxaisPedidos.FK().cxaisTipoFicheiro().TIPO());
        jsonResponse.addField(CxaisPedidos.FK().cxaisTipoFicheiro().DESCTIPO());
        jsonResponse.addJoin(CxaisPedidos.FK().cxaisTipoFicheiro(), JoinType.NORMAL);
        // fullName resolves the user held in the utilizador field; the estimate and action fields
        // both depend on the injected messages for their text.
        jsonResponse.addCalculatedField("fullName", new UserNameCalcField("utilizador"));
        jsonResponse.addCalculatedField("estimativaDocExportacao", new EstimativaDocumentosCalcField(messages));
        jsonResponse.addCalculatedField("acoes", new AcoesExportacaoManualCalcField(messages));
        jsonResponse.addSQLExpressionField("dsAberto", "DECODE(DOC_ABERTO,'N','Todos', DECODE(DOC_TOT_ABERTO,'N','Em aberto','Totalmente em aberto'))", StandardBasicTypes.STRING, new String[]{});
        // Joins institution, series and number with '|' only when NUM_DOC is present:
        // IFINANCEIRA_DOC X, SERIE_DOC A and NUM_DOC 7 show X|A|7, while a null number gives null.
        jsonResponse.addSQLExpressionField("listaDoc", "DECODE(NUM_DOC, NULL, NULL, IFINANCEIRA_DOC || '|' || SERIE_DOC || '|' || NUM_DOC)", StandardBasicTypes.STRING, new String[]{});
        // Unlike the lookup grids, this grid sets the second REST action flag to true.
        jsonResponse.setHandleRESTActions(true, true, true, false);
        jsonResponse.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));
        return jsonResponse;
    }
    
    @OnAJAX("recuperarDadosFicheiros")
    public IJSONResponse getInfoFicheiros() {
        JSONResponseDataSetGrid<CxaisFicheiro> jsonResponse = new JSONResponseDataSetGrid<CxaisFicheiro>(CxaisFicheiro.getDataSetInstance());
        jsonResponse.addFields(CxaisFicheiro.Fields.values());
        jsonResponse.addCalculatedField("dsTipoFicheiro", new DescricaoTipoFicheiroCalcField());
        // Rows with ATIVO 'N' get a null next execution. Active rows convert the text that
        // MANU_CXAIS.DATA_EXECUCAO returns for DT_ULT_EXEC using the dd-mm-yyyy HH24:MI pattern,
        // so that text must match the pattern.
        jsonResponse.addSQLExpressionField("dataProxExec", "DECODE(ATIVO,'N',to_date(null),to_date(MANU_CXAIS.DATA_EXECUCAO(DT_ULT_EXEC),'dd-mm-yyyy HH24:MI'))", StandardBasicTypes.TIMESTAMP, new String[]{});
        // Inline counterpart of AcoesExportacaoManualCalcField for file rows: the only action is
        // the log link, offered once a last execution id exists.
        jsonResponse.addCalculatedField("visualizarLog", new AbstractActionCalcField() {
            @Override
            protected List<String> getActions(Object record) throws ConfigurationException {
                CxaisFicheiro cxaisFicheiro = (CxaisFicheiro) record;
                List<String> actions = new ArrayList<String>();
                
                if (cxaisFicheiro.getIdUltExec() != null){
                    actions.add(TagLibUtils.getLink("javascript:visualizarLogExportacaoFicheiros();", null, messages.get("visualizarLogExport"), messages.get("visualizarLogExport"), null, null));
                }
                return actions;
            }
        });
        jsonResponse.setHandleRESTActions(true, false, true, false);
        jsonResponse.addDefaultSort(new Sort(SortMode.ASCENDING, "tipo"));
        return jsonResponse;
    }
    
    @OnAJAX("justificacao")
    public IJSONResponse getJustificacoes() {
        JSONResponseDataSetGrid<TableJustificacao> jsonResponse = new JSONResponseDataSetGrid<TableJustificacao>(TableJustificacao.getDataSetInstance());
        jsonResponse.addFields(TableJustificacao.Fields.values());
        jsonResponse.setHandleRESTActions(true, false, true, false);
        jsonResponse.addDefaultSort(new Sort(SortMode.ASCENDING, "idMapeamento"));
        return jsonResponse;
    }
    
    @OnAJAX("moedas")
    public IJSONResponse getMoedas() {
        JSONResponseDataSetGrid<TableMoedas> jsonResponse = new JSONResponseDataSetGrid<TableMoedas>(TableMoedas.getDataSetInstance());
        jsonResponse.addFields(TableMoedas.Fields.values());
        jsonResponse.setHandleRESTActions(true, false, true, false);
        jsonResponse.addDefaultSort(new Sort(SortMode.ASCENDING, "idMapeamento"));
        return jsonResponse;
    }
    
    @OnAJAX("motivosCredito")
    public IJSONResponse getMotivosCredito() {
        JSONResponseDataSetGrid<TableMotivoCrd> jsonResponse = new JSONResponseDataSetGrid<TableMotivoCrd>(TableMotivoCrd.getDataSetInstance());
        jsonResponse.addFields(TableMotivoCrd.Fields.values());
        jsonResponse.setHandleRESTActions(true, false, true, false);
        jsonResponse.addDefaultSort(new Sort(SortMode.ASCENDING, "idMapeamento"));
        return jsonResponse;
    }
    
    @OnAJAX("propinas")
    public IJSONResponse getPropinas() {
        JSONResponseDataSetGrid<TablePropinas> jsonResponse = new JSONResponseDataSetGrid<TablePropinas>(TablePropinas.getDataSetInstance());
        jsonResponse.addFields(TablePropinas.Fields.values());
        jsonResponse.setHandleRESTActions(true, false, true, false);
        jsonResponse.addDefaultSort(new Sort(SortMode.ASCENDING, "idMapeamento"));
        return jsonResponse;
    }
    
    @OnAJAX("recuperarCxaisLog")
    public IJSONResponse getRecuperarCxaisLog() {
        JSONResponseDataSetGrid<CxaisLog> jsonResponse = new JSONResponseDataSetGrid<CxaisLog>(CxaisLog.getDataSetInstance());
        jsonResponse.addFields(CxaisLog.Fields.values());
        // Type columns are read through the cxaisTipoFicheiro relation; this grid adds no explicit
        // join, unlike the export-request grid.
        jsonResponse.addField(CxaisLog.FK().cxaisTipoFicheiro().TIPO());
        jsonResponse.addField(CxaisLog.FK().cxaisTipoFicheiro().DESCTIPO());
        jsonResponse.addCalculatedField("estado", new EstadoLogExportacaoCalcField(messages));
        // Emits an anchor to the exporLOG document handler carrying the row id, or an empty string
        // when no file is stored, so rows without a file show no link.
        jsonResponse.addCalculatedFieldSimplified("download", new ICalcFieldSimplified<CxaisLog>() {
            @Override
            public String getValue(CxaisLog cxaisLog) throws ConfigurationException {
                String htmlCode = "";
                
                if(cxaisLog.getFicheiro() != null){
                    htmlCode = "<a href=\"doc/cxaishome/exporLOG?logid="+cxaisLog.getId()+"\">Download</a>";                
                }
                return htmlCode;
            }
        });
        // Only the first REST action flag is set here, and the newest entries by data come first.
        jsonResponse.setHandleRESTActions(true, false, false, false);
        jsonResponse.addDefaultSort(new Sort(SortMode.DESCENDING, "data"));
        return jsonResponse;
    }
    
    @OnAJAX("statusInscricoes")
    public IJSONResponse getStatusInscricoes() {
        JSONResponseDataSetGrid<TableStatus> jsonResponse = new JSONResponseDataSetGrid<TableStatus>(TableStatus.getDataSetInstance());
        jsonResponse.addFields(TableStatus.Fields.values());
        jsonResponse.setHandleRESTActions(true, false, true, false);
        jsonResponse.addDefaultSort(new Sort(SortMode.ASCENDING, "idMapeamento"));
        return jsonResponse;
    }
    
    @OnAJAX("tiposDiscip")
    public IJSONResponse getTiposDiscip() {
        JSONResponseDataSetGrid<TableTipdis> jsonResponse = new JSONResponseDataSetGrid<TableTipdis>(TableTipdis.getDataSetInstance());
        jsonResponse.addFields(TableTipdis.Fields.values());
        jsonResponse.setHandleRESTActions(true, false, true, false);
        jsonResponse.addDefaultSort(new Sort(SortMode.ASCENDING, "idMapeamento"));
        return jsonResponse;
    }
    
    @OnAJAX("tiposPag")
    public IJSONResponse getTiposPag() {
        JSONResponseDataSetGrid<TableTippag> jsonResponse = new JSONResponseDataSetGrid<TableTippag>(TableTippag.getDataSetInstance());
        jsonResponse.addFields(TableTippag.Fields.values());
        jsonResponse.setHandleRESTActions(true, false, true, false);
        jsonResponse.addDefaultSort(new Sort(SortMode.ASCENDING, "idMapeamento"));
        return jsonResponse;
    }
    
    /**
     * Writes only when validation found no errors and a configuration row exists. It never
     * inserts, so an empty table makes the submit return false. mergeBean copies the posted form
     * values onto the loaded row, passing no relations, and then update persists that row.
     */
    @OnAJAXSubmit("cxaISConfigForm")
    public boolean submitCxaISConfigForm() throws ParameterException, NoSuchFieldException, IllegalAccessException,
        InstantiationException, DataSetException {
        if (!parameterErrors.hasErrors()) {
            // Re-reads the highest-id row, the same selection execute used, so the update targets
            // the configuration that was displayed.
            CxaisCalendario cxaisCalendarioInDB = CxaisCalendario.getDataSetInstance().query().sortBy("id", SortMode.DESCENDING).singleValue();
            if (cxaisCalendarioInDB != null) {//update & save
                Form.mergeBean(cxaisCalendarioInDB, cxaISConfigForm, context, "cxaISConfigForm", new AbstractBeanRelationsAttributes.AbstractRelations[0]);
                CxaisCalendario.getDataSetInstance().update(cxaisCalendarioInDB);
                return true;
            }
        }
        return false;
    }
    @OnSubmitValidationLogic("cxaISConfigForm")
    public void submitValidationCxaISConfigForm() throws ParameterException, NoSuchFieldException, IllegalAccessException,
        InstantiationException, DataSetException {
        
    }
}
