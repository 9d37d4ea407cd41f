/*
 * Request handler that fills the FACTURA report template from financial institution, series and
 * document number values and returns the generated document. internalAddParameter stores each
 * parameter in a field, matched case-insensitively against the FIELDS names. customExecutor maps
 * those fields onto the template's property names and hands them to ReportTemplatesManager.
 * prepareExecutionEnvirionment asks the manager to prepare the same template.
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

@Handler("GeracaoFactura")
public class FacturaHandler extends AbstractRequestReportGeneratorHandler{
	
	public enum FIELDS {
		
		AMBIENTE,
		CERTIFICACAO,
		INSTITUICAO_FINANCEIRA,
		NUMERO_DOCUMENTO,
		SERIE
	}

	private static final String TEMPLATE_ID = "FACTURA";
	
	/**
	 * Optional text values; they reach the template as null when not supplied.
	 */
	private String ambiente;
	private String certificacao;
	@Required
	private BigDecimal instituicaoFinanceira;
	/**
	 * Set by the NUMERO_DOCUMENTO parameter and sent to the template as idFactura.
	 */
	@Required
	private BigDecimal numeroFactura;
	@Required
	private BigDecimal serie;
	
	@Override
	public DocumentGenerationExecResult customExecutor() throws HibernateException, ReportingException, IOException, IoCException, DataSetException, SQLException, AlraTroBrokerException {
		Map<String, Object> props = new HashMap<String, Object>();
		
		props.put("idIFinanceira", instituicaoFinanceira);
		props.put("idSerie",serie);
		props.put("idFactura", numeroFactura);
		props.put("nrCertifDGCI",certificacao);
		props.put("ambiente", ambiente);

		// Built in the order institution, series, number, so values 1, 2 and 345 give
		// Factura_ID_1_2_345. All three are dereferenced here, so a missing one throws
		// NullPointerException.
		String fileName = "Factura_ID_" + instituicaoFinanceira.toString() + "_" + serie.toString() + "_" + numeroFactura.toString();
		
		return  ReportTemplatesManager.getInstance().createAlraTroReport(TEMPLATE_ID,props,fileName);
			
		}

	@Override
	protected void internalAddParameter(String parameterID,String value) throws AlraTroBrokerException {
		if(FIELDS.INSTITUICAO_FINANCEIRA.toString().equalsIgnoreCase(parameterID)) {
			// The three numeric ids are parsed with new BigDecimal, so 'A1' throws
			// NumberFormatException from this method rather than a broker exception.
			instituicaoFinanceira  = new BigDecimal(value);
		} else if (FIELDS.NUMERO_DOCUMENTO.toString().equalsIgnoreCase(parameterID)) {
			numeroFactura = new BigDecimal(value);
		} else if (FIELDS.SERIE.toString().equalsIgnoreCase(parameterID)) {
			serie = new BigDecimal(value);
		} else if (FIELDS.CERTIFICACAO.toString().equalsIgnoreCase(parameterID)) {
			certificacao = value;
		} else if(FIELDS.AMBIENTE.toString().equalsIgnoreCase(parameterID)){
			ambiente = value;
		} else {
			throw new InvalidParameterException(this, parameterID);
		}
	}

	@Override
	public String internalGetParameter(String parameterID) throws AlraTroBrokerException {
		// Getting uses the same case-insensitive ids as adding and returns each value as text. An
		// unknown id raises InvalidParameterException.
		if(FIELDS.INSTITUICAO_FINANCEIRA.toString().equalsIgnoreCase(parameterID)) {
			return StringUtils.toStringOrNull(instituicaoFinanceira);
		} else if (FIELDS.NUMERO_DOCUMENTO.toString().equalsIgnoreCase(parameterID)) {
			return StringUtils.toStringOrNull(numeroFactura);
		} else if (FIELDS.SERIE.toString().equalsIgnoreCase(parameterID)) {
			return StringUtils.toStringOrNull(serie);
		} else if (FIELDS.CERTIFICACAO.toString().equalsIgnoreCase(parameterID)) {
			return StringUtils.toStringOrNull(certificacao);
		} else if(FIELDS.AMBIENTE.toString().equalsIgnoreCase(parameterID)){
			return StringUtils.toStringOrNull(ambiente);
		} else {
			throw new InvalidParameterException(this, parameterID);
		}
	}

	public void prepareExecutionEnvirionment() throws Exception {
		ReportTemplatesManager.getInstance().prepareAlraTroDocumentTemplate(TEMPLATE_ID);
	}
}
