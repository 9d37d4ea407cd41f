/*
 * Reacts to insert events on the enrolment table by creating an advanced-training record
 * (Mestrados) for that enrolment when its course unit qualifies. internalProcessEvent loads the
 * enrolment, checks the study plan for an internship, project or thesis flag, then checks the
 * unit's own auto-create flag, then looks for an existing record, and finally validates and
 * creates through CSEPostGradRules. Each "nothing to do" outcome is reported as SUCCESS with an
 * explanatory message. Only a failed validation, a failed creation or an exception ends in FAILED
 * with a reason.
 */
package pt.bratevex.alratro.entities.postgrad.ethesis;

import pt.bratevex.dif.dem.managers.impl.model.data.Event;
import pt.bratevex.dif.dem.managers.impl.model.data.EventSubscription;
import pt.bratevex.dif.events.impl.subscriber.AbstractEventSubscriber;
import pt.bratevex.dif.events.model.EventResult;
import pt.bratevex.dif.events.model.EventState;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.FilterSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.ViewInsPlanodisciplinaTodas;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese;
import pt.bratevex.alratro.model.rules.cse.postgrad.CSEPostGradRules;
import pt.bratevex.alratro.sigesevents.publisher.SIGESDMLEventsCategory;
import pt.bratevex.utils.common.StringUtils;

/**
 * Event subscriber with no fields; all its work happens per event inside internalProcessEvent.
 */
public class EThesisSubscriber extends AbstractEventSubscriber {

  /**
   * Instantiates a new event subscriber impl.
   */
  public EThesisSubscriber() {
    super();
  }

  @Override
  public String getConfigurationStageID() {
    // No configuration stage is offered for this subscriber.
    return null;
  }

  @Override
  public String getDescription() {
    return "EThesis Subscriber";
  }

