/*
 * Prepares the header of the summary create/edit screen. The execute method loads the summary
 * session from the stage's four key fields (reference, occupation date, occupation number, detail
 * number) and publishes it. It also publishes a localized date, the status-dependent observations
 * and, for student users, their course code. The page can then call getDetalhesAulasCodocencia,
 * which rebuilds the same session and lists the co-teaching lessons tied to its active lessons.
 */
package pt.bratevex.alratro.entities.smd;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.rules.smd.util.Aula;
import pt.bratevex.alratro.model.rules.smd.util.SMDConstants;
import pt.bratevex.alratro.model.rules.smd.util.SumarioSession;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.utils.common.DateUtils;

@StageDefinition(name = "Criação edição do sumário ", service = "SumariosService")
@View(target = "smdnet/createEditSumarioHeader.jsp")
public class CreateEditSumarioHeader extends AbstractCreateEditSumario {


	@Execute
	protected void execute() throws DataSetException, Exception {
		SumarioSession sumarioSession = getSumarioSession(this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(),
				this.nrDetalhe.toString());

		DetalheAula detalheAulaData = sumarioSession.getMainDetalheAula();
		context.addStageResult("sumarioSession", sumarioSession);
		if (detalheAulaData != null) {
			Calendar dtOcup = Calendar.getInstance(new Locale(context.getLanguage()));
			// Dashes in the stored date are turned into slashes before parsing, so the parser
			// always receives slash-separated input.
			dtOcup.setTimeInMillis(DateUtils.stringToSimpleDate(sumarioSession.getDtOcupacao().replace("-", "/")).getTime());
			DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(new Locale(context.getLanguage()));
			// Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, matching the indexes of
			// getWeekdays(), whose slot 0 is empty. MONTH is zero-based like getMonths(), so
			// January is months[0]. The result reads "weekday, day month year".
			String dayLongname = dateFormatSymbols.getWeekdays()[dtOcup.get(Calendar.DAY_OF_WEEK)];
			String month = dateFormatSymbols.getMonths()[dtOcup.get(Calendar.MONTH)];

			String dataOcupacao = dayLongname + ", " + dtOcup.get(Calendar.DAY_OF_MONTH) + " " + month + " " + dtOcup.get(Calendar.YEAR);

			context.addStageResult("dataOcupacao", dataOcupacao);
		}

		// When there is no summary, no "observacoes" result is added at all, unlike the empty
		// string set for other statuses.
		if (sumarioSession.getSumario() != null) {
			// The observation shown depends on status: a missed-class summary shows its absence
			// note, a pre-launched one shows its deadline-extension note, and any other status
			// shows an empty string.
			if (sumarioSession.getSumario().getTableStasumarios().getCodeStaSum().equals(SMDConstants.STATUS_SUMARIO_FALTOU)) {
				context.addStageResult("observacoes", sumarioSession.getSumario().getObsMarcFalt());
			} else if (sumarioSession.getSumario().getTableStasumarios().getCodeStaSum().equals(SMDConstants.STATUS_SUMARIO_PRE_LANCADO)) {
				context.addStageResult("observacoes", sumarioSession.getSumario().getObsExtDtLim());
			} else {
				context.addStageResult("observacoes", "");
			}

		}

		if (NetpaUserPreferences.getUserPreferences(context).isAluno()) {
			context.addStageResult("codeCurso", NetpaUserPreferences.getUserPreferences(context).getCodeCurso());
		}
	}

	/**
	 * The key is numberOcupacao and numberDetalhe joined by a dash, so occupation 12, detail 3
	 * gives "12-3". The LinkedHashMap keeps query order, and a repeated key keeps the last lesson.
	 */
	public Map<String, DetalheAula> getDetalhesAulasCodocencia() throws Exception {
		SumarioSession sumarioSession = getSumarioSession(this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString());
		Map<String, DetalheAula> result = new LinkedHashMap<String, DetalheAula>();
        List<DetalheAula> disciplinasActivas = new ArrayList<DetalheAula>();
        // Only lessons flagged active are passed on as the disciplines to match against the main
        // lesson.
        for (Aula detalheSumario : sumarioSession.getListaAulas().values()) {
            if (detalheSumario.getActive()) {
                disciplinasActivas.add(detalheSumario.getDetalheAula());
            }
        }

		Query<DetalheAula> queryAulasCodocencia = getSMDRules().getAulasCodocencia(sumarioSession.getMainDetalheAula(),disciplinasActivas,true).getResult();
		for (DetalheAula aula : queryAulasCodocencia.asList()) {
			result.put(aula.getId().getNumberOcupacao() + "-" + aula.getId().getNumberDetalhe(), aula);
		}
		return result;
	}	
	
}
