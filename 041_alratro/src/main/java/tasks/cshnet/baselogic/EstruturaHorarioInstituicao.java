package tasks.cshnet.baselogic;

import java.util.ArrayList;

import model.csh.dao.ConfiguracaoHorarioData;
import model.csh.dao.ConfiguracaoInstituicaoData;

/**
 * The timetable structure of an institution in a school year: its settings (null when it has no
 * timetable), cells, start times, week days and the first and last days with lessons.
 */
public class EstruturaHorarioInstituicao {

	/** The first and last days with lessons ("dd-MM-yyyy", empty when there are none). */
	public static class DatasOcupacao {
		private final String dtOcupacaoMin;
		private final String dtOcupacaoMax;

		public DatasOcupacao(String dtOcupacaoMin, String dtOcupacaoMax) {
			// Null dates become empty text, so the getters never return null.
			this.dtOcupacaoMin = dtOcupacaoMin == null ? "" : dtOcupacaoMin;
			this.dtOcupacaoMax = dtOcupacaoMax == null ? "" : dtOcupacaoMax;
		}

		public String getDtOcupacaoMin() {
			return dtOcupacaoMin;
		}

		public String getDtOcupacaoMax() {
			return dtOcupacaoMax;
		}
	}

	/**
	 * Set once, but the lists stay mutable. All four are null when the institution has no
	 * timetable configuration.
	 */
	public final ConfiguracaoInstituicaoData listConfInstituicao;
	public final ArrayList<ConfiguracaoHorarioData> listConfiguracoes;
	public final ArrayList<ConfiguracaoHorarioData> listHorasInicio;
	public final ArrayList<ConfiguracaoHorarioData> listDiasSemana;
	public final DatasOcupacao datasOcupacao;

	public EstruturaHorarioInstituicao(ConfiguracaoInstituicaoData listConfInstituicao, ArrayList<ConfiguracaoHorarioData> listConfiguracoes,
			ArrayList<ConfiguracaoHorarioData> listHorasInicio, ArrayList<ConfiguracaoHorarioData> listDiasSemana, DatasOcupacao datasOcupacao) {
		this.listConfInstituicao = listConfInstituicao;
		this.listConfiguracoes = listConfiguracoes;
		this.listHorasInicio = listHorasInicio;
		this.listDiasSemana = listDiasSemana;
		this.datasOcupacao = datasOcupacao;
	}

}
