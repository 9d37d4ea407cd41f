/*
 * Moves bank-form data for a student between a fillable PDF and a FichaCGDData object, using the
 * field-name constants inherited from FichaCGDHome. On the read path, getDadosFromPDF copies the
 * uploaded stream to a temporary file and opens it with iText's PdfReader. It then hands the
 * AcroFields to getData, which maps the form values into a new FichaCGDData. On the write path,
 * insert takes a PdfStamper from the caller and copies each populated property of a FichaCGDData
 * into the stamper's form. The trabalho-por-conta and opção-bancária boxes use the same encodings
 * in both directions, and getHome hands out one shared instance.
 */
package model.sia.dao;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import pt.bratevex.utils.common.StringUtils;

import util.io.FileUtil;
import util.io.StreamUtil;

/**
 * Subclass of FichaCGDHome that overrides its PDF read, extract and write methods.
 */
public class FichaCGDPDFHome extends FichaCGDHome {
	
	/**
	 * Created by getHome on its first call and returned on every call after that; nothing here
	 * resets it.
	 */
	private static FichaCGDPDFHome instance=null;
	public static String MODELO = "MODELO_CGD";
	
	/**
	 * Creates the instance only while the field is still null, so later calls return that same
	 * object.
	 */
	public static FichaCGDPDFHome getHome(){
		if(instance==null)
			instance = new FichaCGDPDFHome();
		
		return instance;
	}

	/**
	 * Reads a submitted ficha. The stream is first written to disk because the PdfReader here is
	 * built from a file path. getData then extracts the values, and the temporary file is removed.
	 */
	@Override
	public FichaCGDData getDadosFromPDF(InputStream documento, Long cdMatricula, String cdLectivo) throws Exception{
		
		FichaCGDData fCGDRes = null;
		Random rndNum = new Random();
		// The name joins the enrolment number, the lectivo code, the fixed tag PDFCGD and the
		// Random object's string form. For example, cdMatricula 1234 and cdLectivo "201" give a
		// name that starts with "1234201PDFCGD".
		String fileName = cdMatricula + cdLectivo + "PDFCGD" + rndNum.toString();
		// The full path is the temp-directory string followed directly by the name and ".pdf"; no
		// separator is added here.
		String fileNameFull = FileUtil.getTempDir() + fileName	+ ".pdf";
	
		// Copies the whole upload to that path, and the reader below is opened from this file.
		StreamUtil.createFileFormInputStream(documento, fileNameFull);
		
		PdfReader reader = new PdfReader(fileNameFull);
	    AcroFields form = reader.getAcroFields();
	    
	    // Extraction runs while the file still exists, since the reader was opened from it.
	    fCGDRes = getData(form);
	    
	    FileUtil.deleteFile(fileNameFull);
		
		return fCGDRes;	
	}
	
	/**
	 * Obtem os dados do documento e coloca-os no modelo.<br>
	 * Caso tenha faltado colocar algum campo não irá preencher o seu respectivo datamodel
	 * @param form
	 * @return fichaCGD
	 */
	@Override
	public FichaCGDData getData(AcroFields form){

		// Starts from an empty data object, so any property not set below keeps its default value.
		FichaCGDData fichaCGD = new FichaCGDData();
		
		// The job type is held in two boxes with different on-values. "Yes" on the conta-outrem
		// box maps to "O"; otherwise "3" on the conta-própria box maps to "P". If neither matches,
		// cdTrabalhoConta is left unset. insert writes the same values back.
		if("Yes".equals(form.getField(FIELD_TRABALHO_CONTA_OUTREM)))
			fichaCGD.setCdTrabalhoConta("O");
		else if ("3".equals(form.getField(FIELD_TRABALHO_CONTA_PROPRIA)))
			fichaCGD.setCdTrabalhoConta("P");
		
		// These codes are copied verbatim as strings, and insert writes them back unchanged.
		fichaCGD.setCdSitProfissional	(form.getField(FIELD_SITUACAO_PROFISSIONAL));
		fichaCGD.setCdCartaoDeb			(form.getField(FIELD_CARTAO_DEBITO));
		fichaCGD.setCdCaixaDirecta		(form.getField(FIELD_CAIXA_DIRECTA));
		// Only the export value "2" on the 'não' box is recognised, and it is stored as "N"; any
		// other state leaves cdOpcBancaria unset.
		if("2".equals(form.getField(FIELD_OPCAO_BANCARIA_NAO)))
			fichaCGD.setCdOpcBancaria("N");
		fichaCGD.setCdGrauEnsino		(form.getField(FIELD_GRAU_ENSINO));
		
		// Country values are stored as typed. insert uppercases them when writing, so their case
		// can change over a round trip.
		fichaCGD.setPaisMoradaSecundaria(form.getField(FIELD_PAIS_MORADA_SECUNDARIA)); 
		fichaCGD.setDsPaisFiscal        (form.getField(FIELD_PAIS_FISCAL)); 
	
		// cartaoISIC keeps the raw box value, so a box that insert wrote as "2" reads back as "2",
		// not as "N".
		fichaCGD.setCartaoISIC          (form.getField(FIELD_CARTAO_ISIC)); 
		fichaCGD.setNomeCartaoISIC      (form.getField(FIELD_NOME_ISIC)); 
		
	
		return fichaCGD;
	}
	
