/*
 * Hibernate bean keyed by codePeriodo that maps it to tipoDuracaoUc and registerId, with
 * name-based access to these three values for the dataset framework. The names in Fields are
 * matched without regard to case by the attribute getters and setters, and Relations and FK()
 * build attribute paths from them. The static lookups fetch an instance or a lazy proxy by
 * codePeriodo through the factory named by SESSION_FACTORY_NAME, beginning and committing a
 * transaction only when none is active.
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
 * POJO for MapTipoDuracaoUc
 *
 */
public class MapTipoDuracaoUc extends AbstractBeanRelationsAttributes implements Serializable,IBeanAttributesDataSet<MapTipoDuracaoUc>{

  /**
   * This is a separate copy of the factory name, so a3esisFactory.setSessionFactoryName leaves it
   * unchanged.
   */
  public static String SESSION_FACTORY_NAME = "a3esis";

  public static class Fields {

    public final static String CODEPERIODO="codePeriodo";
    public final static String TIPODURACAOUC="tipoDuracaoUc";
    public final static String REGISTERID="registerId";

    public static List<String> values()
    {
     ArrayList<String> temp = new ArrayList<String>();
       temp.add(CODEPERIODO);
       temp.add(TIPODURACAOUC);
       temp.add(REGISTERID);
       return temp;
    }
  }

  public static MapTipoDuracaoUcFieldAttributes FieldAttributes = new MapTipoDuracaoUcFieldAttributes();

  @Override
  public MapTipoDuracaoUcFieldAttributes getDefinitions()
  {
    return FieldAttributes;
  }

  /**
   * Inner class bound to an outer instance; each of its methods appends one field name to the
   * starting path through buildPath.
   */
  public class Relations extends AbstractRelations{

    public Relations(String buildCurrentPath)
    {
      super(MapTipoDuracaoUc.this,buildCurrentPath);
    }

    public String CODEPERIODO()
    {
      return buildPath(Fields.CODEPERIODO);
    }

    public String TIPODURACAOUC()
    {
      return buildPath(Fields.TIPODURACAOUC);
    }

    public String REGISTERID()
    {
      return buildPath(Fields.REGISTERID);
    }

  }

  @Override
  public IDataSet<MapTipoDuracaoUc> getDataSet(){
    return getDataSetInstance();
  }

  public static IDataSet<MapTipoDuracaoUc> getDataSetInstance(){
    // A new data set is built on every call, given the key list as text (here "codePeriodo") and
    // the shared field definitions.
    return new HibernateDataSet<MapTipoDuracaoUc>(MapTipoDuracaoUc.class,HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME),getPKFieldListAsString(),MapTipoDuracaoUc.FieldAttributes);
  }

  /**
   * An unknown name returns null, the same as an unset field.
   */
  protected Object getAttributeNoGraphNavigation(String field)
  {
   if (Fields.CODEPERIODO.equalsIgnoreCase(field))
     return codePeriodo;
   if (Fields.TIPODURACAOUC.equalsIgnoreCase(field))
     return tipoDuracaoUc;
   if (Fields.REGISTERID.equalsIgnoreCase(field))
     return registerId;
    return null;
  }

  /**
   * The value must already have the field's type, a String for codePeriodo and a Long for the
   * others, or the cast throws ClassCastException; an unknown name changes nothing.
   */
  public void setAttribute(String field, Object value)
  {
   if (Fields.CODEPERIODO.equalsIgnoreCase(field))
     codePeriodo = (String) value;
   if (Fields.TIPODURACAOUC.equalsIgnoreCase(field))
     tipoDuracaoUc = (Long) value;
   if (Fields.REGISTERID.equalsIgnoreCase(field))
     registerId = (Long) value;
  }

  private static List<String> pkFieldList = null;

  private static MapTipoDuracaoUc dummyObj = new MapTipoDuracaoUc();

  public static Relations FK() {
    return dummyObj.new Relations(null);
  }

  private String codePeriodo;
  private Long tipoDuracaoUc;
  private Long registerId;

  /**
   * The list is built once under the class lock and then shared, holding the single key
   * codePeriodo; a caller that modifies the returned list changes it for every caller.
   */
  public static synchronized List<String> getPKFieldList()
  {
    if (pkFieldList==null)
    {
      pkFieldList = new ArrayList<String>();
      pkFieldList.add(Fields.CODEPERIODO);
    }
    return pkFieldList;
  }

  public static String getPKFieldListAsString()
  {
    // Joins the key names with commas: one key gives "codePeriodo", and two keys a and b would
    // give "a,b".
    StringBuffer out = new StringBuffer();
    for(int i=0;i < getPKFieldList().size();i++)
    {
      if (i!=0)
        out.append(",");
      out.append((String) getPKFieldList().get(i));
    }
    return out.toString();
  }

  public String getDescriptionField()
  {
      return MapTipoDuracaoUcFieldAttributes.getDescriptionField();
  }

  public List<String> getPKFields()
  {
    return getPKFieldList();
  }

  public boolean isCompositePK()
  {
    return (getPKFieldList().size()>1);
  }

  public String getAttributeAsString(String attributeName)
  {
    // A dotted name such as "a.b" is resolved by following the bean path instead of reading a
    // field of this bean.
    if (attributeName.contains("."))
      return getAttributeAsStringParseBeanPath(attributeName);
    Object value = getAttribute(attributeName);
    // A null value yields an empty string; otherwise the text is trimmed, so " S1 " becomes "S1"
    // and a tipoDuracaoUc of 2 becomes "2".
    if (value==null)
      return "";
    else
      return value.toString().trim();
  }

  public MapTipoDuracaoUc() {
  }

  public MapTipoDuracaoUc(String codePeriodo
  ) {
    this.codePeriodo = codePeriodo;
  }

  public MapTipoDuracaoUc(String codePeriodo
  ,Long tipoDuracaoUc
  ,Long registerId
  ) {
    this.codePeriodo = codePeriodo;
    this.tipoDuracaoUc = tipoDuracaoUc;
    this.registerId = registerId;
  }

  public String getCodePeriodo() {
    return this.codePeriodo;
  }

  public MapTipoDuracaoUc setCodePeriodo(String codePeriodo) {
    this.codePeriodo =  codePeriodo;
    return this;
  }

  public Long getTipoDuracaoUc() {
    return this.tipoDuracaoUc;
  }

  public MapTipoDuracaoUc setTipoDuracaoUc(Long tipoDuracaoUc) {
    this.tipoDuracaoUc =  tipoDuracaoUc;
    return this;
  }

  public Long getRegisterId() {
    return this.registerId;
  }

  public MapTipoDuracaoUc setRegisterId(Long registerId) {
    this.registerId =  registerId;
    return this;
  }

  public String toString()
  {
        // The text holds the hash code in hex plus all three fields, for example
        // "[codePeriodo='S1' tipoDuracaoUc='2' registerId='null' ]".
        StringBuffer out = new StringBuffer();
        out.append(getClass().getName());
        out.append("@");
        out.append(Integer.toHexString(this.hashCode()));
        out.append(" [");
        out.append(Fields.CODEPERIODO).append("='").append(getCodePeriodo()).append("' ");
        out.append(Fields.TIPODURACAOUC).append("='").append(getTipoDuracaoUc()).append("' ");
        out.append(Fields.REGISTERID).append("='").append(getRegisterId()).append("' ");
        out.append("]");
        return out.toString();
  }

