/*
 * Builds a one-sheet Excel download of teachers' lessons and, as a side result, writes each
 * requested teacher's lesson count back into the caller's map. It first loads the year's timetable
 * cells, giving each reference its day of week and start. It then queries either
 * reference-timetable lessons or dated work-timetable lessons for all the requested teachers at
 * once, and adicionar turns each lesson into display cells led by a sort key. Teachers are written
 * in ascending code order, each with their lessons sorted by that key.
 */
package pt.bratevex.alratro.entities.cshnet.horarios.docentes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.documents.DocumentResponseEXCELImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.csh.ConfiguracaoHorario;
import pt.bratevex.alratro.model.data.csh.ConfiguracaoHorarioId;
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.data.csh.DetalheHorarioRef;
import pt.bratevex.alratro.model.data.csh.TableSala;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.rules.CSHRules;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.documents.excel.ExcelRow;
import pt.bratevex.utils.documents.excel.ExcelSheet;

/**
 * The timetables of teachers as a spreadsheet: one line per lesson (teacher, day, start, end, course unit, class, room).
 */
public class HorarioDocente {

	/**
	 * Indexed by the cell's day of week, where 1 and 8 are both Sunday and 2 is Monday; index 0,
	 * given to cells with no day, also reads Domingo.
	 */
	private static final String[] DIAS = {"Domingo", "Domingo", "Segunda", "Terça", "Quarta", "Quinta", "Sexta", "Sábado", "Domingo"};

	/**
	 * The timetables of the teachers (the keys of horariosPorDocente; each value becomes the number of lessons found) in the
	 * school year and institution: the reference timetable ("R", of the timetable period when given) or the work timetable
	 * (other types, of the lessons from dataInicio to dataFim, each when given). Teachers with no lessons get a line of their
	 * own only when mostrarDocentesSemHorario.
	 */
	public static IDocumentResponse getHorarioDocente(IDIFContext context, String codeLectivo, Long codeInstituicao,
			String periodoHorario, Boolean mostrarDocentesSemHorario, String tipoHorario, Date dataInicio, Date dataFim,
			Map<Long, String> horariosPorDocente) throws Exception {
		DocumentResponseEXCELImpl response = new DocumentResponseEXCELImpl("horarioDocentes", true);
		ExcelSheet sheet = response.getDocument().addSheet("R".equalsIgnoreCase(tipoHorario) ? "Horário de referência" : "Horário");
		ExcelRow header = sheet.addRow();
		for (String title : new String[] {"Docente", "Nome", "Data", "Dia", "Início", "Fim", "Unidade curricular", "Turma", "Sala"})
			header.addCell(title);
		// With no teachers the download holds only the header row, and the map is left as it is.
		if (horariosPorDocente == null || horariosPorDocente.isEmpty())
			return response;

		// The cells (day and start) of the year's timetable in the institution, by reference
		Query<ConfiguracaoHorario> celulas = ConfiguracaoHorario.getDataSetInstance().query();
		// Only the id fields and the reference are fetched, which is all adicionar needs.
		celulas.addFields(ConfiguracaoHorario.FK().id(), ConfiguracaoHorarioId.Fields.values());
		celulas.addField(ConfiguracaoHorario.Fields.CAMPOREFERENCIA);
		celulas.equals(ConfiguracaoHorario.FK().id().CODELECTIVO(), codeLectivo);
		if (codeInstituicao != null)
			celulas.equals(ConfiguracaoHorario.FK().id().CODEINSTITUICAO(), codeInstituicao);
		Map<Long, ConfiguracaoHorarioId> porReferencia = new HashMap<Long, ConfiguracaoHorarioId>();
		// When cells share a reference, the one read last wins.
		for (ConfiguracaoHorario celula : celulas.asList())
			porReferencia.put(celula.getCampoReferencia(), celula.getId());

		// All the teachers go into one IN filter, so each lesson table is queried once.
		String docentes = CollectionUtils.listToCommaSeparatedString(new ArrayList<Long>(horariosPorDocente.keySet()));
		Map<Long, List<String[]>> aulasPorDocente = new HashMap<Long, List<String[]>>();
		if ("R".equalsIgnoreCase(tipoHorario)) {
			// The normal join keeps only lessons with a reference timetable, whose lesson length
			// becomes the end time; the left join keeps lessons with no room, which get an empty
			// room cell.
			Query<DetalheHorarioRef> query = DetalheHorarioRef.getDataSetInstance().query()
					.in(DetalheHorarioRef.FK().funcionarios().CODEFUNCIONARIO(), docentes)
					.equals(DetalheHorarioRef.FK().turma().id().CODELECTIVO(), codeLectivo)
					.addJoin(DetalheHorarioRef.FK().horarioReferencia(), JoinType.NORMAL)
					.addJoin(DetalheHorarioRef.FK().tableSala(), JoinType.LEFT_OUTER_JOIN);
			// A blank period means every period of the year.
			if (periodoHorario != null && !periodoHorario.trim().isEmpty())
				query.equals(DetalheHorarioRef.FK().horarioReferencia().tablePeriodoHorario().ID(), periodoHorario.trim());
			for (DetalheHorarioRef aula : query.asList())
				adicionar(aulasPorDocente, porReferencia, aula.getFuncionariosId(),
						NumericUtils.toLong(aula.getId().getCampoReferencia()), null, aula.getHorarioReferencia() == null ? null : aula.getHorarioReferencia().getDuracaoAula(), aula.getTurma(),
						aula.getTableSala());
		} else {
			// Work lessons need an occupation to supply their length; the date bounds are
			// inclusive, and each is optional.
			Query<DetalheAula> query = DetalheAula.getDataSetInstance().query()
					.in(DetalheAula.FK().funcionarios().CODEFUNCIONARIO(), docentes)
					.equals(DetalheAula.FK().turma().id().CODELECTIVO(), codeLectivo)
					.addJoin(DetalheAula.FK().ocupacoes(), JoinType.NORMAL)
					.addJoin(DetalheAula.FK().tableSala(), JoinType.LEFT_OUTER_JOIN);
			if (dataInicio != null)
				query.graterOrEqualsThan(DetalheAula.FK().id().DATEOCUPACAO(), dataInicio);
			if (dataFim != null)
				query.lesserOrEqualsThan(DetalheAula.FK().id().DATEOCUPACAO(), dataFim);
			for (DetalheAula aula : query.asList())
				adicionar(aulasPorDocente, porReferencia, aula.getFuncionariosId(), aula.getId().getCampoReferencia(),
						aula.getId().getDateOcupacao(), aula.getOcupacoes() == null ? null : aula.getOcupacoes().getDuracaoAula(),
						aula.getTurma(), aula.getTableSala());
		}

		// A sorted copy of the keys gives the sheet its ascending teacher order.
		for (Long codeDocente : new java.util.TreeSet<Long>(horariosPorDocente.keySet())) {
			List<String[]> aulas = aulasPorDocente.get(codeDocente);
			// The count is stored for every teacher, including those skipped just below; for
			// example, a teacher with no lessons gets "0".
			horariosPorDocente.put(codeDocente, String.valueOf(aulas == null ? 0 : aulas.size()));
			if (aulas == null && !Boolean.TRUE.equals(mostrarDocentesSemHorario))
				continue;
			Funcionarios docente = Funcionarios.getDataSetInstance().get(codeDocente);
			String nome = docente == null || docente.getIndividuo() == null ? "" : docente.getIndividuo().getNameCompleto();
			// The empty placeholder array yields a single row with only the code and name, because
			// the copy loop below starts past its end.
			if (aulas == null)
				aulas = java.util.Collections.singletonList(new String[0]);
			// By date, day and start
			aulas.sort((a, b) -> a.length == 0 || b.length == 0 ? 0 : a[0].compareTo(b[0]));
			for (String[] aula : aulas) {
				ExcelRow row = sheet.addRow();
				row.addCell(codeDocente.toString());
				row.addCell(nome);
				// Index 0 is the sort key, so copying starts at 1: date, day, start, end, course
				// unit, class and room, matching the header after Docente and Nome.
				for (int i = 1; i < aula.length; i++)
					row.addCell(aula[i]);
			}
		}
		return response;
	}

