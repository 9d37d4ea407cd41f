/*
 * Names the AcroForm fields of a second PDF form, with the same check for new versions as the form
 * above. FIELD_ string constants name the field for each data item, and CAMPOS_PDF, filled by the
 * static block at class initialization, lists every field name the form is known to hold. main
 * reads a given PDF and reports fields new to it, fields listed in CAMPOS_PDF but missing from it,
 * and which of the missing ones a FIELD_ constant still holds. The class is abstract and ties the
 * form to FichaCGDModelo427Data through PdfHome.
 */
package model.sia.dao;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfReader;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import model.pdf.dao.PdfHome;

public abstract class FichaCGDModelo427Home extends PdfHome<FichaCGDModelo427Data> {
	
	/**
	 * Filled by the static block below; every name in this list is distinct, so each dropped field
	 * is reported once.
	 */
	private static List<String> CAMPOS_PDF = new ArrayList<String>();
	
	// Compares the form fields of a new PDF version with the known CAMPOS_PDF list
	public static void main(String[] args) throws IOException, IllegalArgumentException, IllegalAccessException {
		
		// The new form's file: the first argument, else the developer's download.
		String pathToNewPDF = args.length > 0 ? args[0] : "/home/utilizador/Downloads/ICGDPT0427_20190709 (v0.1) (1).pdf";
		
		PdfReader reader = new PdfReader(pathToNewPDF);
		
		AcroFields form = reader.getAcroFields();
		
		List<String> camposNovos = new ArrayList<String>();
		List<String> camposEliminados = new ArrayList<String>();
		List<String> camposEliminadosReferenciados = new ArrayList<String>();
		
		// Keys of the raw field map are cast to String; the contains test is case-sensitive.
		for (Object fieldId : form.getFields().keySet()) {
			if (!CAMPOS_PDF.contains(fieldId))  {
				camposNovos.add((String) fieldId);
			}
		}
		
		// Example: if a new PDF drops "saldo_patri", it is reported as removed and, because
		// FIELD_SALDO_PATRIMONIAL holds it, also as referenced; a dropped "Print" appears only in
		// the removed list.
		for (String key : CAMPOS_PDF) {
			if (!form.getFields().containsKey(key)) {
				camposEliminados.add(key);
				
				// Only this class's public fields are scanned; each FIELD_ member is a static
				// String, so get ignores its argument and the cast holds.
				for (Field field : FichaCGDModelo427Home.class.getFields()) {
					if (field.getName().startsWith("FIELD_")) {
						String value = (String) field.get(field);
						
						// Case-insensitive match; break keeps each missing key to a single entry.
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
		// The counts are always printed; each list only when non-empty.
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
	
	static {
		
		// This block comes before the FIELD_ declarations but uses only literals, so their later
		// initialization does not affect it.
		CAMPOS_PDF.add("Referencia");
		CAMPOS_PDF.add("Serie_Documental");
		CAMPOS_PDF.add("Agência");
		CAMPOS_PDF.add("undefined");
		CAMPOS_PDF.add("ContaDO_associada");
		CAMPOS_PDF.add("Nome");
		CAMPOS_PDF.add("N Cliente");
		CAMPOS_PDF.add("Nome_2");
		CAMPOS_PDF.add("N Cliente_2");
		CAMPOS_PDF.add("Conta Caixa M");
		CAMPOS_PDF.add("Conta n_2");
		CAMPOS_PDF.add("Conta Cartão n_2");
		CAMPOS_PDF.add("Conta Cartão n_3");
		CAMPOS_PDF.add("Conta Cartão n_4");
		CAMPOS_PDF.add("Caixadirecta n_2");
		CAMPOS_PDF.add("M_M Standard");
		CAMPOS_PDF.add("M_M_Domiciliacao");
		CAMPOS_PDF.add("M_M_JAU");
		CAMPOS_PDF.add("M_M_AU");
		CAMPOS_PDF.add("M_M_DFU");
		CAMPOS_PDF.add("M_A_ Standard");
		CAMPOS_PDF.add("M_A_Domiciliacao");
		CAMPOS_PDF.add("M_A_JAU");
		CAMPOS_PDF.add("M_A_AU");
		CAMPOS_PDF.add("M_A DFU");
		CAMPOS_PDF.add("saldo_patri");
		CAMPOS_PDF.add("Data1_Ano");
		CAMPOS_PDF.add("Data2_Ano");
		CAMPOS_PDF.add("colaborador");
		CAMPOS_PDF.add("referencia_ICGDPT326");
		CAMPOS_PDF.add("Button2");
		CAMPOS_PDF.add("undefined_2");
		CAMPOS_PDF.add("Delete");
		CAMPOS_PDF.add("OE Gestor");
		CAMPOS_PDF.add("Print");
		
	}
	
	/**
	 * Every value here also appears in CAMPOS_PDF, so main can flag any of these fields that a new
	 * form drops.
	 */
	public static String FIELD_NOME = "Nome";                       
	public static String FIELD_ICGDPT0427_REFERENCIA = "Referencia";
	public static String FIELD_SERIE_DOCUMENTAL = "Serie_Documental";
	public static String FIELD_ICGDPT0326_REFERENCIA = "referencia_ICGDPT326";
	public static String FIELD_SALDO_PATRIMONIAL = "saldo_patri";
	
	public static String FIELD_CONTA_CAIXA_M ="Conta Caixa M" ;
	/**
	 * The monthly (M_M) and annual (M_A) fee fields form matching sets of five; the contains tests
	 * in main need exact names, spaces included, as in "M_A_ Standard" and "M_A DFU".
	 */
	public static String FIELD_CONTA_CAIXA_M_COMISSAO_MENSAL_STANDART ="M_M Standard"  ;
	public static String FIELD_CONTA_CAIXA_M_COMISSAO_MENSAL_DOMICILIACAO= "M_M_Domiciliacao"   ;
	public static String FIELD_CONTA_CAIXA_M_COMISSAO_MENSAL_JOVEM_ALUNO_UNIVERSITARIO = "M_M_JAU"  ;
	public static String FIELD_CONTA_CAIXA_M_COMISSAO_MENSAL_ALUNO_UNIVERSITARIO = "M_M_AU";
	public static String FIELD_CONTA_CAIXA_M_COMISSAO_MENSAL_DOCENTE_FUNCIONARIO = "M_M_DFU";
	
	public static String FIELD_CONTA_CAIXA_M_COMISSAO_ANUAL_STANDART = "M_A_ Standard";
	public static String FIELD_CONTA_CAIXA_M_COMISSAO_ANUAL_DOMICILIACAO ="M_A_Domiciliacao"   ;
	public static String FIELD_CONTA_CAIXA_M_COMISSAO_ANUAL_JOVEM_ALUNO_UNIVERSITARIO = "M_A_JAU"  ;
	public static String FIELD_CONTA_CAIXA_M_COMISSAO_ANUAL_ALUNO_UNIVERSITARIO = "M_A_AU";
	public static String FIELD_CONTA_CAIXA_M_COMISSAO_ANUAL_DOCENTE_FUNCIONARIO = "M_A DFU";
	
	
	protected final Class<FichaCGDModelo427Data> DATA_OBJECT_CLASS = FichaCGDModelo427Data.class;


}
