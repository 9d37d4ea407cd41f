package pt.bratevex.alratro.a3esis.model.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 * Bean to support the table T_MAPEAMENTO_TIPO_PERCURSO
 * 
 */
public class MapeamentoTipoPercurso extends
		AbstractBeanRelationsAttributes implements Serializable,
		IBeanAttributesDataSet<MapeamentoTipoPercurso> {

	/**
	 * Session factory name
	 */
	public static String														SESSION_FACTORY_NAME	= "a3esis";

	/**
	 * Class containing the field names. Values should be equal to those in
	 * the bean's attributes.
	 */
	public static class Fields {

		/**
		 * codeTipRamo
		 */
		public static final String	CODETIPRAMO	= "codeTipRamo";

		/**
		 * tipoPercurso
		 */
		public static final String	TIPOPERCURSO	= "tipoPercurso";

		/**
		 * 
		 * @return List of String containing all fields in the object
		 */
		public static List<String> values() {
			ArrayList<String> fields = new ArrayList<String>();
			fields.add(CODETIPRAMO);
			fields.add(TIPOPERCURSO);
			return fields;
		}
	}

	/**
	 * Field Attributes.
	 */
	public static MapeamentoTipoPercursoFieldAttributes	FieldAttributes	= new MapeamentoTipoPercursoFieldAttributes();

	/**
	 * Getter for the field attributes
	 * 
	 * @return the field attributes
	 */
	public MapeamentoTipoPercursoFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	/**
	 * Class that builds the attribute paths for this table.
	 */
	public class Relations extends AbstractRelations {

		public Relations(String currentPath) {
			super(MapeamentoTipoPercurso.this, currentPath);
		}

		public String CODETIPRAMO() {

			return buildPath(Fields.CODETIPRAMO);
		}

		public String TIPOPERCURSO() {

			return buildPath(Fields.TIPOPERCURSO);
		}
	}

	/**
	 * 
	 * @return the relations with no base path
	 */
	public static Relations FK() {
		// Returns relations rooted at the shared static instance, so paths built here start with
		// no prefix and do not depend on any loaded row.
		return dummyObj.new Relations(null);
	}

	/**
	 * Declared after FK() but initialised during class loading, so it exists before any static
	 * call to FK() can run.
	 */
	private static MapeamentoTipoPercurso	dummyObj	= new MapeamentoTipoPercurso();

	/**
	 * The dataset for this object
	 * 
	 * @return the dataset
	 */
	public IDataSet<MapeamentoTipoPercurso> getDataSet() {

		return getDataSetInstance();
	}

	/**
	 * Static method to create the dataset
	 * 
	 * @return the dataset
	 */
	public static IDataSet<MapeamentoTipoPercurso> getDataSetInstance() {

		// A new dataset is built on every call; the key list passed is the comma-joined string
		// from getPKFieldListAsString(), here just "codeTipRamo".
		return new HibernateDataSet(MapeamentoTipoPercurso.class,
				HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME),
				getPKFieldListAsString(), FieldAttributes);
	}

	protected Object getAttributeNoGraphNavigation(String attributeName) {

		// Attribute names match case-insensitively, so "CODETIPRAMO" and "codetipramo" both
		// resolve; an unknown name yields null rather than an error.
		if (Fields.CODETIPRAMO.equalsIgnoreCase(attributeName)) {

			return codeTipRamo;
		}

		if (Fields.TIPOPERCURSO.equalsIgnoreCase(attributeName)) {

			return tipoPercurso;
		}

		return null;
	}

	public void setAttribute(String attributeName, Object attributeValue) {

		// The value is cast to Long without conversion, so passing a String or Integer throws
		// ClassCastException; use setAttributeFromString for text input. Unknown names are
		// ignored.
		if (Fields.CODETIPRAMO.equalsIgnoreCase(attributeName)) {

			this.codeTipRamo = (Long) attributeValue;

		}

		if (Fields.TIPOPERCURSO.equalsIgnoreCase(attributeName)) {

			this.tipoPercurso = (Long) attributeValue;

		}

	}

	private static List<String>	pkFieldList;

	/**
	 * 
	 * @return a list containing the pk field(s)
	 */
	public static synchronized List<String> getPKFieldList() {

		// Built lazily under the class lock; the list holds only codeTipRamo, so the key is
		// single-field and isCompositePK() returns false.
		if (pkFieldList == null) {
			pkFieldList = new ArrayList<String>();
			pkFieldList.add(Fields.CODETIPRAMO);
		}

		return pkFieldList;
	}

	/**
	 * 
	 * @return a comma separated list of this bean's primary key fields
	 */
	public static String getPKFieldListAsString() {

		// Joins key names with commas and no spaces, e.g. ["a","b"] becomes "a,b"; with one key
		// field there is no separator.
		StringBuffer ff = new StringBuffer();
		for (int i = 0; i < getPKFieldList().size(); i++) {
			if (i != 0) {
				ff.append(",");
			}

			ff.append(getPKFieldList().get(i));
		}

		return ff.toString();

	}

	/**
	 * 
	 * @return the description field for this table - the field that best
	 *         describes this bean.
	 */
	public String getDescriptionField() {
		return FieldAttributes.getDescriptionField();
	}

	/**
	 * 
	 * @return a list containing the field(s) that make up the primary key
	 */
	public List<String> getPKFields() {
		return getPKFieldList();
	}

	/**
	 * 
	 * @return true if the PK is made up my more than one field on the table
	 */
	public boolean isCompositePK() {
		return getPKFieldList().size() > 1;
	}

	/**
	 * 
	 * @param attributeName
	 * @return the attribute as a string
	 */
	public String getAttributeAsString(String attributeName) {

		// A dotted name is treated as a path through related beans and handled by the base class
		// instead of the local fields.
		if (attributeName.contains("."))
			return getAttributeAsStringParseBeanPath(attributeName);

		Object value = getAttribute(attributeName);

		// Null values become the empty string, and other values are trimmed, so callers cannot
		// tell null from a blank value.
		if (value == null) {
			return "";
		} else {
			return value.toString().trim();
		}
	}

	private Long	codeTipRamo;

	private Long	tipoPercurso;

	public MapeamentoTipoPercurso() {
	}

	public MapeamentoTipoPercurso(Long codeTipRamo) {
		this.codeTipRamo = codeTipRamo;

	}

	public MapeamentoTipoPercurso(Long codeTipRamo, Long tipoPercurso) {
		this.codeTipRamo = codeTipRamo;
		this.tipoPercurso = tipoPercurso;

	}

	public Long getCodeTipRamo() {
		return this.codeTipRamo;
	}

	public MapeamentoTipoPercurso setCodeTipRamo(Long codeTipRamo) {
		this.codeTipRamo = codeTipRamo;
		return this;
	}

	public Long getTipoPercurso() {
		return this.tipoPercurso;
	}

	public MapeamentoTipoPercurso setTipoPercurso(Long tipoPercurso) {
		this.tipoPercurso = tipoPercurso;
		return this;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@")
				.append(Integer.toHexString(hashCode())).append(" [");
		buffer.append(Fields.CODETIPRAMO).append("='")
				.append(getCodeTipRamo()).append("' ");
		buffer.append(Fields.TIPOPERCURSO).append("='").append(getTipoPercurso())
				.append("' ");
		buffer.append("]");

		return buffer.toString();
	}

	/**
	 * This overloads rather than overrides Object.equals, and compares the field values, so two
	 * distinct objects with the same field values compare equal.
	 */
	public boolean equals(MapeamentoTipoPercurso other) {

		return String.valueOf(getCodeTipRamo()).equals(String.valueOf(other.getCodeTipRamo()))
				&& String.valueOf(getTipoPercurso()).equals(String.valueOf(other.getTipoPercurso()));
	}

	/**
	 * Sets the attribute value based on the string that represents it.
	 * 
	 * @param attributeName
	 * @param attributeValue
	 */
	public void setAttributeFromString(String attributeName,
			String attributeValue) {

		if (Fields.CODETIPRAMO.equalsIgnoreCase(attributeName)) {

			// Null and "" both clear the field; any other text goes through Long.valueOf, so " 5"
			// or "abc" throws NumberFormatException.
			this.codeTipRamo = ((attributeValue == null)
					|| "".equals(attributeValue) ? null : Long
					.valueOf(attributeValue));
		}

		if (Fields.TIPOPERCURSO.equalsIgnoreCase(attributeName)) {

			this.tipoPercurso = ((attributeValue == null)
					|| "".equals(attributeValue) ? null : Long
					.valueOf(attributeValue));
		}

	}

	/**
	 * Returns the hibernate session for this object
	 * 
	 * @return The current session
	 */
	public Session getSession() {

		// Uses the session bound to the current context for the "a3esis" factory; no transaction
		// is started here.
		return HibernateUtil
				.getSessionFactory(SESSION_FACTORY_NAME)
				.getCurrentSession();
	}

	/**
	 * Returns a proxy for this object
	 * 
	 * @param session
	 *            The session that should be used
	 * @param id
	 *            The object id
	 * @return The proxy
	 */
	public static MapeamentoTipoPercurso getProxy(Session session, Long id) {

		if (id == null) {
			return null;
		} else {
			// Hibernate load returns a proxy without checking the row exists, so a missing id
			// surfaces as an exception only when the proxy is first used.
			MapeamentoTipoPercurso instance = (MapeamentoTipoPercurso) session
					.load(MapeamentoTipoPercurso.class, id);

			return instance;
		}

	}

	/**
	 * Returns a proxy for this object
	 * 
	 * @param id
	 *            The object id
	 * @return The proxy
	 */
	public static MapeamentoTipoPercurso getProxy(Long id) {

		if (id == null) {
			return null;
		} else {
			Session session = HibernateUtil.getSessionFactory(
					SESSION_FACTORY_NAME).getCurrentSession();
			// A transaction is opened and committed here only when none is active, so a caller's
			// own transaction is left untouched.
			boolean startedTransaction = !session.getTransaction().isActive();
			if (startedTransaction) {
				session.beginTransaction();
			}

			MapeamentoTipoPercurso instance = (MapeamentoTipoPercurso) session
					.load(MapeamentoTipoPercurso.class, id);

			// After this commit the proxy may be uninitialised; touching its fields outside a
			// session can fail to load.
			if (startedTransaction) {
				session.getTransaction().commit();
			}

			return instance;
		}
	}

	/**
	 * Returns the bean instance for this object for a specific session
	 * 
	 * @param session
	 *            The session used to retrieve the object
	 * @param id
	 *            The object id
	 * @return The bean instance
	 */
	public static MapeamentoTipoPercurso getInstanceForSession(Session session,
			Long id) {

		if (id == null) {
			return null;
		} else {

			// Hibernate get hits the database or session cache and returns null when no row has
			// this id.
			MapeamentoTipoPercurso instance = (MapeamentoTipoPercurso) session
					.get(MapeamentoTipoPercurso.class, id);

			return instance;
		}

	}

	/**
	 * Returns the bean instance for this object.
	 * 
	 * @param id
	 *            The object id
	 * @return The bean instance
	 */
	public static MapeamentoTipoPercurso getInstance(Long id) {

		if (id == null) {
			return null;
		} else {
			Session session = HibernateUtil.getSessionFactory(
					SESSION_FACTORY_NAME).getCurrentSession();
			// Same rule as getProxy: only a transaction this method began is committed, so nesting
			// inside a caller's transaction is allowed.
			boolean startedTransaction = !session.getTransaction().isActive();
			if (startedTransaction) {
				session.beginTransaction();
			}

			MapeamentoTipoPercurso instance = (MapeamentoTipoPercurso) session
					.get(MapeamentoTipoPercurso.class, id);

			if (startedTransaction) {
				session.getTransaction().commit();
			}

			return instance;
		}

	}

}
