/*
 * Names the AcroForm fields of a PDF form and checks a new version of that form against them. The
 * public static FIELD_ strings each name the field for one data item, and CAMPOS_PDF lists every
 * field name the form is known to hold; the static block fills CAMPOS_PDF during class
 * initialization, before main or any other code can use it. main is a standalone command-line
 * check: it reads a PDF's fields, then reports names absent from CAMPOS_PDF, names in CAMPOS_PDF
 * absent from the PDF, and which of those absent names a FIELD_ constant still holds. Turning a
 * PDF stream into a FichaCGDData is left to subclasses through the abstract getDadosFromPDF.
 */
package model.sia.dao;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfReader;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import model.pdf.dao.PdfHome;

public abstract class FichaCGDHome extends PdfHome<FichaCGDData> {
	
	/**
	 * Holds the form's known field names, filled once by the static block. Some names are added
	 * more than once (for example "produto3"), and main checks each occurrence, so a dropped
	 * repeated name shows up that many times in the removed list.
	 */
	private static List<String> CAMPOS_PDF = new ArrayList<String>();
	
	// Compares the form fields of a new PDF version with the known CAMPOS_PDF list
	public static void main(String[] args) throws IOException, IllegalArgumentException, IllegalAccessException {
		
		// The new form's file: the first argument, else the developer's download.
		String pathToNewPDF = args.length > 0 ? args[0] : "/home/utilizador/Downloads/ICGDPT0043_20190725.pdf";
		
		// Opens the file by path; a missing or unreadable file ends main with the IOException it
		// declares.
		PdfReader reader = new PdfReader(pathToNewPDF);
		
		AcroFields form = reader.getAcroFields();
		
		// Names the PDF has that CAMPOS_PDF lacks.
		List<String> camposNovos = new ArrayList<String>();
		// Names CAMPOS_PDF lists that the PDF lacks, one entry per occurrence in CAMPOS_PDF.
		List<String> camposEliminados = new ArrayList<String>();
		// The subset of removed names that some FIELD_ constant of this class still holds.
		List<String> camposEliminadosReferenciados = new ArrayList<String>();
		
		// The map from this iText API is raw, so keys arrive as Object and are cast to String; the
		// contains test against CAMPOS_PDF is case-sensitive.
		for (Object fieldId : form.getFields().keySet()) {
			if (!CAMPOS_PDF.contains(fieldId))  {
				camposNovos.add((String) fieldId);
			}
		}
		
		// Example: if the new PDF no longer has "email", it goes into camposEliminados, and since
		// FIELD_EMAIL holds "email" it also goes into camposEliminadosReferenciados. A FIELD_
		// value not listed in CAMPOS_PDF, such as "Cod_data_fim", is never checked by this loop.
		for (String key : CAMPOS_PDF) {
			if (!form.getFields().containsKey(key)) {
				camposEliminados.add(key);
				
				// getFields returns only public fields, so a FIELD_ constant made non-public would
				// drop out of this check; the prefix test skips every other public field.
				for (Field field : FichaCGDHome.class.getFields()) {
					if (field.getName().startsWith("FIELD_")) {
						// Every FIELD_ member is static, so get ignores its argument and reads the
						// class value; the cast holds because each of them is a String.
						String value = (String) field.get(field);
						
						// This match ignores case, unlike the contains tests above; break stops at
						// the first matching constant, so each occurrence of a key is added at
						// most once.
						if (value.equalsIgnoreCase(key)){
							camposEliminadosReferenciados.add(key);
							break;
						}
					}
				}
				
			}
		}
		
		System.out.println("Análise do PDF: " + pathToNewPDF);
		System.out.println("--------------------");
		System.out.println("Total de novos campos: " + camposNovos.size());
		// The counts are always printed; a list is printed only when it has entries.
		if (camposNovos.size() > 0) {
			System.out.println(camposNovos);
		}
		System.out.println("--------------------");
		System.out.println("Total de campos eliminados: " + camposEliminados.size());
		if (camposEliminados.size() > 0) {
			System.out.println(camposEliminados);
		}
		System.out.println("--------------------");
		System.out.println("Total de campos eliminados referenciados: " + camposEliminadosReferenciados.size());
		if (camposEliminadosReferenciados.size() > 0) {
			System.out.println(camposEliminadosReferenciados);
		}
	}
	
