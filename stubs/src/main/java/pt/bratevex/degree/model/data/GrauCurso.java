/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.model.data): persistent bean of DEGREE.GRAU_CURSO, on the data layer's data sets (a degree a course confers, with its cycle) */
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

public class GrauCurso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<GrauCurso> {

	private static final long serialVersionUID = 1L;

	public static String SESSION_FACTORY_NAME = "degree";

	public static class Fields {
		public final static String ID = "id";
		public final static String CICLO = "ciclo";
		public final static String DESCRICAO = "descricao";

		public static List<String> values(){
			ArrayList<String> values = new ArrayList<String>();
			values.add(ID);
			values.add(CICLO);
			values.add(DESCRICAO);
			return values;
		}
	}

	public static GrauCursoFieldAttributes FieldAttributes = new GrauCursoFieldAttributes();

	public GrauCursoFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	public class Relations extends AbstractRelations {

		public Relations(String path) {
			super(GrauCurso.this, path);
		}

		public Curso.Relations curso() {
			Curso c = new Curso();
			return c.new Relations(buildPath("curso"));
		}

		public String ID() {
			return buildPath(Fields.ID);
		}

		public String CICLO() {
			return buildPath(Fields.CICLO);
		}

		public String DESCRICAO() {
			return buildPath(Fields.DESCRICAO);
		}

	}

	public static Relations FK() {
		return dummyObj.new Relations(null);
	}

	public IDataSet<GrauCurso> getDataSet() {
		return getDataSetInstance();
	}

	public static IDataSet<GrauCurso> getDataSetInstance() {
		return new HibernateDataSet<GrauCurso>(GrauCurso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

	private static GrauCurso dummyObj = new GrauCurso();

	private Long id;
	private Long ciclo;
	private String descricao;
	private Curso curso;

	private static List<String> pkFieldList;

	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) return id;
		if (Fields.CICLO.equalsIgnoreCase(attributeName)) return ciclo;
		if (Fields.DESCRICAO.equalsIgnoreCase(attributeName)) return descricao;
		if ("curso".equalsIgnoreCase(attributeName)) return curso;
		return null;
	}

	public void setAttribute(String attributeName, Object attributeValue) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) id = (Long) attributeValue;
		if (Fields.CICLO.equalsIgnoreCase(attributeName)) ciclo = (Long) attributeValue;
		if (Fields.DESCRICAO.equalsIgnoreCase(attributeName)) descricao = (String) attributeValue;
		if ("curso".equalsIgnoreCase(attributeName)) curso = (Curso) attributeValue;
	}

	public synchronized static List<String> getPKFieldList(){
		if (GrauCurso.pkFieldList == null){
			GrauCurso.pkFieldList = new ArrayList<String>();
			GrauCurso.pkFieldList.add(Fields.ID);
		}
		return GrauCurso.pkFieldList;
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
		return GrauCursoFieldAttributes.getDescriptionField();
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

	public GrauCurso() {
		// Empty Constructor
	}

	public Long getId() {
		return this.id;
	}

	public GrauCurso setId(Long id) {
		this.id = id;
		return this;
	}

	public Long getCiclo() {
		return this.ciclo;
	}

	public GrauCurso setCiclo(Long ciclo) {
		this.ciclo = ciclo;
		return this;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public GrauCurso setDescricao(String descricao) {
		this.descricao = descricao;
		return this;
	}

	public Curso getCurso() {
		return this.curso;
	}

	public GrauCurso setCurso(Curso curso) {
		this.curso = curso;
		return this;
	}

	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		str.append(Fields.ID).append("='").append(getId()).append("' ");
		str.append(Fields.CICLO).append("='").append(getCiclo()).append("' ");
		str.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
		str.append("]");
		return str.toString();
	}

	public void setAttributeFromString(String attributeName, String value) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) this.id = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.CICLO.equalsIgnoreCase(attributeName)) this.ciclo = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.DESCRICAO.equalsIgnoreCase(attributeName)) this.descricao = value;
	}

	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	public static GrauCurso getInstanceForSession(Session session, Long id) {
		if (id==null) return null;
		return (GrauCurso) session.get(GrauCurso.class, id);
	}

	public static GrauCurso getInstance(Long id) {
		if (id==null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean activeTrans = session.getTransaction().isActive();
		if (!activeTrans) session.beginTransaction();
		GrauCurso obj = (GrauCurso) session.get(GrauCurso.class, id);
		if (!activeTrans) session.getTransaction().commit();
		return obj;
	}

}
