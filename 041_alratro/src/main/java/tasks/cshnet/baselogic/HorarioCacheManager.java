package tasks.cshnet.baselogic;

import java.sql.SQLException;
import java.util.HashMap;

import model.csh.dao.AbstractDetalheAulaData;
import model.csh.dao.CSHFactory;
import model.csh.dao.CSHFactoryHome;
import model.csh.dao.ConfiguracaoInstituicaoData;
import model.csh.dao.DetalheAulaData;
import tasks.taglibs.transferobjects.timetable.TimeTableBuilder;
import tasks.taglibs.transferobjects.timetable.TimeTableCellInterface;

/**
 * Helpers of the timetables (horários).
 */
public class HorarioCacheManager {

	/**
	 * The colour stored for a class (a BGR integer, as 0x00BBGGRR) as a #RRGGBB colour; white when
	 * there is none.
	 */
	public static String BGRColorToJavaColor(String bgr) {
		if (bgr == null || bgr.trim().length() == 0)
			return "#FFFFFF";
		// Non-numeric text throws NumberFormatException. Blank text has already returned white
		// above.
		long value = Long.parseLong(bgr.trim());
		// Red is the lowest byte: 255 gives #FF0000 and 16711680 gives #0000FF. Bits above the
		// 24th are ignored.
		long red = value & 0xFF, green = (value >> 8) & 0xFF, blue = (value >> 16) & 0xFF;
		return String.format("#%02X%02X%02X", red, green, blue);
	}

	/**
	 * The timetable structure of the institution in the school year; without a configuration of the
	 * institution only the occupation dates are read (listConfInstituicao is then null).
	 */
	public static EstruturaHorarioInstituicao getEstruturaHorario(Integer cdInstituicao, String cdLectivo, Boolean configBaseInstituicao,
			String instituicoes) throws SQLException {
		CSHFactory fact = CSHFactoryHome.getFactory();
		DetalheAulaData datas = fact.getDatasOcupacao(cdInstituicao, cdLectivo, configBaseInstituicao, instituicoes);
		EstruturaHorarioInstituicao.DatasOcupacao ocupacao = datas == null ? new EstruturaHorarioInstituicao.DatasOcupacao(null, null)
				: new EstruturaHorarioInstituicao.DatasOcupacao(datas.getDtInicial(), datas.getDtFinal());
		ConfiguracaoInstituicaoData conf = fact.getConfiguracoesInstituicao(cdInstituicao, cdLectivo);
		// The occupation dates are read first, so they are returned even when the institution has
		// no configuration.
		if (conf == null)
			return new EstruturaHorarioInstituicao(null, null, null, null, ocupacao);
		return new EstruturaHorarioInstituicao(conf, fact.getConfiguracoes(cdInstituicao, cdLectivo), fact.getHoras(cdInstituicao, cdLectivo),
				fact.getDiasSemana(cdInstituicao, cdLectivo, null), ocupacao);
	}

	/**
	 * The cell of a lesson, placed in the timetable the first time. Lessons of the same day and start
	 * hour share a cell (their texts and details are joined), unless expanded, where each discipline
	 * and class of the slot has its own; the cells drawn so far are kept in celulas.
	 */
	public static TimeTableCellInterface desenhaCelula(AbstractDetalheAulaData aula, HashMap<String, TimeTableCellInterface> celulas,
			TimeTableBuilder<?> timeTable, Boolean expanded) {
		// The key is day|hour, with |discipline|class added when expanded, so expanded lessons in
		// one slot get separate cells.
		String key = aula.getDiaSemana() + "|" + aula.getHoraInicio()
				+ (Boolean.TRUE.equals(expanded) ? "|" + aula.getCdDiscip() + "|" + aula.getCdTurma() : "");
		String text = aula.getDescricaoAula() == null ? "" : util.StringUtil.replace(aula.getDescricaoAula(), "\\|\\|", "<br>");
		// A blank cell count means one row. Non-numeric text throws NumberFormatException.
		int merge = aula.getTotalCelulas() == null || aula.getTotalCelulas().trim().length() == 0 ? 1 : Integer.parseInt(aula.getTotalCelulas().trim());
		TimeTableCellInterface cell = celulas.get(key);
		if (cell == null) {
			cell = timeTable.createCell();
			cell.setColumn(aula.getDiaSemana());
			cell.setRow(aula.getHoraInicio());
			cell.setCellText(text);
			cell.setColor(BGRColorToJavaColor(aula.getCdCor()));
			cell.setMergeValue(merge);
			// Only the first lesson's discipline, class, room and teacher reach the link of a
			// shared cell.
			BaseBusinessMostrarHorario.AdicionarAtribuitosPaginaDisciplina(cell, null, null, null, aula.getCdDiscip(), null, aula.getCdTurma(),
					aula.getCdSala(), aula.getCdDocente());
			celulas.put(key, cell);
			timeTable.placeCell(cell);
		} else {
			// Text already in the cell is not added again, so a repeated lesson adds nothing.
			if (text.length() > 0 && !cell.getCellText().contains(text))
				cell.setCellText(cell.getCellText().length() == 0 ? text : cell.getCellText() + "<br>" + text);
			// A shared cell spans the largest row count of its lessons; for example, 1 and 3 give
			// 3.
			cell.setMergeValue(Math.max(cell.getMergeValue(), merge));
		}
		return cell;
	}
}
