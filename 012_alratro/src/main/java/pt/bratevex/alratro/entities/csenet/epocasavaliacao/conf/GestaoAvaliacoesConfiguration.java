/*
 * Holds the evaluation-management settings as one process-wide object cached in a static field.
 * getInstance reads the object through ConfigurationsProvider on first use and returns the same
 * cached instance afterwards. setConfiguration can replace or clear that instance. Each setting is
 * a private field with a getter/setter pair, and the annotations on each getter give its display
 * name, optional description and declared default, plus the allowed codes for the docentes
 * settings. The docentes permissions are three-way String codes, the funcionarios permissions are
 * plain Booleans, and three comma-separated code lists name what to exclude from synchronisation
 * and inscription.
 */
package pt.bratevex.alratro.entities.csenet.epocasavaliacao.conf;

import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.ConfigurationsProvider;
import pt.bratevex.utils.config.annotations.ConfigAlias;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigLOVValues;
import pt.bratevex.utils.config.annotations.ConfigSectionID;
import pt.bratevex.utils.config.annotations.ConfigVirtualPathForNode;

/**
 * The ID CSE, section GestaoAvaliacoes and the virtual path declared here are shared by every
 * getter below.
 */
@ConfigID(value = "CSE")
@ConfigSectionID(value = "GestaoAvaliacoes")
@ConfigVirtualPathForNode(value = "ALRATRO/CSEnet/Gestão avaliações")
public class GestaoAvaliacoesConfiguration {
	
	/**
	 * Allowed values shared by every docentes getter, written as comma-separated code=label pairs
	 * for three codes: N, S and SF. Going by the labels, S grants the permission whatever the edit
	 * flag is, and SF grants it only while that flag is active. Any code compared against a stored
	 * value must match these strings exactly.
	 */
	private static final String                LOV_VALUES_DOCENTE_EDITAR     = 	"N=Não,S=Sim (independente da flag de edição),SF=Sim (se a flag de edição estiver ativa)";

	/**
	 * Cache filled lazily by getInstance. While it is null, the next getInstance call reads the
	 * configuration again.
	 */
	private static GestaoAvaliacoesConfiguration configuration             = null;
	
	/**
	 * Holds a LOV code (N, S or SF) rather than a Boolean, unlike the funcionarios field beside
	 * it.
	 */
	private String									 docentesPodemDefinirMediasEpocas;
	private Boolean                                 funcionariosPodemDefinirMediasEpocas;
	
	/**
	 * Each docentes/funcionarios pair from here down covers the same action for the two groups:
	 * the String takes a LOV code and the Boolean takes a plain flag.
	 */
	private String                                 docentesPodemAlterarDataAvaliacaoDoMomento;
	private Boolean                   			   funcionariosPodemAlterarDataAvaliacaoDoMomento;
	private String                                 docentesPodemAlterarSalaDoMomento;
	private Boolean                   			   funcionariosPodemAlterarSalaDoMomento;
	private String                                 docentesPodemCustomizarDescricaoMomento;
	private Boolean                   			   funcionariosPodemCustomizarDescricaoMomento;
	private String                                 docentesPodemAlterarFlagAutoInscrever;
	private Boolean                   			   funcionariosPodemAlterarFlagAutoInscrever;
	private String                                 docentesPodemSincronizarMomentosComAlunos;
	private Boolean                   			   funcionariosPodemSincronizarMomentosComAlunos;
	private String                                 docentesPodemInserirMomentosParciais;
	private Boolean                   			   funcionariosPodemInserirMomentosParciais;
	private String                                 docentesPodemEliminarMomentosParciais;
	private Boolean                   			   funcionariosPodemEliminarMomentosParciais;
	
	/**
	 * A Boolean wrapper, so it stays null until something sets it.
	 */
	private Boolean					               agrupaAvaliacoesPorUcTurma;
	private Boolean 							   considerarHerancasProcessoSincronizacao;
	/**
	 * Excluir status do aluno
	 */
	private String								   listaStatusExcluir;
	
