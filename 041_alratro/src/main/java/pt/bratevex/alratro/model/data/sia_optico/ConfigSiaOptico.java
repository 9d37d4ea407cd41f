package pt.bratevex.alratro.model.data.sia_optico;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ConfigSiaOptico,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigSiaOptico extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigSiaOptico>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {
        public static final String MODOESCTURMAS = "modoEscTurmas";
        public static final String MODOESCTURINSDEF = "modoEscTurInsDef";
        public static final String DATAINITURMAS = "dataIniTurmas";
        public static final String DATAFINTURMAS = "dataFinTurmas";

        public static final String ATIVO = "ativo";
        public static final String CREDAUTOARRED = "credAutoArred";
        public static final String CREDAUTODATAEQUIV = "credAutoDataEquiv";
        public static final String CREDAUTOEPOCA = "credAutoEpoca";
        public static final String CREDAUTOOPCAODTEQUIV = "credAutoOpcaoDtEquiv";
        public static final String DATAFINAL = "dataFinal";
        public static final String DATAINICIAL = "dataInicial";
        public static final String DIASAVISOINIINSC = "diasAvisoIniInsc";
        public static final String EXECCREDAUTO = "execCredAuto";
        public static final String EXECCREDAUTOHISTANT = "execCredAutoHistAnt";
        public static final String ID = "id";
        public static final String PERIODOSDISP = "periodosDisp";
        public static final String TABLETIPINSID = "tableTipinsId";
        public static final String TABLETIPINSINSTANCEFROMID = "tableTipinsInstanceFromId";
        public static final String TABLEPERIODOLECTIVO = "tablePeriodolectivo";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(MODOESCTURMAS);
            _fields.add(MODOESCTURINSDEF);
            _fields.add(DATAINITURMAS);
            _fields.add(DATAFINTURMAS);
            _fields.add(ATIVO);
            _fields.add(CREDAUTOARRED);
            _fields.add(CREDAUTODATAEQUIV);
            _fields.add(CREDAUTOEPOCA);
            _fields.add(CREDAUTOOPCAODTEQUIV);
            _fields.add(DATAFINAL);
            _fields.add(DATAINICIAL);
            _fields.add(DIASAVISOINIINSC);
            _fields.add(EXECCREDAUTO);
            _fields.add(EXECCREDAUTOHISTANT);
            _fields.add(ID);
            _fields.add(PERIODOSDISP);
            _fields.add(TABLETIPINSID);
            _fields.add(TABLETIPINSINSTANCEFROMID);
            return _fields;
        }
    }

    public static ConfigSiaOpticoFieldAttributes FieldAttributes = new ConfigSiaOpticoFieldAttributes();

    @Override
    public ConfigSiaOpticoFieldAttributes getDefinitions() {
        return ConfigSiaOptico.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ConfigSiaOptico.this, currentPath);
        }

        public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.Relations tablePeriodolectivo() {
            pt.bratevex.alratro.model.data.cse.TablePeriodolectivo c = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            return c.new Relations(buildPath("tablePeriodolectivo"));
        }

        public String ATIVO() {
            return buildPath("ativo");
        }

        public String CREDAUTOARRED() {
            return buildPath("credAutoArred");
        }

        public String CREDAUTODATAEQUIV() {
            return buildPath("credAutoDataEquiv");
        }

        public String CREDAUTOEPOCA() {
            return buildPath("credAutoEpoca");
        }

        public String CREDAUTOOPCAODTEQUIV() {
            return buildPath("credAutoOpcaoDtEquiv");
        }

        public String DATAFINAL() {
            return buildPath("dataFinal");
        }

        public String DATAINICIAL() {
            return buildPath("dataInicial");
        }

        public String DIASAVISOINIINSC() {
            return buildPath("diasAvisoIniInsc");
        }

        public String EXECCREDAUTO() {
            return buildPath("execCredAuto");
        }

        public String EXECCREDAUTOHISTANT() {
            return buildPath("execCredAutoHistAnt");
        }

        public String ID() {
            return buildPath("id");
        }

        public String PERIODOSDISP() {
            return buildPath("periodosDisp");
        }

        public String TABLETIPINSID() {
            return buildPath("tableTipinsId");
        }

        public String TABLETIPINSINSTANCEFROMID() {
            return buildPath("tableTipinsInstanceFromId");
        }

    }

    private static ConfigSiaOptico dummyObj = new ConfigSiaOptico();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConfigSiaOptico> getDataSet() {
        return ConfigSiaOptico.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigSiaOptico> getDataSetInstance() {
        return new HibernateDataSet(ConfigSiaOptico.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("modoEscTurmas".equalsIgnoreCase(attributeName))
            return this.modoEscTurmas;
        if ("modoEscTurInsDef".equalsIgnoreCase(attributeName))
            return this.modoEscTurInsDef;
        if ("dataIniTurmas".equalsIgnoreCase(attributeName))
            return this.dataIniTurmas;
        if ("dataFinTurmas".equalsIgnoreCase(attributeName))
            return this.dataFinTurmas;
        if ("ativo".equalsIgnoreCase(attributeName))
            return this.ativo;
        if ("credAutoArred".equalsIgnoreCase(attributeName))
            return this.credAutoArred;
        if ("credAutoDataEquiv".equalsIgnoreCase(attributeName))
            return this.credAutoDataEquiv;
        if ("credAutoEpoca".equalsIgnoreCase(attributeName))
            return this.credAutoEpoca;
        if ("credAutoOpcaoDtEquiv".equalsIgnoreCase(attributeName))
            return this.credAutoOpcaoDtEquiv;
        if ("dataFinal".equalsIgnoreCase(attributeName))
            return this.dataFinal;
        if ("dataInicial".equalsIgnoreCase(attributeName))
            return this.dataInicial;
        if ("diasAvisoIniInsc".equalsIgnoreCase(attributeName))
            return this.diasAvisoIniInsc;
        if ("execCredAuto".equalsIgnoreCase(attributeName))
            return this.execCredAuto;
        if ("execCredAutoHistAnt".equalsIgnoreCase(attributeName))
            return this.execCredAutoHistAnt;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("periodosDisp".equalsIgnoreCase(attributeName))
            return this.periodosDisp;
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName))
            return this.tablePeriodolectivo;
        if ("tableTipinsId".equalsIgnoreCase(attributeName))
            return this.tableTipinsId;
        if ("tableTipinsInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableTipinsInstanceFromId;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("modoEscTurmas".equalsIgnoreCase(attributeName))
            this.modoEscTurmas = (String) attributeValue;
        if ("modoEscTurInsDef".equalsIgnoreCase(attributeName))
            this.modoEscTurInsDef = (String) attributeValue;
        if ("dataIniTurmas".equalsIgnoreCase(attributeName))
            this.dataIniTurmas = (java.util.Date) attributeValue;
        if ("dataFinTurmas".equalsIgnoreCase(attributeName))
            this.dataFinTurmas = (java.util.Date) attributeValue;
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName))
            this.tablePeriodolectivo = (pt.bratevex.alratro.model.data.cse.TablePeriodolectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodolectivo.")) {
            if (this.tablePeriodolectivo == null)
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            this.tablePeriodolectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = (String) attributeValue;
        if ("credAutoArred".equalsIgnoreCase(attributeName))
            this.credAutoArred = (String) attributeValue;
        if ("credAutoDataEquiv".equalsIgnoreCase(attributeName))
            this.credAutoDataEquiv = (java.util.Date) attributeValue;
        if ("credAutoEpoca".equalsIgnoreCase(attributeName))
            this.credAutoEpoca = (Long) attributeValue;
        if ("credAutoOpcaoDtEquiv".equalsIgnoreCase(attributeName))
            this.credAutoOpcaoDtEquiv = (Long) attributeValue;
        if ("dataFinal".equalsIgnoreCase(attributeName))
            this.dataFinal = (java.util.Date) attributeValue;
        if ("dataInicial".equalsIgnoreCase(attributeName))
            this.dataInicial = (java.util.Date) attributeValue;
        if ("diasAvisoIniInsc".equalsIgnoreCase(attributeName))
            this.diasAvisoIniInsc = (String) attributeValue;
        if ("execCredAuto".equalsIgnoreCase(attributeName))
            this.execCredAuto = (String) attributeValue;
        if ("execCredAutoHistAnt".equalsIgnoreCase(attributeName))
            this.execCredAutoHistAnt = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("periodosDisp".equalsIgnoreCase(attributeName))
            this.periodosDisp = (String) attributeValue;
        if ("tableTipinsId".equalsIgnoreCase(attributeName))
            this.tableTipinsId = (Long) attributeValue;
        if ("tableTipinsInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableTipinsInstanceFromId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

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
        return ConfigSiaOpticoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConfigSiaOptico.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ConfigSiaOptico.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String ativo;
    private String credAutoArred;
    private java.util.Date credAutoDataEquiv;
    private Long credAutoEpoca;
    private Long credAutoOpcaoDtEquiv;
    private java.util.Date dataFinal;
    private java.util.Date dataInicial;
    private String diasAvisoIniInsc;
    private String execCredAuto;
    private String execCredAutoHistAnt;
    private Long id;
    private String periodosDisp;
    private pt.bratevex.alratro.model.data.cse.TablePeriodolectivo tablePeriodolectivo;
    private Long tableTipinsId;
    private Long tableTipinsInstanceFromId;
    private java.util.Date dataFinTurmas;
    private java.util.Date dataIniTurmas;
    private String modoEscTurInsDef;
    private String modoEscTurmas;
    private static java.util.List<String> pkFieldList;

    public ConfigSiaOptico() {
    }

    public String getModoEscTurmas() {
        return this.modoEscTurmas;
    }

    public ConfigSiaOptico setModoEscTurmas(String modoEscTurmas) {
        this.modoEscTurmas = modoEscTurmas;
        return this;
    }

    public String getModoEscTurInsDef() {
        return this.modoEscTurInsDef;
    }

    public ConfigSiaOptico setModoEscTurInsDef(String modoEscTurInsDef) {
        this.modoEscTurInsDef = modoEscTurInsDef;
        return this;
    }

    public java.util.Date getDataIniTurmas() {
        return this.dataIniTurmas;
    }

    public ConfigSiaOptico setDataIniTurmas(java.util.Date dataIniTurmas) {
        this.dataIniTurmas = dataIniTurmas;
        return this;
    }

    public java.util.Date getDataFinTurmas() {
        return this.dataFinTurmas;
    }

    public ConfigSiaOptico setDataFinTurmas(java.util.Date dataFinTurmas) {
        this.dataFinTurmas = dataFinTurmas;
        return this;
    }

    public ConfigSiaOptico(Long id) {
        this.id = id;
    }

    public String getAtivo() {
        return this.ativo;
    }

    public ConfigSiaOptico setAtivo(String ativo) {
        this.ativo = ativo;
        return this;
    }

    public String getCredAutoArred() {
        return this.credAutoArred;
    }

    public ConfigSiaOptico setCredAutoArred(String credAutoArred) {
        this.credAutoArred = credAutoArred;
        return this;
    }

    public java.util.Date getCredAutoDataEquiv() {
        return this.credAutoDataEquiv;
    }

    public ConfigSiaOptico setCredAutoDataEquiv(java.util.Date credAutoDataEquiv) {
        this.credAutoDataEquiv = credAutoDataEquiv;
        return this;
    }

    public Long getCredAutoEpoca() {
        return this.credAutoEpoca;
    }

    public ConfigSiaOptico setCredAutoEpoca(Long credAutoEpoca) {
        this.credAutoEpoca = credAutoEpoca;
        return this;
    }

    public Long getCredAutoOpcaoDtEquiv() {
        return this.credAutoOpcaoDtEquiv;
    }

    public ConfigSiaOptico setCredAutoOpcaoDtEquiv(Long credAutoOpcaoDtEquiv) {
        this.credAutoOpcaoDtEquiv = credAutoOpcaoDtEquiv;
        return this;
    }

    public java.util.Date getDataFinal() {
        return this.dataFinal;
    }

    public ConfigSiaOptico setDataFinal(java.util.Date dataFinal) {
        this.dataFinal = dataFinal;
        return this;
    }

    public java.util.Date getDataInicial() {
        return this.dataInicial;
    }

    public ConfigSiaOptico setDataInicial(java.util.Date dataInicial) {
        this.dataInicial = dataInicial;
        return this;
    }

    public String getDiasAvisoIniInsc() {
        return this.diasAvisoIniInsc;
    }

    public ConfigSiaOptico setDiasAvisoIniInsc(String diasAvisoIniInsc) {
        this.diasAvisoIniInsc = diasAvisoIniInsc;
        return this;
    }

    public String getExecCredAuto() {
        return this.execCredAuto;
    }

    public ConfigSiaOptico setExecCredAuto(String execCredAuto) {
        this.execCredAuto = execCredAuto;
        return this;
    }

    public String getExecCredAutoHistAnt() {
        return this.execCredAutoHistAnt;
    }

    public ConfigSiaOptico setExecCredAutoHistAnt(String execCredAutoHistAnt) {
        this.execCredAutoHistAnt = execCredAutoHistAnt;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public ConfigSiaOptico setId(Long id) {
        this.id = id;
        return this;
    }

    public String getPeriodosDisp() {
        return this.periodosDisp;
    }

    public ConfigSiaOptico setPeriodosDisp(String periodosDisp) {
        this.periodosDisp = periodosDisp;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo getTablePeriodolectivo() {
        return this.tablePeriodolectivo;
    }

    public ConfigSiaOptico setTablePeriodolectivo(pt.bratevex.alratro.model.data.cse.TablePeriodolectivo tablePeriodolectivo) {
        this.tablePeriodolectivo = tablePeriodolectivo;
        return this;
    }

    public Long getTableTipinsId() {
        return this.tableTipinsId;
    }

    public ConfigSiaOptico setTableTipinsId(Long tableTipinsId) {
        this.tableTipinsId = tableTipinsId;
        return this;
    }

    public Long getTableTipinsInstanceFromId() {
        return this.tableTipinsInstanceFromId;
    }

    public ConfigSiaOptico setTableTipinsInstanceFromId(Long tableTipinsInstanceFromId) {
        this.tableTipinsInstanceFromId = tableTipinsInstanceFromId;
        this.tableTipinsId = tableTipinsInstanceFromId;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.MODOESCTURMAS).append("='").append(getModoEscTurmas()).append("' ");
        buffer.append(Fields.MODOESCTURINSDEF).append("='").append(getModoEscTurInsDef()).append("' ");
        buffer.append(Fields.DATAINITURMAS).append("='").append(getDataIniTurmas()).append("' ");
        buffer.append(Fields.DATAFINTURMAS).append("='").append(getDataFinTurmas()).append("' ");
        buffer.append(Fields.ATIVO).append("='").append(getAtivo()).append("' ");
        buffer.append(Fields.CREDAUTOARRED).append("='").append(getCredAutoArred()).append("' ");
        buffer.append(Fields.CREDAUTODATAEQUIV).append("='").append(getCredAutoDataEquiv()).append("' ");
        buffer.append(Fields.CREDAUTOEPOCA).append("='").append(getCredAutoEpoca()).append("' ");
        buffer.append(Fields.CREDAUTOOPCAODTEQUIV).append("='").append(getCredAutoOpcaoDtEquiv()).append("' ");
        buffer.append(Fields.DATAFINAL).append("='").append(getDataFinal()).append("' ");
        buffer.append(Fields.DATAINICIAL).append("='").append(getDataInicial()).append("' ");
        buffer.append(Fields.DIASAVISOINIINSC).append("='").append(getDiasAvisoIniInsc()).append("' ");
        buffer.append(Fields.EXECCREDAUTO).append("='").append(getExecCredAuto()).append("' ");
        buffer.append(Fields.EXECCREDAUTOHISTANT).append("='").append(getExecCredAutoHistAnt()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.PERIODOSDISP).append("='").append(getPeriodosDisp()).append("' ");
        buffer.append(Fields.TABLETIPINSID).append("='").append(getTableTipinsId()).append("' ");
        buffer.append(Fields.TABLETIPINSINSTANCEFROMID).append("='").append(getTableTipinsInstanceFromId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ConfigSiaOptico other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("modoEscTurmas".equalsIgnoreCase(attributeName))
            this.modoEscTurmas = attributeValue;
        if ("modoEscTurInsDef".equalsIgnoreCase(attributeName))
            this.modoEscTurInsDef = attributeValue;
        if ("dataIniTurmas".equalsIgnoreCase(attributeName))
            this.dataIniTurmas = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dataFinTurmas".equalsIgnoreCase(attributeName))
            this.dataFinTurmas = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if (attributeName != null && attributeName.startsWith("tablePeriodolectivo.")) {
            if (this.tablePeriodolectivo == null)
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            this.tablePeriodolectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodolectivo = null;
            else {
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
                this.tablePeriodolectivo.setAttributeFromString("id", attributeValue);
            }
        }
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = attributeValue;
        if ("credAutoArred".equalsIgnoreCase(attributeName))
            this.credAutoArred = attributeValue;
        if ("credAutoDataEquiv".equalsIgnoreCase(attributeName))
            this.credAutoDataEquiv = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("credAutoEpoca".equalsIgnoreCase(attributeName))
            this.credAutoEpoca = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("credAutoOpcaoDtEquiv".equalsIgnoreCase(attributeName))
            this.credAutoOpcaoDtEquiv = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("dataFinal".equalsIgnoreCase(attributeName))
            this.dataFinal = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dataInicial".equalsIgnoreCase(attributeName))
            this.dataInicial = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("diasAvisoIniInsc".equalsIgnoreCase(attributeName))
            this.diasAvisoIniInsc = attributeValue;
        if ("execCredAuto".equalsIgnoreCase(attributeName))
            this.execCredAuto = attributeValue;
        if ("execCredAutoHistAnt".equalsIgnoreCase(attributeName))
            this.execCredAutoHistAnt = attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("periodosDisp".equalsIgnoreCase(attributeName))
            this.periodosDisp = attributeValue;
        if ("tableTipinsId".equalsIgnoreCase(attributeName))
            this.tableTipinsId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableTipinsInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableTipinsInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static ConfigSiaOptico getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (ConfigSiaOptico) session.load(ConfigSiaOptico.class, id);
    }

    public static ConfigSiaOptico getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfigSiaOptico result = (ConfigSiaOptico) session.load(ConfigSiaOptico.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ConfigSiaOptico getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (ConfigSiaOptico) session.get(ConfigSiaOptico.class, id);
    }

    public static ConfigSiaOptico getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfigSiaOptico result = (ConfigSiaOptico) session.get(ConfigSiaOptico.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
