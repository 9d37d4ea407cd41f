/*
 * Shows a room's lessons for the current day, opened from the room key passed as a parameter.
 * execute has HorarioSalaUtil check the key together with the current date. Only when the
 * resulting request is valid does it look up the room and publish it, the key (as qrCode) and the
 * day's lessons. "valido" is published in every case, so the page can tell the two outcomes apart.
 * getAulasDoDia builds one display bean per lesson.
 */
package pt.bratevex.alratro.entities.cshnet.presencas;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.csh.HorarioSalaRequest;
import pt.bratevex.alratro.model.csh.HorarioSalaUtil;
import pt.bratevex.alratro.model.data.csh.ConfiguracaoHorario;
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.data.csh.TableSala;
import pt.bratevex.alratro.model.rules.CSHRules;
import pt.bratevex.utils.common.NumericUtils;

/**
 * The timetable of a room for today, opened from the room's key (codeSalaEncrypted, see HorarioSalaUtil): the room, its
 * lessons of the day and the key itself, shown as the QR code the students read to mark their presence. A key of another
 * day, or one that cannot be read, shows nothing.
 */
@StageDefinition(name = "Horário da Sala", service = "HorarioPublicoService")
@View(target = "cshnet/presencas/HorarioSala.jsp")
public class HorarioSala {

	@InjectALRATRO
	protected ISIGESInstance alratro;

	@Parameter
	protected String codeSalaEncrypted;

	@Context
	protected IDIFContext context;

	@Execute
	public void execute() throws Exception {
		// A missing key gives no request, and so an invalid page, without calling the check.
		HorarioSalaRequest request = codeSalaEncrypted == null ? null
				: HorarioSalaUtil.validateRequestKey(codeSalaEncrypted, context, new Date());
		boolean valido = request != null && request.isValid();
		// Added before the early return so that the view always has it.
		context.addStageResult("valido", valido);
		if (!valido)
			return;
		TableSala sala = alratro.getCSH().getTableSalaDataSet().get(request.getCodeSala());
		context.addStageResult("sala", sala);
		context.addStageResult("qrCode", codeSalaEncrypted);
		// An unknown room code still gives a valid page, with a null room and no lessons.
		context.addStageResult("aulas", sala == null ? new ArrayList<GenericBeanAttributes>() : getAulasDoDia(request.getCodeSala()));
	}

	/** The lessons of the room today, by start: their start and end (hh:mm), course unit, class and teacher. */
	private List<GenericBeanAttributes> getAulasDoDia(Long codeSala) throws Exception {
		// Midnight today in the default time zone; the query below matches occupation dates equal
		// to this exact instant.
		Calendar dia = Calendar.getInstance();
		dia.set(Calendar.HOUR_OF_DAY, 0);
		dia.set(Calendar.MINUTE, 0);
		dia.set(Calendar.SECOND, 0);
		dia.set(Calendar.MILLISECOND, 0);
		List<GenericBeanAttributes> aulas = new ArrayList<GenericBeanAttributes>();
		// The normal join drops lessons without an occupation, which supplies the length; the left
		// join keeps lessons with no class.
		for (DetalheAula aula : alratro.getCSH().getDetalheAulaDataSet().query().equals(DetalheAula.FK().tableSala().CODESALA(), codeSala)
				.equals(DetalheAula.FK().id().DATEOCUPACAO(), dia.getTime()).addJoin(DetalheAula.FK().ocupacoes(), JoinType.NORMAL)
				.addJoin(DetalheAula.FK().turma(), JoinType.LEFT_OUTER_JOIN).asList()) {
			// Each lesson's cell is looked up by its reference in a query of its own, which gives
			// the start in minutes.
			ConfiguracaoHorario celula = ConfiguracaoHorario.getDataSetInstance().query()
					.equals(ConfiguracaoHorario.Fields.CAMPOREFERENCIA, aula.getId().getCampoReferencia()).singleValue();
			Long inicio = celula == null ? null : celula.getId().getHoraInicio();
			Long duracao = NumericUtils.toLong(aula.getOcupacoes() == null ? null : aula.getOcupacoes().getDuracaoAula());
			GenericBeanAttributes bean = new GenericBeanAttributes();
			// The raw start is kept for the sort below.
			bean.setAttribute("inicio", inicio);
			bean.setAttribute("horaInicio", inicio == null ? "" : CSHRules.minutesToHoursString(inicio));
			// For example, a start of 540 and a duration of 90 give the end from 630 minutes; a
			// missing start or duration leaves the end empty.
			bean.setAttribute("horaFim", inicio == null || duracao == null ? "" : CSHRules.minutesToHoursString(inicio + duracao));
			bean.setAttribute("disciplina", aula.getTurma() == null || aula.getTurma().getTableDiscip() == null ? ""
					: aula.getTurma().getTableDiscip().getDescDiscip());
			bean.setAttribute("turma", aula.getTurma() == null ? "" : aula.getTurma().getId().getCodeTurma());
			bean.setAttribute("docente", aula.getFuncionarios() == null || aula.getFuncionarios().getIndividuo() == null ? ""
					: aula.getFuncionarios().getIndividuo().getNameCompleto());
			aulas.add(bean);
		}
		// Lessons without a start sort last, because a missing start is treated as Long.MAX_VALUE.
		aulas.sort((a, b) -> Long.compare(a.getAttribute("inicio") == null ? Long.MAX_VALUE : (Long) a.getAttribute("inicio"),
				b.getAttribute("inicio") == null ? Long.MAX_VALUE : (Long) b.getAttribute("inicio")));
		return aulas;
	}
}
