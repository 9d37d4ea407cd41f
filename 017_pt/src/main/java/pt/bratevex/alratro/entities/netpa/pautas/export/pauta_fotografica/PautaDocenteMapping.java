/*
 * Holds the field-name translation for the photographic sheet export. It maps three source names
 * to codeAluno, codeCurso and nomeAluno, which are the names the exporter reads from each record.
 */
package pt.bratevex.alratro.entities.netpa.pautas.export.pauta_fotografica;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.translator.FieldsDictionary;
import pt.bratevex.dif.translator.TranslatorMappings;

public class PautaDocenteMapping {

	private static PautaDocenteMapping pautasDocenteMapping = null;

	protected TranslatorMappings       translatorMappings   = new TranslatorMappings();
	FieldsDictionary                   dictionary           = new FieldsDictionary();

	/**
	 * Each new instance fills its mappings and attaches its own dictionary before it returns.
	 */
	public PautaDocenteMapping() {
		addMappings();
		translatorMappings.setFieldsDictionary(dictionary);
	}

	/**
	 * Lazily creates one shared instance on the first call and returns that same instance
	 * afterwards.
	 */
	public static PautaDocenteMapping getInstance() {
		if (pautasDocenteMapping == null)
			pautasDocenteMapping = new PautaDocenteMapping();
		return pautasDocenteMapping;
	}

	public void addMappings() {

		Map<String, String> mappings = new HashMap<String, String>();

		mappings.put("cdAluno", "codeAluno");

		mappings.put("cdCurso", "codeCurso");

		mappings.put("nmAlunoAbrev", "nomeAluno");

		translatorMappings.setMappings(mappings);
	}

	public TranslatorMappings getTranslatorMappings() {
		return translatorMappings;
	}

	public void setTranslatorMappings(TranslatorMappings translatorMappings) {
		this.translatorMappings = translatorMappings;
	}

}
