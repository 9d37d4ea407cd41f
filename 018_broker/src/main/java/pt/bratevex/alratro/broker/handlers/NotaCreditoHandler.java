/*
 * Builds a credit-note document from request parameters. internalAddParameter stores each named
 * value in a field, and customExecutor packs those fields into a property map. It passes the map
 * and a file name to the ReportTemplatesManager singleton under the NOTA_CREDITO template, and
 * internalGetParameter reads the fields back as text.
 */
package pt.bratevex.alratro.broker.handlers;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.alratro.broker.AbstractRequestReportGeneratorHandler;
import pt.bratevex.alratro.broker.DocumentGenerationExecResult;
import pt.bratevex.alratro.broker.ReportTemplatesManager;
import pt.bratevex.alratro.broker.annotations.Handler;
import pt.bratevex.alratro.broker.annotations.Required;
import pt.bratevex.alratro.broker.exceptions.InvalidParameterException;
import pt.bratevex.alratro.broker.exceptions.AlraTroBrokerException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.ioc.exception.IoCException;
import pt.bratevex.utils.reporting.exception.ReportingException;

@Handler("GeracaoNotaCredito")
public class NotaCreditoHandler extends AbstractRequestReportGeneratorHandler {

	/**
	 * Accepted parameter names; incoming IDs are compared with these constants ignoring case, so
	 * "serie" and "SERIE" select the same field.
	 */
	public enum FIELDS {
		AMBIENTE,CERTIFICACAO,INSTITUICAO_FINANCEIRA,NUMERO_DOCUMENTO,SERIE
	}

	private static final String TEMPLATE_ID = "NOTA_CREDITO";
	
	private String ambiente;
	private String certificacao;

	@Required
	private BigDecimal instituicaoFinanceira;

	@Required
	private BigDecimal numeroNotaCredito;

	@Required
	private BigDecimal serie;
	
	@Override
	public DocumentGenerationExecResult customExecutor() throws HibernateException, ReportingException, IOException, IoCException, DataSetException, SQLException, AlraTroBrokerException {

		// The map keys are the names under which createAlraTroReport receives the values; the
		// three identifiers go in as BigDecimal objects, the certification and environment as
		// strings.
		Map<String, Object> props = new HashMap<String, Object>();

		props.put("idIFinanceira", instituicaoFinanceira);
		props.put("idSerie", serie);
		props.put("idNotaCredito", numeroNotaCredito);
		props.put("nrCertifDGCI", certificacao);
		props.put("ambiente", ambiente);
		
		// Calls toString on the three identifiers, so each must be set before this runs;
		// institution 12, series 3 and number 45 give Nota_Credito_ID_12_3_45.
		String fileName = "Nota_Credito_ID_" + instituicaoFinanceira.toString() + "_" + serie.toString() + "_" + numeroNotaCredito.toString();

		return ReportTemplatesManager.getInstance().createAlraTroReport(TEMPLATE_ID, props, fileName);		
	}
	
	@Override
	protected void internalAddParameter(String parameterID, String value) throws AlraTroBrokerException {

		if (FIELDS.INSTITUICAO_FINANCEIRA.toString().equalsIgnoreCase(parameterID)) {

			// new BigDecimal throws NumberFormatException for non-numeric text before the
			// assignment, so the field keeps its old value; "007" is stored as 7.
			this.instituicaoFinanceira = new BigDecimal(value);
		}
		else if (FIELDS.NUMERO_DOCUMENTO.toString().equalsIgnoreCase(parameterID)) {

			this.numeroNotaCredito = new BigDecimal(value);
		}
		else if (FIELDS.SERIE.toString().equalsIgnoreCase(parameterID)) {

			this.serie = new BigDecimal(value);
		}
		else if (FIELDS.CERTIFICACAO.toString().equalsIgnoreCase(parameterID)) {

			this.certificacao = value;
		}
		else if (FIELDS.AMBIENTE.toString().equalsIgnoreCase(parameterID)) {

			this.ambiente = value;
		}		
		else {

			// Any ID outside the five FIELDS names is rejected rather than ignored.
			throw new InvalidParameterException(this, parameterID);
		}
	}

	/**
	 * Uses the same case-insensitive matching as internalAddParameter and returns each field as
	 * text through StringUtils.toStringOrNull.
	 */
	@Override
	public String internalGetParameter(String parameterID) throws AlraTroBrokerException {

		if (FIELDS.INSTITUICAO_FINANCEIRA.toString().equalsIgnoreCase(parameterID)) {
			return StringUtils.toStringOrNull(this.instituicaoFinanceira);
		}
		else if (FIELDS.NUMERO_DOCUMENTO.toString().equalsIgnoreCase(parameterID)) {
			return StringUtils.toStringOrNull(this.numeroNotaCredito);
		}
		else if (FIELDS.SERIE.toString().equalsIgnoreCase(parameterID)) {
			return StringUtils.toStringOrNull(this.serie);
		}
		else if (FIELDS.CERTIFICACAO.toString().equalsIgnoreCase(parameterID)) {
			return StringUtils.toStringOrNull(this.certificacao);
		}
		else if (FIELDS.AMBIENTE.toString().equalsIgnoreCase(parameterID)) {
			return StringUtils.toStringOrNull(this.ambiente);
		}
		else {

			throw new InvalidParameterException(this, parameterID);
		}
	}

	/**
	 * Asks the template manager to prepare the NOTA_CREDITO template; no request parameter is read
	 * here.
	 */
	public void prepareExecutionEnvirionment() throws Exception {
		ReportTemplatesManager.getInstance().prepareAlraTroDocumentTemplate(TEMPLATE_ID);	
	}
}