	/**
	 * Excluir tipo de disciplina do aluno
	 */
	private String							   	   listaTipoDisciplinaExcluir;
	
	/**
	 * Excluir tipo da inscricao do aluno
	 */
	private String							   	   listaTipoInscricaoExcluir;
	
	/**
	 * The first call reads this class through ConfigurationsProvider and casts the result. Later
	 * calls return that same object without reading again, so newer stored values are not seen
	 * until the cache is reset through setConfiguration. If readConfiguration throws, the
	 * assignment never happens and the cache stays null, so the next call tries the read again.
	 */
	@ConfigIgnore
	public static GestaoAvaliacoesConfiguration getInstance() throws ConfigurationException {
		
		if (configuration == null) {
			configuration = (GestaoAvaliacoesConfiguration) ConfigurationsProvider.getConfigurations().readConfiguration(GestaoAvaliacoesConfiguration.class);
		}
		
		return configuration;
	}
	
	/**
	 * Replaces the cached instance for every later getInstance caller. With null, the next
	 * getInstance reads afresh. With an object, the provider is skipped entirely, which installs a
	 * configuration built in code.
	 */
	@ConfigIgnore
	public static void setConfiguration(GestaoAvaliacoesConfiguration configuration) {
		GestaoAvaliacoesConfiguration.configuration = configuration;
	}
	
	/**
	 * Declared default true. The getter returns whatever the setter last stored, or null if
	 * nothing was stored.
	 */
	@ConfigAlias(name = "Agrupa momentos de avaliação por UC e Turma na tabela")
	@ConfigDefault("true")
	public Boolean getAgrupaAvaliacoesPorUcTurma() {
		return agrupaAvaliacoesPorUcTurma;
	}

	/**
	 * No validation is done here: any value, including null, is stored as given.
	 */
	public void setAgrupaAvaliacoesPorUcTurma(Boolean agrupaAvaliacoesPorUcTurma) {
		this.agrupaAvaliacoesPorUcTurma = agrupaAvaliacoesPorUcTurma;
	}

	/**
	 * Declared default false, unlike the grouping flag above.
	 */
	@ConfigAlias(name = "Considerar aplicação das heranças no processo de sincronização dos momentos parciais de avaliação com alunos")
	@ConfigDefault(value="false")
	public Boolean getConsiderarHerancasProcessoSincronizacao() {
		return this.considerarHerancasProcessoSincronizacao;
	}

	public void setConsiderarHerancasProcessoSincronizacao(Boolean considerarHerancasProcessoSincronizacao) {
		this.considerarHerancasProcessoSincronizacao = considerarHerancasProcessoSincronizacao;
	}
	
	/**
	 * Returns the raw code, not a yes/no. Interpreting SF also needs the edit flag, which this
	 * class does not hold.
	 */
	@ConfigAlias(name = "Docentes: podem alterar a data de avaliação do momento de avaliação")
	@ConfigLOVValues(value = LOV_VALUES_DOCENTE_EDITAR)
	@ConfigDefault("N")
	public String getDocentesPodemAlterarDataAvaliacaoDoMomento() {
		return docentesPodemAlterarDataAvaliacaoDoMomento;
	}

	/**
	 * Accepts any String; nothing here checks it against the N, S and SF codes.
	 */
	public void setDocentesPodemAlterarDataAvaliacaoDoMomento(String docentesPodemAlterarDataAvaliacaoDoMomento) {
		this.docentesPodemAlterarDataAvaliacaoDoMomento = docentesPodemAlterarDataAvaliacaoDoMomento;
	}
	
	/**
	 * Uses the same LOV and the same N default as the other docentes getters.
	 */
	@ConfigAlias(name = "Docentes: podem alterar flag \"Auto inscrever\"")
	@ConfigLOVValues(value = LOV_VALUES_DOCENTE_EDITAR)
	@ConfigDefault("N")
	public String getDocentesPodemAlterarFlagAutoInscrever() {
		return docentesPodemAlterarFlagAutoInscrever;
	}

