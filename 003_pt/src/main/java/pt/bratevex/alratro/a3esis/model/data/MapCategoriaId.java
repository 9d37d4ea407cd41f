/*
 * Holds the two numeric codes that together identify a category-mapping row, and converts them to
 * and from text. getIdAsString joins them with ':' in Fields.values() order, and MapCategoria
 * parses that same form back by position, so the field order here fixes the text format. Value
 * equality and hashCode both use the two codes. The class also has the by-name accessors,
 * Relations paths and data-set methods of the other beans, with an empty key list of its own.
 */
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
 * Composite key of a row of A3ES_IS.T_MAP_CATEGORIA: the ALRATRO carreira and categoria codes.
 */
public class MapCategoriaId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MapCategoriaId> {

	public static String SESSION_FACTORY_NAME = "a3esis";

	/**
	 * Returns a new list on each call; this order is the ':' order of getIdAsString.
	 */
	public static class Fields {
		public final static String CODECARREIRA = "codeCarreira";
		public final static String CODECATEGORIA = "codeCategoria";

		public static List<String> values(){
			ArrayList<String> values = new ArrayList<String>();
			values.add(CODECARREIRA);
			values.add(CODECATEGORIA);
			return values;
		}

	}

	public static MapCategoriaIdFieldAttributes FieldAttributes = new MapCategoriaIdFieldAttributes();

	public MapCategoriaIdFieldAttributes getDefinitions()
	{
		return FieldAttributes;
	}

	/**
	 * MapCategoria.Relations.id() creates this with a path built from "id".
	 */
	public class Relations extends AbstractRelations {

		public Relations(String path) {
			super(MapCategoriaId.this, path);
		}

		public String CODECARREIRA() {
			return buildPath(Fields.CODECARREIRA);
		}

		public String CODECATEGORIA() {
			return buildPath(Fields.CODECATEGORIA);
		}
	}

	public static Relations FK() {
		return dummyObj.new Relations(null);	
	}

	public IDataSet<MapCategoriaId> getDataSet() {
		return getDataSetInstance();
	}

