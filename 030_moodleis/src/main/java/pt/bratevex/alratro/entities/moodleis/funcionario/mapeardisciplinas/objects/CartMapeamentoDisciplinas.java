/*
 * Holds, per user session, a working list of discipline-to-Moodle-category mappings, together with
 * error messages and display names for them. getInstance returns the cart stored under one session
 * key, creating it on first use. addMapping looks up the names of the discipline, course, plan and
 * branch into caches, then inserts a new Mappings row with a sequential id into an in-memory
 * dataset. removeMapping deletes the rows that match on every field except id. DisciplinaCalcField
 * reads the same cache maps to label grid rows, so names exist only for mappings added through
 * this cart.
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.objects;

import java.util.HashMap;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ICalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Planos;
import pt.bratevex.alratro.model.data.cse.Ramos;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.moodle.Mappings;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;

public class CartMapeamentoDisciplinas {

	/**
	 * The single session attribute key shared by getInstance, deleteFromSession and
	 * saveCartInSession.
	 */
	private static final String MAP_DISC_SESSION_ID = "CartMapeamentoDisciplinas";

	ISIGESInstance alratro;

	private String categoryID;
	/**
	 * Next mapping id, starting at 0; resetMappings does not touch it, so ids keep increasing
	 * across resets.
	 */
	private long courseCount;
	/**
	 * Name caches filled by addMapping: courses by course code, plans by "curso,plano", branches
	 * by "curso,plano,ramo", and disciplines by numeric discipline code.
	 */
	private Map<String, String> cursosCache = new HashMap<String, String>();
	private Map<Long, String> disciplinasCache = new HashMap<Long, String>();
	private boolean isConcluido;
	/**
	 * Error text per mapping, keyed by getMappingkey, so the mapping id plays no part in the
	 * lookup.
	 */
	private Map<String, String> mappingErrorLogMap = new HashMap<String, String>();
	/**
	 * The dataset is keyed on the "id" property, which removeMapping passes as a string to delete.
	 */
	private ListDataSet<Mappings> mappings = new ListDataSet<Mappings>(Mappings.class, "id");
	private Map<String, String> planosCache = new HashMap<String, String>();
	private Map<String, String> ramosCache = new HashMap<String, String>();
	private boolean revisaoPendente;

	private CartMapeamentoDisciplinas(ISIGESInstance alratro) {
		this.alratro = alratro;
		isConcluido = false;
		revisaoPendente = false;
	}

	/**
	 * Stores null under the key instead of removing it; the next getInstance then sees null and
	 * builds a fresh cart. Without a session, nothing happens.
	 */
	public static void deleteFromSession(IDIFContext context) {
		if (context.getSession() != null) {
			context.getSession().addAttribute(MAP_DISC_SESSION_ID, null);
		}
	}

	/**
	 * The alratro argument is used only when a new cart is created; an existing cart keeps the
	 * instance it was built with.
	 */
	public static CartMapeamentoDisciplinas getInstance(IDIFContext context, ISIGESInstance alratro) throws HibernateException, IdentityManagerException, InternalFrameworkException, MissingContextException, NetpaUserPreferencesException, DataSetException, RuleGroupException, ALRATROException, TooManyContextParamsException {
		CartMapeamentoDisciplinas instance = null;
		if (context.getSession() != null) {
			instance = (CartMapeamentoDisciplinas) context.getSession().getAttribute(MAP_DISC_SESSION_ID);
		}
		if (instance == null) {
			instance = new CartMapeamentoDisciplinas(alratro);
			context.getSession().addAttribute(MAP_DISC_SESSION_ID, instance);
		}
		return instance;
	}

	public CartMapeamentoDisciplinas addMapping(String codeDisciplina, String codeCategoria, String codeTurma, String codeCurso, String codePlano, String codeRamo, String codeLectivo, String codeDuracao) throws DataSetException {
		Query<TableDiscip> discip = this.alratro.getCSE().getTableDiscipDataSet().query();
		discip.addFilter(new Filter("codeDiscip", FilterType.EQUALS, codeDisciplina));
		// The discipline code is parsed with new Long, so a null or non-numeric code throws
		// NumberFormatException before anything is cached or inserted.
		this.disciplinasCache.put(new Long(codeDisciplina), discip.singleValue().getDescDiscip());
		Long codeCursoLong = (codeCurso == null ? null : new Long(codeCurso));
		Long codePlanoLong = (codePlano == null ? null : new Long(codePlano));
		Long codeRamoLong = (codeRamo == null ? null : new Long(codeRamo));
		// Course, plan and branch names are looked up only when a course is given. The branch key
		// is built from the parsed Long, matching how DisciplinaCalcField builds it from a
		// Mappings row; for example, curso "10", plano "2", ramo "3" gives "10,2,3".
		if (codeCurso != null) {
			Query<Cursos> curso = this.alratro.getCSE().getCursosDataSet().query();
			curso.addFilter(new Filter("codeCurso".toString(), FilterType.EQUALS, codeCurso));
			this.cursosCache.put(codeCurso, curso.singleValue().getNameCurso());

			Query<Planos> plano = this.alratro.getCSE().getPlanosDataSet().query();
			plano.addFilter(new Filter("id.".toString() + "codePlano".toString(), FilterType.EQUALS, codePlano));
			plano.addFilter(new Filter("id.".toString() + "codeCurso".toString(), FilterType.EQUALS, codeCurso));
			this.planosCache.put(codeCurso + "," + codePlano, plano.singleValue().getNamePlano());

			Query<Ramos> ramo = this.alratro.getCSE().getRamosDataSet().query();
			ramo.addFilter(new Filter("id.".toString() + "codeRamo".toString(), FilterType.EQUALS, codeRamo));
			ramo.addFilter(new Filter("id.".toString() + "codePlano".toString(), FilterType.EQUALS, codePlano));
			ramo.addFilter(new Filter("id.".toString() + "codeCurso".toString(), FilterType.EQUALS, codeCurso));
			this.ramosCache.put(codeCurso + "," + codePlano + "," + codeRamoLong, ramo.singleValue().getNameRamo());
		}
		Mappings m = new Mappings();
		m.setCodeLectivo(codeLectivo);
		m.setCodeDuracao(codeDuracao);
		m.setTableDiscip(discip.singleValue());
		m.setCodeTurma(codeTurma);
		m.setCodeCurso(codeCursoLong);
		m.setCodePlano(codePlanoLong);
		m.setCodeRamo(codeRamoLong);
		m.setMoodleCategoryId(new Long(codeCategoria));
		// Every mapping added here is marked active ('S').
		m.setCodeAtivo('S');
		// Taking the id and incrementing the counter under the cart's lock gives concurrent adds
		// distinct ids: the first mapping gets 0, the next gets 1.
		synchronized (this) {
			m.setId(courseCount++);
		}
		mappings.insert(m);
		return this;
	}

	/**
	 * A later error for the same key replaces the earlier one. Two mappings that differ only in
	 * category share a key, so they also share an error.
	 */
	public void addMappingError(Mappings mapping, String error) {
		mappingErrorLogMap.put(getMappingkey(mapping), error);
	}

	/*
	 * Equals ignorando o ID do mapeamento
	 */
	public boolean equals(Mappings m1, Mappings m2) {
		if (m1 == m2) {
			return true;
		}
		if (m1 == null) {
			return false;
		}
		if (m2 == null) {
			return false;
		}
		if (m1.getClass() != m2.getClass()) {
			return false;
		}
		if (m1.getCodeCurso() == null) {
			if (m2.getCodeCurso() != null) {
				return false;
			}
		} else if (!m1.getCodeCurso().equals(m2.getCodeCurso())) {
			return false;
		}
		if (m1.getCodeLectivo() == null) {
			if (m2.getCodeLectivo() != null) {
				return false;
			}
		} else if (!m1.getCodeLectivo().equals(m2.getCodeLectivo())) {
			return false;
		}
		if (m1.getCodeDuracao() == null) {
			if (m2.getCodeDuracao() != null) {
				return false;
			}
		} else if (!m1.getCodeDuracao().equals(m2.getCodeDuracao())) {
			return false;
		}
		if (m1.getCodePlano() == null) {
			if (m2.getCodePlano() != null) {
				return false;
			}
		} else if (!m1.getCodePlano().equals(m2.getCodePlano())) {
			return false;
		}
		if (m1.getCodeRamo() == null) {
			if (m2.getCodeRamo() != null) {
				return false;
			}
		} else if (!m1.getCodeRamo().equals(m2.getCodeRamo())) {
			return false;
		}
		if (m1.getCodeTurma() == null) {
			if (m2.getCodeTurma() != null) {
				return false;
			}
		} else if (!m1.getCodeTurma().equals(m2.getCodeTurma())) {
			return false;
		}
		if (m1.getMoodleCategoryId() == null) {
			if (m2.getMoodleCategoryId() != null) {
				return false;
			}
		} else if (!m1.getMoodleCategoryId().equals(m2.getMoodleCategoryId())) {
			return false;
		}
		if (m1.getTableDiscip().getCodeDiscip() == null) {
			if (m2.getTableDiscip().getCodeDiscip() != null) {
				return false;
			}
		} else if (!m1.getTableDiscip().getCodeDiscip().equals(m2.getTableDiscip().getCodeDiscip())) {
			return false;
		}
		return true;
	}

	public String getCategoryID() {
		return categoryID;
	}

	public void setCategoryID(String categoryID) {
		this.categoryID = categoryID;
	}

	/**
	 * Passes the cart's own cache maps, not copies, so mappings added after this call still get
	 * their names shown.
	 */
	public ICalcField getDisciplinaCalculatedField() {
		return new DisciplinaCalcField(cursosCache, planosCache, ramosCache, disciplinasCache);
	}

	public String getMappingError(Mappings mapping) {
		return mappingErrorLogMap.get(getMappingkey(mapping));
	}

	public Map<String, String> getMappingErrorLogMap() {
		// Returns the live map; changes made by the caller affect what getMappingError returns.
		return mappingErrorLogMap;
	}

	public void setMappingErrorLogMap(Map<String, String> mappingErrorLogMap) {
		this.mappingErrorLogMap = mappingErrorLogMap;
	}

	/**
	 * Joins year, discipline, duration, course, plan, branch and class with underscores; null
	 * parts become "null". For example, year "L1", discipline 100, duration "A", course 10, plan 2
	 * and no branch or class give "L1_100_A_10_2_null_null". The category is not part of the key.
	 */
	public String getMappingkey(Mappings mapping) {
		return mapping.getCodeLectivo() + "_" + mapping.getTableDiscip().getCodeDiscip() + "_" + mapping.getCodeDuracao() + "_" + mapping.getCodeCurso() + "_" + mapping.getCodePlano() +
				"_" + mapping.getCodeRamo() + "_" + mapping.getCodeTurma();
	}

	public ListDataSet<Mappings> getMappings() {
		return mappings;
	}

	public boolean isMapeamentoConcluido() {
		return isConcluido;
	}

	public void setMapeamentoConcluido(boolean isConcluido) {
		this.isConcluido = isConcluido;
	}

	public boolean isRevisaoPendente() {
		return revisaoPendente;
	}

	public void setRevisaoPendente(boolean revisaoPendente) {
		this.revisaoPendente = revisaoPendente;
	}

	/**
	 * Builds a probe mapping from the arguments and deletes every row that equals it under
	 * equals(Mappings, Mappings). If the cart is empty, the loop body never runs and the
	 * discipline is never looked up. If no row matches, nothing changes.
	 */
	public CartMapeamentoDisciplinas removeMapping(String codeDisciplina, String codeCategoria, String codeTurma, String codeCurso, String codePlano, String codeRamo, String codeLectivo, String codeDuracao) throws DataSetException {
		for (Mappings m : this.mappings.getData()) {
			// The probe does not depend on m, so it is rebuilt, and the discipline queried, once
			// per row.
			Long codeCursoLong = (codeCurso == null ? null : new Long(codeCurso));
			Long codePlanoLong = (codePlano == null ? null : new Long(codePlano));
			Long codeRamoLong = (codeRamo == null ? null : new Long(codeRamo));
			Query<TableDiscip> discip = this.alratro.getCSE().getTableDiscipDataSet().query();
			discip.addFilter(new Filter("codeDiscip", FilterType.EQUALS, codeDisciplina));

			Mappings mappingToRemove = new Mappings();
			mappingToRemove.setTableDiscip(discip.singleValue());
			mappingToRemove.setCodeLectivo(codeLectivo);
			mappingToRemove.setCodeDuracao(codeDuracao);
			mappingToRemove.setCodeTurma(codeTurma);
			mappingToRemove.setCodeCurso(codeCursoLong);
			mappingToRemove.setCodePlano(codePlanoLong);
			mappingToRemove.setCodeRamo(codeRamoLong);
			mappingToRemove.setMoodleCategoryId(new Long(codeCategoria));
			mappingToRemove.setCodeAtivo('S');

			if (equals(m, mappingToRemove)) {

				this.mappings.delete(m.getId().toString());
			}
		}
		return this;
	}

	/**
	 * Clears mappings and errors only. The name caches, the id counter, categoryID and the two
	 * flags keep their values.
	 */
	public CartMapeamentoDisciplinas resetMappings() {
		mappings = new ListDataSet<Mappings>(Mappings.class, "id");
		mappingErrorLogMap = new HashMap<String, String>();
		return this;
	}

	/**
	 * Stores the cart under the same key that getInstance reads.
	 */
	public void saveCartInSession(IDIFSession session) {
		session.addAttribute(MAP_DISC_SESSION_ID, this);
	}

	/**
	 * A grid calculated field that renders a readable label for each Mappings row from the cart's
	 * cached names.
	 */
	public class DisciplinaCalcField extends AbstractCalcField {

		private Map<String, String> cursosCache = new HashMap<String, String>();
		private Map<Long, String> disciplinasCache = new HashMap<Long, String>();
		private Map<String, String> planosCache = new HashMap<String, String>();
		private Map<String, String> ramosCache = new HashMap<String, String>();

		public DisciplinaCalcField(Map<String, String> cursosCache, Map<String, String> planosCache, Map<String, String> ramosCache, Map<Long, String> disciplinasCache) {
			this.cursosCache = cursosCache;
			this.planosCache = planosCache;
			this.ramosCache = ramosCache;
			this.disciplinasCache = disciplinasCache;
		}

		@Override
		public String getOrderByField() {
			// Sorting uses the discipline description reached through the mapping's tableDiscip
			// association.
			return Mappings.FK().tableDiscip().DESCDISCIP();
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			String result = "";

			Mappings mapping = (Mappings) record;
			// The discipline name lookup is keyed by the Long discipline code, matching how
			// addMapping fills disciplinasCache.
			String disciplinaName = disciplinasCache.get(mapping.getTableDiscip().getCodeDiscip());

			// For example, if discipline 100 is cached as "Math", course 10 as "Eng", plan "10,2"
			// as "P2" and branch "10,2,0" as "R0", and the class is "T1", the label is "Math (100)
			// - Eng/P2/R0 - T1". An uncached discipline shows "???" without its code.
			result += (disciplinaName == null ? "???" : disciplinaName + " (" + mapping.getTableDiscip().getCodeDiscip() + ")");
			// The course part appears whenever a course code is set; plan or branch entries
			// missing from the caches are concatenated as "null".
			result += (mapping.getCodeCurso() == null ? "" : " - " + cursosCache.get(mapping.getCodeCurso().toString()) + "/" + planosCache.get(mapping.getCodeCurso() + "," + mapping.getCodePlano()) + "/" + ramosCache.get(mapping.getCodeCurso() + "," + mapping.getCodePlano() + "," + mapping.getCodeRamo()));
			result += (mapping.getCodeTurma() == null ? "" : " - " + mapping.getCodeTurma());
			return result;
		}

	}
}
