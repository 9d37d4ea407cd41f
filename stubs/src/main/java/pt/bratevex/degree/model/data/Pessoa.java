/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.model.data): persistent bean of DEGREE.PESSOA, on the data layer's data sets (a graduate of an institution, with the code in the academic system and the user account) */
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

public class Pessoa extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Pessoa> {

	private static final long serialVersionUID = 1L;

	public static String SESSION_FACTORY_NAME = "degree";

	public static class Fields {
		public final static String ID = "id";
		public final static String NOME = "nome";
		public final static String CODIGOREMOTO = "codigoRemoto";
		public final static String UTILIZADORID = "utilizadorId";

		public static List<String> values(){
			ArrayList<String> values = new ArrayList<String>();
			values.add(ID);
			values.add(NOME);
			values.add(CODIGOREMOTO);
			values.add(UTILIZADORID);
			return values;
		}
	}

	public static PessoaFieldAttributes FieldAttributes = new PessoaFieldAttributes();

	public PessoaFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	public class Relations extends AbstractRelations {

		public Relations(String path) {
			super(Pessoa.this, path);
		}

		public Instituicao.Relations instituicao() {
			Instituicao c = new Instituicao();
			return c.new Relations(buildPath("instituicao"));
		}

		public String ID() {
			return buildPath(Fields.ID);
		}

		public String NOME() {
			return buildPath(Fields.NOME);
		}

		public String CODIGOREMOTO() {
			return buildPath(Fields.CODIGOREMOTO);
		}

		public String UTILIZADORID() {
			return buildPath(Fields.UTILIZADORID);
		}

	}

	public static Relations FK() {
		return dummyObj.new Relations(null);
	}

	public IDataSet<Pessoa> getDataSet() {
		return getDataSetInstance();
	}

	public static IDataSet<Pessoa> getDataSetInstance() {
		return new HibernateDataSet<Pessoa>(Pessoa.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

	private static Pessoa dummyObj = new Pessoa();

	private Long id;
	private String nome;
	private String codigoRemoto;
	private String utilizadorId;
	private Instituicao instituicao;

	private static List<String> pkFieldList;

	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) return id;
		if (Fields.NOME.equalsIgnoreCase(attributeName)) return nome;
		if (Fields.CODIGOREMOTO.equalsIgnoreCase(attributeName)) return codigoRemoto;
		if (Fields.UTILIZADORID.equalsIgnoreCase(attributeName)) return utilizadorId;
		if ("instituicao".equalsIgnoreCase(attributeName)) return instituicao;
		return null;
	}

	public void setAttribute(String attributeName, Object attributeValue) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) id = (Long) attributeValue;
		if (Fields.NOME.equalsIgnoreCase(attributeName)) nome = (String) attributeValue;
		if (Fields.CODIGOREMOTO.equalsIgnoreCase(attributeName)) codigoRemoto = (String) attributeValue;
		if (Fields.UTILIZADORID.equalsIgnoreCase(attributeName)) utilizadorId = (String) attributeValue;
		if ("instituicao".equalsIgnoreCase(attributeName)) instituicao = (Instituicao) attributeValue;
	}

	public synchronized static List<String> getPKFieldList(){
		if (Pessoa.pkFieldList == null){
			Pessoa.pkFieldList = new ArrayList<String>();
			Pessoa.pkFieldList.add(Fields.ID);
		}
		return Pessoa.pkFieldList;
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
		return PessoaFieldAttributes.getDescriptionField();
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

	public Pessoa() {
		// Empty Constructor
	}

	public Long getId() {
		return this.id;
	}

	public Pessoa setId(Long id) {
		this.id = id;
		return this;
	}

	public String getNome() {
		return this.nome;
	}

	public Pessoa setNome(String nome) {
		this.nome = nome;
		return this;
	}

	public String getCodigoRemoto() {
		return this.codigoRemoto;
	}

	public Pessoa setCodigoRemoto(String codigoRemoto) {
		this.codigoRemoto = codigoRemoto;
		return this;
	}

	public String getUtilizadorId() {
		return this.utilizadorId;
	}

	public Pessoa setUtilizadorId(String utilizadorId) {
		this.utilizadorId = utilizadorId;
		return this;
	}

	public Instituicao getInstituicao() {
		return this.instituicao;
	}

	public Pessoa setInstituicao(Instituicao instituicao) {
		this.instituicao = instituicao;
		return this;
	}

	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		str.append(Fields.ID).append("='").append(getId()).append("' ");
		str.append(Fields.NOME).append("='").append(getNome()).append("' ");
		str.append(Fields.CODIGOREMOTO).append("='").append(getCodigoRemoto()).append("' ");
		str.append(Fields.UTILIZADORID).append("='").append(getUtilizadorId()).append("' ");
		str.append("]");
		return str.toString();
	}

	public void setAttributeFromString(String attributeName, String value) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) this.id = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.NOME.equalsIgnoreCase(attributeName)) this.nome = value;
		if (Fields.CODIGOREMOTO.equalsIgnoreCase(attributeName)) this.codigoRemoto = value;
		if (Fields.UTILIZADORID.equalsIgnoreCase(attributeName)) this.utilizadorId = value;
	}

	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	public static Pessoa getInstanceForSession(Session session, Long id) {
		if (id==null) return null;
		return (Pessoa) session.get(Pessoa.class, id);
	}

	public static Pessoa getInstance(Long id) {
		if (id==null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean activeTrans = session.getTransaction().isActive();
		if (!activeTrans) session.beginTransaction();
		Pessoa obj = (Pessoa) session.get(Pessoa.class, id);
		if (!activeTrans) session.getTransaction().commit();
		return obj;
	}

}
