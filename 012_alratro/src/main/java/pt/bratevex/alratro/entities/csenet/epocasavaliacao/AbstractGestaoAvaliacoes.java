/*
 * Gives assessment-management stages shared helpers built on framework-injected context, users,
 * messages and institution instance. User role checks read NetpaUserPreferences from the context,
 * and the teacher and staff flags are cached per instance after the first read. podeAlterarEpoca
 * combines those roles with the season's teacher-edit flag from the Epoava table and lets CSERules
 * decide access. getGetExclusoesFootnotes turns the exclusion lists in
 * GestaoAvaliacoesConfiguration into readable notes by looking up the descriptions of the excluded
 * codes. CSERules is created lazily on first use.
 */
package pt.bratevex.alratro.entities.csenet.epocasavaliacao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.alratro.entities.csenet.epocasavaliacao.conf.GestaoAvaliacoesConfiguration;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.TableStatus;
import pt.bratevex.alratro.model.data.cse.TableTipdis;
import pt.bratevex.alratro.model.data.cse.TableTipins;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.cse.config.CSEConfiguration;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.CommonUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class AbstractGestaoAvaliacoes {

	@Context
	protected IDIFContext context;
	
	@InjectDocente
	protected DocenteUser docenteUser;

	@InjectFuncionario
	protected FuncionarioUser funcionarioUser;
	
	@InjectMessages
	protected Map<String, String> messages;
	
	@InjectALRATRO
	protected ISIGESInstance alratro;
	
	/**
	 * Created on first getCSERules call from the injected institution instance and then reused.
	 */
	private CSERules cseRules;
	/**
	 * Null means the role has not been read yet; it is filled on the first getIsDocente call and
	 * reused afterwards.
	 */
	private Boolean isDocente = null;
	/**
	 * Null until the first getIsFuncionario call, then reused for this instance.
	 */
	private Boolean isFuncionario = null;
	
	protected CSERules getCSERules() throws Exception {
		
		if(cseRules == null)
			cseRules = CSERules.getInstance(alratro);
		
		return cseRules;
	}
	public Boolean getDocentePodeAlterarEpoca(Long code_gru_ava, Long code_ava) throws DataSetException{
		
		// When either code is null, no query runs and the result is false.
		if(!CommonUtils.anyNull(code_gru_ava,code_ava)){
			// Looks up the season by both key parts, which are compared as strings.
			TableEpoava epoca = alratro
					.getCSE()
					.getTableEpoavaDataSet()
					.query()
					.equals(TableEpoava.FK().id().CODEGRUAVA(), code_gru_ava.toString())	
					.equals(TableEpoava.FK().id().CODEAVALIA(), code_ava.toString()).singleValue();
			// Only the value "S" counts as allowed; any other value gives false.
			return "S".equals(epoca.getDocAltEpo().toString());
		}else
			return false;
	}
	
	/**
	 * Returns from zero to three notes, in the order inscription types, statuses, discipline
	 * types, with one note for each configured list that is not blank.
	 */
	public List<String> getGetExclusoesFootnotes() throws ConfigurationException, DataSetException {
		List<String> footNotes = new ArrayList<>();
		// Each configured list is passed unchanged as the value of an IN filter over the matching
		// code column.
		String tiposInscricaoExcluir = GestaoAvaliacoesConfiguration.getInstance().getListaTipoInscricaoExcluir(); 
		String statusExcluir = GestaoAvaliacoesConfiguration.getInstance().getListaStatusExcluir();
		String tiposDiscipExcluir = GestaoAvaliacoesConfiguration.getInstance().getListaTipoDisciplinaExcluir();
	
		if (StringUtils.isNotBlank(tiposInscricaoExcluir)) {
			List<TableTipins> tiposMostrar = TableTipins.getDataSetInstance().query()
					.addField("descTipIns")
					.addFilter(new Filter("codeTipIns", FilterType.IN, tiposInscricaoExcluir))
					.asList();
			// Each note reads as the lead message, then the descriptions in quotes joined by "; ",
			// then " - " and the closing message; descriptions A and B give "A"; "B".
			footNotes.add(messages.get("osSeguintesTiposInscri") + " \"" + CollectionUtils.listToSeparatedString(
					tiposMostrar, "descTipIns", "\"; \"") + "\" - " + messages.get("seraoIgnoradosAoInscrever"));
		}

		if (StringUtils.isNotBlank(statusExcluir)) {
			List<TableStatus> statusMostrar = TableStatus.getDataSetInstance().query()
					.addField("descStatus")
					.addFilter(new Filter("codeStatus", FilterType.IN, statusExcluir)).asList();
			footNotes.add(messages.get("osSeguintesStatusInscri") + " \"" + CollectionUtils.listToSeparatedString(
					statusMostrar, "descStatus", "\"; \"") + "\" - " + messages.get("seraoIgnoradosAoInscrever"));
		}

		if (StringUtils.isNotBlank(tiposDiscipExcluir)) {
			List<TableTipdis> tiposMostrar = TableTipdis.getDataSetInstance().query()
					.addField("descTipdis")
					.addFilter(new Filter("codeTipdis", FilterType.IN, tiposDiscipExcluir)).asList();
			footNotes.add(messages.get("osSeguintesTiposDiscip") + " \"" + CollectionUtils.listToSeparatedString(
					tiposMostrar, "descTipdis", "\"; \"") + "\" - " + messages.get("seraoIgnoradosAoInscrever"));
		}
		return footNotes;
	}
	
	/**
	 * Unlike the teacher and staff checks, this one is not cached and reads the preferences on
	 * every call.
	 */
	public boolean getIsAluno() throws NetpaUserPreferencesException, ConfigurationException {
		return NetpaUserPreferences.getUserPreferences(context).isAluno();
	}
	
	public Boolean getIsDocente() throws NetpaUserPreferencesException, ConfigurationException{
		if(isDocente == null)	
			isDocente = NetpaUserPreferences.getUserPreferences(context).isDocente();
		return isDocente;
	}
	
	public Boolean getIsFuncionario() throws NetpaUserPreferencesException, ConfigurationException{
		if(isFuncionario == null)
			isFuncionario = NetpaUserPreferences.getUserPreferences(context).isFuncionario();
		return isFuncionario;
	}
	
	public boolean getMostraLegacySala() throws ConfigurationException {
		return Boolean.TRUE.equals(CSEConfiguration.getInstance().getSalaAvaliacaoTurmaLegacy());
	}
	/**
	 * For staff, the teacher-related arguments are replaced by false, null and false, so the
	 * season's teacher-edit flag is never queried and only configValueFunc and the staff flag
	 * reach CSERules.
	 */
	protected boolean podeAlterarEpoca(String configValueDoc, Boolean configValueFunc,
			Long code_gru_ava, Long code_ava) throws Exception {
		boolean isFuncionario = getIsFuncionario();
		if (isFuncionario)
			return getCSERules()
					.validarAcessoAcoesAvaliacoesTurma(false, null, false, configValueFunc, true);
		// For anyone else, the season flag from getDocentePodeAlterarEpoca, the teacher config
		// value and both cached role flags are passed to CSERules.
		return getCSERules()
				.validarAcessoAcoesAvaliacoesTurma(getDocentePodeAlterarEpoca(code_gru_ava,
						code_ava), configValueDoc, getIsDocente(), configValueFunc, getIsFuncionario());
	}	
}
