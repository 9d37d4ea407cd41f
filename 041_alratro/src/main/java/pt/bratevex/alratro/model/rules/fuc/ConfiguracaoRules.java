package pt.bratevex.alratro.model.rules.fuc;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.fuc.Configuracao;
import pt.bratevex.alratro.model.data.fuc.TableAreasFuc;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.exception.DIFException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;
import pt.bratevex.dif.rules.objects.rules.RuleResult;

/**
 * The rules on the FUC configurations (the model of areas a FUC has, per school year and institution); instances come
 * from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "ConfiguracaoRules", parentGroup = "NETPA")
public abstract class ConfiguracaoRules extends AbstractRuleGroup {

	/** The configuration id found per "school year:institution" (a missing one is not kept) */
	private static final Map<String, Long> configuracoes = new ConcurrentHashMap<String, Long>();

	/**
	 * Resolved once, when the class loads.
	 */
	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	/**
	 * Each call asks the manager for an instance with these two context parameters.
	 */
	public static ConfiguracaoRules getInstance(ISIGESDirectory alratro, String profile)
			throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		parameters.put("profile", profile);
		return manager.getRuleGroupInstance(ConfiguracaoRules.class, parameters);
	}

	/** Forgets the configurations found, after they were changed */
	public static void invalidateCache() {
		// Clears every school year and institution, not only the changed one.
		configuracoes.clear();
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	/** The profile the rules are used by ("docentes", "funcionarios"...) */
	@ContextParameter
	protected String profile;

	/**
	 * The default areas of a new configuration: the generated ones (a generator's name, its category "G"), then the free
	 * ones, customizable, each with its name and category (CategoriaArea).
	 */
	private static final String[][] AREAS_DEFAULT = { { "Identificação", "G", "IDENFIFICACAO" },
			{ "Detalhe da unidade curricular", "G", "DET_UNID_CURRIC" }, { "Carga horária", "G", "CARGA_HORARIA" },
			{ "Docentes", "G", "DOCENTES" }, { "Objectivos", "O", null }, { "Conteúdos programáticos", "C", null },
			{ "Metodologias de ensino", "M", null }, { "Avaliação", "A", null }, { "Bibliografia", "B", null } };

	/** Stores the area in the configuration, with its text as a new content */
	private TableAreasFuc inserirArea(Configuracao configuracao, TableAreasFuc area, String texto, IDIFUser user)
			throws DataSetException, DIFException {
		// Clearing the id makes the insert create a new record, a cloned area included.
		area.setId(null);
		area.setConfiguracao(configuracao);
		// The text is stored first, so the area is inserted already holding the new content's id.
		area.setContentId(FUCCMSRules.getInstance().insertTableAreaFucContentInCms(user, texto,
				configuracao.getTableLectivo() == null ? null : configuracao.getTableLectivo().getCodeLectivo(),
				configuracao.getTableInstituic() == null ? null : configuracao.getTableInstituic().getCodeInstituic(), area).getId());
		return alratro.getFUC().getTableAreasFucDataSet().insert(area);
	}

	/** Removes the area of the configuration, with its text */
	private void removerArea(TableAreasFuc area, IDIFUser user) throws DataSetException, DIFException {
		// The content is removed before the record. A null contentId removes nothing in the CMS.
		FUCCMSRules.getInstance().deleteContentInCms(area.getContentId(), user);
		alratro.getFUC().getTableAreasFucDataSet().delete(area);
	}

	/**
	 * Adds to the configuration copies of the areas of another (their texts copied too).
	 *
	 * @param configuracao         the configuration
	 * @param configuracaoIdOrigem the configuration whose areas are copied
	 * @return the configuration, or the failure with the exception
	 */
	@RuleExecution(name = "copiarAreas", description = "Copia para a configuração as áreas de outra configuração")
	public RuleResult<Configuracao> copiarAreas(Configuracao configuracao, Long configuracaoIdOrigem, IDIFUser user) {
		// A failure midway is returned as the RuleResult's exception. The areas inserted before it
		// stay.
		try {
			FUCCMSRules cmsRules = FUCCMSRules.getInstance();
			for (TableAreasFuc origem : getAreas(configuracaoIdOrigem).getResult().asList()) {
				TableAreasFuc area = (TableAreasFuc) origem.cloneRecord(false);
				area.setIdiomasDic(origem.getIdiomasDic());
				// The source's text becomes a new content, so the copy and the source never share
				// a contentId.
				inserirArea(configuracao, area, cmsRules.getContentInCms(origem.getContentId(), user), user);
			}
			return new RuleResult<Configuracao>(true, configuracao);
		} catch (Exception e) {
			return new RuleResult<Configuracao>(e);
		}
	}

	/** Removes the area of a configuration, with its text; whether there was such an area */
	@RuleExecution(name = "eliminarAreasFuc", description = "Remove uma área de uma configuração")
	public boolean eliminarAreasFuc(Long areaId, IDIFUser user) throws DataSetException, DIFException {
		// A null id returns false without any lookup.
		TableAreasFuc area = areaId == null ? null : alratro.getFUC().getTableAreasFucDataSet().get(areaId.toString());
		if (area != null)
			removerArea(area, user);
		return area != null;
	}

	/** Removes the configuration, with its areas and their texts; whether there was such a configuration */
	@RuleExecution(name = "eliminarConfiguracao", description = "Remove uma configuração e as suas áreas")
	public boolean eliminarConfiguracao(Long configuracaoId, IDIFUser user) throws DataSetException, DIFException {
		Configuracao configuracao = configuracaoId == null ? null : alratro.getFUC().getConfiguracaoDataSet().get(
				configuracaoId.toString());
		if (configuracao == null)
			return false;
		// The areas and their texts are removed first, then the configuration.
		for (TableAreasFuc area : getAreas(configuracaoId).getResult().asList())
			removerArea(area, user);
		alratro.getFUC().getConfiguracaoDataSet().delete(configuracao);
		// Drops every cached id, the deleted configuration's included.
		invalidateCache();
		return true;
	}

	/**
	 * The areas of a configuration, by their order.
	 *
	 * @param configuracaoId the configuration
	 * @return the query of the configuration's areas
	 */
	@RuleExecution(name = "getAreas", description = "Obtém as áreas de uma configuração")
	public RuleResult<Query<TableAreasFuc>> getAreas(Long configuracaoId) {
		// Sorted by ascending ORDEM, which inserirDetaultAreasConfiguracao numbers from 1.
		Query<TableAreasFuc> query = alratro.getFUC().getTableAreasFucDataSet().query()
				.equals(TableAreasFuc.FK().configuracao().ID(), configuracaoId == null ? null : configuracaoId.toString())
				.sortBy(TableAreasFuc.Fields.ORDEM, SortMode.ASCENDING);
		return new RuleResult<Query<TableAreasFuc>>(true, query);
	}

	/**
	 * The configuration of the school year and institution; without an institution (or without one for it), the
	 * school year's configuration with no institution.
	 *
	 * @param codeLectivo    the school year
	 * @param codeInstituic the institution, may be null
	 * @return the configuration, or null when there is none (a failure reading it is thrown unchecked: grid calculated
	 *         fields ask this)
	 */
	@RuleExecution(name = "getConfiguracao", description = "Obtém a configuração de um ano lectivo e instituição")
	public Configuracao getConfiguracao(String codeLectivo, Long codeInstituic) {
		try {
			return findConfiguracao(codeLectivo, codeInstituic);
		} catch (DataSetException e) {
			throw new RuntimeException(e);
		}
	}

	private Configuracao findConfiguracao(String codeLectivo, Long codeInstituic) throws DataSetException {
		// With school year "L1" and institution 5 the key is "L1:5". A null institution gives
		// "L1:null", a key of its own.
		String key = codeLectivo + ":" + codeInstituic;
		Long id = configuracoes.get(key);
		// A cached id whose record is gone falls through to the queries, and the new result is
		// then cached.
		if (id != null) {
			Configuracao configuracao = alratro.getFUC().getConfiguracaoDataSet().get(id.toString());
			if (configuracao != null)
				return configuracao;
		}

		Configuracao configuracao = null;
		// The institution's own configuration is preferred. The school year's configuration with
		// no institution is used only when that one is missing.
		if (codeInstituic != null)
			configuracao = alratro.getFUC().getConfiguracaoDataSet().query()
					.equals(Configuracao.FK().tableLectivo().CODELECTIVO(), codeLectivo)
					.equals(Configuracao.FK().tableInstituic().CODEINSTITUIC(), codeInstituic.toString()).singleValue();
		if (configuracao == null)
			configuracao = alratro.getFUC().getConfiguracaoDataSet().query()
					.equals(Configuracao.FK().tableLectivo().CODELECTIVO(), codeLectivo)
					.isNull(Configuracao.Fields.TABLEINSTITUIC).singleValue();
		// Only found configurations are cached, so a school year without one is queried again on
		// each call. The fallback is cached under the institution's key, so a configuration
		// created later for that institution is not found until invalidateCache.
		if (configuracao != null && configuracao.getId() != null)
			configuracoes.put(key, configuracao.getId());
		return configuracao;
	}

	/**
	 * Adds to the configuration the default areas (AREAS_DEFAULT): the generated ones with their generators' templates,
	 * then the free ones, mandatory and customizable, with no text.
	 *
	 * @return the configuration, or the failure with the exception
	 */
	@RuleExecution(name = "inserirDetaultAreasConfiguracao", description = "Cria as áreas por omissão de uma configuração")
	public RuleResult<Configuracao> inserirDetaultAreasConfiguracao(Configuracao configuracao, IDIFUser user) {
		// A failure midway is returned as the RuleResult's exception. The areas inserted before it
		// stay.
		try {
			// The pre-increment numbers the areas 1 to 9 in AREAS_DEFAULT order.
			long ordem = 0;
			for (String[] definicao : AREAS_DEFAULT) {
				// A row with a generator is a generated area: type "G", not customizable, with its
				// generator's template as text. A row without one is type "L", customizable and
				// has no text. Every area is mandatory, public and shows its title.
				boolean gerada = definicao[2] != null;
				TableAreasFuc area = new TableAreasFuc().setNomeArea(definicao[0]).setCategoria(definicao[1]).setGerador(definicao[2])
						.setTipo(gerada ? "G" : "L").setOrdem(++ordem).setCostumizavel(gerada ? 'N' : 'S').setObrigatorio('S')
						.setTituloVisivel('S').setPublico("S");
				inserirArea(configuracao, area, gerada ? Geradores.getGerador(definicao[2]) : null, user);
			}
			return new RuleResult<Configuracao>(true, configuracao);
		} catch (Exception e) {
			return new RuleResult<Configuracao>(e);
		}
	}
}