	public void setDocentesPodemAlterarFlagAutoInscrever(String docentesPodemAlterarFlagAutoInscrever) {
		this.docentesPodemAlterarFlagAutoInscrever = docentesPodemAlterarFlagAutoInscrever;
	}

	/**
	 * Same three-way code as above; with the declared default N, docentes cannot change the room
	 * unless it is reconfigured.
	 */
	@ConfigAlias(name = "Docentes: podem alterar a sala do momento de avaliação")
	@ConfigLOVValues(value = LOV_VALUES_DOCENTE_EDITAR)
	@ConfigDefault("N")
	public String getDocentesPodemAlterarSalaDoMomento() {
		return docentesPodemAlterarSalaDoMomento;
	}

	public void setDocentesPodemAlterarSalaDoMomento(String docentesPodemAlterarSalaDoMomento) {
		this.docentesPodemAlterarSalaDoMomento = docentesPodemAlterarSalaDoMomento;
	}
	
	/**
	 * Same LOV and N default; the matching funcionarios flag is independent of this code.
	 */
	@ConfigAlias(name = "Docentes: podem alterar descrição do momento de avaliação")
	@ConfigLOVValues(value = LOV_VALUES_DOCENTE_EDITAR)
	@ConfigDefault("N")
	public String getDocentesPodemCustomizarDescricaoMomento() {
		return docentesPodemCustomizarDescricaoMomento;
	}

	public void setDocentesPodemCustomizarDescricaoMomento(String docentesPodemCustomizarDescricaoMomento) {
		this.docentesPodemCustomizarDescricaoMomento = docentesPodemCustomizarDescricaoMomento;
	}
	
	/**
	 * Its description limits it to docentes, and funcionarios get their own Boolean setting
	 * further down.
	 */
	@ConfigAlias(name = "Docentes: podem definir médias das épocas", description = "Definição dos momentos de avaliação que, através da média ponderada, definem a nota das épocas de avaliação.Esta configuração é apenas aplicada a docentes.")
	@ConfigLOVValues(value = LOV_VALUES_DOCENTE_EDITAR)
	@ConfigDefault("N")
	public String getDocentesPodemDefinirMediasEpocas() {
		return docentesPodemDefinirMediasEpocas;
	}

	public void setDocentesPodemDefinirMediasEpocas(String docentesPodemDefinirMediasEpocas) {
		this.docentesPodemDefinirMediasEpocas = docentesPodemDefinirMediasEpocas;
	}
	
	/**
	 * Deletion and insertion of partial moments are separate settings, so one can be granted
	 * without the other.
	 */
	@ConfigAlias(name = "Docentes: podem eliminar momentos parciais")
	@ConfigLOVValues(value = LOV_VALUES_DOCENTE_EDITAR)
	@ConfigDefault("N")
	public String getDocentesPodemEliminarMomentosParciais() {
		return docentesPodemEliminarMomentosParciais;
	}

	public void setDocentesPodemEliminarMomentosParciais(String docentesPodemEliminarMomentosParciais) {
		this.docentesPodemEliminarMomentosParciais = docentesPodemEliminarMomentosParciais;
	}
	
	/**
	 * Same LOV and N default as the deletion setting above.
	 */
	@ConfigAlias(name = "Docentes: podem inserir momentos parciais")
	@ConfigLOVValues(value = LOV_VALUES_DOCENTE_EDITAR)
	@ConfigDefault("N")
	public String getDocentesPodemInserirMomentosParciais() {
		return docentesPodemInserirMomentosParciais;
	}

	public void setDocentesPodemInserirMomentosParciais(String docentesPodemInserirMomentosParciais) {
		this.docentesPodemInserirMomentosParciais = docentesPodemInserirMomentosParciais;
	}
	
