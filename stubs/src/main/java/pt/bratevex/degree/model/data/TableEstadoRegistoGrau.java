/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.model.data): persistent bean of DEGREE.T_ESTADO_REGISTO_GRAU, on the data layer's data sets (a state of a degree registration request) */
package pt.bratevex.degree.model.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

public class TableEstadoRegistoGrau extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableEstadoRegistoGrau> {

	private static final long serialVersionUID = 1L;

	public static String SESSION_FACTORY_NAME = "degree";

	public static class Fields {
		public final static String ID = "id";
		public final static String DESCRICAO = "descricao";

		public static List<String> values(){
			ArrayList<String> values = new ArrayList<String>();
			values.add(ID);
			values.add(DESCRICAO);
			return values;
		}
	}

	public static TableEstadoRegistoGrauFieldAttributes FieldAttributes = new TableEstadoRegistoGrauFieldAttributes();

	public TableEstadoRegistoGrauFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	public class Relations extends AbstractRelations {

		public Relations(String path) {
			super(TableEstadoRegistoGrau.this, path);
		}

		public String ID() {
			return buildPath(Fields.ID);
		}

		public String DESCRICAO() {
			return buildPath(Fields.DESCRICAO);
		}

	}

	public static Relations FK() {
		return dummyObj.new Relations(null);
	}

	public IDataSet<TableEstadoRegistoGrau> getDataSet() {
		return getDataSetInstance();
	}

	public static IDataSet<TableEstadoRegistoGrau> getDataSetInstance() {
		return new HibernateDataSet<TableEstadoRegistoGrau>(TableEstadoRegistoGrau.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

	private static TableEstadoRegistoGrau dummyObj = new TableEstadoRegistoGrau();

	private Long id;
	private String descricao;

	private static List<String> pkFieldList;

	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) return id;
		if (Fields.DESCRICAO.equalsIgnoreCase(attributeName)) return descricao;
		return null;
	}

	public void setAttribute(String attributeName, Object attributeValue) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) id = (Long) attributeValue;
		if (Fields.DESCRICAO.equalsIgnoreCase(attributeName)) descricao = (String) attributeValue;
	}

	public synchronized static List<String> getPKFieldList(){
		if (TableEstadoRegistoGrau.pkFieldList == null){
			TableEstadoRegistoGrau.pkFieldList = new ArrayList<String>();
			TableEstadoRegistoGrau.pkFieldList.add(Fields.ID);
		}
		return TableEstadoRegistoGrau.pkFieldList;
	}

	public static String getPKFieldListAsString(){
		StringBuffer sb = new StringBuffer();
		for (int i=0; i < getPKFieldList().size(); i++){
			if (i!=0) sb.append(",");
			sb.append(getPKFieldList().get(i));
		}
		return sb.toString();
	}

	public String getDescriptionField() {
		return TableEstadoRegistoGrauFieldAttributes.getDescriptionField();
	}

	public List<String> getPKFields() {
		return getPKFieldList();
	}

	public boolean isCompositePK() {
		return getPKFieldList().size()>1;
	}

	public String getAttributeAsString(String fieldName) {
		if (fieldName.contains(".")) return getAttributeAsStringParseBeanPath(fieldName);
		else {
			Object value = getAttribute(fieldName);
			if (value == null) return "";
			return value.toString().trim();
		}
	}

	public TableEstadoRegistoGrau() {
		// Empty Constructor
	}

	public Long getId() {
		return this.id;
	}

	public TableEstadoRegistoGrau setId(Long id) {
		this.id = id;
		return this;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public TableEstadoRegistoGrau setDescricao(String descricao) {
		this.descricao = descricao;
		return this;
	}

	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		str.append(Fields.ID).append("='").append(getId()).append("' ");
		str.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
		str.append("]");
		return str.toString();
	}

	public void setAttributeFromString(String attributeName, String value) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) this.id = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.DESCRICAO.equalsIgnoreCase(attributeName)) this.descricao = value;
	}

	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	public static TableEstadoRegistoGrau getInstanceForSession(Session session, Long id) {
		if (id==null) return null;
		return (TableEstadoRegistoGrau) session.get(TableEstadoRegistoGrau.class, id);
	}

	public static TableEstadoRegistoGrau getInstance(Long id) {
		if (id==null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean activeTrans = session.getTransaction().isActive();
		if (!activeTrans) session.beginTransaction();
		TableEstadoRegistoGrau obj = (TableEstadoRegistoGrau) session.get(TableEstadoRegistoGrau.class, id);
		if (!activeTrans) session.getTransaction().commit();
		return obj;
	}

}
