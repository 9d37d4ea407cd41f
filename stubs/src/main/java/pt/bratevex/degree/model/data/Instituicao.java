/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.model.data): persistent bean of DEGREE.INSTITUICAO, on the data layer's data sets (an institution, with its code in the academic system and the academic integrator that serves it) */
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

public class Instituicao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Instituicao> {

	private static final long serialVersionUID = 1L;

	public static String SESSION_FACTORY_NAME = "degree";

	public static class Fields {
		public final static String ID = "id";
		public final static String ABREVIATURA = "abreviatura";
		public final static String CODIGOREMOTO = "codigoRemoto";
		public final static String DESCRICAO = "descricao";
		public final static String IDINTEGRADORACADEMICO = "idIntegradorAcademico";

		public static List<String> values(){
			ArrayList<String> values = new ArrayList<String>();
			values.add(ID);
			values.add(ABREVIATURA);
			values.add(CODIGOREMOTO);
			values.add(DESCRICAO);
			values.add(IDINTEGRADORACADEMICO);
			return values;
		}
	}

	public static InstituicaoFieldAttributes FieldAttributes = new InstituicaoFieldAttributes();

	public InstituicaoFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	public class Relations extends AbstractRelations {

		public Relations(String path) {
			super(Instituicao.this, path);
		}

		public String ID() {
			return buildPath(Fields.ID);
		}

		public String ABREVIATURA() {
			return buildPath(Fields.ABREVIATURA);
		}

		public String CODIGOREMOTO() {
			return buildPath(Fields.CODIGOREMOTO);
		}

		public String DESCRICAO() {
			return buildPath(Fields.DESCRICAO);
		}

		public String IDINTEGRADORACADEMICO() {
			return buildPath(Fields.IDINTEGRADORACADEMICO);
		}

	}

	public static Relations FK() {
		return dummyObj.new Relations(null);
	}

	public IDataSet<Instituicao> getDataSet() {
		return getDataSetInstance();
	}

	public static IDataSet<Instituicao> getDataSetInstance() {
		return new HibernateDataSet<Instituicao>(Instituicao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

	private static Instituicao dummyObj = new Instituicao();

	private Long id;
	private String abreviatura;
	private String codigoRemoto;
	private String descricao;
	private String idIntegradorAcademico;

	private static List<String> pkFieldList;

	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) return id;
		if (Fields.ABREVIATURA.equalsIgnoreCase(attributeName)) return abreviatura;
		if (Fields.CODIGOREMOTO.equalsIgnoreCase(attributeName)) return codigoRemoto;
		if (Fields.DESCRICAO.equalsIgnoreCase(attributeName)) return descricao;
		if (Fields.IDINTEGRADORACADEMICO.equalsIgnoreCase(attributeName)) return idIntegradorAcademico;
		return null;
	}

	public void setAttribute(String attributeName, Object attributeValue) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) id = (Long) attributeValue;
		if (Fields.ABREVIATURA.equalsIgnoreCase(attributeName)) abreviatura = (String) attributeValue;
		if (Fields.CODIGOREMOTO.equalsIgnoreCase(attributeName)) codigoRemoto = (String) attributeValue;
		if (Fields.DESCRICAO.equalsIgnoreCase(attributeName)) descricao = (String) attributeValue;
		if (Fields.IDINTEGRADORACADEMICO.equalsIgnoreCase(attributeName)) idIntegradorAcademico = (String) attributeValue;
	}

	public synchronized static List<String> getPKFieldList(){
		if (Instituicao.pkFieldList == null){
			Instituicao.pkFieldList = new ArrayList<String>();
			Instituicao.pkFieldList.add(Fields.ID);
		}
		return Instituicao.pkFieldList;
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
		return InstituicaoFieldAttributes.getDescriptionField();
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

	public Instituicao() {
		// Empty Constructor
	}

	public Long getId() {
		return this.id;
	}

	public Instituicao setId(Long id) {
		this.id = id;
		return this;
	}

	public String getAbreviatura() {
		return this.abreviatura;
	}

	public Instituicao setAbreviatura(String abreviatura) {
		this.abreviatura = abreviatura;
		return this;
	}

	public String getCodigoRemoto() {
		return this.codigoRemoto;
	}

	public Instituicao setCodigoRemoto(String codigoRemoto) {
		this.codigoRemoto = codigoRemoto;
		return this;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public Instituicao setDescricao(String descricao) {
		this.descricao = descricao;
		return this;
	}

	public String getIdIntegradorAcademico() {
		return this.idIntegradorAcademico;
	}

	public Instituicao setIdIntegradorAcademico(String idIntegradorAcademico) {
		this.idIntegradorAcademico = idIntegradorAcademico;
		return this;
	}

	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		str.append(Fields.ID).append("='").append(getId()).append("' ");
		str.append(Fields.ABREVIATURA).append("='").append(getAbreviatura()).append("' ");
		str.append(Fields.CODIGOREMOTO).append("='").append(getCodigoRemoto()).append("' ");
		str.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
		str.append(Fields.IDINTEGRADORACADEMICO).append("='").append(getIdIntegradorAcademico()).append("' ");
		str.append("]");
		return str.toString();
	}

	public void setAttributeFromString(String attributeName, String value) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) this.id = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.ABREVIATURA.equalsIgnoreCase(attributeName)) this.abreviatura = value;
		if (Fields.CODIGOREMOTO.equalsIgnoreCase(attributeName)) this.codigoRemoto = value;
		if (Fields.DESCRICAO.equalsIgnoreCase(attributeName)) this.descricao = value;
		if (Fields.IDINTEGRADORACADEMICO.equalsIgnoreCase(attributeName)) this.idIntegradorAcademico = value;
	}

	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	public static Instituicao getInstanceForSession(Session session, Long id) {
		if (id==null) return null;
		return (Instituicao) session.get(Instituicao.class, id);
	}

	public static Instituicao getInstance(Long id) {
		if (id==null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean activeTrans = session.getTransaction().isActive();
		if (!activeTrans) session.beginTransaction();
		Instituicao obj = (Instituicao) session.get(Instituicao.class, id);
		if (!activeTrans) session.getTransaction().commit();
		return obj;
	}

}
