/*
 * Collects a sicabe request's parameters one at a time through internalAddParameter, runs the
 * matching SASIS rule in internalExecute, and returns stored values through internalGetParameter.
 * The fields set by internalAddParameter are the state these calls share, so parameters must be
 * added before execution, and execution clears them whatever its outcome. Every failure, including
 * an unknown operation, is returned inside an ExecutionResult rather than thrown.
 */
package pt.bratevex.alratro.broker.handlers;

import pt.bratevex.alratro.broker.AbstractRequestHandler;
import pt.bratevex.alratro.broker.Configuration;
import pt.bratevex.alratro.broker.ExecutionResult;
import pt.bratevex.alratro.broker.annotations.Handler;
import pt.bratevex.alratro.broker.annotations.Required;
import pt.bratevex.alratro.broker.exceptions.AlraTroBrokerException;
import pt.bratevex.alratro.broker.exceptions.InvalidParameterException;
import pt.bratevex.alratro.objects.SASISConstants;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.business.rules.ResultadoProcessamento;
import pt.business.rules.SASISRules;

/**
 * Handles the "sicabe" requests of SICABECommunicatorBrokerImpl: runs the SASIS rule of the OPERATION (sending the
 * academic data to SICABE or getting the submitted applications from it) for the school year, user and institutions
 * ('#'-separated in the message) given.
 */
@Handler("sicabe")
public class SICABEHandler extends AbstractRequestHandler {

	@Required
	private String operation;

	@Required
	private String codeLectivo;

	private String username;

	private String instituicoes;

	@Override
	protected void internalAddParameter(String parameterID, String value) throws AlraTroBrokerException {
		// Parameter ids are matched to the FIELDS names ignoring case; any other id throws
		// InvalidParameterException.
		if (SASISConstants.FIELDS.OPERATION.toString().equalsIgnoreCase(parameterID)) {
			this.operation = value;
		} else if (SASISConstants.FIELDS.CODE_LECTIVO.toString().equalsIgnoreCase(parameterID)) {
			this.codeLectivo = value;
		} else if (SASISConstants.FIELDS.USERNAME.toString().equalsIgnoreCase(parameterID)) {
			this.username = value;
		} else if (SASISConstants.FIELDS.INSTITUICOES.toString().equalsIgnoreCase(parameterID)) {
			// Institutions arrive '#'-separated and are stored comma-separated, so "A#B#C" becomes
			// "A,B,C".
			this.instituicoes = value.replace("#", ",");
		} else {
			throw new InvalidParameterException(this, parameterID);
		}
	}

	@Override
	protected ExecutionResult internalExecute() {
		try {
			SASISRules rules = SASISRules.getInstance(Configuration.getInstance().getALRATRO());
			RuleResult<ResultadoProcessamento> result;

			// The operation must equal an OPERATIONS name exactly, with case significant here,
			// unlike the parameter ids; anything else, including null, returns an
			// InvalidParameterException as the result.
			if (SASISConstants.OPERATIONS.ATUALIZAR_DADOS_ACADEMICOS.toString().equals(operation)) {
				result = rules.atualizaDadosAcademicosSICABE(codeLectivo, username, instituicoes);
			} else if (SASISConstants.OPERATIONS.OBTER_CANDIDATURAS_SUBMETIDAS.toString().equals(operation)) {
				result = rules.obtemDadosCandidaturasSICABE(codeLectivo, username, instituicoes);
			} else {
				return new ExecutionResult(new InvalidParameterException(this, SASISConstants.FIELDS.OPERATION.toString()));
			}

			// Only the rule's success flag and exception are passed on; the processing result
			// itself is dropped.
			return new ExecutionResult(result.isSuccess(), null, result.getException());
		} catch (Exception e) {
			return new ExecutionResult(e);
		} finally {
			// The handler instance serves every request: the next one starts with no values.
			this.operation = this.codeLectivo = this.username = this.instituicoes = null;
		}
	}

	@Override
	public String internalGetParameter(String parameterID) throws AlraTroBrokerException {
		// The ids for operation and codeLectivo are compared with the underscores removed from the
		// field name, so CODE_LECTIVO is found as "codelectivo" in any case; the other two use the
		// names as they stand.
		if (SASISConstants.FIELDS.OPERATION.toString().replace("_", "").equalsIgnoreCase(parameterID)) {
			return operation;
		} else if (SASISConstants.FIELDS.CODE_LECTIVO.toString().replace("_", "").equalsIgnoreCase(parameterID)) {
			return codeLectivo;
		} else if (SASISConstants.FIELDS.USERNAME.toString().equalsIgnoreCase(parameterID)) {
			return username;
		} else if (SASISConstants.FIELDS.INSTITUICOES.toString().equalsIgnoreCase(parameterID)) {
			return instituicoes;
		}
		throw new InvalidParameterException(this, parameterID);
	}

	public void prepareExecutionEnvirionment() throws Exception {
	}
}
