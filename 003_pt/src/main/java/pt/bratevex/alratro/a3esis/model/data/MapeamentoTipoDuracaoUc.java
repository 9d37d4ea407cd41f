/*
 * Models one row that maps a string period code, which is the key, to an optional Long
 * tipoDuracaoUc, and gives access to it through getters and setters and through string-named
 * attributes. The Fields names drive the name-based accessors, and FieldAttributes together with
 * the key list build the HibernateDataSet returned by getDataSetInstance. Rows are read with
 * getProxy and getInstance, either in a session the caller supplies or in the current session of
 * the factory named by SESSION_FACTORY_NAME, where a transaction is opened when none is running.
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

public class MapeamentoTipoDuracaoUc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MapeamentoTipoDuracaoUc> {

	/**
	 * All sessions and data sets here look up their factory by this name.
	 */
	public static String SESSION_FACTORY_NAME = "a3esis";
	
	/**
	 * These strings are the case-insensitive attribute names used by every name-based accessor,
	 * and they must equal the names of the definitions in MapeamentoTipoDuracaoUcFieldAttributes.
	 */
	public static class Fields {
	
		public static final String CODEPERIODO = "codePeriodo";
		public static final String TIPODURACAOUC = "tipoDuracaoUc";
		
		/**
		 * Each call returns a fresh list in declaration order.
		 */
		public static List<String> values() {
			ArrayList<String> fields = new ArrayList<String>();
			fields.add(Fields.CODEPERIODO);
			fields.add(Fields.TIPODURACAOUC);
			return fields;
		} 
	
	}
	
	public static MapeamentoTipoDuracaoUcFieldAttributes FieldAttributes = new MapeamentoTipoDuracaoUcFieldAttributes();
	
	public MapeamentoTipoDuracaoUcFieldAttributes getDefinitions(){
		return FieldAttributes;
	}

	/**
	 * Relations is an inner class, so it needs an enclosing instance, and each method builds a
	 * path for one field through the inherited buildPath.
	 */
	public class Relations extends AbstractRelations {
		
		public Relations(String path){
			super(MapeamentoTipoDuracaoUc.this,path);
		}
	
		public String CODEPERIODO(){
			return buildPath(MapeamentoTipoDuracaoUc.Fields.CODEPERIODO);
		}
		public String TIPODURACAOUC(){
			return buildPath(MapeamentoTipoDuracaoUc.Fields.TIPODURACAOUC);
		}
	};
	
	private static MapeamentoTipoDuracaoUc dummyObj = new MapeamentoTipoDuracaoUc();
	
	/**
	 * dummyObj serves only as the enclosing instance, and each call yields a new Relations with a
	 * null path.
	 */
	public static Relations FK(){
		return dummyObj.new Relations(null);
	}
	
	private String codePeriodo;
	private Long tipoDuracaoUc;

	
	public IDataSet<MapeamentoTipoDuracaoUc> getDataSet() {
		return MapeamentoTipoDuracaoUc.getDataSetInstance();
	}
		
	public static IDataSet<MapeamentoTipoDuracaoUc> getDataSetInstance() {
		return new HibernateDataSet(MapeamentoTipoDuracaoUc.class,HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME),MapeamentoTipoDuracaoUc.getPKFieldListAsString(),FieldAttributes);
	}
	
	/**
	 * An unknown name and a null field both come back as null.
	 */
	protected Object getAttributeNoGraphNavigation(String s) {
		if (MapeamentoTipoDuracaoUc.Fields.CODEPERIODO.equalsIgnoreCase(s)){
			return codePeriodo;
		}
		if (MapeamentoTipoDuracaoUc.Fields.TIPODURACAOUC.equalsIgnoreCase(s)){
			return tipoDuracaoUc;
		}
		return null;
	}

	/**
	 * Unmatched names are silently ignored. A wrong value type throws ClassCastException, which
	 * means a String for codePeriodo and a Long for tipoDuracaoUc.
	 */
	public void setAttribute(String attribute, Object value) {
	
		if (MapeamentoTipoDuracaoUc.Fields.CODEPERIODO.equalsIgnoreCase(attribute)){
			codePeriodo = (String) value;
		}
	
	if (MapeamentoTipoDuracaoUc.Fields.TIPODURACAOUC.equalsIgnoreCase(attribute)){
			tipoDuracaoUc = (Long) value;
		}
	
	}

	private static List<String> pkFieldList;
	
	/**
	 * The list is created lazily once under the class lock and shared afterwards. It holds only
	 * codePeriodo, so isCompositePK is false.
	 */
	public static synchronized List<String> getPKFieldList() {
		if (pkFieldList == null)
		{
			pkFieldList = new ArrayList<>();
	
			pkFieldList.add(Fields.CODEPERIODO);
		}
		return pkFieldList;
	}
	
	/**
	 * Key names are joined with commas, which gives "codePeriodo" for this single key.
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
	 * Dotted paths go to the inherited parser. A plain name yields "" for null or else the trimmed
	 * toString, so a codePeriodo of "S1 " gives "S1".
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
	
	public MapeamentoTipoDuracaoUc(){
	}
	
	public MapeamentoTipoDuracaoUc(String codePeriodo){
		this.codePeriodo = codePeriodo;
	}
	
	public MapeamentoTipoDuracaoUc(String codePeriodo,Long tipoDuracaoUc){
		this.codePeriodo = codePeriodo;
		this.tipoDuracaoUc = tipoDuracaoUc;
	}
	
	
	public String getCodePeriodo()  {
		return this.codePeriodo;
	}
	
	public MapeamentoTipoDuracaoUc setCodePeriodo(String codePeriodo) {
		this.codePeriodo = codePeriodo;
		return this;	
	}
	
	public Long getTipoDuracaoUc()  {
		return this.tipoDuracaoUc;
	}
	
	public MapeamentoTipoDuracaoUc setTipoDuracaoUc(Long tipoDuracaoUc) {
		this.tipoDuracaoUc = tipoDuracaoUc;
		return this;	
	}
	
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
				ret.append("codePeriodo").append("='").append(getCodePeriodo()).append("' ");			
				ret.append("tipoDuracaoUc").append("='").append(getTipoDuracaoUc()).append("' ");		
    	ret.append("]");
    	return ret.toString();
	}
	
	public boolean equals(MapeamentoTipoDuracaoUc otherObject) {
		return (this.toString().equals(otherObject.toString()));
	}

	/**
	 * codePeriodo stores the text unchanged, so "" stays "" and does not become null.
	 * tipoDuracaoUc maps null or "" to null and otherwise uses Long.valueOf, which throws
	 * NumberFormatException on "x".
	 */
	public void setAttributeFromString(String attribute, String newValue) {
		
		if (MapeamentoTipoDuracaoUc.Fields.CODEPERIODO.equalsIgnoreCase(attribute)){
			codePeriodo = (newValue);
		}
	
	if (MapeamentoTipoDuracaoUc.Fields.TIPODURACAOUC.equalsIgnoreCase(attribute)){
			tipoDuracaoUc = (newValue!=null && !"".equals(newValue))?Long.valueOf(newValue):null;
		}
	
	}
	
	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}	
	
	/**
	 * load may return a proxy without querying, so a missing key fails only when the proxy is
	 * used.
	 */
	public static MapeamentoTipoDuracaoUc getProxy(Session session, String key)
	{
		if (key == null) return null;
		return (MapeamentoTipoDuracaoUc) session.load(MapeamentoTipoDuracaoUc.class, key);
	}

	public static MapeamentoTipoDuracaoUc getProxy(String key)
	{
		if (key == null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		// The method commits only a transaction it began itself, so a transaction the caller
		// already has stays open for the caller to finish.
		boolean txOwner = !session.getTransaction().isActive();
		if (txOwner) session.beginTransaction();
		MapeamentoTipoDuracaoUc dummy = (MapeamentoTipoDuracaoUc) session.load(MapeamentoTipoDuracaoUc.class, key);
		if (txOwner) session.getTransaction().commit();
		return dummy;
	}
	
	public static MapeamentoTipoDuracaoUc getInstanceForSession(Session callerSession, String key)
	{
		if (key == null) return null;
		// get queries immediately and returns null when there is no matching row.
		return (MapeamentoTipoDuracaoUc) callerSession.get(MapeamentoTipoDuracaoUc.class, key);
	}

	public static MapeamentoTipoDuracaoUc getInstance(String key)
	{
		if (key == null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean txOwner = !session.getTransaction().isActive();
		if (txOwner) session.beginTransaction();
		MapeamentoTipoDuracaoUc dummy = (MapeamentoTipoDuracaoUc) session.get(MapeamentoTipoDuracaoUc.class, key);
		if (txOwner) session.getTransaction().commit();
		return dummy;
	}
	

}
