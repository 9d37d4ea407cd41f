package viewhelper.timetable;

import java.util.ArrayList;

import model.csh.dao.ConfiguracaoHorarioData;
import model.csh.dao.ConfiguracaoInstituicaoData;

/**
 * The structure of an institution's timetable in a school year: its configuration, the start hours
 * (rows) and week days (columns), and the first day shown (for a dated timetable).
 */
public class CSHTimeTableConfig {

	private final ArrayList<ConfiguracaoHorarioData> configuracoes;
	private final ArrayList<ConfiguracaoHorarioData> horasInicio;
	private final ArrayList<ConfiguracaoHorarioData> diasSemana;
	private final ConfiguracaoInstituicaoData configuracaoInstituicao;
	/**
	 * The only mutable field, and null until set.
	 */
	private String dateInit;

	public CSHTimeTableConfig(ArrayList<ConfiguracaoHorarioData> configuracoes, ArrayList<ConfiguracaoHorarioData> horasInicio,
			ArrayList<ConfiguracaoHorarioData> diasSemana, ConfiguracaoInstituicaoData configuracaoInstituicao) {
		// The lists are stored as given, not copied, so later changes by the caller show through
		// the getters.
		this.configuracoes = configuracoes;
		this.horasInicio = horasInicio;
		this.diasSemana = diasSemana;
		this.configuracaoInstituicao = configuracaoInstituicao;
	}

	public ArrayList<ConfiguracaoHorarioData> getConfiguracoes() { return configuracoes; }
	public ArrayList<ConfiguracaoHorarioData> getHorasInicio() { return horasInicio; }
	public ArrayList<ConfiguracaoHorarioData> getDiasSemana() { return diasSemana; }
	public ConfiguracaoInstituicaoData getConfiguracaoInstituicao() { return configuracaoInstituicao; }
	public String getDateInit() { return dateInit; }
	public void setDateInit(String dateInit) { this.dateInit = dateInit; }
}
