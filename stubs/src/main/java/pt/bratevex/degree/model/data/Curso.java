/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.model.data): persistent bean of DEGREE.CURSO, on the data layer's data sets (a course of an institution) */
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

public class Curso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Curso> {

	private static final long serialVersionUID = 1L;

	public static String SESSION_FACTORY_NAME = "degree";

	public static class Fields {
		public final static String ID = "id";
		public final static String CODIGOREMOTO = "codigoRemoto";
		public final static String DESCRICAO = "descricao";

		public static List<String> values(){
			ArrayList<String> values = new ArrayList<String>();
			values.add(ID);
			values.add(CODIGOREMOTO);
			values.add(DESCRICAO);
			return values;
		}
	}

	public static CursoFieldAttributes FieldAttributes = new CursoFieldAttributes();

	public CursoFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	public class Relations extends AbstractRelations {

		public Relations(String path) {
			super(Curso.this, path);
		}

		public Instituicao.Relations instituicao() {
			Instituicao c = new Instituicao();
			return c.new Relations(buildPath("instituicao"));
		}

		public String ID() {
			return buildPath(Fields.ID);
		}

		public String CODIGOREMOTO() {
			return buildPath(Fields.CODIGOREMOTO);
		}

		public String DESCRICAO() {
			return buildPath(Fields.DESCRICAO);
		}

	}

	public static Relations FK() {
		return dummyObj.new Relations(null);
	}

	public IDataSet<Curso> getDataSet() {
		return getDataSetInstance();
	}

	public static IDataSet<Curso> getDataSetInstance() {
		return new HibernateDataSet<Curso>(Curso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

	private static Curso dummyObj = new Curso();

	private Long id;
	private String codigoRemoto;
	private String descricao;
	private Instituicao instituicao;

	private static List<String> pkFieldList;

	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) return id;
		if (Fields.CODIGOREMOTO.equalsIgnoreCase(attributeName)) return codigoRemoto;
		if (Fields.DESCRICAO.equalsIgnoreCase(attributeName)) return descricao;
		if ("instituicao".equalsIgnoreCase(attributeName)) return instituicao;
		return null;
	}

	public void setAttribute(String attributeName, Object attributeValue) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) id = (Long) attributeValue;
		if (Fields.CODIGOREMOTO.equalsIgnoreCase(attributeName)) codigoRemoto = (String) attributeValue;
		if (Fields.DESCRICAO.equalsIgnoreCase(attributeName)) descricao = (String) attributeValue;
		if ("instituicao".equalsIgnoreCase(attributeName)) instituicao = (Instituicao) attributeValue;
	}

	public synchronized static List<String> getPKFieldList(){
		if (Curso.pkFieldList == null){
			Curso.pkFieldList = new ArrayList<String>();
			Curso.pkFieldList.add(Fields.ID);
		}
		return Curso.pkFieldList;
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
		return CursoFieldAttributes.getDescriptionField();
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

	public Curso() {
		// Empty Constructor
	}

	public Long getId() {
		return this.id;
	}

	public Curso setId(Long id) {
		this.id = id;
		return this;
	}

	public String getCodigoRemoto() {
		return this.codigoRemoto;
	}

	public Curso setCodigoRemoto(String codigoRemoto) {
		this.codigoRemoto = codigoRemoto;
		return this;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public Curso setDescricao(String descricao) {
		this.descricao = descricao;
		return this;
	}

	public Instituicao getInstituicao() {
		return this.instituicao;
	}

	public Curso setInstituicao(Instituicao instituicao) {
		this.instituicao = instituicao;
		return this;
	}

	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		str.append(Fields.ID).append("='").append(getId()).append("' ");
		str.append(Fields.CODIGOREMOTO).append("='").append(getCodigoRemoto()).append("' ");
		str.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
		str.append("]");
		return str.toString();
	}

	public void setAttributeFromString(String attributeName, String value) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) this.id = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.CODIGOREMOTO.equalsIgnoreCase(attributeName)) this.codigoRemoto = value;
		if (Fields.DESCRICAO.equalsIgnoreCase(attributeName)) this.descricao = value;
	}

	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	public static Curso getInstanceForSession(Session session, Long id) {
		if (id==null) return null;
		return (Curso) session.get(Curso.class, id);
	}

	public static Curso getInstance(Long id) {
		if (id==null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean activeTrans = session.getTransaction().isActive();
		if (!activeTrans) session.beginTransaction();
		Curso obj = (Curso) session.get(Curso.class, id);
		if (!activeTrans) session.getTransaction().commit();
		return obj;
	}

}