	/**
	 * Each FIELD_ constant holds the form field name for one data item. Several share a name, for
	 * example FIELD_COD_POSTAL_CORRESPONDENCIA and FIELD_SUB_COD_POSTAL_CORRESPONDENCIA both hold
	 * "Código postal_2", and FIELD_NUMERO_MEMBRO and FIELD_MEMBER_NUMBER both hold "N membro", so
	 * each pair refers to the same field.
	 */
	public static String FIELD_TELEMOVEL = "Trabalhador";
	public static String FIELD_FREGUESIA_CORRESPONDENCIA = "Freguesia_3";
	public static String FIELD_LOCALIDADE = "Localidade";
	public static String FIELD_EMAIL = "email";
	public static String FIELD_SUB_COD_POSTAL_CORRESPONDENCIA = "Código postal_2";
	public static String FIELD_SUB_COD_POSTAL = "undefined_1";
	public static String FIELD_DESC_COD_POSTAL_CORRESPONDENCIA = "Localidade_2";
	public static String FIELD_DISTRITO_CORRESPONDENCIA = "Distrito_3";
	public static String FIELD_PAIS_FISCAL = "fill_12";
	public static String FIELD_BAIRRO_FISCAL = "fill_14";
	public static String FIELD_TELEFONE = "undefined_2";
	public static String FIELD_TELEFONE_INDICATIVO_PAIS = "Telefone";
	public static String FIELD_TELEMOVEL_INDICATIVO_PAIS = "Telemóvel";
	public static String FIELD_NOME_PAI = "FiliaçãoPai";
	public static String FIELD_NOME_MAE = "FiliaçãoMãe";
	public static String FIELD_CONCELHO = "Concelho_2";
	public static String FIELD_CONCELHO_CORRESPONDENCIA = "Concelho_3";
	public static String FIELD_COD_POSTAL_CORRESPONDENCIA = "Código postal_2";
	public static String FIELD_COD_POSTAL = "Código postal";
	public static String FIELD_NOME_INTEIRO_ALUNO = "fill_2";
	public static String FIELD_NUMERO_ALUNO = "N aluno";
	public static String FIELD_NR_BI = "fill_20";
	public static String FIELD_NR_BI_DOWN = "undefined_6";
	public static String FIELD_DATE_VAL_BI = "Válido até";
	public static String FIELD_DATE_FIM = "Cod_data_fim";
	public static String FIELD_NUMERO_CONTRIBUINTE = "NIF";
	public static String FIELD_SEXO_MASC = "sexo_M";
	public static String FIELD_SEXO_FEM = "sexo_F";
	public static String FIELD_CAIXA_DIRECTA = "produto2";
	public static String FIELD_NOME_ISIC = "Nome no cartão";
	public static String FIELD_GRUPO = "Group";
	public static String FIELD_OPCAO_BANCARIA_SIM = "RB_6";
	public static String FIELD_OPCAO_BANCARIA_NAO = "produto3";
	public static String FIELD_CARTAO_ISIC = "produto4";
	public static String FIELD_CD_EST_ENSINO = "Estabel ensino";
	public static String FIELD_CD_OFICIAL = "Curso";
	public static String FIELD_CURSO = "1";
	public static String FIELD_ANO_CURRICULAR = "Ano curricular";
	public static String FIELD_GRAU_ENSINO = "2";
	public static String FIELD_NUMERO_MEMBRO = "N membro";
	public static String FIELD_MEMBER_CATEGORY="Cat membro";
	public static String FIELD_TRABALHO_CONTA_OUTREM="conta_outrem2" ;
	public static String FIELD_TRABALHO_CONTA_PROPRIA="conta_outrem1"  ;
	public static String FIELD_TRABALHO_CONTA_OUTRA_DESC="T_TOutra"  ;
	public static String FIELD_DATA_NASCIMENTO="Data nascimento";
	public static String FIELD_NAT_PAIS="NaturalidadePaís";
	public static String FIELD_NAT_DISTRITO="Distrito";
	public static String FIELD_DISTRITO="Distrito_2";
	public static String FIELD_NAT_CONCELHO="Concelho";
	public static String FIELD_NAT_FREGUESIA="Freguesia";
	public static String FIELD_PAIS_RESIDENCIA="País";
	public static String FIELD_FREGUESIA="Freguesia_2";
	public static String FIELD_LOCALIDADE_CORRESPONDENCIA="Localidade_2";
	public static String FIELD_LOCALIDADE_CORRESPONDENCIA_POST="Localidade_2";
	public static String FIELD_MORADA="Morada para correspondência";
	public static String FIELD_MORADA_CORRESPONDENCIA="Morada";
	public static String FIELD_ESTABLECIMENTO_ENSINO="undefined_4";
	public static String FIELD_SITUACAO_PROFISSIONAL="situacao_socio";
	public static String FIELD_ENTIDADE_PATRONAL="Entid patronal";
	public static String FIELD_PROFISSAO="fill_44";
	public static String FIELD_ESTADO_CIVIL="Estado civil";
	public static String FIELD_ENTIDADE_EMISSAO ="Entidade emissoraPaís";
	public static String FIELD_NACIONALIDADE ="Nacionalidade";
	public static String FIELD_NOME_INTEIRO_ALUNO_UPPER ="Nome completo";
	public static String FIELD_MEMBER_NUMBER = "N membro";
	public static String FIELD_IES="Chave membro IES";
	public static String FIELD_NAO_AUTORIZO_DADOS="Não autorizo_dados";
	public static String FIELD_SIM_AUTORIZO_DADOS="Sim autorizo_dados";
	
