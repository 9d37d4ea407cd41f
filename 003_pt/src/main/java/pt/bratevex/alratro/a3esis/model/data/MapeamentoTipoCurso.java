/*
 * Models one row that pairs a grau code, which is the key, with an optional idTipoCursoA3es value,
 * and gives access to it both through plain getters and setters and through string-named
 * attributes. The Fields names drive the name-based accessors, while FieldAttributes and the
 * primary-key list feed the HibernateDataSet built by getDataSetInstance. The static getProxy and
 * getInstance lookups read rows either in a session the caller passes or in the current session of
 * the factory named by SESSION_FACTORY_NAME.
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

public class MapeamentoTipoCurso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MapeamentoTipoCurso> {

	/**
	 * Every session and data set in this class resolves its factory through this name, so changing
	 * it redirects all of them.
	 */
	public static String SESSION_FACTORY_NAME = "a3esis";
	
	/**
	 * These names are matched case-insensitively by the accessors below and must stay equal to the
	 * names given to the definitions in MapeamentoTipoCursoFieldAttributes.
	 */
	public static class Fields {
	
		public static final String CODEGRAU = "codeGrau";
		public static final String IDTIPOCURSOA3ES = "idTipoCursoA3es";
		
		/**
		 * A new list is built on each call, in declaration order.
		 */
		public static List<String> values() {
			ArrayList<String> fields = new ArrayList<String>();
			fields.add(Fields.CODEGRAU);
			fields.add(Fields.IDTIPOCURSOA3ES);
			return fields;
		} 
	
	}
	
	public static MapeamentoTipoCursoFieldAttributes FieldAttributes = new MapeamentoTipoCursoFieldAttributes();
	
	public MapeamentoTipoCursoFieldAttributes getDefinitions(){
		return FieldAttributes;
	}

	/**
	 * Relations is an inner class, so each instance needs an enclosing bean, and its methods turn
	 * a field name into a path through the inherited buildPath.
	 */
	public class Relations extends AbstractRelations {
		
		public Relations(String path){
			super(MapeamentoTipoCurso.this,path);
		}
	
		public String CODEGRAU(){
			return buildPath(MapeamentoTipoCurso.Fields.CODEGRAU);
		}
		public String IDTIPOCURSOA3ES(){
			return buildPath(MapeamentoTipoCurso.Fields.IDTIPOCURSOA3ES);
		}
	};
	
	private static MapeamentoTipoCurso dummyObj = new MapeamentoTipoCurso();
	
	/**
	 * The shared dummyObj only supplies the enclosing instance the inner class needs, and each
	 * call returns a new Relations with a null path.
	 */
	public static Relations FK(){
		return dummyObj.new Relations(null);
	}
	
	private Long codeGrau;
	private Long idTipoCursoA3es;

	
	public IDataSet<MapeamentoTipoCurso> getDataSet() {
		return MapeamentoTipoCurso.getDataSetInstance();
	}
		
	public static IDataSet<MapeamentoTipoCurso> getDataSetInstance() {
		return new HibernateDataSet(MapeamentoTipoCurso.class,HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME),MapeamentoTipoCurso.getPKFieldListAsString(),FieldAttributes);
	}
	
	/**
	 * Null is returned both for an unknown name and for a field that is null, so a caller cannot
	 * tell the two apart here.
	 */
	protected Object getAttributeNoGraphNavigation(String s) {
		if (MapeamentoTipoCurso.Fields.CODEGRAU.equalsIgnoreCase(s)){
			return codeGrau;
		}
		if (MapeamentoTipoCurso.Fields.IDTIPOCURSOA3ES.equalsIgnoreCase(s)){
			return idTipoCursoA3es;
		}
		return null;
	}

	/**
	 * Names that match neither constant are ignored. A non-Long value throws ClassCastException,
	 * and null clears the field.
	 */
	public void setAttribute(String attribute, Object value) {
	
		if (MapeamentoTipoCurso.Fields.CODEGRAU.equalsIgnoreCase(attribute)){
			codeGrau = (Long) value;
		}
	
	if (MapeamentoTipoCurso.Fields.IDTIPOCURSOA3ES.equalsIgnoreCase(attribute)){
			idTipoCursoA3es = (Long) value;
		}
	
	}

	private static List<String> pkFieldList;
	
	/**
	 * The list is built once under the class lock and then shared. It holds only codeGrau, so
	 * isCompositePK returns false.
	 */
	public static synchronized List<String> getPKFieldList() {
		if (pkFieldList == null)
		{
			pkFieldList = new ArrayList<>();
	
			pkFieldList.add(Fields.CODEGRAU);
		}
		return pkFieldList;
	}
	
	/**
	 * Key names are joined with commas, so the single key here gives "codeGrau" and two keys would
	 * give "a,b".
	 */
	public static String getPKFieldListAsString() {
		StringBuffer keyFields = new StringBuffer();
		for (int i=0; i < getPKFieldList().size(); i++)
		{
			if (i != 0)			keyFields.append(",");
			keyFields.append(getPKFieldList().get(i));
		}
		return keyFields.toString(); 
	}

	public String getDescriptionField() {
		return FieldAttributes.getDescriptionField();
	}
	
	public List<String> getPKFields() {
		return getPKFieldList();
	}
	
	public boolean isCompositePK() {
			return (getPKFieldList().size() > 1);
	}
	
	/**
	 * A dotted path goes to the inherited bean-path parser. Otherwise null becomes "" and any
	 * other value is trimmed, so a codeGrau of 7 gives "7". A null path throws
	 * NullPointerException.
	 */
	public String getAttributeAsString(String path) {
		if (path.contains(".")) {
			return getAttributeAsStringParseBeanPath(path);
		} else {
			Object value = getAttribute(path);
			if (value == null) {
				return "";
			} else {
				return value.toString().trim();
			}
		}
	}
	
	public MapeamentoTipoCurso(){
	}
	
	public MapeamentoTipoCurso(Long codeGrau){
		this.codeGrau = codeGrau;
	}
	
	public MapeamentoTipoCurso(Long codeGrau,Long idTipoCursoA3es){
		this.codeGrau = codeGrau;
		this.idTipoCursoA3es = idTipoCursoA3es;
	}
	
	
	public Long getCodeGrau()  {
		return this.codeGrau;
	}
	
	public MapeamentoTipoCurso setCodeGrau(Long codeGrau) {
		this.codeGrau = codeGrau;
		return this;	
	}
	
	public Long getIdTipoCursoA3es()  {
		return this.idTipoCursoA3es;
	}
	
	public MapeamentoTipoCurso setIdTipoCursoA3es(Long idTipoCursoA3es) {
		this.idTipoCursoA3es = idTipoCursoA3es;
		return this;	
	}
	
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
				ret.append("codeGrau").append("='").append(getCodeGrau()).append("' ");			
				ret.append("idTipoCursoA3es").append("='").append(getIdTipoCursoA3es()).append("' ");		
    	ret.append("]");
    	return ret.toString();
	}
	
	public boolean equals(MapeamentoTipoCurso otherObject) {
		return (this.toString().equals(otherObject.toString()));
	}

	/**
	 * Null or "" clears the field, and any other text goes through Long.valueOf, so "12" sets 12
	 * while "1.5" throws NumberFormatException.
	 */
	public void setAttributeFromString(String attribute, String newValue) {
		
		if (MapeamentoTipoCurso.Fields.CODEGRAU.equalsIgnoreCase(attribute)){
			codeGrau = (newValue!=null && !"".equals(newValue))?Long.valueOf(newValue):null;
		}
	
	if (MapeamentoTipoCurso.Fields.IDTIPOCURSOA3ES.equalsIgnoreCase(attribute)){
			idTipoCursoA3es = (newValue!=null && !"".equals(newValue))?Long.valueOf(newValue):null;
		}
	
	}
	
	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}	
	
	/**
	 * Session.load may hand back an uninitialized proxy without querying, so a missing row shows
	 * up only when the proxy is used.
	 */
	public static MapeamentoTipoCurso getProxy(Session session, Long key)
	{
		if (key == null) return null;
		return (MapeamentoTipoCurso) session.load(MapeamentoTipoCurso.class, key);
	}

	public static MapeamentoTipoCurso getProxy(Long key)
	{
		if (key == null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		// A transaction is committed here only if it was begun here, so an active transaction of
		// the caller is joined and left open.
		boolean txOwner = !session.getTransaction().isActive();
		if (txOwner) session.beginTransaction();
		MapeamentoTipoCurso dummy = (MapeamentoTipoCurso) session.load(MapeamentoTipoCurso.class, key);
		if (txOwner) session.getTransaction().commit();
		return dummy;
	}
	
	public static MapeamentoTipoCurso getInstanceForSession(Session callerSession, Long key)
	{
		if (key == null) return null;
		// Unlike getProxy, Session.get queries at once and returns null when no row has this key.
		return (MapeamentoTipoCurso) callerSession.get(MapeamentoTipoCurso.class, key);
	}

	public static MapeamentoTipoCurso getInstance(Long key)
	{
		if (key == null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean txOwner = !session.getTransaction().isActive();
		if (txOwner) session.beginTransaction();
		MapeamentoTipoCurso dummy = (MapeamentoTipoCurso) session.get(MapeamentoTipoCurso.class, key);
		if (txOwner) session.getTransaction().commit();
		return dummy;
	}
	

}
