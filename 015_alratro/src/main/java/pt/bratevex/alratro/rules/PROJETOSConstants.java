/*
 * Shared constants: numeric situation codes and string IDs for services and stages. The CAND codes
 * run from 1 to 5 and the PROJ codes from 1 to 2, so a value such as 2L means
 * CODE_SIT_CAND_SUBMETIDA or CODE_SIT_PROJ_EM_CURSO depending on which set it is compared against.
 * The codes are boxed Long values, so compare them with equals rather than ==.
 */
package pt.bratevex.alratro.rules;

public class PROJETOSConstants {
	
	public static final Long CODE_SIT_CAND_ACEITE = 4L;
	
	public static final Long CODE_SIT_CAND_CANCELADA = 5L;
	
	public static final Long CODE_SIT_CAND_EM_PREENCHIMENTO = 1L;
	
	public static final Long CODE_SIT_CAND_REJEITADA = 3L;
	
	public static final Long CODE_SIT_CAND_SUBMETIDA = 2L;
	
	public static final Long CODE_SIT_PROJ_EM_CURSO = 2L;
	
	public static final Long CODE_SIT_PROJ_EM_FASE_CANDIDATURA = 1L;
	
	/**
	 * Several of these strings match the names of the service classes, such as
	 * ContratosFuncionarioService.
	 */
	public static final String CONFIGURACAO_PROJETOS_ID = "ConfiguracaoProjetos";

	public static final String CONFIGURACAO_PROJETOS_SERVICE_ID = "ConfiguracaoProjetosService";
	
	public static final String CONTRATOS_FUNCIONARIO_SERVICE_ID = "ContratosFuncionarioService";
	
	public static final String LISTA_PROJETOS_DOCENTE_ID = "ListaProjetosDocente";
	
	public static final String LISTA_PROJETOS_ID = "ListaProjetos";
	
	public static final String PROJETOS_DATASETS_SERVICE_ID = "PROJETOSDatasetsService";
	
	public static final String PROJETOS_DOCENTE_SERVICE_ID = "ProjetosDocenteService";
	
	public static final String PROJETOS_FUNCIONARIO_SERVICE_ID = "ProjetosFuncionarioService";
	
	public static final String PROTOCOLOS_DATASETS_SERVICE = "PROTOCOLOSDatasetsService";

	public static final String PROTOCOLOS_DOCENTE_SERVICE_ID = "ProtocolosDocenteService";

	public static final String PROTOCOLOS_FUNCIONARIO_SERVICE_ID = "ProtocolosFuncionarioService";

}