	/**
	 * The key argument is "" because getPKFieldList is empty.
	 */
	public static IDataSet<MapCategoriaId> getDataSetInstance() {
		return new HibernateDataSet(MapCategoriaId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

	private static MapCategoriaId dummyObj = new MapCategoriaId();

	private Long codeCarreira;
	private Long codeCategoria;

	private static List<String> pkFieldList;

	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if (Fields.CODECARREIRA.equalsIgnoreCase(attributeName)) return codeCarreira;
		if (Fields.CODECATEGORIA.equalsIgnoreCase(attributeName)) return codeCategoria;
		return null;
	}

	/**
	 * MapCategoria.setAttribute forwards the part after "id." here, so "id.CODECARREIRA" also sets
	 * codeCarreira; the value must be a Long or the cast throws.
	 */
	public void setAttribute(String attributeName, Object attributeValue) {
		if (Fields.CODECARREIRA.equalsIgnoreCase(attributeName)) codeCarreira = (Long) attributeValue;
		if (Fields.CODECATEGORIA.equalsIgnoreCase(attributeName)) codeCategoria = (Long) attributeValue;
	}

	/**
	 * A key class has no key of its own: the list stays empty.
	 */
	public synchronized static List<String> getPKFieldList(){
		if (MapCategoriaId.pkFieldList == null){
			MapCategoriaId.pkFieldList = new ArrayList<String>();
		}
		return MapCategoriaId.pkFieldList;
	}

	/**
	 * With the empty key list the loop never runs and "" is returned.
	 */
	public static String getPKFieldListAsString(){
	   	StringBuffer sb = new StringBuffer();
	   	for (int i=0; i < getPKFieldList().size(); i++){
			if (i!=0) sb.append(",");
   			sb.append(getPKFieldList().get(i));
	   	}
	   	return sb.toString();
	}

	public String getDescriptionField() {
		return MapCategoriaIdFieldAttributes.getDescriptionField();
	}

	public List<String> getPKFields() {
		return getPKFieldList();
	}

	/**
	 * False while the key list stays empty.
	 */
	public boolean isCompositePK() {
		return getPKFieldList().size()>1;
	}

	/**
	 * A plain name gives the trimmed text of the code, or "" when it is null; getIdAsString builds
	 * on this.
	 */
	public String getAttributeAsString(String fieldName) {
		if (fieldName.contains(".")) return getAttributeAsStringParseBeanPath(fieldName);
		else {
			Object value = getAttribute(fieldName);
			if (value == null) return "";
			return value.toString().trim();
		}
	}

	public MapCategoriaId() {
		// Empty Constructor
	}

	public MapCategoriaId(Long codeCarreira, Long codeCategoria) {
		this.codeCarreira = codeCarreira;
		this.codeCategoria = codeCategoria;
	}

	public Long getCodeCarreira() {
		return this.codeCarreira;
	}

	public MapCategoriaId setCodeCarreira(Long codeCarreira) {
		this.codeCarreira = codeCarreira;
		return this;
	}

	public Long getCodeCategoria() {
		return this.codeCategoria;
	}

	public MapCategoriaId setCodeCategoria(Long codeCategoria) {
		this.codeCategoria = codeCategoria;
		return this;
	}

	/**
	 * The fields joined with ':' in Fields.values() order, e.g. carreira 3 and categoria 12 give "3:12".
	 */
	public String getIdAsString() {
		StringBuffer idStr = new StringBuffer();
		for (String field: Fields.values()) {
			// The separator depends on what has been written so far, not on position. A null
			// carreira adds "" and no ':' follows it, so null carreira with categoria 12 gives
			// "12", carreira 3 with null categoria gives "3:", and both null give "".
			if (idStr.length() > 0) idStr.append(':');
			idStr.append(getAttributeAsString(field));
		}
		return idStr.toString();
	}

	public String toString() {
		StringBuffer str = new StringBuffer();
		// The hash printed here comes from the field-based hashCode below, so equal codes print
		// the same text and equals(MapCategoriaId) matches on them.
		str.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		str.append(Fields.CODECARREIRA).append("='").append(getCodeCarreira()).append("' ");
		str.append(Fields.CODECATEGORIA).append("='").append(getCodeCategoria()).append("' ");
		str.append("]");		
		return str.toString();
	}

	/**
	 * An overload of equals, chosen only when the argument's static type is MapCategoriaId; a null
	 * otherObj throws NullPointerException.
	 */
	public boolean equals(MapCategoriaId otherObj) {
		return this.toString().equals(otherObj.toString());
	}

	/**
	 * Field-by-field, null-safe: Hibernate compares keys with this.
	 */
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof MapCategoriaId)) return false;
		MapCategoriaId castOther = (MapCategoriaId) other;
		return java.util.Objects.equals(getCodeCarreira(), castOther.getCodeCarreira())
			&& java.util.Objects.equals(getCodeCategoria(), castOther.getCodeCategoria());
	}

	/**
	 * Uses the same two fields as equals(Object), so equal keys hash alike; a null adds 0.
	 * Carreira 3 and categoria 12 give 37*17+3=632, then 37*632+12=23396.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + (getCodeCarreira() == null ? 0 : getCodeCarreira().hashCode());
		result = 37 * result + (getCodeCategoria() == null ? 0 : getCodeCategoria().hashCode());
		return result;
	}

	public void setAttributeFromString(String attributeName, String value) {
		// Null or "" clears the code; any other non-numeric text throws NumberFormatException from
		// Long.valueOf.
		if (Fields.CODECARREIRA.equalsIgnoreCase(attributeName)) this.codeCarreira = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.CODECATEGORIA.equalsIgnoreCase(attributeName)) this.codeCategoria = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
	}

	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

}
