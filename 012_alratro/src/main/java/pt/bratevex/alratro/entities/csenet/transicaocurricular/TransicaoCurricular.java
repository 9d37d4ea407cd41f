/*
 * Stage that simulates a curricular transition for the injected aluno user. execute loads the
 * user's latest Histalun row together with its branch and plan, and publishes summary values as
 * stage results. getAprovacoes serves an AJAX grid of that user's Inscri rows with status code 2.
 * submitsimularForm parses the required ramoDestino, runs the CSERules simulation and stores
 * either an "informacao" or an "erro" HTML message. It then clears ramoDestino.
 */
package pt.bratevex.alratro.entities.csenet.transicaocurricular;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectAluno;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.Planos;
import pt.bratevex.alratro.model.data.cse.Ramos;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.presentation.calcfields.AnoLetivoFormatadoCalcField;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Simulação transição curricular", service = "TransicaoCurricularService")
@View(target = "csenet/transicaocurricular/TransicaoCurricular.jsp")
public class TransicaoCurricular {

	@InjectAluno
	protected AlunoUser alunoUser;

	@Context
	protected IDIFContext context;

	@InjectMessages
	protected Map<String, String> messages;

	@Parameter(constraints = "required", linkToForm = "simularForm")
	protected String ramoDestino;

	@InjectALRATRO
	protected ISIGESInstance alratro;

	
	@Execute
	public void execute() throws Exception {

		// Both codes become strings because the equals filters and the SQL fragment below are
		// built from text.
		String codeCurso = this.alunoUser.getAluno().getId().getCodeCurso().toString();
		String codeAluno = this.alunoUser.getAluno().getId().getCodeAluno().toString();

		// The SQL subquery keeps only the row with the highest cd_lectivo for this curso and
		// aluno. The joins load ramos and planos, so the summaries can read them from the same
		// result.
		Histalun ultimoHistorico = (Histalun) Histalun.getDataSetInstance().query().equals(Histalun.FK().id().CODECURSO(), codeCurso)
				.equals(Histalun.FK().id().CODEALUNO(), codeAluno)
				.addFilter(new Filter(FilterType.SQL, "this_.cd_lectivo = (select max(cd_lectivo) from histalun where cd_curso = "
						+ codeCurso + " and cd_aluno = " + codeAluno + ")"))
				.addJoin(Histalun.FK().ramos().planos(), JoinType.NORMAL).addJoin(Histalun.FK().ramos(), JoinType.NORMAL).singleValue();
		

		// summaryAnoLetivo
		this.context.addStageResult("summaryAnoLetivo", ALRATROStoredProcedures.getAnoLectivoDescription(ultimoHistorico.getId()
				.getCodeLectivo()));

		// summaryPlano
		this.context.addStageResult("summaryPlano", ultimoHistorico.getRamos().getPlanos().getNamePlano() + " ["
				+ ultimoHistorico.getRamos().getPlanos().getId().getCodePlano() + "]");

		// summaryRamo
		this.context.addStageResult("summaryRamo",
				ultimoHistorico.getRamos().getNameRamo() + " [" + ultimoHistorico.getRamos().getId().getCodeRamo() + "]");

		// codePlano
		this.context.addStageResult("codePlano", ultimoHistorico.getRamos().getId().getCodePlano());

	}

	@OnAJAX("aprovacoes")
	public IJSONResponse getAprovacoes() throws NetpaUserPreferencesException, ConfigurationException, ALRATROException {
		JSONResponseDataSetGrid<Inscri> response = new JSONResponseDataSetGrid<Inscri>(Inscri.getDataSetInstance());
		// All Inscri fields are sent, plus the subject code, subject description and period
		// description from the joined tables.
		response.addFields(Inscri.Fields.values());

		response.addField(Inscri.FK().tableDiscip().CODEDISCIP(), JoinType.NORMAL);
		response.addField(Inscri.FK().tableDiscip().DESCDISCIP(), JoinType.NORMAL);
		response.addField(Inscri.FK().tablePeriodolectivo().tablePeriodos().DESCPERIODO(), JoinType.NORMAL);

		// Adds a computed column that formats the CODELECTIVO value of each row.
		response.addCalculatedField("anoLetivoCalc", new AnoLetivoFormatadoCalcField(Inscri.FK().id().CODELECTIVO()));

		response.addFilter(new Filter(Inscri.FK().id().CODECURSO(), FilterType.EQUALS, this.alunoUser.getAluno().getId().getCodeCurso()
				.toString()));
		response.addFilter(new Filter(Inscri.FK().id().CODEALUNO(), FilterType.EQUALS, this.alunoUser.getAluno().getId().getCodeAluno()
				.toString()));
		// The IN filter has the single value "2", so only rows with that status code are listed.
		response.addFilter(new Filter(Inscri.FK().tableStatus().CODESTATUS(), FilterType.IN, "2"));

		return response;
	}

	public Long getCurso() throws NetpaUserPreferencesException, ConfigurationException, ALRATROException {
		return this.alunoUser.getAluno().getCursos().getCodeCurso();
	}

	@OnAJAXSubmit("simularForm")
	public boolean submitsimularForm() throws Exception {
		boolean result = false;

		// With no ramoDestino, nothing is simulated and false is returned.
		if (this.ramoDestino != null) {
			Long codeAluno = this.alunoUser.getAluno().getId().getCodeAluno();
			// ramoDestino has the form codeCurso:codePlano:codeRamo
			String[] val = this.ramoDestino.split(":");
			Long codeCurso = Long.valueOf(val[0]);
			Long codePlano = Long.valueOf(val[1]);
			Long codeRamo = Long.valueOf(val[2]);

			RuleResult<String> ruleResult = CSERules.getInstance(alratro).simularTransicaoCurricular(codeCurso, codeAluno, codePlano,
					codeRamo);
			// The plan is fetched by the "curso:plano" key, while the branch uses the whole
			// ramoDestino string as its key.
			Planos plano = (Planos) Planos.getDataSetInstance().get(codeCurso + ":" + codePlano);
			Ramos ramo = (Ramos) Ramos.getDataSetInstance().get(this.ramoDestino);
			if (ruleResult.isSuccess()) {
				this.context.addStageResult("informacao", this.messages.get("plano") + " " + plano.getNamePlano() + "<br/>"
						+ this.messages.get("ramo") + " " + ramo.getNameRamo() + "<b><br/><br/>" + this.messages.get("resultado")
						+ "</b><br/>" + ruleResult.getResult());
				result = true;
			} else {

				String resultado = ruleResult.getException().getMessage();
				// A blank exception message is replaced by the "naoForamProcEquiv" message text.
				if (StringUtils.isBlank(resultado))
					resultado = this.messages.get("naoForamProcEquiv");

				this.context.addStageResult("erro", this.messages.get("plano") + " " + plano.getNamePlano() + "<br/>"
						+ this.messages.get("ramo") + " " + ramo.getNameRamo() + "<b><br/><br/>" + resultado + "</b>");
				result = false;
			}
			// Cleared so that each submission must supply its own destination.
			this.ramoDestino = null;
		}

		return result;
	}

}
