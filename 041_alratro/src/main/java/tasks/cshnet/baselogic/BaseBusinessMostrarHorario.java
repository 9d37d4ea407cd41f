package tasks.cshnet.baselogic;

import tasks.taglibs.transferobjects.timetable.TimeTableCellInterface;

/**
 * Helpers of the pages that show a timetable.
 */
public class BaseBusinessMostrarHorario {

	/** Sets on the cell of a class the attributes of the link to the page of its discipline. */
	public static void AdicionarAtribuitosPaginaDisciplina(TimeTableCellInterface cell, Long cdAluno, Integer cdCurso, String cdPlano, String cdDiscip,
			String cdRamo, String cdTurma, String cdSala, String cdDocente) {
		// Numbers are turned into text. A null code stays null instead of becoming the text
		// "null".
		cell.addAttribute("cd_aluno", cdAluno == null ? null : cdAluno.toString());
		cell.addAttribute("cd_curso", cdCurso == null ? null : cdCurso.toString());
		cell.addAttribute("cd_plano", cdPlano);
		cell.addAttribute("cd_discip", cdDiscip);
		cell.addAttribute("cd_ramo", cdRamo);
		cell.addAttribute("cd_turma", cdTurma);
		cell.addAttribute("cd_sala", cdSala);
		cell.addAttribute("cd_docente", cdDocente);
	}
}