  @Override
  protected EventResult internalProcessEvent(Event event, EventSubscription subscription) throws Exception {
    EventResult result = new EventResult();
    // The result starts as FAILED, so an event whose subscription category is not the enrolment
    // insert returns FAILED with no message.
    result.setState(EventState.FAILED);
    try {

      // The category id is built from the schema, table and operation names, so only insert events
      // on T_INSCRI enter this branch.
      if (subscription.getCategoryId().equals(SIGESDMLEventsCategory.getSIGESDMLCategoryId("CSE", "T_INSCRI", "INSERT"))) {
        // The event's business id is the enrolment's registerId as a string and is reused as the
        // key for every later lookup.
        String inscriRegisterId = event.getBusinessId();
        // The course-unit table is joined here because its auto-create flag is read later through
        // getTableDiscip().
        Inscri inscri = Inscri.getDataSetInstance().query().addJoin(Inscri.FK().tableDiscip(), JoinType.NORMAL).equals("registerId", inscriRegisterId).singleValue();
        // A missing enrolment is not an error: it falls through to the SUCCESS branch with a "not
        // found" message.
        if (inscri != null) {
          Query<ViewInsPlanodisciplinaTodas> viewInsPlanodisciplinaTodasQuery = ViewInsPlanodisciplinaTodas.getDataSetInstance().query();
          // The enrolment's course, plan, branch and unit codes are turned into strings to match
          // the view's columns, narrowing the plan rows to this exact unit.
          viewInsPlanodisciplinaTodasQuery.equals(ViewInsPlanodisciplinaTodas.FK().cursos().CODECURSO(), inscri.getRamosId().getCodeCurso() + "");
          viewInsPlanodisciplinaTodasQuery.equals("codePlano", inscri.getRamosId().getCodePlano() + "");
          viewInsPlanodisciplinaTodasQuery.equals("codeRamo", inscri.getRamosId().getCodeRamo() + "");
          viewInsPlanodisciplinaTodasQuery.equals(ViewInsPlanodisciplinaTodas.FK().tableDiscip().CODEDISCIP(), inscri.getTableDiscipId() + "");
          // The three flag conditions are grouped with OR, so a plan row matches when any one of
          // them is "S", while the four equality filters above must all still hold.
          viewInsPlanodisciplinaTodasQuery.<FilterSet<ViewInsPlanodisciplinaTodas>>filterSet(ConditionOperator.OR).equals("codeEstagio", "S").equals("codeProjecto", "S").equals("teseDissertacao", "S");

          if (viewInsPlanodisciplinaTodasQuery.count() > 0) {
            // Even a qualifying plan unit creates nothing unless the unit table itself has its
            // auto-create flag set to "S".
            if ("S".equals(inscri.getTableDiscip().getInscricaoCriaFa())) {
              Query<Mestrados> mestradosQuery = Mestrados.getDataSetInstance().query();
              // Looking up an existing record by idInscri makes the handler idempotent: a repeated
              // insert event for the same enrolment finds the record and reports SUCCESS instead
              // of creating a duplicate.
              mestradosQuery.equals("idInscri", inscriRegisterId);
              Mestrados mestrados = mestradosQuery.singleValue();
              if (mestrados == null) {
                TableSitTese tableSitTese = TableSitTese.getProxy("Z");
                // A blank registerId becomes null. A non-numeric one throws NumberFormatException,
                // which the outer catch turns into FAILED.
                Long registerIDLong = StringUtils.isNotBlank(inscriRegisterId) ? Long.parseLong(inscriRegisterId) : null;
                // Validation runs before creation, and its failure message is passed straight into
                // the event result.
                RuleResult<String> validacaoRegistoFA = CSEPostGradRules.getInstance().validarRegistoFA(inscri.getId().getCodeCurso(), inscri.getId().getCodeAluno(), registerIDLong, null, null);
                if (validacaoRegistoFA.isSuccess()) {
                  // Course and student codes are passed as strings, with the enrolment date and
                  // the proxied situation as the record's start data. The registerId links the new
                  // record back to the enrolment.
                  RuleResult<Mestrados> resultMestrados = CSEPostGradRules.getInstance().novaFormacaoAvancada(inscri.getId().getCodeCurso() + "", inscri.getId().getCodeAluno() + "", null,
                      inscri.getDateInscri(), tableSitTese, inscriRegisterId, null, null, null);
                  if (resultMestrados.isSuccess()) {
                    result.setResultMessage("Formação avançada criada com o id " + resultMestrados.getResult().getId() + ", com base na inscrição " + inscriRegisterId);
                    result.setState(EventState.SUCCESS);
                  } else {
                    result.setState(EventState.FAILED);
                    result.setResultMessage("Não foi possível criar a formação avançada: " + resultMestrados.getResult());
                  }
                } else {
                  result.setState(EventState.FAILED);
                  result.setResultMessage("Não foi possível criar a formação avançada (validação F_VALIDAR_REGISTO_FA): " + validacaoRegistoFA.getResult());
                }
              } else {
                result.setState(EventState.SUCCESS);
                result.setResultMessage("A inscrição com o registerId " + inscriRegisterId + " já se encontra associada ao registo de formação avançada " + mestrados.getId());
              }
            } else {
              result.setState(EventState.SUCCESS);
              result.setResultMessage("A UC " + inscri.getTableDiscipId() + " não se encontra configurada na tabela de UCs para criação automática do registo de formação avançada");
            }
          } else {
            result.setState(EventState.SUCCESS);
            result.setResultMessage("A UC " + inscri.getTableDiscipId() + " não se encontra configurada no plano de estudos como sendo de Estágio, Projeto ou Tese, por isso não foi criado registo de formação avançada");
          }
        } else {
          result.setState(EventState.SUCCESS);
          result.setResultMessage("A inscrição com o registerId " + inscriRegisterId + " não foi encontrada");
        }
      }
    } catch (Exception e) {
      // Any exception is only logged at debug level; the state is forced to FAILED and the
      // exception message is appended to the result text.
      DIFLogger.getLogger().debug(e);
      result.setState(EventState.FAILED);
      result.setResultMessage("Erro a criar a formação avançada" + e.getMessage());
    }
    return result;
  }

}
