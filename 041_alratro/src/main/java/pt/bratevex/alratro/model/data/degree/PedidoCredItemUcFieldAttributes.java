/*
 * Builds the attribute metadata for PedidoCredItemUc: one static DataSetAttributeDefinition per
 * bean field, twenty in all. Each is created with the bean class and field name, marked not
 * mandatory and given the Java type that the bean field holds. A static block builds them all when
 * the class loads, and createDefinitionsMap collects them into a map keyed by each definition's
 * name. PedidoCredItemUc keeps one shared instance and passes it to its HibernateDataSet.
 */
package pt.bratevex.alratro.model.data.degree;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PedidoCredItemUc}.
 */
public class PedidoCredItemUcFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are static and non-final, so every instance and every map built by
     * createDefinitionsMap share the same definition objects.
     */
    public static DataSetAttributeDefinition aceiteAluno;
    public static DataSetAttributeDefinition data;
    public static DataSetAttributeDefinition ects;
    public static DataSetAttributeDefinition eecc;
    /**
     * Marked not mandatory even though PedidoCredItemUc uses it as its only primary key.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition inscriRegId;
    public static DataSetAttributeDefinition nota;
    public static DataSetAttributeDefinition pedidoCredItem;
    public static DataSetAttributeDefinition pedidoCredItemInstanceFromId;
    public static DataSetAttributeDefinition tableDiscipByCdDisMaeId;
    public static DataSetAttributeDefinition tableDiscipByCdDisMaeInstanceFromId;
    public static DataSetAttributeDefinition tableDiscipByCdDiscip;
    public static DataSetAttributeDefinition tableDiscipByCdDiscipId;
    public static DataSetAttributeDefinition tableDiscipByCdDiscipInstanceFromId;
    public static DataSetAttributeDefinition tableGruposId;
    public static DataSetAttributeDefinition tableGruposInstanceFromId;
    public static DataSetAttributeDefinition tableQualita;
    public static DataSetAttributeDefinition tableQualitaId;
    public static DataSetAttributeDefinition tableTipdis;
    public static DataSetAttributeDefinition tableTipdisId;

    public PedidoCredItemUcFieldAttributes() {
    }

    /**
     * Null means no description attribute is defined, and PedidoCredItemUc.getDescriptionField
     * returns exactly this value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(aceiteAluno.getName(), aceiteAluno);
        definitions.put(data.getName(), data);
        definitions.put(ects.getName(), ects);
        definitions.put(eecc.getName(), eecc);
        definitions.put(id.getName(), id);
        definitions.put(inscriRegId.getName(), inscriRegId);
        definitions.put(nota.getName(), nota);
        definitions.put(pedidoCredItem.getName(), pedidoCredItem);
        definitions.put(pedidoCredItemInstanceFromId.getName(), pedidoCredItemInstanceFromId);
        definitions.put(tableDiscipByCdDisMaeId.getName(), tableDiscipByCdDisMaeId);
        definitions.put(tableDiscipByCdDisMaeInstanceFromId.getName(), tableDiscipByCdDisMaeInstanceFromId);
        definitions.put(tableDiscipByCdDiscip.getName(), tableDiscipByCdDiscip);
        definitions.put(tableDiscipByCdDiscipId.getName(), tableDiscipByCdDiscipId);
        definitions.put(tableDiscipByCdDiscipInstanceFromId.getName(), tableDiscipByCdDiscipInstanceFromId);
        definitions.put(tableGruposId.getName(), tableGruposId);
        definitions.put(tableGruposInstanceFromId.getName(), tableGruposInstanceFromId);
        definitions.put(tableQualita.getName(), tableQualita);
        definitions.put(tableQualitaId.getName(), tableQualitaId);
        definitions.put(tableTipdis.getName(), tableTipdis);
        definitions.put(tableTipdisId.getName(), tableTipdisId);
        return definitions;
    }

    static {
        // Every definition follows the same chain: bean class and field name, not mandatory, then
        // the type matching the bean field, such as String for aceiteAluno.
        aceiteAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUc.class, "aceiteAluno")
            .setMandatory(false)
            .setType(String.class);
        data = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUc.class, "data")
            .setMandatory(false)
            .setType(java.util.Date.class);
        ects = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUc.class, "ects")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        eecc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUc.class, "eecc")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUc.class, "id")
            .setMandatory(false)
            .setType(Long.class);
        inscriRegId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUc.class, "inscriRegId")
            .setMandatory(false)
            .setType(Long.class);
        nota = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUc.class, "nota")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        // The four relation attributes are typed with the linked bean classes rather than Long,
        // matching the object fields in PedidoCredItemUc.
        pedidoCredItem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUc.class, "pedidoCredItem")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.degree.PedidoCredItem.class);
        pedidoCredItemInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUc.class, "pedidoCredItemInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableDiscipByCdDisMaeId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUc.class, "tableDiscipByCdDisMaeId")
            .setMandatory(false)
            .setType(Long.class);
        tableDiscipByCdDisMaeInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUc.class, "tableDiscipByCdDisMaeInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableDiscipByCdDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUc.class, "tableDiscipByCdDiscip")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
        tableDiscipByCdDiscipId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUc.class, "tableDiscipByCdDiscipId")
            .setMandatory(false)
            .setType(Long.class);
        tableDiscipByCdDiscipInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUc.class, "tableDiscipByCdDiscipInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableGruposId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUc.class, "tableGruposId")
            .setMandatory(false)
            .setType(Long.class);
        tableGruposInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUc.class, "tableGruposInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableQualita = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUc.class, "tableQualita")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableQualita.class);
        tableQualitaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUc.class, "tableQualitaId")
            .setMandatory(false)
            .setType(Long.class);
        tableTipdis = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUc.class, "tableTipdis")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipdis.class);
        // The last of the twenty definitions; its type Long matches the tableTipdisId field in
        // PedidoCredItemUc.
        tableTipdisId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCredItemUc.class, "tableTipdisId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
