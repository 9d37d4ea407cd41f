/*
 * Backs a stage that shows one pauta and checks whether a given staff member is the one recorded
 * on it. Its init decodes the session data parameter, when present, into codePauta and
 * codeFuncionario, and then obtains the LNDFlow instance. Every getter that reads pautasFlow
 * depends on init having run first. The view reads the pauta, whether it exists, the staff record
 * and the validation result, and all of these query by the two codes.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas.gestao_pautas;

import com.google.inject.Inject;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.lnd.business.LNDFlow;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.lnd.Pautas;

@StageDefinition(name = "Validar Pauta", service = "gestaopautasservice")
@View(target = "lndnet/validar_pauta.jsp")
public class ValidarPauta {

	@Parameter(scope = ParameterScope.SESSION)
	protected Long codeFuncionario;

	@Parameter(scope = ParameterScope.SESSION)
	protected Long codePauta;

	@Context
	protected IDIFContext context;
	
	@Parameter(scope = ParameterScope.SESSION)
	protected String data;

	@Inject
	protected IFlowManager flowManager;

	/**
	 * This field is not injected; init sets it from flowManager, so it is null until init runs.
	 */
	protected LNDFlow pautasFlow;

	@InjectALRATRO
	protected ISIGESInstance alratro;

	@InjectMessages
	protected Map<String, String> stageMessages;

	public Long getCodeFuncionario() {
		return codeFuncionario;
	}

	public void setCodeFuncionario(Long codeFuncionario) {
		this.codeFuncionario = codeFuncionario;
	}

	public Long getCodePauta() {
		return codePauta;
	}

	public void setCodePauta(Long codePauta) {
		this.codePauta = codePauta;
	}

	/**
	 * Loads the staff record with individuo joined, comparing codeFuncionario as text; a null code
	 * becomes the string "null".
	 */
	public Funcionarios getFuncionario() throws DataSetException {
		Funcionarios funcionario = alratro.getCSP().getFuncionariosDataSet().query()
				.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL)
				.addFilter(new Filter("codeFuncionario", FilterType.EQUALS, codeFuncionario + "")).singleValue();
		return funcionario;
	}

	public Pautas getPauta() throws DataSetException, TooManyContextParamsException, MissingContextException,
			RuleGroupException {
		return pautasFlow.getPautasRules().getPauta(codePauta);
	}

	/**
	 * Unlike getPauta, this returns false instead of throwing when the lookup fails, and also
	 * returns false when no pauta is found.
	 */
	public Boolean getPautaExiste() {
		Pautas pauta = null;
		try {
			pauta = pautasFlow.getPautasRules().getPauta(codePauta);
			if (pauta != null) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return false;
	}

	/**
	 * True only when codeFuncionario is set and equals the code of the staff member the pauta
	 * links through getFuncionariosByCdFuncLanca.
	 */
	public Boolean getValidaFuncionario() throws TooManyContextParamsException, MissingContextException,
			DataSetException, RuleGroupException {
		return (codeFuncionario != null)
				&& (codeFuncionario.equals(pautasFlow.getPautasRules().getPauta(codePauta).getFuncionariosByCdFuncLanca()
						.getCodeFuncionario()));
	}

	@Init
	public void init() throws TooManyContextParamsException, MissingContextException, FlowException, UnsupportedEncodingException {
		
		// data is Base64 of "codePauta=...&codeFuncionario=..."
		if(data != null) {
			// For example, a decoded value of codePauta=15&codeFuncionario=42 sets codePauta to 15
			// and codeFuncionario to 42. The pairs are read by position, so codePauta must come
			// first.
			byte[] valueDecoded = Base64.decodeBase64(this.data.getBytes());
			String dataDecoded = new String (valueDecoded);
			String[] splitData = dataDecoded.split("&");
			
			this.setCodePauta(new Long(splitData[0].replace("codePauta=", "")));
			this.setCodeFuncionario(new Long(splitData[1].replace("codeFuncionario=", "")));
		}

		// Obtained after decoding, and required by every pauta lookup above.
		pautasFlow = (LNDFlow) flowManager.getFlowInstance(LNDFlow.class, alratro);
	}
}
