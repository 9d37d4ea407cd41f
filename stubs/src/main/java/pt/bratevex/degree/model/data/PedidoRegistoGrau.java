/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.model.data): persistent bean of DEGREE.PEDIDO_REGISTO_GRAU, on the data layer's data sets (a degree registration request, with its state and the ids of the document requests joined to it, comma separated) */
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

public class PedidoRegistoGrau extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PedidoRegistoGrau> {

	private static final long serialVersionUID = 1L;

	public static String SESSION_FACTORY_NAME = "degree";

	public static class Fields {
		public final static String ID = "id";
		public final static String PEDIDOSDOCUMENTOSIDS = "pedidosDocumentosIds";

		public static List<String> values(){
			ArrayList<String> values = new ArrayList<String>();
			values.add(ID);
			values.add(PEDIDOSDOCUMENTOSIDS);
			return values;
		}
	}

	public static PedidoRegistoGrauFieldAttributes FieldAttributes = new PedidoRegistoGrauFieldAttributes();

	public PedidoRegistoGrauFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	public class Relations extends AbstractRelations {

		public Relations(String path) {
			super(PedidoRegistoGrau.this, path);
		}

		public Graduacao.Relations graduacao() {
			Graduacao c = new Graduacao();
			return c.new Relations(buildPath("graduacao"));
		}

		public TableEstadoRegistoGrau.Relations tableEstadoRegistoGrau() {
			TableEstadoRegistoGrau c = new TableEstadoRegistoGrau();
			return c.new Relations(buildPath("tableEstadoRegistoGrau"));
		}

		public String ID() {
			return buildPath(Fields.ID);
		}

		public String PEDIDOSDOCUMENTOSIDS() {
			return buildPath(Fields.PEDIDOSDOCUMENTOSIDS);
		}

	}

	public static Relations FK() {
		return dummyObj.new Relations(null);
	}

	public IDataSet<PedidoRegistoGrau> getDataSet() {
		return getDataSetInstance();
	}

	public static IDataSet<PedidoRegistoGrau> getDataSetInstance() {
		return new HibernateDataSet<PedidoRegistoGrau>(PedidoRegistoGrau.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

	private static PedidoRegistoGrau dummyObj = new PedidoRegistoGrau();

	private Long id;
	private String pedidosDocumentosIds;
	private Graduacao graduacao;
	private TableEstadoRegistoGrau tableEstadoRegistoGrau;

	private static List<String> pkFieldList;

	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) return id;
		if (Fields.PEDIDOSDOCUMENTOSIDS.equalsIgnoreCase(attributeName)) return pedidosDocumentosIds;
		if ("graduacao".equalsIgnoreCase(attributeName)) return graduacao;
		if ("tableEstadoRegistoGrau".equalsIgnoreCase(attributeName)) return tableEstadoRegistoGrau;
		return null;
	}

	public void setAttribute(String attributeName, Object attributeValue) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) id = (Long) attributeValue;
		if (Fields.PEDIDOSDOCUMENTOSIDS.equalsIgnoreCase(attributeName)) pedidosDocumentosIds = (String) attributeValue;
		if ("graduacao".equalsIgnoreCase(attributeName)) graduacao = (Graduacao) attributeValue;
		if ("tableEstadoRegistoGrau".equalsIgnoreCase(attributeName)) tableEstadoRegistoGrau = (TableEstadoRegistoGrau) attributeValue;
	}

	public synchronized static List<String> getPKFieldList(){
		if (PedidoRegistoGrau.pkFieldList == null){
			PedidoRegistoGrau.pkFieldList = new ArrayList<String>();
			PedidoRegistoGrau.pkFieldList.add(Fields.ID);
		}
		return PedidoRegistoGrau.pkFieldList;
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
		return PedidoRegistoGrauFieldAttributes.getDescriptionField();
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

	public PedidoRegistoGrau() {
		// Empty Constructor
	}

	public Long getId() {
		return this.id;
	}

	public PedidoRegistoGrau setId(Long id) {
		this.id = id;
		return this;
	}

	public String getPedidosDocumentosIds() {
		return this.pedidosDocumentosIds;
	}

	public PedidoRegistoGrau setPedidosDocumentosIds(String pedidosDocumentosIds) {
		this.pedidosDocumentosIds = pedidosDocumentosIds;
		return this;
	}

	public Graduacao getGraduacao() {
		return this.graduacao;
	}

	public PedidoRegistoGrau setGraduacao(Graduacao graduacao) {
		this.graduacao = graduacao;
		return this;
	}

	public TableEstadoRegistoGrau getTableEstadoRegistoGrau() {
		return this.tableEstadoRegistoGrau;
	}

	public PedidoRegistoGrau setTableEstadoRegistoGrau(TableEstadoRegistoGrau tableEstadoRegistoGrau) {
		this.tableEstadoRegistoGrau = tableEstadoRegistoGrau;
		return this;
	}

	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		str.append(Fields.ID).append("='").append(getId()).append("' ");
		str.append(Fields.PEDIDOSDOCUMENTOSIDS).append("='").append(getPedidosDocumentosIds()).append("' ");
		str.append("]");
		return str.toString();
	}

	public void setAttributeFromString(String attributeName, String value) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) this.id = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.PEDIDOSDOCUMENTOSIDS.equalsIgnoreCase(attributeName)) this.pedidosDocumentosIds = value;
	}

	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	public static PedidoRegistoGrau getInstanceForSession(Session session, Long id) {
		if (id==null) return null;
		return (PedidoRegistoGrau) session.get(PedidoRegistoGrau.class, id);
	}

	public static PedidoRegistoGrau getInstance(Long id) {
		if (id==null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean activeTrans = session.getTransaction().isActive();
		if (!activeTrans) session.beginTransaction();
		PedidoRegistoGrau obj = (PedidoRegistoGrau) session.get(PedidoRegistoGrau.class, id);
		if (!activeTrans) session.getTransaction().commit();
		return obj;
	}

}
