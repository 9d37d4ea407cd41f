package pt.bratevex.alratro.model.rules.fuc;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.csd.DocTurma;
import pt.bratevex.alratro.model.data.cse.Plandisc;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.fuc.Fuc;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.utils.templates.TemplateUtils;

/**
 * The generators of the generated areas of a FUC (the areas whose content the application builds from the FUC's
 * data); one instance (getInstance). A generated area's text is a template: each "${name}" in it is replaced by the
 * value the generator gives the name (see the processa methods); the default templates are the resources
 * "templates/fuc/geradores/GERADOR.html" (TemplateUtils: a "GERADOR_LANG.html" is preferred for the language).
 */
public class Geradores {

	/** The generators an area may use (the name is the code stored in the area) */
	public enum Gerador {
		/** The identification of the curricular unit */
		IDENFIFICACAO("Identificação da unidade curricular"),
		/** The details of the curricular unit */
		DET_UNID_CURRIC("Detalhe da unidade curricular"),
		/** The workload of the curricular unit */
		CARGA_HORARIA("Carga horária"),
		/** The teachers of the curricular unit */
		DOCENTES("Docentes");

		private final String descricao;

		private Gerador(String descricao) {
			this.descricao = descricao;
		}

		public String getDescricao() {
			return descricao;
		}
	}

	private static Geradores instance = null;

	public static synchronized Geradores getInstance() {
		if (instance == null)
			instance = new Geradores();
		return instance;
	}

	/** The help of the generators: each generator's code and description, one a line */
	public static String getGeradoresHelp() {
		StringBuilder help = new StringBuilder();
		for (Gerador gerador : Gerador.values()) {
			// The separator goes only between entries.
			if (help.length() > 0)
				help.append("<br/>");
			help.append("<b>").append(gerador.name()).append("</b>: ").append(gerador.getDescricao());
		}
		return help.toString();
	}

	/** The folder of the generators' default templates */
	private static final String TEMPLATES = "templates/fuc/geradores/";

	/** The default template of the generator in the language (any when null), or null when it has none */
	private static String getTemplate(Gerador gerador, String idioma) {
		try {
			String template = TemplateUtils.getTemplateContent(TEMPLATES + gerador.name() + ".html", idioma, null).toString();
			// An empty template counts as none, so callers get null and never "".
			return template.isEmpty() ? null : template;
		} catch (IOException e) {
			// A missing or unreadable resource gives null instead of failing the generation.
			return null;
		}
	}

	/**
	 * The default template of the generator of the name.
	 *
	 * @param idGerador the generator's name (Gerador)
	 * @return the template, or null when there is no such generator (or template)
	 */
	public static String getGerador(String idGerador) {
		// The match on the name is exact and case-sensitive.
		for (Gerador gerador : Gerador.values())
			if (gerador.name().equals(idGerador))
				return getTemplate(gerador, null);
		return null;
	}

	public String getGeradorCargaHoraria() {
		return getTemplate(Gerador.CARGA_HORARIA, null);
	}

	public String getGeradorDetalheUnidadeCurricular() {
		return getTemplate(Gerador.DET_UNID_CURRIC, null);
	}

	public String getGeradorDocentes() {
		return getTemplate(Gerador.DOCENTES, null);
	}

	public String getGeradorIdentificacao() {
		return getTemplate(Gerador.IDENFIFICACAO, null);
	}

	/** The value as text: "" for none, numbers without trailing zeros */
	private static String texto(Object value) {
		if (value instanceof BigDecimal)
			return ((BigDecimal) value).stripTrailingZeros().toPlainString();
		// Null becomes "" so that a name in the template is still replaced. Other values are
		// trimmed.
		return value == null ? "" : value.toString().trim();
	}

	/** Whether the language is English (the course unit's texts have English versions, "...En") */
	private static boolean isIngles(String idioma) {
		// "en", "EN-GB" and "ing" count as English. A null or any other language uses the
		// Portuguese texts.
		return idioma != null && (idioma.toUpperCase().startsWith("EN") || idioma.equalsIgnoreCase("ING"));
	}

	/** The FUC's course unit */
	private static TableDiscip getDisciplina(ISIGESDirectory alratro, Fuc fuc) throws DataSetException {
		TableDiscip discip = fuc.getTableDiscip();
		// The loaded course unit is used first, then a lookup by its id. Every generator throws
		// for a FUC with neither.
		if (discip == null && fuc.getTableDiscipId() != null)
			discip = alratro.getCSE().getTableDiscipDataSet().get(fuc.getTableDiscipId().toString());
		if (discip == null)
			throw new DataSetException("A FUC " + fuc.getId() + " não tem unidade curricular");
		return discip;
	}

	/** The FUC's school year */
	private static String getCodeLectivo(Fuc fuc) {
		// The loaded school year's code is preferred, then the stored id.
		return fuc.getTableLectivo() != null ? fuc.getTableLectivo().getCodeLectivo() : fuc.getTableLectivoId();
	}

	/**
	 * The template with its names replaced by the values.
	 *
	 * @return the text, or null when the template is null or names a value the generator does not give
	 */
	private static String processar(String template, Map<String, String> valores) {
		// A generator with no template yields null here rather than an empty text.
		if (template == null)
			return null;
		String result = TemplateUtils.parseTemplateLine(template, valores);
		// Any "${" left after the replacement makes the whole result null, so a template naming a
		// value missing from the map is refused rather than shown half filled. A value whose own
		// text contains "${" is refused the same way.
		return result.contains("${") ? null : result;
	}

