/*
 * Request handler that fills the COMP_ADESAO_FACT_ELECT report template for one individual and
 * returns the generated document. Parameters arrive one at a time through internalAddParameter,
 * keyed case-insensitively by the FIELDS constant names, and are stored in fields. customExecutor
 * then copies them into the template's property map and asks ReportTemplatesManager to build the
 * report. prepareExecutionEnvirionment asks the same manager to prepare that template.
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

@Handler("GeracaoCompAdesaoFactElect")
public class ComprovativoAdesaoFactElectHandler extends AbstractRequestReportGeneratorHandler{
	
	/**
	 * Accepted parameter ids; matching ignores case, so 'code_individuo' sets codeIndividuo.
	 */
	public enum FIELDS {
		CODE_INDIVIDUO,
		DESC_ALUNO,
		DESC_ANO_LETIVO,
		DESC_CURSO
	}

	private static final String TEMPLATE_ID = "COMP_ADESAO_FACT_ELECT";
    
	@Required
	private BigDecimal	codeIndividuo;
	private String descAluno;
	private String descAnoLetivo;
	private String descCurso;
	
	@Override
	public DocumentGenerationExecResult customExecutor() throws HibernateException, ReportingException, IOException, IoCException, DataSetException, SQLException, AlraTroBrokerException, AlraTroBrokerException {
		Map<String, Object> props = new HashMap<String, Object>();
		
		props.put("idIndividuo", codeIndividuo);
		// Template property names differ from the field names: the three descriptions go under
		// idAnoLetivo, idCurso and idAluno. Each is null if never sent.
		props.put("idAnoLetivo",descAnoLetivo);
		props.put("idCurso", descCurso);
		props.put("idAluno", descAluno);

		// BigDecimal.toString keeps the parsed form: '007' gives ..._ID_7 and '1E3' gives
		// ..._ID_1E+3.
		String fileName = "ComprovativoAdesaoFaturacaoEletronica_ID_" + codeIndividuo.toString();
		
		return  ReportTemplatesManager.getInstance().createAlraTroReport(TEMPLATE_ID,props,fileName);
			
		}

	@Override
	protected void internalAddParameter(String parameterID,String value) throws AlraTroBrokerException {
		if(FIELDS.CODE_INDIVIDUO.toString().equalsIgnoreCase(parameterID)) {
			// A non-numeric value makes the BigDecimal constructor throw NumberFormatException,
			// which this method does not wrap in a ParameterConversionException.
			codeIndividuo  = new BigDecimal(value);
		} else if(FIELDS.DESC_ANO_LETIVO.toString().equalsIgnoreCase(parameterID)) {
			descAnoLetivo = value;
		} else if(FIELDS.DESC_CURSO.toString().equalsIgnoreCase(parameterID)) {
			descCurso = value;
		} else if(FIELDS.DESC_ALUNO.toString().equalsIgnoreCase(parameterID)) {
			descAluno = value;
		} else {
			throw new InvalidParameterException(this, parameterID);
		}
	}

	@Override
	public String internalGetParameter(String parameterID) throws AlraTroBrokerException {
		if(FIELDS.CODE_INDIVIDUO.toString().equalsIgnoreCase(parameterID)) {
			return StringUtils.toStringOrNull(codeIndividuo);
		} else if(FIELDS.DESC_ANO_LETIVO.toString().equalsIgnoreCase(parameterID)) {
			return StringUtils.toStringOrNull(descAnoLetivo);
		} else if(FIELDS.DESC_CURSO.toString().equalsIgnoreCase(parameterID)) {
			return StringUtils.toStringOrNull(descCurso);
		} else if(FIELDS.DESC_ALUNO.toString().equalsIgnoreCase(parameterID)) {
			return StringUtils.toStringOrNull(descAluno);
		} else {
			throw new InvalidParameterException(this, parameterID);
		}
	}
	
	public void prepareExecutionEnvirionment() throws Exception {
		ReportTemplatesManager.getInstance().prepareAlraTroDocumentTemplate(TEMPLATE_ID);
	}
}
