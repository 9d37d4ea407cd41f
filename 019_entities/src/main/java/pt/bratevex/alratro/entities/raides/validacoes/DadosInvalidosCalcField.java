/*
 * Computes a grid column that turns the comma-separated validation codes in a record's
 * CAMPOS_INVALIDOS attribute into the field names each code flags. getValue splits the stored
 * codes, looks each one up in a code table that is rebuilt on every call, and joins the names it
 * finds back into one comma-separated string.
 */
package pt.bratevex.alratro.entities.raides.validacoes;

import java.util.Arrays;
import java.util.HashMap;

import pt.bratevex.dif.dem.objects.parameters.types.StringArray;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.config.ConfigurationException;

public class DadosInvalidosCalcField extends AbstractCalcField {

	/**
	 * Builds a fresh code-to-names map on each call. A value may itself list several names
	 * separated by commas, and codes 17 and 20 both map to CodGrupoProfAluno.
	 */
	private HashMap<String,String> getDadosIvalidosMap() {
		HashMap<String,String> mapDadosInvalidos = new HashMap<>();
		mapDadosInvalidos.put("1", "Aluno");
		mapDadosInvalidos.put("2", "NomeAluno");
		mapDadosInvalidos.put("3", "NumIdentificacao");
		mapDadosInvalidos.put("3A", "DigValBi");
		mapDadosInvalidos.put("4", "TipoIdentificacao");
		mapDadosInvalidos.put("5", "DataNascimento,Idade");
		mapDadosInvalidos.put("6", "Sexo");
		mapDadosInvalidos.put("7", "CodNacionalidade,CodISONacionalidade");
		mapDadosInvalidos.put("8", "EstadoCivil");
		mapDadosInvalidos.put("9", "AlunoDeslocado");
		mapDadosInvalidos.put("10", "CodPaisResidencia,CodISOpaisResidencia");
		mapDadosInvalidos.put("12", "CodConcelho");
		mapDadosInvalidos.put("13", "CodNivelEscolaridadePai");
		mapDadosInvalidos.put("14", "CodNivelEscolaridadeMae");
		mapDadosInvalidos.put("15", "CodSitProfPai");
		mapDadosInvalidos.put("16", "CodSitProfMae");
		mapDadosInvalidos.put("17", "CodGrupoProfAluno");
		mapDadosInvalidos.put("18", "CodGrupoProfPai");
		mapDadosInvalidos.put("19", "CodGrupoProfMAe");
		mapDadosInvalidos.put("20", "CodGrupoProfAluno");
		mapDadosInvalidos.put("27", "AnoLectivoAnterior");
		mapDadosInvalidos.put("28", "NrInscricoes");
		mapDadosInvalidos.put("29", "FORMA_INGRESSO");
		mapDadosInvalidos.put("30", "MediaIngresso");
		mapDadosInvalidos.put("31", "ORD_INGRESSO");
		mapDadosInvalidos.put("32", "CodEstabProveni");
		mapDadosInvalidos.put("33", "CodHabAnt");
		mapDadosInvalidos.put("34", "TipoEstabEnsinoSec");
		mapDadosInvalidos.put("35", "CodPaisHabAnterior, CodISOPaisHabAnterior");
		mapDadosInvalidos.put("36", "AnoConclCursoAnterior");
		mapDadosInvalidos.put("37", "CodEstHabAnt");
		mapDadosInvalidos.put("38", "CodOfEstHabAnt, CodCursoHabAnt");
		mapDadosInvalidos.put("39", "NumInscCursosAnteriores");
		mapDadosInvalidos.put("40", "CodInstituicaoCurso, CodOficialInstituicao");
		mapDadosInvalidos.put("41", "CodCurso, CodOficialCurso, CodPlano, CodRamo, CodOficialRamo");
		mapDadosInvalidos.put("43", "ASCurricular");
		mapDadosInvalidos.put("44", "CodRegimeFrequencia");
		mapDadosInvalidos.put("45", "TempoParcial");
		mapDadosInvalidos.put("46", "TrabalhadorEstudante");
		mapDadosInvalidos.put("47", "");
		mapDadosInvalidos.put("48", "");
		mapDadosInvalidos.put("49", "CodSitBolsa, CodInstBolsaBolseiro");
		mapDadosInvalidos.put("100", "PAIS_ENS_SEC");
		mapDadosInvalidos.put("106", "AreaInvestigacao");
		return mapDadosInvalidos;
	}

	@Override
	public String getOrderByField() {
		// Returns null, so this calculated field names no column to order by.
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		
		// Assumes the record is a GenericBeanAttributes whose CAMPOS_INVALIDOS attribute is
		// non-null, since split is called on it directly.
		GenericBeanAttributes registo = (GenericBeanAttributes)record;
		String camposInvalidos = registo.getAttributeAsString("CAMPOS_INVALIDOS"); 

		// The split does not trim, so codes must be stored without spaces: "1,6" yields "1" and
		// "6", while "1, 6" yields " 6", which matches no key.
		StringArray strInvalidos = new StringArray(Arrays.asList(camposInvalidos.split(",")));
		HashMap<String, String> mapDadosInvalidos = getDadosIvalidosMap(); 
		StringArray resultado = new StringArray();
		// For a code that is not in the map, get returns null, and that null is added to the
		// result as it is.
		for (String idInvalido : strInvalidos) 
			resultado.add(mapDadosInvalidos.get(idInvalido));
		 
		// Example: "1,5" yields the entries "Aluno" and "DataNascimento,Idade". The second already
		// contains a comma, so the returned text lists three names for two codes.
		return resultado.getAsCommaSeparatedString();
	}

}
