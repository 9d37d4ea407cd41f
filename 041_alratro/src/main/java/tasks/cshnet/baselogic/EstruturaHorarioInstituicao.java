package tasks.cshnet.baselogic;

public class EstruturaHorarioInstituicao {

	public static final String listConfInstituicao = "listConfInstituicao";
	public static final String listConfiguracoes = "listConfiguracoes";
	public static final String listHorasInicio = "listHorasInicio";
	public static final String listDiasSemana = "listDiasSemana";
	public static final String datasOcupacao = "datasOcupacao";


}