	public static String FIELD_MORADA_FISCAL_CHECK="morada_fiscal";
	public static String FIELD_MORADA_RESIDENCIA_CHECK="morada_residencia";
	public static String FIELD_PAIS_MORADA_SECUNDARIA="País_2";
	public static String FIELD_DIC_CONTA_EXTRATO = "dic_400014";
	public static String FIELD_DIC_DEPOSITO_ORDEM = "dic_400001";
	public static String FIELD_FIN_CGACPS = "fin_CGACPS";
	public static String FIELD_FIN_CAIXA_ISIC = "fin_caixa ISIC";
	public static String FIELD_FIN_CARTAO_CAIXA_ISIC = "fin_cartao caixa ISIC";
	public static String FIELD_FIN_CONTA_POUPANCA = "fin_conta poupanca";
	public static String FIELD_FIN_DEPOSITO_ORDEM = "fin_deposito ordem";
	public static String FIELD_FIN_CONTA_EXTRATO = "fin_conta extrato";
	public static String FIELD_CARTAO_DEBITO = "produto1";
	
	/**
	 * Implemented by subclasses, which receive the PDF stream with a process id and the file name
	 * and return the filled data object.
	 */
	public abstract FichaCGDData getDadosFromPDF(InputStream file, Long processId, String fileName) throws Exception ;
	
	protected final Class<FichaCGDData> DATA_OBJECT_CLASS = FichaCGDData.class;
	