	/**
	 * Same LOV and N default. Its description names the action as adding newly created moments to
	 * students enrolled in the uc/turma.
	 */
	@ConfigAlias(name = "Docentes: podem sincronizar momentos parciais com alunos", description = "Adicionar aos alunos inscritos à uc/turma os novos momentos aos quais não estejam inscritos")
	@ConfigLOVValues(value = LOV_VALUES_DOCENTE_EDITAR)
	@ConfigDefault("N")
	public String getDocentesPodemSincronizarMomentosComAlunos() {
		return docentesPodemSincronizarMomentosComAlunos;
	}

	public void setDocentesPodemSincronizarMomentosComAlunos(String docentesPodemSincronizarMomentosComAlunos) {
		this.docentesPodemSincronizarMomentosComAlunos = docentesPodemSincronizarMomentosComAlunos;
	}
	
	/**
	 * The funcionarios getters are plain Booleans with declared default true, so these permissions
	 * start enabled while the docentes ones start at N.
	 */
	@ConfigAlias(name = "Funcionários: podem alterar a data de avaliação do momento de avaliação")
	@ConfigDefault("true")
	public Boolean getFuncionariosPodemAlterarDataAvaliacaoDoMomento() {
		return funcionariosPodemAlterarDataAvaliacaoDoMomento;
	}

	/**
	 * Stores any Boolean, including null, with no check.
	 */
	public void setFuncionariosPodemAlterarDataAvaliacaoDoMomento(Boolean funcionariosPodemAlterarDataAvaliacaoDoMomento) {
		this.funcionariosPodemAlterarDataAvaliacaoDoMomento = funcionariosPodemAlterarDataAvaliacaoDoMomento;
	}
	
	/**
	 * Declared default true, like every funcionarios getter.
	 */
	@ConfigAlias(name = "Funcionários: podem alterar flag \"Auto inscrever\"")
	@ConfigDefault("true")
	public Boolean getFuncionariosPodemAlterarFlagAutoInscrever() {
		return funcionariosPodemAlterarFlagAutoInscrever;
	}

	public void setFuncionariosPodemAlterarFlagAutoInscrever(Boolean funcionariosPodemAlterarFlagAutoInscrever) {
		this.funcionariosPodemAlterarFlagAutoInscrever = funcionariosPodemAlterarFlagAutoInscrever;
	}
	
	/**
	 * Declared default true.
	 */
	@ConfigAlias(name = "Funcionários: podem alterar a sala do momento de avaliação")
	@ConfigDefault("true")
	public Boolean getFuncionariosPodemAlterarSalaDoMomento() {
		return funcionariosPodemAlterarSalaDoMomento;
	}

	public void setFuncionariosPodemAlterarSalaDoMomento(Boolean funcionariosPodemAlterarSalaDoMomento) {
		this.funcionariosPodemAlterarSalaDoMomento = funcionariosPodemAlterarSalaDoMomento;
	}
	
	/**
	 * Declared default true.
	 */
	@ConfigAlias(name = "Funcionários: podem alterar descrição do momento de avaliação")
	@ConfigDefault("true")
	public Boolean getFuncionariosPodemCustomizarDescricaoMomento() {
		return funcionariosPodemCustomizarDescricaoMomento;
	}

	public void setFuncionariosPodemCustomizarDescricaoMomento(Boolean funcionariosPodemCustomizarDescricaoMomento) {
		this.funcionariosPodemCustomizarDescricaoMomento = funcionariosPodemCustomizarDescricaoMomento;
	}
	
	/**
	 * Declared default true. Its description limits it to funcionarios.
	 */
	@ConfigAlias(name = "Funcionários: podem definir médias das épocas", description = "Definição dos momentos de avaliação que, através da média ponderada, definem a nota das épocas de avaliação. Esta configuração é apenas aplicada a funcionários.")
	@ConfigDefault("true")
	public Boolean getFuncionariosPodemDefinirMediasEpocas() {
		return funcionariosPodemDefinirMediasEpocas;
	}

	public void setFuncionariosPodemDefinirMediasEpocas(Boolean funcionariosPodemDefinirMediasEpocas) {
		this.funcionariosPodemDefinirMediasEpocas = funcionariosPodemDefinirMediasEpocas;
	}
	