	/**
	 * Adds the lesson (placed on its timetable cell; lessons out of the year's cells are left out) to its teacher's list: its
	 * sort key (date, day and start), then the cells from the date on.
	 */
	private static void adicionar(Map<Long, List<String[]>> aulasPorDocente, Map<Long, ConfiguracaoHorarioId> porReferencia,
			Long codeDocente, Long campoReferencia, Date data, String duracao, Turma turma, TableSala sala) throws DataSetException {
		// Lessons with no teacher, or whose reference is not among the loaded cells, are dropped:
		// they get no row and are not counted.
		ConfiguracaoHorarioId celula = porReferencia.get(campoReferencia);
		if (codeDocente == null || celula == null)
			return;
		// The duration arrives as text and is parsed; when it or the start is missing, the end
		// cell stays empty.
		Long inicio = celula.getHoraInicio(), minutos = NumericUtils.toLong(duracao);
		int dia = celula.getDiaSemana() == null ? 0 : celula.getDiaSemana().intValue();
		String dataTexto = data == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(data);
		// The sort key is the date text, then the day digit, then the start padded to six digits.
		// For example, a reference lesson (no date) on Monday at 540 gives "2000540" and sorts
		// before one on Tuesday at 480, "3000480"; the padding keeps starts of different lengths
		// in order.
		aulasPorDocente.computeIfAbsent(codeDocente, k -> new ArrayList<String[]>()).add(new String[] {
				dataTexto + String.format("%d%06d", dia, inicio == null ? 0 : inicio), dataTexto,
				dia >= 0 && dia < DIAS.length ? DIAS[dia] : "", inicio == null ? "" : CSHRules.minutesToHoursString(inicio),
				inicio == null || minutos == null ? "" : CSHRules.minutesToHoursString(inicio + minutos),
				turma == null || turma.getTableDiscip() == null ? "" : turma.getTableDiscip().getDescDiscip(),
				turma == null ? "" : turma.getId().getCodeTurma(), sala == null ? "" : sala.getDescSala()});
	}
}
