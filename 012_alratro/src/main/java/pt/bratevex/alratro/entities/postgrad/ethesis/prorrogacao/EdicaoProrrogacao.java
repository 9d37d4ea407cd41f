/*
 * Web stage for editing a deadline extension (Prorrogacao) tied to a workflow instance.
 * getProrrogacao loads the record once by the workflowInstanceId request parameter and caches it.
 * execute puts the record into the form bean, and onSubmit merges the submitted fields back into
 * it and saves. isHasDividas and isHasNovaFA return flags for the view and also write HTML
 * fragments into the context's stage results. getDividasMessage and getNovaFAMessage read those
 * fragments back, so each is* method must run before its matching get*Message in the same request.
 */
package pt.bratevex.alratro.entities.postgrad.ethesis.prorrogacao;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse_mestrados.DefProrrogacao;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.Prorrogacao;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.Itemscc;
import pt.bratevex.alratro.model.rules.cse.config.CSEPostGradConfiguration;
import pt.bratevex.alratro.model.rules.cse.postgrad.CSEPostGradRules;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(id = "EdicaoProrrogacao", name = "Edição da prorrogação", service = "ProcessoEthesisService")
@View(target = "postgrad/edicao/prorrogacao/EdicaoProrrogacao.jsp")
public class EdicaoProrrogacao {

  /**
   * Form bean bound to the "edicaoProrrogacao" form; titulo, justificacao and numeroDias are
   * required on top of the entity's own required fields.
   */
  @ParameterBean(linkToForm = "edicaoProrrogacao", additionalRequiredFields = { "titulo", "justificacao", "numeroDias" })
  public Prorrogacao edicaoProrrogacao;
  /**
   * Cache for the record loaded by getProrrogacao; it stays null until the first successful
   * lookup.
   */
  public Prorrogacao prorrogacaoRecord;

  @Context
  protected IDIFContext context;

  @InjectMessages
  protected Map<String, String> messages;

  @InjectParameterErrors
  protected ParameterErrors parameterErrors;

  @InjectALRATRO
  protected ISIGESInstance alratro;

  /**
   * Global request parameter holding the workflow instance id, the only key used to find the
   * extension record.
   */
  @Parameter(scope = ParameterScope.GLOBAL_REQUEST, id = "workflowInstanceId")
  protected String workflowinstanceid;

  @Execute
  public void execute() throws DataSetException {

    // Loading the stored record into the form bean makes the form open with the current database
    // values.
    edicaoProrrogacao = getProrrogacao();

  }

  public Alunos getAluno() throws DataSetException {
    // The student is taken from the original advanced-training record, not from the one the
    // extension currently points to.
    return getProrrogacao().getMestradosByOriginalMestradoId().getAlunos();
  }

  public String getAlunoID() throws DataSetException {
    return getAluno().getId().getIdAsString();
  }

  public String getDividasMessage() {

    // These stage results are written by isHasDividas; the message and the item list are joined
    // with two HTML line breaks.
    String message = StringUtils.toStringOrNull(context.getStageResults().get("messageText"));
    String valor = StringUtils.toStringOrNull(context.getStageResults().get("valueText"));
    return message + "<br/><br/>" + valor;

  }

  public String getNovaFAMessage() {

    // The link is stored by isHasNovaFA only when the new advanced-training record is found.
    String newFALink = StringUtils.toStringOrNull(context.getStageResults().get("newFALink"));

    return "<br/>" + messages.get("novaFADesc") + " " + newFALink;

  }