	/**
	 * Declared default true.
	 */
	@ConfigAlias(name = "Funcionários: podem eliminar momentos parciais")
	@ConfigDefault("true")
	public Boolean getFuncionariosPodemEliminarMomentosParciais() {
		return funcionariosPodemEliminarMomentosParciais;
	}

	public void setFuncionariosPodemEliminarMomentosParciais(Boolean funcionariosPodemEliminarMomentosParciais) {
		this.funcionariosPodemEliminarMomentosParciais = funcionariosPodemEliminarMomentosParciais;
	}
	
	/**
	 * Declared default true.
	 */
	@ConfigAlias(name = "Funcionários: podem inserir momentos parciais")
	@ConfigDefault("true")
	public Boolean getFuncionariosPodemInserirMomentosParciais() {
		return funcionariosPodemInserirMomentosParciais;
	}

	public void setFuncionariosPodemInserirMomentosParciais(Boolean funcionariosPodemInserirMomentosParciais) {
		this.funcionariosPodemInserirMomentosParciais = funcionariosPodemInserirMomentosParciais;
	}
	
	/**
	 * Declared default true, with the same description as the docentes synchronisation setting.
	 */
	@ConfigAlias(name = "Funcionários: podem sincronizar momentos parciais com alunos", description = "Adicionar aos alunos inscritos à uc/turma os novos momentos aos quais não estejam inscritos")
	@ConfigDefault("true")
	public Boolean getFuncionariosPodemSincronizarMomentosComAlunos() {
		return funcionariosPodemSincronizarMomentosComAlunos;
	}

	public void setFuncionariosPodemSincronizarMomentosComAlunos(Boolean funcionariosPodemSincronizarMomentosComAlunos) {
		this.funcionariosPodemSincronizarMomentosComAlunos = funcionariosPodemSincronizarMomentosComAlunos;
	}

	/**
	 * Comma-separated codes; the default 5 is a single code. The String is returned unsplit, so
	 * callers do the splitting and trimming.
	 */
	@ConfigAlias(name = "Status dos alunos a excluir da sincronização/inscrição", description = "Código(s) de status (a separar por vírgula) do aluno a excluir na sincronização/inscrição de alunos nos momentos de avaliação")
	@ConfigDefault(value = "5")
	public String getListaStatusExcluir() {
		return listaStatusExcluir;
	}

	/**
	 * Stores the list text as given; the separators and codes are not checked.
	 */
	public void setListaStatusExcluir(String listaStatusExcluir) {
		this.listaStatusExcluir = listaStatusExcluir;
	}

	/**
	 * Unlike its two sibling lists, this getter declares no ConfigDefault, so callers should allow
	 * for it being unset.
	 */
	@ConfigAlias(name = "Tipo(s) de disciplina a excluir da sincronização/inscrição", description = "Código(s) do(s) tipo(s) de disciplina (a separar por vírgula) a excluir na sincronização/inscrição de alunos nos momentos de avaliação")
	public String getListaTipoDisciplinaExcluir() {
		return listaTipoDisciplinaExcluir;
	}

	public void setListaTipoDisciplinaExcluir(String listaTipoDisciplinaExcluir) {
		this.listaTipoDisciplinaExcluir = listaTipoDisciplinaExcluir;
	}

	/**
	 * The default 3,6 holds two codes separated by a comma, the same format as the other exclusion
	 * lists.
	 */
	@ConfigAlias(name = "Tipo(s) de inscrição do aluno a excluir da sincronização/inscrição", description = "Código(s) do(s) tipo(s) de inscrição do aluno (a separar por vírgula) a excluir na sincronização/inscrição de alunos nos momentos de avaliação")
	@ConfigDefault(value = "3,6")
	public String getListaTipoInscricaoExcluir() {
		return listaTipoInscricaoExcluir;
	}

	/**
	 * Stores the list text as given, without parsing it.
	 */
	public void setListaTipoInscricaoExcluir(String listaTipoInscricaoExcluir) {
		this.listaTipoInscricaoExcluir = listaTipoInscricaoExcluir;
	}

}
