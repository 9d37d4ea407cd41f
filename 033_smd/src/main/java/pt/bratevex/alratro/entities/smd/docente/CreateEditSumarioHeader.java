/*
 * Builds the header stage for creating or editing a lesson summary. It fetches the summary session
 * for one occupation, identified by reference field, date, occupation number and detail number,
 * and publishes it to the view. When a main lesson detail exists, it also publishes a long-form
 * occupation date.
 */
package pt.bratevex.alratro.entities.smd.docente;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.rules.smd.util.SumarioSession;

import util.dateutils.DateConverter;

@StageDefinition(name = "Criação edição do sumário ", 
	service = "GestaoSumariosDocenteService")
@View(target = "smdnet/docente/createEditSumarioHeader.jsp")
public class CreateEditSumarioHeader extends AbstractCreateEditSumario {

    @Execute
    protected void execute() throws DataSetException, Exception {

        // The three key objects come from the parent class and are converted with toString, so any
        // of them being null throws NullPointerException before the session lookup.
        SumarioSession sumarioSession = getSumarioSession(campoReferencia.toString(),
                this.dtOcupacao, nrOcupacao.toString(), nrDetalhe.toString());

        DetalheAula detalheAulaData = sumarioSession.getMainDetalheAula();

        // Added before the null check, so the view gets the session even when there is no main
        // lesson detail.
        context.addStageResult("sumarioSession", sumarioSession);

        if (detalheAulaData != null) {
            // Long form of the occupation date: weekday, day month year
            String dtOcupacao = sumarioSession.getDtOcupacao().replace("/", "-");
            String dataOcupacao = DateConverter.getDayOfWeekLongName(dtOcupacao) + ", " +
                                  DateConverter.getDay(dtOcupacao) + " " +
                                  DateConverter.getMonthName(dtOcupacao) + " " +
                                  DateConverter.getYear(dtOcupacao);
            // Set only when a main detail exists, so the view must handle this result being
            // absent.
            context.addStageResult("dataOcupacao", dataOcupacao);
		}
    }

}