  public Prorrogacao getProrrogacao() throws DataSetException {
    // Later calls reuse the cached record; a lookup that finds nothing leaves the cache null, so
    // the query runs again on the next call.
    if (prorrogacaoRecord == null) {
      // The joins preload the current record, its student and person, and the original record.
      // singleValue expects at most one extension per workflow instance.
      prorrogacaoRecord = (Prorrogacao) Prorrogacao.getDataSetInstance().query().addJoin(Prorrogacao.FK().mestradosByMestradoId(), JoinType.NORMAL)
        .addJoin(Prorrogacao.FK().mestradosByMestradoId().alunos(), JoinType.NORMAL)
        .addJoin(Prorrogacao.FK().mestradosByMestradoId().alunos().individuo(), JoinType.NORMAL)
        .addJoin(Prorrogacao.FK().mestradosByOriginalMestradoId(), JoinType.NORMAL)
        .equals(Prorrogacao.FK().workflowInstance().ID(), workflowinstanceid).singleValue();
    }
    return prorrogacaoRecord;
  }

  public boolean isHasDividas() throws NetpaUserPreferencesException, ConfigurationException, MissingContextException, RuleGroupException, DataSetException {
    boolean result = false;
    Alunos aluno = getAluno();
    CXARules cxaRules = CXARules.getInstance(alratro);
    Contascorrentes contaCorrente = (Contascorrentes) cxaRules.getContaCorrenteAluno(aluno.getId().getCodeCurso(), aluno.getId().getCodeAluno()).getResult();
    Prorrogacao prorrogacao = getProrrogacao();

    if (prorrogacao != null) {
      // The extension definition is resolved from the current record and the extension number
      // given as a string.
      DefProrrogacao defProrrogacao = CSEPostGradRules.getDefProrrogacao(prorrogacao.getMestradosByMestradoId(), prorrogacao.getNumero().toString());
      if (defProrrogacao != null) {
        Long contaCorrenteID = null;
        if (contaCorrente != null) {
          contaCorrenteID = contaCorrente.getNumberConta();
        }
        // Without a student account there is nothing to check, so the method returns false.
        if (contaCorrenteID != null) {
          // A fee (emolumento) definition takes precedence: the tuition (propinas) branch is only
          // tried when no fee is configured.
          if (defProrrogacao.getTableEmolumeId() != null) {
            Itemscc item = CSEPostGradRules.getEmolumentoProrrogacao(prorrogacao, contaCorrenteID);
            if (item != null) {
              // The rule result is cast to boolean, so an unpaid fee item alone makes result true
              // and fills both stage results.
              boolean itemPago = (boolean) cxaRules.getItemPago(StringUtils.toStringOrNull(item.getId().getNumberConta()), item.getId().getItemConta().toString()).getResult();
              if (!itemPago) {
                result = true;
                // Each debt line is rendered as "description - total currency" inside an indented
                // HTML paragraph.
                context.addStageResult("valueText", "<p>&nbsp;&nbsp;&nbsp;&nbsp;&rarr; " + item.getDescItem() + " - " + item.getVlTotal() + " " + item.getTableMoedas().getDescSigla()
                  + "</p>");
                context.addStageResult("messageText", messages.get("existemDividasAssociadasDesc") + ":");
              }
            }
          } else if (defProrrogacao.getTablePropinasId() != null) {
            List<Itemscc> itemscc = CSEPostGradRules.getPropinasProrrogacao(prorrogacao, contaCorrente.getNumberConta());
            boolean isItemPago = false;
            if (itemscc != null && !itemscc.isEmpty()) {
              // This configuration switch decides whether every tuition item must be paid or only
              // the first one.
              boolean pagamentoCompleto = CSEPostGradConfiguration.getInstance().getVerificaPagamentoPropinaCompleto();
              if (!pagamentoCompleto) {

                // Only the first item in the list returned by getPropinasProrrogacao is checked;
                // the others are ignored in this mode.
                Itemscc primeiraPrestacao = itemscc.get(0);
                isItemPago = (boolean) cxaRules.getItemPago(StringUtils.toStringOrNull(primeiraPrestacao.getId().getNumberConta()),
                  StringUtils.toStringOrNull(primeiraPrestacao.getId().getItemConta())).getResult();
              } else {
                // allMatch stops at the first unpaid item. For example, with three items where the
                // second is unpaid, it returns false without checking the third.
                isItemPago =  itemscc.stream().allMatch((item) -> {
                  return (boolean) cxaRules.getItemPago(StringUtils.toStringOrNull(item.getId().getNumberConta()),
                    StringUtils.toStringOrNull(item.getId().getItemConta())).getResult();
                }) ;
              }
              if (!isItemPago) {
                StringBuilder detalhes = new StringBuilder();
                // When payment is incomplete, every tuition item is listed, including any that are
                // already paid.
                for (Itemscc item : itemscc) {
                  detalhes.append("<p>&nbsp;&nbsp;&nbsp;&nbsp;&rarr; " + item.getDescItem() + " - " + item.getVlTotal() + " " + item.getTableMoedas().getDescSigla() + "</p>");
                }
                result = true;
                context.addStageResult("valueText", detalhes.toString());
                context.addStageResult("messageText", messages.get("existemDividasAssociadasDesc") + ":");
              }
            }
          }
        }
      }
    }
    return result;
  }

