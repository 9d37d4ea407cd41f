/*
 * Bean for a row keyed by a DocenteUcId, whose three parts can also be set through the related
 * beans Funcionarios, TableDiscip and TableLectivo. The by-name setters take whole values for some
 * names, and dotted paths such as "id.codeDiscip" whose tail is forwarded to the nested bean,
 * created if null. setAttributeFromString also copies a relation's key part into the id, so
 * filling a record through its relations builds its key. The primary-key names come from
 * DocenteUcId.Fields. The data set and session come from the factory named by
 * SESSION_FACTORY_NAME.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table DocenteUc,
 * hibernate sessionFactory alratro.
 *
 **/
public class DocenteUc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DocenteUc>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ID = "id";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLEDISCIP = "tableDiscip";
        public static final String TABLELECTIVO = "tableLectivo";

        /**
         * Returns a new empty list on each call. This bean's key names come from
         * DocenteUcId.Fields instead, through getPKFieldList.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * Shared definitions for every instance. Creating it runs DocenteUcFieldAttributes' static
     * block.
     */
    public static DocenteUcFieldAttributes FieldAttributes = new DocenteUcFieldAttributes();

    @Override
    public DocenteUcFieldAttributes getDefinitions() {
        return DocenteUc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(DocenteUc.this, currentPath);
        }

        /**
         * Builds a fresh DocenteUcId only to serve as the enclosing instance of its Relations. It
         * passes this bean's path extended by "id", so key parts are addressed below it, e.g.
         * FK().id().CODEDISCIP().
         */
        public DocenteUcId.Relations id() {
            return new DocenteUcId().new Relations(buildPath("id"));
        }

        /**
         * Like id(), this and the two methods below create a throwaway related bean only to host
         * its Relations, passing the path built for this attribute.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscip() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscip"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

    }

    /**
     * Relations is an inner class, so FK needs this one static instance as its enclosing object.
     */
    private static DocenteUc dummyObj = new DocenteUc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path starts the chain at this bean, and the methods above then extend it.
        return dummyObj.new Relations(null);
    }

    public IDataSet<DocenteUc> getDataSet() {
        return DocenteUc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DocenteUc> getDataSetInstance() {
        // Unlike DocTurmaId, the key-name string here is not empty: it is
        // "codeFuncionario,codeDiscip,codeLectivo".
        return new HibernateDataSet(DocenteUc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the four field names case-insensitively; dotted paths and unknown names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            return this.tableDiscip;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        return null;
    }

    /**
     * An exact name, in any case, replaces the whole field, and the value must have the field's
     * type or the cast throws ClassCastException. A "prefix." name, matched case-sensitively,
     * creates the nested bean if it is null and hands it the part after the first dot; e.g.
     * "id.codeDiscip" with 12L sets id.codeDiscip. A null name matches nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (DocenteUcId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new DocenteUcId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            this.tableDiscip = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Copied once, under the class lock, from DocenteUcId.Fields.values, giving
        // [codeFuncionario, codeDiscip, codeLectivo]. The same list object is returned on every
        // later call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>(DocenteUcId.Fields.values());
        }
        return pkFieldList;
    }

    /**
     * Gives "codeFuncionario,codeDiscip,codeLectivo" for the three names.
     */
    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return DocenteUcFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DocenteUc.getPKFieldList();
    }

    /**
     * True here, since the copied list holds three names.
     */
    public boolean isCompositePK() {
        return (DocenteUc.getPKFieldList().size() > 1);
    }

    /**
     * Only the exact name "id", case-sensitive, takes the first branch, which renders the key with
     * DocenteUcId.getIdAsString, e.g. "7:12:L1", or "" when id is null. Other dotted names go to
     * the inherited path parser. The remaining names are read with getAttribute, with null as ""
     * and other values trimmed. A null name throws NullPointerException at contains.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName))
            return id == null ? "" : id.getIdAsString();
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The by-name setters create this key on demand, when an "id." name or the plain "id" string
     * form arrives.
     */
    private DocenteUcId id;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private static java.util.List<String> pkFieldList;

    public DocenteUc() {
    }

    public DocenteUcId getId() {
        return this.id;
    }

    /**
     * Setters return this for chaining, e.g. new DocenteUc().setId(key).setTableDiscip(discip).
     */
    public DocenteUc setId(DocenteUcId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public DocenteUc setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscip() {
        return this.tableDiscip;
    }

    public DocenteUc setTableDiscip(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip) {
        this.tableDiscip = tableDiscip;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public DocenteUc setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // No attributes go between the brackets, so the text is only the class name and the hex
        // hashCode.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Chosen when the argument's static type is DocenteUc. Because toString holds only the class
     * name and hashCode, it returns true exactly when both objects have the same class name and
     * hashCode value. A null argument throws NullPointerException.
     */
    public boolean equals(DocenteUc other) {
        return toString().equals(other.toString());
    }

    /**
     * The branches are independent ifs, so one name can fire several of them. A relation key such
     * as "tableDiscip.codeDiscip" first sets the id part, then the same part on the related bean.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only "id" in exact case lands here. The value is split on ':' and each piece goes to the
        // DocenteUcId field at the same position in Fields.values; e.g. "7:12:L1" gives
        // codeFuncionario 7, codeDiscip 12 and codeLectivo "L1". The id is always replaced. Extra
        // pieces are ignored, missing ones stay null, and split drops trailing empty pieces, so
        // "7::" sets only codeFuncionario. null gives an empty key.
        if ("id".equals(attributeName)) {
            String[] values = attributeValue == null ? new String[0] : attributeValue.split(":");
            this.id = new DocenteUcId();
            for (int i = 0; i < values.length && i < DocenteUcId.Fields.values().size(); i++)
                this.id.setAttributeFromString(DocenteUcId.Fields.values().get(i), values[i]);
        }
        // Forwards the tail after the first dot, so "id.codeLectivo" calls
        // id.setAttributeFromString("codeLectivo", value), creating the id first if it is null.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new DocenteUcId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The pattern needs the whole name to be one relation followed by one of the three key
        // parts, e.g. "funcionarios.codeFuncionario". split takes the second segment, and the
        // recursive call lands in the "id." branch above. The rebuilt name cannot match the
        // pattern again, so the recursion stops there.
        if (attributeName != null && attributeName.matches("(funcionarios|tableDiscip|tableLectivo)\\.(codeFuncionario|codeDiscip|codeLectivo)"))
            setAttributeFromString("id." + attributeName.split("\\.")[1], attributeValue); // a new record's key is its relations'
        // The same name is then forwarded to the related bean, created if null, so a key part ends
        // up in both the id and the relation.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare "tableDiscip", in any case, treats the value as that bean's codeDiscip. null or
        // "" clears the relation; anything else replaces it with a new TableDiscip holding only
        // that code, and the id is left as it was. "funcionarios" has no such branch, so a bare
        // "funcionarios" name is ignored.
        if ("tableDiscip".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDiscip = null;
            else {
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
                this.tableDiscip.setAttributeFromString("codeDiscip", attributeValue);
            }
        }
        // Same rule for tableLectivo, with the value taken as codeLectivo.
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
    }

    /**
     * Returns the current Session of the factory named by SESSION_FACTORY_NAME, as read at the
     * time of the call.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