	/**
	 * The text of a generated area: its template processed by its generator.
	 *
	 * @param gerador  the area's generator (a Gerador's name)
	 * @param alratro  the data
	 * @param template the area's template
	 * @param fuc      the FUC
	 * @param idioma   the language of the area (its sigla), may be null
	 * @return the text, or null when the generator is unknown or the template names values the generator does not give
	 */
	public String processarGerador(String gerador, ISIGESDirectory alratro, String template, Fuc fuc, String idioma)
			throws DataSetException {
		// Names match exactly and case-sensitively; an unknown generator gives null.
		// processarDocentes takes the FUC before the template, unlike the other three.
		if (Gerador.IDENFIFICACAO.name().equals(gerador))
			return processaGeradorIdentificacao(gerador, alratro, template, fuc, idioma);
		if (Gerador.DET_UNID_CURRIC.name().equals(gerador))
			return processaGeradorDetUnidCurric(gerador, alratro, template, fuc, idioma);
		if (Gerador.CARGA_HORARIA.name().equals(gerador))
			return processaGeradorCargaHoraria(gerador, alratro, template, fuc, idioma);
		if (Gerador.DOCENTES.name().equals(gerador))
			return processarDocentes(gerador, alratro, fuc, template, idioma);
		return null;
	}

	/**
	 * The workload of the course unit (as in its first study plan): ${hourTeorica}, ${hourTeoPra}, ${hourPratica},
	 * ${hourLaborat}, ${hourSeminar}, ${hourEstagio}, ${hourOrientacao}, ${hourOutra}, ${hourTotalContacto},
	 * ${hourTotalTrabalho} and the other hours of the plan ("hour..."); "" when the course unit is in no plan.
	 */
	public String processaGeradorCargaHoraria(String gerador, ISIGESDirectory alratro, String template, Fuc fuc, String idioma)
			throws DataSetException {
		List<Plandisc> planos = alratro.getCSE().getPlandiscDataSet().query()
				.equals(Plandisc.FK().id().CODEDISCIP(), texto(getDisciplina(alratro, fuc).getCodeDiscip())).asList();
		Map<String, String> valores = new LinkedHashMap<String, String>();
		// Every Plandisc field starting with "hour" is offered, so a template may name any of
		// them.
		for (String field : Plandisc.Fields.values())
			if (field.startsWith("hour"))
				valores.put(field, planos.isEmpty() ? "" : texto(planos.get(0).getAttribute(field)));
		return processar(template, valores);
	}

	/**
	 * The details of the course unit: ${numberCreEur} (ECTS), ${duracao}, ${idiomaEnsino}, ${modoAprendizagem},
	 * ${modoAvaliacao} (the English versions for English, when there are).
	 */
	public String processaGeradorDetUnidCurric(String gerador, ISIGESDirectory alratro, String template, Fuc fuc, String idioma)
			throws DataSetException {
		TableDiscip discip = getDisciplina(alratro, fuc);
		Map<String, String> valores = new LinkedHashMap<String, String>();
		valores.put("numberCreEur", texto(discip.getNumberCreEur()));
		valores.put("duracao", texto(discip.getDuracaoDef()));
		// The English text wins whenever it is non-null, even when it is empty.
		valores.put("idiomaEnsino", texto(isIngles(idioma) && discip.getIdiomaEnsinoEn() != null ? discip.getIdiomaEnsinoEn()
				: discip.getIdiomaEnsino()));
		valores.put("modoAprendizagem", texto(discip.getModoAprendizagem()));
		valores.put("modoAvaliacao", texto(discip.getAttribute(TableDiscip.Fields.MODOAVALIACAO)));
		return processar(template, valores);
	}

	/** The teachers of the course unit in the FUC's school year: ${docentes}, their names one a line */
	public String processarDocentes(String gerador, ISIGESDirectory alratro, Fuc fuc, String template, String idioma)
			throws DataSetException {
		// A teacher of several classes is listed once, in the order first met. Names are trimmed
		// before the duplicate check.
		Set<String> nomes = new LinkedHashSet<String>();
		for (DocTurma docTurma : alratro.getCSD().getDocTurmaDataSet().query()
				.equals(DocTurma.FK().id().CODEDISCIP(), texto(getDisciplina(alratro, fuc).getCodeDiscip()))
				.equals(DocTurma.FK().id().CODELECTIVO(), getCodeLectivo(fuc)).asList())
			if (docTurma.getFuncionarios() != null && docTurma.getFuncionarios().getIndividuo() != null)
				nomes.add(texto(docTurma.getFuncionarios().getIndividuo().getNameCompleto()));
		Map<String, String> valores = new LinkedHashMap<String, String>();
		// With no teacher the value is "", not null.
		valores.put("docentes", String.join("<br/>", nomes));
		return processar(template, valores);
	}

	/**
	 * The identification of the course unit: ${codeDiscip}, ${descDiscip}, ${descAbreviatura}, ${anoLectivo} (as
	 * "2019/20") and ${instituicao}.
	 */
	public String processaGeradorIdentificacao(String gerador, ISIGESDirectory alratro, String template, Fuc fuc, String idioma)
			throws DataSetException {
		TableDiscip discip = getDisciplina(alratro, fuc);
		Map<String, String> valores = new LinkedHashMap<String, String>();
		valores.put("codeDiscip", texto(discip.getCodeDiscip()));
		valores.put("descDiscip", texto(discip.getDescDiscip()));
		valores.put("descAbreviatura", texto(discip.getDescAbreviatura()));
		// This value does not pass through texto, so it is used exactly as the stored procedure
		// returns it.
		valores.put("anoLectivo", ALRATROStoredProcedures.getAnoLectivoDescription(getCodeLectivo(fuc)));
		valores.put("instituicao", fuc.getTableInstituic() == null ? "" : texto(fuc.getTableInstituic().getDescInstituic()));
		return processar(template, valores);
	}
}
