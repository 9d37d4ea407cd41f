/*
 * Answers questions from two sources. The codes that identify the person come straight from the
 * institutional data map. Every personal detail is read lazily into the values map. The first call
 * of value() gets an instance from the IoC registry, runs the subclass's findIndividuo inside a
 * transaction and stores the person's fields as strings. Later calls only read the map. Subclasses
 * may add their own entries through put while findIndividuo runs.
 */
package tasks.sigesadmin.autoregisto.data;

import java.util.ArrayList;
import java.util.HashMap;

import model.sigesadmin.dao.autoregisto.RegistrationQuestionData;

import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.TablePostaisId;

import util.dateutils.DateConverter;

/**
 * Base of the validators of a person of the institution (student, applicant, employee, teacher): the person's
 * details (individuo) the questions ask about are read once, on first use, from the institutional data given.
 */
public abstract class IndividuoQuestionValidator extends QuestionValidator {

	private static final String	DATE_PATTERN	= "dd-MM-yyyy";
	private static final String	EMAIL			= "EMAIL";
	private static final String	ID_INDIVIDUO	= "IDINDIVIDUO";
	/**
	 * Stays null until the first value() call, and that null is the only sign that no read has
	 * happened yet. It is never set back to null, so a failed read is not retried.
	 */
	private HashMap<String, String>	values;

	/**
	 * The data map is set before the question list is handled, so the code getters that read it
	 * through dado already return values.
	 */
	protected IndividuoQuestionValidator(HashMap<String, String> dados, ArrayList<RegistrationQuestionData> qList) {
		setDadosInstitucionais(dados);
		if (qList != null)
			getAnswerableQuestions(qList);
	}

	/** The person's individuo (read in the open transaction of the instance); null when the person does not exist. */
	protected abstract Individuo findIndividuo(ISIGESInstance alratro) throws Exception;

	/** Keeps a detail of the person (read in findIndividuo) under the given key. */
	protected void put(String key, Object value) {
		// Needs the map that value() creates; the calls from findIndividuo and read come after it
		// exists. A null value is stored as null, not as the text "null".
		values.put(key, value == null ? null : value.toString());
	}

	/** The detail of the person kept under the key; reads the person on first use. */
	protected String value(String key) {
		if (values == null) {
			values = new HashMap<String, String>();
			ISIGESInstance alratro = null;
			try {
				alratro = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);
				alratro.getSession().beginTransaction();
				Individuo i = findIndividuo(alratro);
				if (i != null)
					read(i);
				alratro.getSession().getTransaction().commit();
			} catch (Exception e) {
				// Any failure empties the partly filled map, so actorExists reports false instead
				// of half the details showing. The exception is only printed.
				e.printStackTrace();
				values.clear();
				if (alratro != null)
					alratro.getSession().getTransaction().rollback();
			}
		}
		return values.get(key);
	}

	private void read(Individuo i) {
		put(ID_INDIVIDUO, i.getIdIndividuo());
		put(ARQ_IDENTIFICACAO, i.getTableArqbiId());
		TablePostaisId postal = i.getTablePostaisByIndividuoCodPostalFkId();
		// Example: code 1000 with subcode 5 gives "1000-005"; code 123 with no subcode gives
		// "0123".
		if (postal != null && postal.getCodePostal() != null)
			put(CD_POSTAL, String.format("%04d", postal.getCodePostal()) + (postal.getCodeSubcod() == null ? "" : String.format("-%03d", postal.getCodeSubcod())));
		put(CONJUGE, i.getNameConjuge());
		put(DT_EMISSAO, i.getDateEmisId() == null ? null : DateConverter.dateToString(i.getDateEmisId(), DATE_PATTERN));
		put(DT_NASCIMENTO, i.getDateNascimento() == null ? null : DateConverter.dateToString(i.getDateNascimento(), DATE_PATTERN));
		put(EMAIL, i.getEmail());
		put(MORADA, i.getDescMorada());
		put(NIF, i.getNumberContribuinte());
		Long tipoId = i.getTableTiposIdByCdTipoIdId();
		put(TIPOID, tipoId);
		put(NUMID, i.getIdentificacao());
		// B.I. (1) and cartão de cidadão (4) carry the B.I. number
		if (tipoId != null && (tipoId == 1L || tipoId == 4L))
			put(NRBI, i.getIdentificacao());
		// Example: "Ana Maria Silva" gives first name Ana and last name Silva, and a single word
		// is both names. The last name splits only at the last plain space, so a name separated
		// only by tabs becomes the whole last name.
		String nome = i.getNameCompleto() == null ? "" : i.getNameCompleto().trim();
		if (nome.length() > 0) {
			put(PNOME, nome.split("\\s+")[0]);
			put(UNOME, nome.substring(nome.lastIndexOf(' ') + 1));
		}
		put(TELEFONE, i.getNumberTelefone());
		put(TELEMOVEL, i.getNumberTelemovel());
	}

	/**
	 * Null when no data map was given. The code getters below read only this map and never touch
	 * the database.
	 */
	protected String dado(String key) {
		return getDadosInstitucionais() == null ? null : getDadosInstitucionais().get(key);
	}

	/**
	 * Triggers the lazy read. A failed read, or a person read without an id, counts as absent.
	 */
	@Override
	public boolean actorExists() {
		return value(ID_INDIVIDUO) != null;
	}

	@Override
	public String getArquivoIdentificacao() {
		return value(ARQ_IDENTIFICACAO);
	}

	@Override
	public String getCdAluno() {
		return dado("cd_aluno");
	}

	@Override
	public String getCdCandidato() {
		return dado("cd_candidato");
	}

	@Override
	public String getCdCurso() {
		return dado("cd_curso");
	}

	@Override
	public String getCdFuncionario() {
		return dado("cd_funcionario");
	}

	@Override
	public String getCdLectivo() {
		return dado("cd_lectivo");
	}

	@Override
	public String getCodigoPostal() {
		return value(CD_POSTAL);
	}

	@Override
	public String getConjuge() {
		return value(CONJUGE);
	}

	@Override
	public String getDtEmissao() {
		return value(DT_EMISSAO);
	}

	@Override
	public String getDtNascimento() {
		return value(DT_NASCIMENTO);
	}

	@Override
	public String getEmail() {
		return value(EMAIL);
	}

	@Override
	public String getMorada() {
		return value(MORADA);
	}

	@Override
	public String getNIF() {
		return value(NIF);
	}

	@Override
	public String getNRBI() {
		return value(NRBI);
	}

	@Override
	public String getNumID() {
		return value(NUMID);
	}

	@Override
	public String getPrimeiroNome() {
		return value(PNOME);
	}

	@Override
	public String getTelefone() {
		return value(TELEFONE);
	}

	@Override
	public String getTelemovel() {
		return value(TELEMOVEL);
	}

	@Override
	public String getTipoId() {
		return value(TIPOID);
	}

	@Override
	public String getUltimoNome() {
		return value(UNOME);
	}

	@Override
	public boolean isDocente() {
		return false;
	}

	/**
	 * Passes any person that exists, whatever the group, and sets no integrity error. Subclasses
	 * add their own conditions.
	 */
	@Override
	public boolean verifyIntegrity(short cdGroup) {
		return actorExists();
	}
}