	static {
		
		// The order of these adds only sets the order in which main lists removed names;
		// membership is all that the contains tests use.
		CAMPOS_PDF.add("1");
		CAMPOS_PDF.add("email");
		CAMPOS_PDF.add("Freguesia_3");
		CAMPOS_PDF.add("Data de atendimento");
		CAMPOS_PDF.add("conta_outrem2");
		CAMPOS_PDF.add("Telefone");
		CAMPOS_PDF.add("Telemóvel");
		CAMPOS_PDF.add("FiliaçãoMãe");
		CAMPOS_PDF.add("produto11");
		CAMPOS_PDF.add("Distrito_3");
		CAMPOS_PDF.add("sexo_F");
		CAMPOS_PDF.add("fill_44");
		CAMPOS_PDF.add("undefined_3");
		CAMPOS_PDF.add("Estabel ensino");
		CAMPOS_PDF.add("sexo_M");
		CAMPOS_PDF.add("Morada");
		CAMPOS_PDF.add("Localidade_2");
		CAMPOS_PDF.add("Freguesia");
		CAMPOS_PDF.add("Chave membro IES");
		CAMPOS_PDF.add("Entid patronal");
		CAMPOS_PDF.add("produto1");
		CAMPOS_PDF.add("outra_nacionalidade2");
		CAMPOS_PDF.add("produto8");
		CAMPOS_PDF.add("produto2");
		CAMPOS_PDF.add("Cat membro");
		CAMPOS_PDF.add("NIF");
		CAMPOS_PDF.add("NaturalidadePaís");
		CAMPOS_PDF.add("conta_outrem1");
		CAMPOS_PDF.add("Ano curricular");
		CAMPOS_PDF.add("produto7");
		CAMPOS_PDF.add("Concelho");
		CAMPOS_PDF.add("fill_2");
		CAMPOS_PDF.add("produto3");
		CAMPOS_PDF.add("Concelho_2");
		CAMPOS_PDF.add("Código postal");
		CAMPOS_PDF.add("Concelho_3");
		CAMPOS_PDF.add("2");
		CAMPOS_PDF.add("outra_nacionalidade1");
		CAMPOS_PDF.add("Localidade");
		CAMPOS_PDF.add("Entidade emissoraPaís");
		CAMPOS_PDF.add("FiliaçãoPai");
		CAMPOS_PDF.add("Data nascimento");
		CAMPOS_PDF.add("N aluno");
		CAMPOS_PDF.add("Morada para correspondência");
		CAMPOS_PDF.add("fill_20");
		CAMPOS_PDF.add("Button1");
		CAMPOS_PDF.add("Válido até");
		CAMPOS_PDF.add("produto4");
		CAMPOS_PDF.add("produto3");
		CAMPOS_PDF.add("Nome no cartão");
		CAMPOS_PDF.add("Group");
		CAMPOS_PDF.add("Nacionalidade");
		CAMPOS_PDF.add("undefined_4");
		CAMPOS_PDF.add("produto9");
		CAMPOS_PDF.add("situacao_socio");
		CAMPOS_PDF.add("Curso");
		CAMPOS_PDF.add("Distrito");
		CAMPOS_PDF.add("Estado civil");
		CAMPOS_PDF.add("produto10");
		CAMPOS_PDF.add("N membro");
		CAMPOS_PDF.add("Freguesia");
		CAMPOS_PDF.add("Distrito_2");
		// These two read static fields, which works only because Java runs static initializers in
		// textual order and both constants are declared above this block; moving the block above
		// their declarations would add null instead.
		CAMPOS_PDF.add(FIELD_NAO_AUTORIZO_DADOS);
		CAMPOS_PDF.add(FIELD_SIM_AUTORIZO_DADOS);
		CAMPOS_PDF.add("Código postal_2");
		CAMPOS_PDF.add("undefined_1");
		CAMPOS_PDF.add("Localidade_2");
		CAMPOS_PDF.add("Cargo");
		CAMPOS_PDF.add("Entidade");
		CAMPOS_PDF.add("cargo_publico2");
		CAMPOS_PDF.add("cargo_publico1");
		CAMPOS_PDF.add("morada_residencia");
		CAMPOS_PDF.add("Foto digital");
		CAMPOS_PDF.add("morada_fiscal");
		CAMPOS_PDF.add("País_2");
		CAMPOS_PDF.add("Válido até");
		CAMPOS_PDF.add("produto4");
		CAMPOS_PDF.add("adesão aos produtos eou serviços abaixo assinalados nos termos seguintes");
		CAMPOS_PDF.add("produto3");
		CAMPOS_PDF.add("produto2");
		CAMPOS_PDF.add("produto3");
		CAMPOS_PDF.add("Adesão a Cartões");
		CAMPOS_PDF.add("produto7");
		CAMPOS_PDF.add("País");
		CAMPOS_PDF.add("N conta");
		CAMPOS_PDF.add("N Cliente");
		CAMPOS_PDF.add("Sim qualais");
		CAMPOS_PDF.add("comprovativo_3");
		CAMPOS_PDF.add("comprovativo_2");
		CAMPOS_PDF.add("digito2");
		CAMPOS_PDF.add("Agência contacto");
		CAMPOS_PDF.add("Caixadirecta Referência");
		CAMPOS_PDF.add("Data 1");
		CAMPOS_PDF.add("N Contrato");
		CAMPOS_PDF.add("fill_15");
		CAMPOS_PDF.add("O colaborador1");
		CAMPOS_PDF.add("NIF_2");
		CAMPOS_PDF.add("produto6");
		CAMPOS_PDF.add("digito1");
		CAMPOS_PDF.add("comprovativo_4");
		CAMPOS_PDF.add("fill_17");
		CAMPOS_PDF.add("Data_3");
		CAMPOS_PDF.add("N cartão");
		CAMPOS_PDF.add("N cartão");
		CAMPOS_PDF.add("Data");
		CAMPOS_PDF.add("comprovativo_5");
		CAMPOS_PDF.add("Cartão provisório");
		CAMPOS_PDF.add("comprovativo_1");
		CAMPOS_PDF.add("Freguesia_2");
		CAMPOS_PDF.add("email");
		CAMPOS_PDF.add("Grau ensino");
		CAMPOS_PDF.add("produto1_Maestro");
		CAMPOS_PDF.add("Pág.Total");
		CAMPOS_PDF.add("SMS");
		CAMPOS_PDF.add("Cartão Débito Caixautomática Maestro");
		CAMPOS_PDF.add("fin_caixa ISIC");
		CAMPOS_PDF.add("fin_conta extrato");
		CAMPOS_PDF.add("Trabalhador");
		CAMPOS_PDF.add("Nome completo");
		CAMPOS_PDF.add("Data_2");
		CAMPOS_PDF.add("fill_12");
		CAMPOS_PDF.add("Nome_Colaborador2");
		CAMPOS_PDF.add("produto_Plim");
		CAMPOS_PDF.add("Cartão de Débito Maestro Caixa IU");
		CAMPOS_PDF.add("undefined_2");
		CAMPOS_PDF.add("fin_deposito ordem");
		CAMPOS_PDF.add("fin_conta poupanca");
		CAMPOS_PDF.add("Nome_Colaborador1");
		CAMPOS_PDF.add("fin_CGACPS");
		CAMPOS_PDF.add("fin_cartao caixa ISIC");
		CAMPOS_PDF.add("e da FIN em vigor na Caixa para a conta de depósitos à ordem objeto de abertura declarando expressamente aceitálas na totalidade");
		CAMPOS_PDF.add("Adesão ao Caixadirecta");
		CAMPOS_PDF.add("undefined_6");
		CAMPOS_PDF.add("Cartão Crédito Caixa ISIC");
		CAMPOS_PDF.add("O Colaborador2");
		CAMPOS_PDF.add("NIF_S");
		CAMPOS_PDF.add("NIF_N");
		CAMPOS_PDF.add("Sim autorizo");
		CAMPOS_PDF.add("Não autorizo");
		CAMPOS_PDF.add("dic_400001");
		CAMPOS_PDF.add("dic_400014");
		
	}


}
