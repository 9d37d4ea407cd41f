/*
 * Declares one descriptor per Cargo property, eight in all, each naming Cargo as owner with a
 * mandatory flag and a Java type, and puts them into a case-insensitive map keyed by name. The
 * static block assigns the public fields at class initialization, before any instance exists, so
 * createDefinitionsMap sees them all set. Cargo keeps one shared instance, which it hands to every
 * data set it builds.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Cargo}.
 */
public class CargoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition cargoInsts;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableCargo;
    public static DataSetAttributeDefinition tableMoedas;

    public CargoFieldAttributes() {
    }

    /**
     * Returns null, so Cargo names no description field; Cargo.getDescriptionField returns this
     * value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Entries are added in field declaration order, keyed by getName(), and can be looked up
        // regardless of case.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(cargoInsts.getName(), cargoInsts);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(descricao.getName(), descricao);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(id.getName(), id);
        definitions.put(tableCargo.getName(), tableCargo);
        definitions.put(tableMoedas.getName(), tableMoedas);
        return definitions;
    }

    static {
        // Relation attributes are typed with the related bean class, while cargoInsts uses the raw
        // Set type.
        cargoInsts = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cargo.class, "cargoInsts")
            .setMandatory(false)
            .setType(java.util.Set.class);
        // Only the two date attributes carry a database id, the DT_FIM and DT_INICIO columns.
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cargo.class, "dateFim")
            .setDatabaseId("DT_FIM")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cargo.class, "dateInicio")
            .setDatabaseId("DT_INICIO")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cargo.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cargo.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        // id is the only mandatory attribute, and it matches the single PK field listed by Cargo.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cargo.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        tableCargo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cargo.class, "tableCargo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableCargo.class);
        tableMoedas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cargo.class, "tableMoedas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMoedas.class);
    }
}
