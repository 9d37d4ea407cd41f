/*
 * Describes the twelve attributes of ConfigAlratro as DataSetAttributeDefinition objects, each
 * carrying a name, a mandatory flag and a Java type. The static block fills the public static
 * fields once, when the class initializes. createDefinitionsMap is the hook this class overrides
 * from AbstractBeanAttributesDefinition, and it gathers every one of these definitions into a
 * case-insensitive map keyed by name. Only id is marked mandatory.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfigAlratro}.
 */
public class ConfigAlratroFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are public and not final, so code elsewhere can replace a definition after
     * initialization; createDefinitionsMap reads whatever each field holds at the moment it runs.
     */
    public static DataSetAttributeDefinition ativo;
    public static DataSetAttributeDefinition tituloPar;
    public static DataSetAttributeDefinition dadosFiscDesc;
    public static DataSetAttributeDefinition diasNaoUteis;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition lstLogoFooter;
    public static DataSetAttributeDefinition lstLogoHeader;
    public static DataSetAttributeDefinition nifObrigatorio;
    public static DataSetAttributeDefinition tablePostais;
    public static DataSetAttributeDefinition tablePostaisId;
    public static DataSetAttributeDefinition tableTiposIdId;
    public static DataSetAttributeDefinition validaNifEstrangeiro;

    public ConfigAlratroFieldAttributes() {
    }

    /**
     * Returns null, so no ConfigAlratro attribute is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a new map on every call and inserts all twelve definitions under their own names. If
     * two names were treated as equal by the map, only the later put would survive, so any new
     * attribute needs a distinct name and its own put line here.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(ativo.getName(), ativo);
        definitions.put(tituloPar.getName(), tituloPar);
        definitions.put(dadosFiscDesc.getName(), dadosFiscDesc);
        definitions.put(diasNaoUteis.getName(), diasNaoUteis);
        definitions.put(id.getName(), id);
        definitions.put(lstLogoFooter.getName(), lstLogoFooter);
        definitions.put(lstLogoHeader.getName(), lstLogoHeader);
        definitions.put(nifObrigatorio.getName(), nifObrigatorio);
        definitions.put(tablePostais.getName(), tablePostais);
        definitions.put(tablePostaisId.getName(), tablePostaisId);
        definitions.put(tableTiposIdId.getName(), tableTiposIdId);
        definitions.put(validaNifEstrangeiro.getName(), validaNifEstrangeiro);
        return definitions;
    }

    static {
        // Every attribute below is optional except id, and all the scalar ones except id and
        // tableTiposIdId are typed String, so their values are handled as text.
        ativo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigAlratro.class, "ativo")
            .setMandatory(false)
            .setType(String.class);
        tituloPar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigAlratro.class, "tituloPar")
            .setMandatory(false)
            .setType(String.class);
        dadosFiscDesc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigAlratro.class, "dadosFiscDesc")
            .setMandatory(false)
            .setType(String.class);
        diasNaoUteis = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigAlratro.class, "diasNaoUteis")
            .setMandatory(false)
            .setType(String.class);
        // id is the one attribute marked mandatory, and it is typed Long.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigAlratro.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        // Both logo attributes are typed java.sql.Blob, so their content is handled through the
        // JDBC large-object interface rather than as a String.
        lstLogoFooter = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigAlratro.class, "lstLogoFooter")
            .setMandatory(false)
            .setType(java.sql.Blob.class);
        lstLogoHeader = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigAlratro.class, "lstLogoHeader")
            .setMandatory(false)
            .setType(java.sql.Blob.class);
        nifObrigatorio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigAlratro.class, "nifObrigatorio")
            .setMandatory(false)
            .setType(String.class);
        // tablePostais is typed as the TablePostais bean itself, and tablePostaisId as the
        // TablePostaisId class, so the related object and that value are exposed as two separate
        // attributes.
        tablePostais = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigAlratro.class, "tablePostais")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePostais.class);
        tablePostaisId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigAlratro.class, "tablePostaisId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePostaisId.class);
        // Unlike tablePostais, tableTiposIdId holds a plain Long rather than a related bean or key
        // class.
        tableTiposIdId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigAlratro.class, "tableTiposIdId")
            .setMandatory(false)
            .setType(Long.class);
        validaNifEstrangeiro = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigAlratro.class, "validaNifEstrangeiro")
            .setMandatory(false)
            .setType(String.class);
    }
}
