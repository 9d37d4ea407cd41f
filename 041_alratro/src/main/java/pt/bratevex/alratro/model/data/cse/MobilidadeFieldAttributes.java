/*
 * Builds the twelve attribute definitions of Mobilidade that the data-set layer uses. Each one is
 * a static DataSetAttributeDefinition made in the static initializer from the bean class and a
 * property name, then marked mandatory or optional and given a Java type. createDefinitionsMap
 * overrides the base-class hook and gathers all twelve into one map keyed by each definition's
 * name. The static block runs during class initialization, which ends before any instance exists,
 * so the fields are already set when an instance's createDefinitionsMap reads them.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Mobilidade}.
 */
public class MobilidadeFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static definitions, one per Mobilidade property. The static initializer below assigns them,
     * and every instance of this class shares them.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idAluno;
    public static DataSetAttributeDefinition modo;
    public static DataSetAttributeDefinition ramos;
    public static DataSetAttributeDefinition tableAreaEstudo;
    public static DataSetAttributeDefinition tableInstAcolMob;
    public static DataSetAttributeDefinition tableInstituic;
    public static DataSetAttributeDefinition tableNaciona;
    /**
     * Long attribute kept next to the tableNaciona bean reference. The two are registered as
     * separate, optional attributes.
     */
    public static DataSetAttributeDefinition tableNacionaId;
    public static DataSetAttributeDefinition tablePeriodolectivo;
    public static DataSetAttributeDefinition tableProgMobilidade;
    public static DataSetAttributeDefinition tableTipoProgMob;

    public MobilidadeFieldAttributes() {
    }

    /**
     * Returns null on every call, so no attribute is named as the description field for
     * Mobilidade.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a fresh map on each call and puts every static definition under its own
        // getName(). A maintainer who adds a field must also add a put here, or the new attribute
        // will be missing from the map.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(idAluno.getName(), idAluno);
        definitions.put(modo.getName(), modo);
        definitions.put(ramos.getName(), ramos);
        definitions.put(tableAreaEstudo.getName(), tableAreaEstudo);
        definitions.put(tableInstAcolMob.getName(), tableInstAcolMob);
        definitions.put(tableInstituic.getName(), tableInstituic);
        definitions.put(tableNaciona.getName(), tableNaciona);
        definitions.put(tableNacionaId.getName(), tableNacionaId);
        definitions.put(tablePeriodolectivo.getName(), tablePeriodolectivo);
        definitions.put(tableProgMobilidade.getName(), tableProgMobilidade);
        definitions.put(tableTipoProgMob.getName(), tableTipoProgMob);
        return definitions;
    }

    static {
        // Only id is created mandatory. id, idAluno and tableNacionaId are Long and modo is
        // String. The other eight are typed by related bean classes from the cse and alratro
        // packages.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mobilidade.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        idAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mobilidade.class, "idAluno")
            .setMandatory(false)
            .setType(Long.class);
        modo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mobilidade.class, "modo")
            .setMandatory(false)
            .setType(String.class);
        ramos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mobilidade.class, "ramos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Ramos.class);
        tableAreaEstudo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mobilidade.class, "tableAreaEstudo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableAreaEstudo.class);
        tableInstAcolMob = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mobilidade.class, "tableInstAcolMob")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableInstAcolMob.class);
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mobilidade.class, "tableInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
        tableNaciona = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mobilidade.class, "tableNaciona")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNaciona.class);
        tableNacionaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mobilidade.class, "tableNacionaId")
            .setMandatory(false)
            .setType(Long.class);
        tablePeriodolectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mobilidade.class, "tablePeriodolectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.class);
        tableProgMobilidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mobilidade.class, "tableProgMobilidade")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableProgMobilidade.class);
        tableTipoProgMob = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mobilidade.class, "tableTipoProgMob")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipoProgMob.class);
    }
}
