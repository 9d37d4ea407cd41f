/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.model.data): persistent bean of DEGREE.GRADUACAO, on the data layer's data sets (a person's graduation in a course degree, with the student code) */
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

public class Graduacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Graduacao> {

	private static final long serialVersionUID = 1L;

	public static String SESSION_FACTORY_NAME = "degree";

	public static class Fields {
		public final static String ID = "id";
		public final static String CODIGOESTUDANTE = "codigoEstudante";

		public static List<String> values(){
			ArrayList<String> values = new ArrayList<String>();
			values.add(ID);
			values.add(CODIGOESTUDANTE);
			return values;
		}
	}

	public static GraduacaoFieldAttributes FieldAttributes = new GraduacaoFieldAttributes();

	public GraduacaoFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	public class Relations extends AbstractRelations {

		public Relations(String path) {
			super(Graduacao.this, path);
		}

		public Pessoa.Relations pessoa() {
			Pessoa c = new Pessoa();
			return c.new Relations(buildPath("pessoa"));
		}

		public GrauCurso.Relations grauCurso() {
			GrauCurso c = new GrauCurso();
			return c.new Relations(buildPath("grauCurso"));
		}

		public String ID() {
			return buildPath(Fields.ID);
		}

		public String CODIGOESTUDANTE() {
			return buildPath(Fields.CODIGOESTUDANTE);
		}

	}

	public static Relations FK() {
		return dummyObj.new Relations(null);
	}

	public IDataSet<Graduacao> getDataSet() {
		return getDataSetInstance();
	}

	public static IDataSet<Graduacao> getDataSetInstance() {
		return new HibernateDataSet<Graduacao>(Graduacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

	private static Graduacao dummyObj = new Graduacao();

	private Long id;
	private String codigoEstudante;
	private Pessoa pessoa;
	private GrauCurso grauCurso;

	private static List<String> pkFieldList;

	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) return id;
		if (Fields.CODIGOESTUDANTE.equalsIgnoreCase(attributeName)) return codigoEstudante;
		if ("pessoa".equalsIgnoreCase(attributeName)) return pessoa;
		if ("grauCurso".equalsIgnoreCase(attributeName)) return grauCurso;
		return null;
	}

	public void setAttribute(String attributeName, Object attributeValue) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) id = (Long) attributeValue;
		if (Fields.CODIGOESTUDANTE.equalsIgnoreCase(attributeName)) codigoEstudante = (String) attributeValue;
		if ("pessoa".equalsIgnoreCase(attributeName)) pessoa = (Pessoa) attributeValue;
		if ("grauCurso".equalsIgnoreCase(attributeName)) grauCurso = (GrauCurso) attributeValue;
	}

	public synchronized static List<String> getPKFieldList(){
		if (Graduacao.pkFieldList == null){
			Graduacao.pkFieldList = new ArrayList<String>();
			Graduacao.pkFieldList.add(Fields.ID);
		}
		return Graduacao.pkFieldList;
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
		return GraduacaoFieldAttributes.getDescriptionField();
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

	public Graduacao() {
		// Empty Constructor
	}

	public Long getId() {
		return this.id;
	}

	public Graduacao setId(Long id) {
		this.id = id;
		return this;
	}

	public String getCodigoEstudante() {
		return this.codigoEstudante;
	}

	public Graduacao setCodigoEstudante(String codigoEstudante) {
		this.codigoEstudante = codigoEstudante;
		return this;
	}

	public Pessoa getPessoa() {
		return this.pessoa;
	}

	public Graduacao setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
		return this;
	}

	public GrauCurso getGrauCurso() {
		return this.grauCurso;
	}

	public Graduacao setGrauCurso(GrauCurso grauCurso) {
		this.grauCurso = grauCurso;
		return this;
	}

	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		str.append(Fields.ID).append("='").append(getId()).append("' ");
		str.append(Fields.CODIGOESTUDANTE).append("='").append(getCodigoEstudante()).append("' ");
		str.append("]");
		return str.toString();
	}

	public void setAttributeFromString(String attributeName, String value) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) this.id = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.CODIGOESTUDANTE.equalsIgnoreCase(attributeName)) this.codigoEstudante = value;
	}

	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	public static Graduacao getInstanceForSession(Session session, Long id) {
		if (id==null) return null;
		return (Graduacao) session.get(Graduacao.class, id);
	}

	public static Graduacao getInstance(Long id) {
		if (id==null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean activeTrans = session.getTransaction().isActive();
		if (!activeTrans) session.beginTransaction();
		Graduacao obj = (Graduacao) session.get(Graduacao.class, id);
		if (!activeTrans) session.getTransaction().commit();
		return obj;
	}

}