	/**
	 * Fills the stamper's form from fichaCGD. Most fields are written only when their property is
	 * non-null and non-empty, so blank properties leave whatever the template already holds. The
	 * stamper is not closed here; the caller must close it to produce the output.
	 */
	@Override
	public void insert(PdfStamper stamp, FichaCGDData fichaCGD){
		
		
		// Every write goes to this form, which belongs to the stamper, so the changes show up in
		// the stamper's output.
		AcroFields form 	= stamp.getAcroFields();	
		
		
		// An IOException or DocumentException from any setField stops the remaining writes. It is
		// printed and swallowed, so the caller gets no signal, and the fields already set stay in
		// place.
		try{
				
				if(fichaCGD.getNomeIntAluno()!=null && !fichaCGD.getNomeIntAluno().equals(""))
					form.setField(FIELD_NOME_INTEIRO_ALUNO, fichaCGD.getNomeIntAluno());
				
				if(fichaCGD.getEmail()!=null && !fichaCGD.getEmail().equals(""))
					form.setField(FIELD_EMAIL,fichaCGD.getEmail());
				
			    
				
				// The full name goes to both the plain field and the uppercase-named field as the
				// same text; no case conversion is done here.
				if(fichaCGD.getNomeIntAluno()!=null && !fichaCGD.getNomeIntAluno().equals("")){
					form.setField(FIELD_NOME_INTEIRO_ALUNO, fichaCGD.getNomeIntAluno());
					form.setField(FIELD_NOME_INTEIRO_ALUNO_UPPER, fichaCGD.getNomeIntAluno());
				}
					
				// Sex uses two separate checkboxes. Only "M" or "F" ticks one of them, and any
				// other value ticks neither.
				if(fichaCGD.getSexo()!=null && !fichaCGD.getSexo().equals("")){
					if(fichaCGD.getSexo().equals("M"))
						form.setField(FIELD_SEXO_MASC,	"Yes");
					else if(fichaCGD.getSexo().equals("F"))
						form.setField(FIELD_SEXO_FEM, 	"Yes");
				}
				
				if(fichaCGD.getCdGrauEnsino()!=null && !"".equals(fichaCGD.getCdGrauEnsino()))
				fichaCGD.setCdGrauEnsino(fichaCGD.getCdGrauEnsino());
				
				if(fichaCGD.getDtNascimento()!=null && !fichaCGD.getDtNascimento().equals(""))
					form.setField(FIELD_DATA_NASCIMENTO,fichaCGD.getDtNascimento());
				if(fichaCGD.getNrContrib()!=null && !fichaCGD.getNrContrib().equals(""))
					form.setField(FIELD_NUMERO_CONTRIBUINTE,fichaCGD.getNrContrib());
				if(fichaCGD.getCdEstadoCivil()!=null && !fichaCGD.getCdEstadoCivil().equals(""))
					form.setField(FIELD_ESTADO_CIVIL,fichaCGD.getCdEstadoCivil());
				
				// The BI number is written to two fields with the same value.
				if(fichaCGD.getNrBI()!=null && !fichaCGD.getNrBI().equals("")){
					form.setField(FIELD_NR_BI,fichaCGD.getNrBI());
					form.setField(FIELD_NR_BI_DOWN, fichaCGD.getNrBI());
				}
				
				if(fichaCGD.getEntEmi()!=null && !fichaCGD.getEntEmi().equals(""))
					form.setField(FIELD_ENTIDADE_EMISSAO,fichaCGD.getEntEmi());
				if(fichaCGD.getDtValBI()!=null && !fichaCGD.getDtValBI().equals(""))
					form.setField(FIELD_DATE_VAL_BI,fichaCGD.getDtValBI());
				if(fichaCGD.getNmPai()!=null && !fichaCGD.getNmPai().equals(""))
					form.setField(FIELD_NOME_PAI,fichaCGD.getNmPai());
				if(fichaCGD.getNmMae()!=null && !fichaCGD.getNmMae().equals(""))
					form.setField(FIELD_NOME_MAE,fichaCGD.getNmMae());
				
					
				if(fichaCGD.getNaturalidadeDistrito()!=null && !fichaCGD.getNaturalidadeDistrito().equals(""))
					form.setField(FIELD_NAT_DISTRITO,fichaCGD.getNaturalidadeDistrito());
				if(fichaCGD.getNaturalidadePais()!=null && !fichaCGD.getNaturalidadePais().equals(""))
					form.setField(FIELD_NAT_PAIS,fichaCGD.getNaturalidadePais());
				if(fichaCGD.getNatFreguesia()!=null && !fichaCGD.getNatFreguesia().equals(""))
					form.setField(FIELD_NAT_FREGUESIA,fichaCGD.getNatFreguesia());
				if(fichaCGD.getNatConcelho()!=null && !fichaCGD.getNatConcelho().equals(""))
					form.setField(FIELD_NAT_CONCELHO,fichaCGD.getNatConcelho());
				if(fichaCGD.getPaisResidencia()!=null && !fichaCGD.getPaisResidencia().equals(""))
					form.setField(FIELD_PAIS_RESIDENCIA,fichaCGD.getPaisResidencia());
				if(fichaCGD.getNacionalidade()!=null && !fichaCGD.getNacionalidade().equals(""))
					form.setField(FIELD_NACIONALIDADE,fichaCGD.getNacionalidade());
				if(fichaCGD.getMorada()!=null && !fichaCGD.getMorada().equals(""))
					form.setField(FIELD_MORADA,fichaCGD.getMorada());
				if(fichaCGD.getLocalidade()!=null && !fichaCGD.getLocalidade().equals(""))
					form.setField(FIELD_LOCALIDADE,fichaCGD.getLocalidade());
				if(fichaCGD.getTelefone()!=null && !fichaCGD.getTelefone().equals(""))
					form.setField(FIELD_TELEFONE,fichaCGD.getTelefone());
				if(fichaCGD.getTelemovel()!=null && !fichaCGD.getTelemovel().equals(""))
					form.setField(FIELD_TELEMOVEL,fichaCGD.getTelemovel());
				if(fichaCGD.getTelefoneIndicativoPais()!=null && !fichaCGD.getTelefoneIndicativoPais().equals(""))
					form.setField(FIELD_TELEFONE_INDICATIVO_PAIS,fichaCGD.getTelefoneIndicativoPais());
				if(fichaCGD.getTelemovelIndicativoPais()!=null && !fichaCGD.getTelemovelIndicativoPais().equals(""))
					form.setField(FIELD_TELEMOVEL_INDICATIVO_PAIS,fichaCGD.getTelemovelIndicativoPais());
				if(fichaCGD.getCpPosta()!=null && !fichaCGD.getCpPosta().equals(""))
					form.setField(FIELD_COD_POSTAL,fichaCGD.getCpPosta());
				if(fichaCGD.getSubCpPostal()!=null && !fichaCGD.getSubCpPostal().equals(""))
					form.setField(FIELD_SUB_COD_POSTAL,fichaCGD.getSubCpPostal());
				if(fichaCGD.getFreguesia()!=null && !fichaCGD.getFreguesia().equals(""))
					form.setField(FIELD_FREGUESIA, fichaCGD.getFreguesia());
				if(fichaCGD.getDistrito()!=null && !fichaCGD.getDistrito().equals(""))
					
					form.setField(FIELD_DISTRITO,fichaCGD.getDistrito());
				
			    // The parts of the secondary address go to the correspondence fields, each written
			    // only when present.
			    if(fichaCGD.getDistritoMoradaSecundaria() != null && !"".equals(fichaCGD.getDistritoMoradaSecundaria() )) {
			    	form.setField(FIELD_DISTRITO_CORRESPONDENCIA,fichaCGD.getDistritoMoradaSecundaria());
			    }
			    
			    if(fichaCGD.getConcelhoMoradaSecundaria() != null && !"".equals(fichaCGD.getConcelhoMoradaSecundaria() )) {
			    	form.setField(FIELD_CONCELHO_CORRESPONDENCIA,fichaCGD.getConcelhoMoradaSecundaria());
			    }
			    
			    if(fichaCGD.getFreguesiaMoradaSecundaria() != null && !"".equals(fichaCGD.getFreguesiaMoradaSecundaria() )) {
			    	form.setField(FIELD_FREGUESIA_CORRESPONDENCIA,fichaCGD.getFreguesiaMoradaSecundaria());
			    }
			    
					
				if(fichaCGD.getConcelho()!=null && !fichaCGD.getConcelho().equals(""))
					form.setField(FIELD_CONCELHO, 	fichaCGD.getConcelho());
				
				// Check de Morada Correspondencia
				if(fichaCGD.getMoradaMoradaSecundaria()!=null && !fichaCGD.getMoradaMoradaSecundaria().equals("")){
					// The residence-address box is ticked only together with a non-empty secondary
					// street address. The other secondary parts are written without touching the
					// box.
					form.setField(FIELD_MORADA_RESIDENCIA_CHECK,"Yes");
					form.setField(FIELD_MORADA_CORRESPONDENCIA,fichaCGD.getMoradaMoradaSecundaria());
				}
				
				// The secondary locality fills two fields, the postal one and the plain one, with
				// the same text.
				if(fichaCGD.getLocalidadeMoradaSecundaria()!=null && !fichaCGD.getLocalidadeMoradaSecundaria().equals("")){
					form.setField(FIELD_LOCALIDADE_CORRESPONDENCIA_POST, fichaCGD.getLocalidadeMoradaSecundaria());
					form.setField(FIELD_LOCALIDADE_CORRESPONDENCIA, fichaCGD.getLocalidadeMoradaSecundaria());
				}
				if(fichaCGD.getCpPostaMoradaSecundaria()!=null && !fichaCGD.getCpPostaMoradaSecundaria().equals(""))
					form.setField(FIELD_COD_POSTAL_CORRESPONDENCIA, fichaCGD.getCpPostaMoradaSecundaria());
				if(fichaCGD.getSubCpPostalMoradaSecundaria()!=null && !fichaCGD.getSubCpPostalMoradaSecundaria().equals(""))
					form.setField(FIELD_SUB_COD_POSTAL_CORRESPONDENCIA, fichaCGD.getSubCpPostalMoradaSecundaria());
			
				if(fichaCGD.getCurso()!=null && !fichaCGD.getCurso().equals(""))
					form.setField(FIELD_CURSO,	fichaCGD.getCurso());
				if(fichaCGD.getEstablEnsino()!=null && !fichaCGD.getEstablEnsino().equals(""))
					form.setField(FIELD_ESTABLECIMENTO_ENSINO,	fichaCGD.getEstablEnsino());
				if(fichaCGD.getNrAluno()!=null && !fichaCGD.getNrAluno().equals(""))
					form.setField(FIELD_NUMERO_ALUNO,	fichaCGD.getNrAluno());
				if(fichaCGD.getAnoCurricular()!=null && !fichaCGD.getAnoCurricular().equals(""))
					form.setField(FIELD_ANO_CURRICULAR,	fichaCGD.getAnoCurricular());
				if(fichaCGD.getProfissao()!=null && !fichaCGD.getProfissao().equals(""))
					form.setField(FIELD_PROFISSAO,	fichaCGD.getProfissao());
				if(fichaCGD.getEntidadePatronal()!=null && !fichaCGD.getEntidadePatronal().equals(""))
					form.setField(FIELD_ENTIDADE_PATRONAL,	fichaCGD.getEntidadePatronal());
				
				if(fichaCGD.getCdOficial() != null && !"".equals(fichaCGD.getCdOficial()))
					form.setField(FIELD_CD_OFICIAL, fichaCGD.getCdOficial()); 
				
				if(fichaCGD.getCdEstEnsino() != null && !"".equals(fichaCGD.getCdEstEnsino()))
					form.setField(FIELD_CD_EST_ENSINO, fichaCGD.getCdEstEnsino());
				
				// Reverses the mapping in getData: "O" ticks conta-outrem with "Yes", "P" sets
				// conta-própria to "3", and any other code writes neither.
				if(fichaCGD.getCdTrabalhoConta()!=null && !fichaCGD.getCdTrabalhoConta().equals("")){					
					if(fichaCGD.getCdTrabalhoConta().equals("O"))
						form.setField(FIELD_TRABALHO_CONTA_OUTREM, 	"Yes");
					else if (fichaCGD.getCdTrabalhoConta().equals("P"))
						form.setField(FIELD_TRABALHO_CONTA_PROPRIA, "3");
				}
				
				if(fichaCGD.getCdSitProfissional()!=null && !fichaCGD.getCdSitProfissional().equals(""))
					form.setField(FIELD_SITUACAO_PROFISSIONAL,	fichaCGD.getCdSitProfissional());
				if(fichaCGD.getCdCartaoDeb()!=null && !fichaCGD.getCdCartaoDeb().equals(""))
					form.setField(FIELD_CARTAO_DEBITO,	fichaCGD.getCdCartaoDeb());
				if(fichaCGD.getCdCaixaDirecta()!=null && !fichaCGD.getCdCaixaDirecta().equals(""))
					form.setField(FIELD_CAIXA_DIRECTA,	fichaCGD.getCdCaixaDirecta());
				// Only "N" sets the 'não' box, to "2"; any other opção-bancária value leaves the
				// form untouched, which matches what getData can read back.
				if(fichaCGD.getCdOpcBancaria() != null && !fichaCGD.getCdOpcBancaria().equals("") && fichaCGD.getCdOpcBancaria().equals("N"))
					form.setField(FIELD_OPCAO_BANCARIA_NAO,	 "2");
		
				if(fichaCGD.getCdGrauEnsino()!=null && !fichaCGD.getCdGrauEnsino().equals(""))
					form.setField(FIELD_GRAU_ENSINO,fichaCGD.getCdGrauEnsino());
				
				// The fiscal country is written in upper case, so "portugal" becomes "PORTUGAL".
				if(StringUtils.isNotEmpty(fichaCGD.getDsPaisFiscal()))
					form.setField(FIELD_PAIS_FISCAL, fichaCGD.getDsPaisFiscal().toUpperCase());
				
				if(fichaCGD.getPaisMoradaSecundaria()!=null && !fichaCGD.getPaisMoradaSecundaria().equals("")){
					form.setField(FIELD_PAIS_MORADA_SECUNDARIA,fichaCGD.getPaisMoradaSecundaria().toUpperCase());
					
					// The fiscal-address box is ticked only when a secondary-address country is
					// present and the residence ISO code matches the fiscal ISO code, ignoring
					// case. A missing ISO code leaves the box unticked.
					if(fichaCGD.getPaisResidenciaISO() != null && fichaCGD.getPaisFiscalISOCode() != null
							&& fichaCGD.getPaisResidenciaISO().toUpperCase().equals(fichaCGD.getPaisFiscalISOCode().toUpperCase())){
						form.setField(FIELD_MORADA_FISCAL_CHECK,"Yes");
					}
				}
				
				// ISIC encoding: "Yes" ticks the box and writes the card name in upper case, or
				// clears the name when none is given. "N" sets the box to "2", and any other
				// non-empty value writes nothing. A null or empty value clears the box.
				if(fichaCGD.getCartaoISIC()!=null && !fichaCGD.getCartaoISIC().equals("")){					
					if(fichaCGD.getCartaoISIC().equals("Yes")){
						form.setField(FIELD_CARTAO_ISIC, 	"Yes");
						if(fichaCGD.getNomeCartaoISIC() != null && !fichaCGD.getNomeCartaoISIC().equals(""))
							form.setField(FIELD_NOME_ISIC, fichaCGD.getNomeCartaoISIC().toUpperCase());
						else
							form.setField(FIELD_NOME_ISIC, "");
					}
					else if (fichaCGD.getCartaoISIC().equals("N"))
						form.setField(FIELD_CARTAO_ISIC, "2");
				
				} else {
					form.setField(FIELD_CARTAO_ISIC, "");
				}			
				// The remaining membership and financing fields are copied as they are whenever
				// non-empty, with no change of case.
				if(StringUtils.isNotEmpty(fichaCGD.getIES())) {
					form.setField(FIELD_IES,	fichaCGD.getIES());
				}
				
				if(StringUtils.isNotEmpty(fichaCGD.getMemberCategory())) {
					form.setField(FIELD_MEMBER_CATEGORY,	fichaCGD.getMemberCategory());
				}
				
				if(StringUtils.isNotEmpty(fichaCGD.getGroup())) {
					form.setField(FIELD_GRUPO,	fichaCGD.getGroup());
				}
				
				if(StringUtils.isNotEmpty(fichaCGD.getMemberNumber())) {
					form.setField(FIELD_NUMERO_MEMBRO,	fichaCGD.getMemberNumber());
				}
				
				// The financing values are written in the order of the statements below; a failure
				// part-way leaves the later fields unset.
				if(StringUtils.isNotEmpty(fichaCGD.getFinCGACPS())) {
					form.setField(FIELD_FIN_CGACPS,	fichaCGD.getFinCGACPS());
				}
				
				if(StringUtils.isNotEmpty(fichaCGD.getFinDepositoOrdem())) {
					form.setField(FIELD_FIN_DEPOSITO_ORDEM,	fichaCGD.getFinDepositoOrdem());
				}
				
				if(StringUtils.isNotEmpty(fichaCGD.getDicDepositoOrdem())) {
					form.setField(FIELD_DIC_DEPOSITO_ORDEM,	fichaCGD.getDicDepositoOrdem());
				}
				
				if(StringUtils.isNotEmpty(fichaCGD.getFinContaExtrato())) {
					form.setField(FIELD_FIN_CONTA_EXTRATO,	fichaCGD.getFinContaExtrato());
				}
				
				if(StringUtils.isNotEmpty(fichaCGD.getDicContaExtrato())) {
					form.setField(FIELD_DIC_CONTA_EXTRATO,	fichaCGD.getDicContaExtrato());
				}
				if(StringUtils.isNotEmpty(fichaCGD.getFinContaPoupanca())) {
					form.setField(FIELD_FIN_CONTA_POUPANCA,	fichaCGD.getFinContaPoupanca());
				}
				
				if(StringUtils.isNotEmpty(fichaCGD.getFinCaixaISIC())) {
					form.setField(FIELD_FIN_CAIXA_ISIC,	fichaCGD.getFinCaixaISIC());
				}
				
				if(StringUtils.isNotEmpty(fichaCGD.getFinCartaoCaixaISIC())) {
					form.setField(FIELD_FIN_CARTAO_CAIXA_ISIC,	fichaCGD.getFinCartaoCaixaISIC());
				}
		}catch(IOException e){
			// The stack trace goes to standard error and the method then returns normally.
			e.printStackTrace();
		}catch(DocumentException e){
			e.printStackTrace();
		}
	}
	
}