/**
 * This overloads Object.equals rather than overriding it, so code calling equals(Object) does not
 * use it; it compares the toString texts, hash code included, and a null argument throws
 * NullPointerException.
 */
public boolean equals(MapTipoDuracaoUc aActiveBean){
        return toString().equals( aActiveBean.toString());
  }

public void setAttributeFromString(String field,String value)
  {
   if (Fields.CODEPERIODO.equalsIgnoreCase(field))
     codePeriodo = value;
   // A null or empty string clears the number; any other text goes through Long.valueOf, so "7"
   // gives 7 and "x" throws NumberFormatException.
   if (Fields.TIPODURACAOUC.equalsIgnoreCase(field))
     tipoDuracaoUc = value == null || "".equals(value) ? null : Long.valueOf(value);
   if (Fields.REGISTERID.equalsIgnoreCase(field))
     registerId = value == null || "".equals(value) ? null : Long.valueOf(value);
  }

  public Session getSession()
  {
    return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
  }

  /*
   * Gets a BD proxy. This should be used only when its ok to get an "almost" empty object, but with the PK filled expecting more attributes to be filled lazily
   */
  public static MapTipoDuracaoUc getProxy(Session session,String pk)
  {
    if (pk==null)
        return null;
    // session.load returns a proxy that may skip the database, and a missing row shows up as an
    // exception only when the proxy is first used.
    return (MapTipoDuracaoUc) session.load(MapTipoDuracaoUc.class, pk);
  }

  /*
   * Gets a BD proxy. This should be used only when its ok to get an "almost" empty object, but with the PK filled expecting more attributes to be filled lazily
   */
  public static MapTipoDuracaoUc getProxy(String pk)
  {
    if (pk==null)
        return null;
    boolean wasInTransact = false;
    Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    wasInTransact = session.getTransaction().isActive();
    if (!wasInTransact)
      session.beginTransaction();
    MapTipoDuracaoUc out = (MapTipoDuracaoUc) session.load(MapTipoDuracaoUc.class, pk);
    if (!wasInTransact)
      session.getTransaction().commit();
    return out;
  }

  public static MapTipoDuracaoUc getInstanceForSession(Session session,String pk)
  {
    if (pk==null)
        return null;
    // session.get reads from the session cache or the database and returns null when no row has
    // this key.
    return (MapTipoDuracaoUc) session.get(MapTipoDuracaoUc.class, pk);
  }

  public static MapTipoDuracaoUc getInstance(String pk)
  {
    if (pk==null)
        return null;
    boolean wasInTransact = false;
    Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    wasInTransact = session.getTransaction().isActive();
    if (!wasInTransact)
      session.beginTransaction();
    MapTipoDuracaoUc out = (MapTipoDuracaoUc) session.get(MapTipoDuracaoUc.class, pk);
    if (!wasInTransact)
      session.getTransaction().commit();
    return out;
  }
}
