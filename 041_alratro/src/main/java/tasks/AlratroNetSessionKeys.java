package tasks;

public class AlratroNetSessionKeys {

	public static final String SIA_SESSION_CONFIGURATION = "SIA_SESSION_CONFIGURATION";
	public static final String SIA_SESSION_MATRICULA = "SIA_SESSION_MATRICULA";
	public static final String SIA_CD_ALUNO = "SIA_CD_ALUNO";
	public static final String SIA_CD_CURSO = "SIA_CD_CURSO";
	public static final String SIA_CD_MATRICULA = "SIA_CD_MATRICULA";
	public static final String SIA_CD_LECTIVO = "SIA_CD_LECTIVO";
	public static final String ALUNO = "ALUNO";
	public static final String CONTA_CORRENTE_ALUNO = "CONTA_CORRENTE_ALUNO";
	public static final String ANOS_LECTIVOS_ALUNO = "ANOS_LECTIVOS_ALUNO";
	public static final String SIA_SESSION_ISS_PROCESS = "SIA_SESSION_ISS_PROCESS";
	public static final String SIA_FICHA_CGD = "SIA_FICHA_CGD";
	public static final String SESSION_SIA_CONFIGURATION = "SESSION_SIA_CONFIGURATION";
	public static final String AVAILABLE_PERIODOS = "AVAILABLE_PERIODOS";
	public static final String TENTATIVA_CRIADA = "TENTATIVA_CRIADA";
	public static final String SIA_PERIODO_INSCRICAO_ATIVO = "SIA_PERIODO_INSCRICAO_ATIVO";
	public static final String SIA_PERIODO_INSCRICAO_TURMAS_ATIVO = "SIA_PERIODO_INSCRICAO_TURMAS_ATIVO";
	public static final String SESSION_TURMAS = "SESSION_TURMAS";
	public static final String SESSION_TURMAS_INSCRITAS = "SESSION_TURMAS_INSCRITAS";
	public static final String SIA_SESSION_ESCOLHA_TURMAS = "SIA_SESSION_ESCOLHA_TURMAS";
	public static final String SIA_DISCIPLINAS_OPCAO = "SIA_DISCIPLINAS_OPCAO";
	public static final String CD_DISCIP_CTX_DISCIP = "CD_DISCIP_CTX_DISCIP";
	public static final String CD_ALUNO_CTX_DISCIP = "CD_ALUNO_CTX_DISCIP";
	public static final String CD_CURSO_CTX_DISCIP = "CD_CURSO_CTX_DISCIP";
	public static final String CD_PLANO_CTX_DISCIP = "CD_PLANO_CTX_DISCIP";
	public static final String CD_RAMO_CTX_DISCIP = "CD_RAMO_CTX_DISCIP";
	public static final String TOPO_PAGINA_CTX_DISCIP = "TOPO_PAGINA_CTX_DISCIP";
	public static final String GRUPO = "GRUPO";
	public static final String PAG_DISCIP_CTX_REDIRECT = "PAG_DISCIP_CTX_REDIRECT";
	public static final String CD_CURSO = "CD_CURSO";
	public static final String CD_ALUNO = "CD_ALUNO";
	public static final String CD_PLANO = "CD_PLANO";
	public static final String CD_RAMO = "CD_RAMO";


}
