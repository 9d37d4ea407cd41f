/*
 * Request handler that fills the LIVRO_TERMOS report template from codeAluno, codeCurso,
 * codeDuracao and codeLectivo and returns the generated document. internalAddParameter parses each
 * case-insensitive FIELDS id into its field. customExecutor turns the fields into template
 * properties and a file name before calling ReportTemplatesManager. prepareExecutionEnvirionment
 * asks the manager to prepare that template.
 */
package pt.bratevex.alratro.broker.handlers;

import java.io.IOException;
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

@Handler("GeracaoLivroTermos")
public class LivroTermosHandler extends AbstractRequestReportGeneratorHandler{
	
	public enum FIELDS {
		CODE_ALUNO,
		CODE_CURSO,
		CODE_DURACAO,
		CODE_LECTIVO,
		ID_PEDIDO
	}

	private static final String TEMPLATE_ID = "LIVRO_TERMOS";
    
	@Required
	private Long	codeAluno;
	@Required
	private Long 	codeCurso;
	@Required
	private String codeDuracao;
	@Required
	private String codeLectivo;
	
	@Override
	protected DocumentGenerationExecResult customExecutor() throws HibernateException, ReportingException, IOException, IoCException, DataSetException, SQLException, AlraTroBrokerException {
		Map<String, Object> props = new HashMap<String, Object>();
		
		props.put("codeLectivo", codeLectivo);
		// Course and student codes are passed as strings, while codeLectivo goes in as received.
		props.put("codeCurso",codeCurso.toString());
		props.put("codeAluno", codeAluno.toString());
		// Decimal points become commas, so '1.5' becomes '1,5'. The field itself is overwritten,
		// so internalGetParameter afterwards returns the comma form.
		if(codeDuracao != null) {
			codeDuracao = codeDuracao.replaceAll("\\.", ",");
		}
		props.put("codeDuracao",codeDuracao);

		// For example, codeLectivo 'L1', course 10 and student 77 give
		// LivroTermosDigitalID_L1_10_77.
		String fileName = "LivroTermosDigitalID_" + codeLectivo + "_" + codeCurso.toString() + "_" + codeAluno.toString();
		
		return  ReportTemplatesManager.getInstance().createAlraTroReport(TEMPLATE_ID,props,fileName);
			
		}

	@Override
	protected void internalAddParameter(String parameterID,String value) throws AlraTroBrokerException {
		if(FIELDS.CODE_LECTIVO.toString().equalsIgnoreCase(parameterID)) {
			codeLectivo = value;
		} else if(FIELDS.CODE_CURSO.toString().equalsIgnoreCase(parameterID)) {
			// Long.valueOf accepts only whole numbers, so '10.0' or an empty value throws
			// NumberFormatException from here.
			codeCurso  = Long.valueOf(value);
		} else if (FIELDS.CODE_ALUNO.toString().equalsIgnoreCase(parameterID)) {
			codeAluno = Long.valueOf(value);
		} else if (FIELDS.CODE_DURACAO.toString().equalsIgnoreCase(parameterID)) {
			codeDuracao = value;
		} else {
			throw new InvalidParameterException(this, parameterID);
		}
	}

	@Override
	public String internalGetParameter(String parameterID) throws AlraTroBrokerException {
		if(FIELDS.CODE_LECTIVO.toString().equalsIgnoreCase(parameterID)) {
			// Returned as stored, unlike the other values, which pass through
			// StringUtils.toStringOrNull.
			return codeLectivo;
		} else if(FIELDS.CODE_CURSO.toString().equalsIgnoreCase(parameterID)) {
			return StringUtils.toStringOrNull(codeCurso);
		} else if (FIELDS.CODE_ALUNO.toString().equalsIgnoreCase(parameterID)) {
			return StringUtils.toStringOrNull(codeAluno);
		} else if (FIELDS.CODE_DURACAO.toString().equalsIgnoreCase(parameterID)) {
			return StringUtils.toStringOrNull(codeDuracao);
		} else {
			throw new InvalidParameterException(this, parameterID);
		}
	}
	
	public void prepareExecutionEnvirionment() throws Exception {
		ReportTemplatesManager.getInstance().prepareAlraTroDocumentTemplate(TEMPLATE_ID);
	}
}