  public boolean isHasNovaFA() throws NetpaUserPreferencesException, ConfigurationException, MissingContextException, RuleGroupException, DataSetException {
    boolean result = false;
    getAluno();

    Prorrogacao prorrogacao = getProrrogacao();

    if (prorrogacao != null) {
      // Unlike isHasDividas, the definition here is resolved from the original advanced-training
      // record.
      DefProrrogacao defProrrogacao = CSEPostGradRules.getDefProrrogacao(prorrogacao.getMestradosByOriginalMestradoId(), prorrogacao.getNumero().toString());

      // The flag is compared without regard to case, and the method returns true whenever it is
      // set, even if no link can be built below.
      if (defProrrogacao != null && "S".equalsIgnoreCase(defProrrogacao.getObrigaInscricaoLetiva())) {
        result = true;

        Mestrados mestradoOriginal = prorrogacao.getMestradosByOriginalMestradoId();
        if (mestradoOriginal != null) {
          // The query requires the record whose id equals the extension's current record and whose
          // parent is the original, so at most one row can match. Sorting by id descending only
          // matters if more than one row comes back.
          Mestrados newMestrado = Mestrados.getDataSetInstance().query().equals(Mestrados.FK().mestrados().ID(), mestradoOriginal.getId().toString()).equals("id",
            prorrogacao.getMestradosByMestradoIdId().toString()).sortBy("id", SortMode.DESCENDING).singleValue();
          if (newMestrado != null) {
            // The link opens the workflow instance stage in a new window, passing both the
            // workflow instance id and the record id. Its text and title both come from the
            // "consultar" message.
            String newFALink = TagLibUtils.getLink(
              TagLibUtils.getStageLinkWithParameters("WorkflowInstanceStage", "workflowInstanceid=" + newMestrado.getWorkflowInstanceId() + "&mestradoid=" + newMestrado.getId(), true),
              null, messages.get("consultar"), messages.get("consultar"), null, null, "_blank", false);

            context.addStageResult("newFALink", newFALink);
          }
        }
      }
    }

    return result;
  }

  @OnSubmit(value = "edicaoProrrogacao")
  public void onSubmit() throws DataSetException, ParameterException, NoSuchFieldException, IllegalAccessException, InstantiationException {
    Prorrogacao prorrogacaoFromBD = getProrrogacao();
    // Nothing is saved when the submitted form has validation errors or no stored record exists
    // for the workflow instance.
    if (!parameterErrors.hasErrors() && prorrogacaoFromBD != null) {
      // The submitted values are merged onto the record read from the database, so fields absent
      // from the form keep their stored values.
      edicaoProrrogacao = Form.mergeBean(prorrogacaoFromBD, edicaoProrrogacao, context, "edicaoProrrogacao");
      // The bean is replaced by the updated entity, so the view shows the values as they were
      // persisted.
      edicaoProrrogacao = Prorrogacao.getDataSetInstance().update(edicaoProrrogacao);
    }

  }

}
