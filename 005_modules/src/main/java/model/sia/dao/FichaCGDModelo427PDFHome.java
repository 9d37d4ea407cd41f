/*
 * Fills one PDF form for a bank account model, through iText's PdfStamper and AcroFields. The
 * values come mostly from the shared CGDISConfigurations instance, plus the holder's name from the
 * supplied data object. A single lazily created instance is handed out by getHome, and callers
 * then pass it an open stamper to fill. Field name constants are inherited from
 * FichaCGDModelo427Home. Reading a form back is not implemented here.
 */
package model.sia.dao;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfStamper;

import java.io.IOException;

import pt.bratevex.cgd.CGDISConfigurations;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class FichaCGDModelo427PDFHome extends FichaCGDModelo427Home {
	
	/**
	 * The euro sign as a Unicode escape, appended to each monetary value so that a configured
	 * "3,00" is written as "3,00€".
	 */
	public static final String EURO_UNICODE = "\u20AC";
	private static FichaCGDModelo427PDFHome instance = null;
	
	public static String MODELO = "MODELO_CGD_427";

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static FichaCGDModelo427PDFHome getHome(){
		
	    if(instance == null){
	    	instance = new FichaCGDModelo427PDFHome();
	    }
	    return instance;
	    
	}	
	
	public FichaCGDModelo427Data getData(AcroFields pdfForm) {
		return null;
	}
	
	/**
	 * Writes into the stamper's form and does not close the stamper, so the caller still owns it
	 * and must close it to produce the output. pdfData must be non-null, because getNome is called
	 * on it without a check.
	 */
	public void insert(PdfStamper stamp, FichaCGDModelo427Data pdfData) {
		
		AcroFields form = stamp.getAcroFields();
		
		try{
			// The checkbox is ticked unconditionally, before any configuration value is read, so
			// it stays set even when a later step fails.
			form.setField(FIELD_CONTA_CAIXA_M, "On");
			
			// Each monthly and annual value is copied only when the configuration returns a
			// non-empty string, so an unset value leaves the template's field untouched instead of
			// showing a lone euro sign.
			if (StringUtils.isNotEmpty(CGDISConfigurations.getInstance().getContaCaixaMAcresceISMensalStandart())){
				form.setField(FIELD_CONTA_CAIXA_M_COMISSAO_MENSAL_STANDART, CGDISConfigurations.getInstance().getContaCaixaMAcresceISMensalStandart() + EURO_UNICODE);
			}
			if (StringUtils.isNotEmpty(CGDISConfigurations.getInstance().getContaCaixaMAcresceISMensalBonificacaoDomiciliacao())){
				form.setField(FIELD_CONTA_CAIXA_M_COMISSAO_MENSAL_DOMICILIACAO, CGDISConfigurations.getInstance().getContaCaixaMAcresceISMensalBonificacaoDomiciliacao() + EURO_UNICODE);
			}
			if (StringUtils.isNotEmpty(CGDISConfigurations.getInstance().getContaCaixaMAcresceISMensalBonificacaoJovemAlunoUniversitario())){
				form.setField(FIELD_CONTA_CAIXA_M_COMISSAO_MENSAL_JOVEM_ALUNO_UNIVERSITARIO, CGDISConfigurations.getInstance().getContaCaixaMAcresceISMensalBonificacaoJovemAlunoUniversitario() + EURO_UNICODE);
			}
			if (StringUtils.isNotEmpty(CGDISConfigurations.getInstance().getContaCaixaMAcresceISMensalBonificacaoAlunoUniversitario())){
				form.setField(FIELD_CONTA_CAIXA_M_COMISSAO_MENSAL_ALUNO_UNIVERSITARIO, CGDISConfigurations.getInstance().getContaCaixaMAcresceISMensalBonificacaoAlunoUniversitario() + EURO_UNICODE);
			}
			if (StringUtils.isNotEmpty(CGDISConfigurations.getInstance().getContaCaixaMAcresceISMensalBonificacaoDocenteFuncionario())){
				form.setField(FIELD_CONTA_CAIXA_M_COMISSAO_MENSAL_DOCENTE_FUNCIONARIO, CGDISConfigurations.getInstance().getContaCaixaMAcresceISMensalBonificacaoDocenteFuncionario() + EURO_UNICODE);
			}
			if (StringUtils.isNotEmpty(CGDISConfigurations.getInstance().getContaCaixaMAcresceISAnualStandart())){
				form.setField(FIELD_CONTA_CAIXA_M_COMISSAO_ANUAL_STANDART, CGDISConfigurations.getInstance().getContaCaixaMAcresceISAnualStandart() + EURO_UNICODE);
			}
			if (StringUtils.isNotEmpty(CGDISConfigurations.getInstance().getContaCaixaMAcresceISAnualBonificacaoDomiciliacao())){
				form.setField(FIELD_CONTA_CAIXA_M_COMISSAO_ANUAL_DOMICILIACAO, CGDISConfigurations.getInstance().getContaCaixaMAcresceISAnualBonificacaoDomiciliacao() + EURO_UNICODE);
			}
			if (StringUtils.isNotEmpty(CGDISConfigurations.getInstance().getContaCaixaMAcresceISAnualBonificacaoJovemAlunoUniversitario())){
				form.setField(FIELD_CONTA_CAIXA_M_COMISSAO_ANUAL_JOVEM_ALUNO_UNIVERSITARIO, CGDISConfigurations.getInstance().getContaCaixaMAcresceISAnualBonificacaoJovemAlunoUniversitario() + EURO_UNICODE);
			}
			if (StringUtils.isNotEmpty(CGDISConfigurations.getInstance().getContaCaixaMAcresceISAnualBonificacaoAlunoUniversitario())){
				form.setField(FIELD_CONTA_CAIXA_M_COMISSAO_ANUAL_ALUNO_UNIVERSITARIO, CGDISConfigurations.getInstance().getContaCaixaMAcresceISAnualBonificacaoAlunoUniversitario() + EURO_UNICODE);
			}
			if (StringUtils.isNotEmpty(CGDISConfigurations.getInstance().getContaCaixaMAcresceISAnualBonificacaoDocenteFuncionario())){
				form.setField(FIELD_CONTA_CAIXA_M_COMISSAO_ANUAL_DOCENTE_FUNCIONARIO, CGDISConfigurations.getInstance().getContaCaixaMAcresceISAnualBonificacaoDocenteFuncionario() + EURO_UNICODE);
			}
			
			// References and the document series are plain codes, so no currency sign is appended
			// to them.
			if (StringUtils.isNotEmpty(CGDISConfigurations.getInstance().getICGDPT0326_REFERENCIA())){
				form.setField(FIELD_ICGDPT0326_REFERENCIA, CGDISConfigurations.getInstance().getICGDPT0326_REFERENCIA());
			}
			if (StringUtils.isNotEmpty(CGDISConfigurations.getInstance().getICGDPT0427_REFERENCIA())){
				form.setField(FIELD_ICGDPT0427_REFERENCIA, CGDISConfigurations.getInstance().getICGDPT0427_REFERENCIA());
			}
			// This is an amount, so the euro sign is appended here as with the monthly and annual
			// values.
			if (StringUtils.isNotEmpty(CGDISConfigurations.getInstance().getSaldoPatrimonioFinanceiro())){
				form.setField(FIELD_SALDO_PATRIMONIAL, CGDISConfigurations.getInstance().getSaldoPatrimonioFinanceiro() + EURO_UNICODE);
			}
			if (StringUtils.isNotEmpty(CGDISConfigurations.getInstance().getSerieDocumental427())){
				form.setField(FIELD_SERIE_DOCUMENTAL, CGDISConfigurations.getInstance().getSerieDocumental427());
			}
			
			// An empty or missing name leaves the field as it is in the template.
			if (StringUtils.isNotEmpty(pdfData.getNome())) {
				form.setField(FIELD_NOME, pdfData.getNome());
			}
			
		} catch (IOException e){
			// Any of the three exceptions ends the filling at the failing field: fields set
			// earlier stay written, later ones are skipped, and the error is only logged at info
			// level and never rethrown to the caller.
			DIFLogger.getLogger().info(e);
		} catch (DocumentException e) {
			DIFLogger.getLogger().info(e);
		} catch (ConfigurationException e) {
			DIFLogger.getLogger().info(e);
		}
	
	}
}
