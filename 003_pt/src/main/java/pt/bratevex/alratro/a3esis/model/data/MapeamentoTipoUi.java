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
 * Bean to support the table T_MAPEAMENTO_TIPO_UI
 * 
 */
public class MapeamentoTipoUi extends
		AbstractBeanRelationsAttributes implements Serializable,
		IBeanAttributesDataSet<MapeamentoTipoUi> {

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
		 * codeTipoUi
		 */
		public static final String	CODETIPOUI	= "codeTipoUi";

		/**
		 * idTipoA3es
		 */
		public static final String	IDTIPOA3ES	= "idTipoA3es";

		/**
		 * 
		 * @return List of String containing all fields in the object
		 */
		public static List<String> values() {
			ArrayList<String> fields = new ArrayList<String>();
			fields.add(CODETIPOUI);
			fields.add(IDTIPOA3ES);
			return fields;
		}
	}

	/**
	 * Field Attributes.
	 */
	public static MapeamentoTipoUiFieldAttributes	FieldAttributes	= new MapeamentoTipoUiFieldAttributes();

	/**
	 * Getter for the field attributes
	 * 
	 * @return the field attributes
	 */
	public MapeamentoTipoUiFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	/**
	 * Class that builds the attribute paths for this table.
	 */
	public class Relations extends AbstractRelations {

		public Relations(String currentPath) {
			super(MapeamentoTipoUi.this, currentPath);
		}

		public String CODETIPOUI() {

			return buildPath(Fields.CODETIPOUI);
		}

		public String IDTIPOA3ES() {

			return buildPath(Fields.IDTIPOA3ES);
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

	private static MapeamentoTipoUi	dummyObj	= new MapeamentoTipoUi();

	/**
	 * The dataset for this object
	 * 
	 * @return the dataset
	 */
	public IDataSet<MapeamentoTipoUi> getDataSet() {

		return getDataSetInstance();
	}

	/**
	 * Static method to create the dataset
	 * 
	 * @return the dataset
	 */
	public static IDataSet<MapeamentoTipoUi> getDataSetInstance() {

		// A new dataset is built on every call; the key list passed is "codeTipoUi", the only
		// primary key field.
		return new HibernateDataSet(MapeamentoTipoUi.class,
				HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME),
				getPKFieldListAsString(), FieldAttributes);
	}

	protected Object getAttributeNoGraphNavigation(String attributeName) {

		// Attribute names match case-insensitively; an unknown name yields null rather than an
		// error.
		if (Fields.CODETIPOUI.equalsIgnoreCase(attributeName)) {

			return codeTipoUi;
		}

		if (Fields.IDTIPOA3ES.equalsIgnoreCase(attributeName)) {

			return idTipoA3es;
		}

		return null;
	}

	public void setAttribute(String attributeName, Object attributeValue) {

		// The value is cast to Long without conversion, so a String or Integer throws
		// ClassCastException; unknown names are ignored.
		if (Fields.CODETIPOUI.equalsIgnoreCase(attributeName)) {

			this.codeTipoUi = (Long) attributeValue;

		}

		if (Fields.IDTIPOA3ES.equalsIgnoreCase(attributeName)) {

			this.idTipoA3es = (Long) attributeValue;

		}

	}

	private static List<String>	pkFieldList;

	/**
	 * 
	 * @return a list containing the pk field(s)
	 */
	public static synchronized List<String> getPKFieldList() {

		// Built lazily under the class lock; holding only codeTipoUi keeps the key single-field,
		// so isCompositePK() returns false.
		if (pkFieldList == null) {
			pkFieldList = new ArrayList<String>();
			pkFieldList.add(Fields.CODETIPOUI);
		}

		return pkFieldList;
	}

	/**
	 * 
	 * @return a comma separated list of this bean's primary key fields
	 */
	public static String getPKFieldListAsString() {

		// Joins key names with commas and no spaces; with one key field the result is just
		// "codeTipoUi".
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

		// A dotted name is treated as a path through related beans and handled by the base class.
		if (attributeName.contains("."))
			return getAttributeAsStringParseBeanPath(attributeName);

		Object value = getAttribute(attributeName);

		// Null values become the empty string and others are trimmed, so null and blank look the
		// same to callers.
		if (value == null) {
			return "";
		} else {
			return value.toString().trim();
		}
	}

	private Long	codeTipoUi;

	private Long	idTipoA3es;

	public MapeamentoTipoUi() {
	}

	public MapeamentoTipoUi(Long codeTipoUi) {
		this.codeTipoUi = codeTipoUi;

	}

	public MapeamentoTipoUi(Long codeTipoUi, Long idTipoA3es) {
		this.codeTipoUi = codeTipoUi;
		this.idTipoA3es = idTipoA3es;

	}

	public Long getCodeTipoUi() {
		return this.codeTipoUi;
	}

	public MapeamentoTipoUi setCodeTipoUi(Long codeTipoUi) {
		this.codeTipoUi = codeTipoUi;
		return this;
	}

	public Long getIdTipoA3es() {
		return this.idTipoA3es;
	}

	public MapeamentoTipoUi setIdTipoA3es(Long idTipoA3es) {
		this.idTipoA3es = idTipoA3es;
		return this;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@")
				.append(Integer.toHexString(hashCode())).append(" [");
		buffer.append(Fields.CODETIPOUI).append("='").append(getCodeTipoUi())
				.append("' ");
		buffer.append(Fields.IDTIPOA3ES).append("='").append(getIdTipoA3es())
				.append("' ");
		buffer.append("]");

		return buffer.toString();
	}

	/**
	 * Overloads rather than overrides Object.equals and compares toString(), which embeds the
	 * identity hash code, so distinct objects with equal fields compare unequal.
	 */
	public boolean equals(MapeamentoTipoUi other) {

		return this.toString().equals(other.toString());
	}

	/**
	 * Sets the attribute value based on the string that represents it.
	 * 
	 * @param attributeName
	 * @param attributeValue
	 */
	public void setAttributeFromString(String attributeName,
			String attributeValue) {

		if (Fields.CODETIPOUI.equalsIgnoreCase(attributeName)) {

			// Null and "" both clear the field; other text goes through Long.valueOf and throws
			// NumberFormatException if not a plain integer.
			this.codeTipoUi = ((attributeValue == null)
					|| "".equals(attributeValue) ? null : Long
					.valueOf(attributeValue));
		}

		if (Fields.IDTIPOA3ES.equalsIgnoreCase(attributeName)) {

			this.idTipoA3es = ((attributeValue == null)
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
	public static MapeamentoTipoUi getProxy(Session session, Long id) {

		if (id == null) {
			return null;
		} else {
			// Hibernate load returns an uninitialised proxy without checking the row exists; a
			// missing id fails only on first use.
			MapeamentoTipoUi instance = (MapeamentoTipoUi) session.load(
					MapeamentoTipoUi.class, id);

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
	public static MapeamentoTipoUi getProxy(Long id) {

		if (id == null) {
			return null;
		} else {
			Session session = HibernateUtil.getSessionFactory(
					SESSION_FACTORY_NAME).getCurrentSession();
			// A transaction is begun and committed here only if none is active, leaving a caller's
			// transaction untouched.
			boolean startedTransaction = !session.getTransaction().isActive();
			if (startedTransaction) {
				session.beginTransaction();
			}

			MapeamentoTipoUi instance = (MapeamentoTipoUi) session.load(
					MapeamentoTipoUi.class, id);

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
	public static MapeamentoTipoUi getInstanceForSession(Session session,
			Long id) {

		if (id == null) {
			return null;
		} else {

			// Hibernate get returns null when no row has this id.
			MapeamentoTipoUi instance = (MapeamentoTipoUi) session.get(
					MapeamentoTipoUi.class, id);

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
	public static MapeamentoTipoUi getInstance(Long id) {

		if (id == null) {
			return null;
		} else {
			Session session = HibernateUtil.getSessionFactory(
					SESSION_FACTORY_NAME).getCurrentSession();
			// Only a transaction started by this method is committed, so calling it inside an open
			// transaction is allowed.
			boolean startedTransaction = !session.getTransaction().isActive();
			if (startedTransaction) {
				session.beginTransaction();
			}

			MapeamentoTipoUi instance = (MapeamentoTipoUi) session.get(
					MapeamentoTipoUi.class, id);

			if (startedTransaction) {
				session.getTransaction().commit();
			}

			return instance;
		}

	}

}
