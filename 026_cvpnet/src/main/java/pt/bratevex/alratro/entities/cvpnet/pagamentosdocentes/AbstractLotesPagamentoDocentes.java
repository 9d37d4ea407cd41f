/*
 * Shared base for stages that create Lote payment batches. The framework injects the context, the
 * ALRATRO instance, the stage messages and the four addLoteForm fields, and puts validation
 * failures into errors. A client first calls the dadosCriacaoLote AJAX handler to get a suggested
 * period and description. The suggestion follows on from the Lote with the highest id. The client
 * then submits addLoteForm, whose handler inserts a new Lote and returns its id. getCVPFlow and
 * getCVPRules give subclasses the payment flow and rules bound to the same ALRATRO instance.
 */
package pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes;

import com.google.inject.Inject;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.web_cvp.Lote;
import pt.bratevex.alratro.model.rules.cvp.CVPFlow;
import pt.bratevex.alratro.model.rules.cvp.CVPRules;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;

public abstract class AbstractLotesPagamentoDocentes {

    @Context
    protected IDIFContext                            context;

    /**
     * Bound from addLoteForm on submit and required, so a missing value ends up in errors instead
     * of reaching the insert in submitDadosPauta.
     */
    @Parameter(linkToForm = "addLoteForm", constraints = "required")
    protected Date                                   dataFim;

    @Parameter(linkToForm = "addLoteForm", constraints = "required")
    protected Date                                   dataInicio;

    @Parameter(linkToForm = "addLoteForm", constraints = "required")
    protected String                                 descricao;

    /**
     * Holds the validation failures of the form parameters; submitDadosPauta checks it before it
     * builds anything.
     */
    @InjectParameterErrors
    protected ParameterErrors                        errors;

    @Inject
    protected IFlowManager                           flowManager;

    @InjectALRATRO
    protected ISIGESInstance                         alratro;

    /**
     * Stage message texts by key; obtemDadosCriacaoLote uses the aulas entry as the suggested
     * description.
     */
    @InjectMessages
    protected Map<String, String>                    stageMessages;

    @Parameter(linkToForm = "addLoteForm", constraints = "required")
    protected String                                 tipoPagamento;

    /**
     * Each call asks CVPFlow for the instance tied to the current alratro, so callers should not
     * keep the result across requests.
     */
    protected CVPFlow getCVPFlow() throws MissingContextException, RuleGroupException, FlowException,
    NetpaUserPreferencesException {
        return CVPFlow.getInstance(alratro);
    }

    /**
     * Goes through getCVPFlow, so each call looks up the flow again before it returns that flow's
     * rules.
     */
    protected CVPRules getCVPRules() throws MissingContextException, RuleGroupException, FlowException,
    NetpaUserPreferencesException, TooManyContextParamsException {
        return getCVPFlow().getCVPRules();
    }

    /**
     * Suggests a start date, an end date and a description for a new Lote, with both dates turned
     * into strings by DateUtils.simpleDateToString, so the form can be filled in ahead of time.
     */
    @OnAJAX("dadosCriacaoLote")
    public Map<String, String> obtemDadosCriacaoLote() throws DataSetException {
        Map<String, String> dadosSugeridos = new HashMap<String, String>();
        // Takes the Lote with the highest id as the previous batch; the result is null when the
        // dataset is empty.
        Lote lote = alratro.getWEB_CVP().getLoteDataSet().query().sortBy("id", SortMode.DESCENDING).getQuery().singleValue();
        Date dateInit = null;
        // With no previous Lote, the period starts on the first day of the month before today; a
        // lenient Calendar turns month -1 in January into December of the year before.
        if (lote == null) {
            Calendar previousMonth = Calendar.getInstance();
            previousMonth.set(Calendar.MONTH, previousMonth.get(Calendar.MONTH) - 1);
            previousMonth.set(Calendar.DAY_OF_MONTH, previousMonth.getActualMinimum(Calendar.DAY_OF_MONTH));
            dateInit = previousMonth.getTime();
        } else {
            Calendar calDateFimPreviousLote = Calendar.getInstance();
            calDateFimPreviousLote.setTime(lote.getDateFim());
            Calendar calDateInicioPreviousLote = Calendar.getInstance();
            calDateInicioPreviousLote.setTime(lote.getDateInicio());

            // Otherwise the new period starts on the day after the previous Lote ends, e.g. an end
            // of 31 January gives 1 February.
            dateInit = lote.getDateFim();

            Calendar cal = Calendar.getInstance();
            cal.setTime(dateInit);
            cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1);
            dateInit = cal.getTime();
        }
        // The end date is one month after the start, minus one day: 1 February becomes 1 March,
        // then 28 February (29 in a leap year), so a start on the 1st covers one whole calendar
        // month.
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateInit);
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);
        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - 1);

        dadosSugeridos.put("dataInicio", DateUtils.simpleDateToString(dateInit));
        dadosSugeridos.put("dataFim", DateUtils.simpleDateToString(cal.getTime()));
        dadosSugeridos.put("descricao", stageMessages.get("aulas"));
        return dadosSugeridos;
    }

    /**
     * Builds a Lote from the bound addLoteForm fields, inserts it and returns the id it receives.
     */
    @OnAJAXSubmit("addLoteForm")
    public Long submitDadosPauta() throws DataSetException {
        try {
            // Required-field failures stop here and return null, so no Lote is stored.
            if (errors.hasErrors()) {
                return null;
            }
            Lote lote = new Lote();
            lote.setDateInicio(dataInicio);
            lote.setDateFim(dataFim);
            lote.setNome(descricao);
            // The creation date is the server's current time, not a value from the form.
            lote.setDateCriacao(new Date());
            lote.setTipo(tipoPagamento);
            // Keeps the object that insert returns, because that is the object getId is read from.
            lote = alratro.getWEB_CVP().getLoteDataSet().insert(lote);
            return lote.getId();
        } catch (Exception e) {
            throw new DataSetException(HibernateUtil.getMessage(e, "pt").getMessage());
        }

    }
}
