/*
 * Declares the attribute definitions of Disopcao, all bound to schema CSE and table T_DISOPCAO,
 * and gives them to the base class as a case-insensitive map keyed by attribute name. The static
 * initializer builds every definition once when the class initializes, and createDefinitionsMap
 * then reads these shared static fields. Only id is mandatory, and only codeDurInscricao names a
 * database column. The rest carry just a Java type, several of them other bean classes of this
 * model.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Disopcao}, table T_DISOPCAO.
 */
public class DisopcaoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Typed as the composite key class DisopcaoId, whose own definitions hold the key columns
     * CD_DISCIP and CD_GRUPO.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeDurInscricao;
    /**
     * idiomasDic and the table* attributes hold a bean type rather than a scalar type such as
     * String or BigDecimal.
     */
    public static DataSetAttributeDefinition idiomasDic;
    public static DataSetAttributeDefinition numberCreEur;
    public static DataSetAttributeDefinition publico;
    public static DataSetAttributeDefinition pubmobincoming;
    public static DataSetAttributeDefinition pubmoboutgoing;
    public static DataSetAttributeDefinition tableComponenteFormacao;
    public static DataSetAttributeDefinition tableDiscip;
    public static DataSetAttributeDefinition tableGrupos;
    public static DataSetAttributeDefinition tablePeriodos;
    public static DataSetAttributeDefinition tableTipdis;

    /**
     * Instances hold no state of their own, since all definitions live in the static fields.
     */
    public DisopcaoFieldAttributes() {
    }

    /**
     * Returns null: no attribute is designated as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Insertion follows the declaration order. A second definition with the same name, in any
        // letter case, would replace the first.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeDurInscricao.getName(), codeDurInscricao);
        definitions.put(idiomasDic.getName(), idiomasDic);
        definitions.put(numberCreEur.getName(), numberCreEur);
        definitions.put(publico.getName(), publico);
        definitions.put(pubmobincoming.getName(), pubmobincoming);
        definitions.put(pubmoboutgoing.getName(), pubmoboutgoing);
        definitions.put(tableComponenteFormacao.getName(), tableComponenteFormacao);
        definitions.put(tableDiscip.getName(), tableDiscip);
        definitions.put(tableGrupos.getName(), tableGrupos);
        definitions.put(tablePeriodos.getName(), tablePeriodos);
        definitions.put(tableTipdis.getName(), tableTipdis);
        return definitions;
    }

    static {
        // The key is a single attribute typed DisopcaoId with no column of its own. Its columns
        // come from DisopcaoIdFieldAttributes.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "id")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_DISOPCAO")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.DisopcaoId.class);
        // The only definition here with setDatabaseId, mapping the attribute to column
        // CD_DUR_INSCRICAO. It is an optional String.
        codeDurInscricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "codeDurInscricao")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_DISOPCAO")
            .setDatabaseId("CD_DUR_INSCRICAO")
            .setMandatory(false)
            .setType(String.class);
        // Optional and typed IdiomasDic, a bean from the alratro package rather than cse.
        idiomasDic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "idiomasDic")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_DISOPCAO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.IdiomasDic.class);
        // BigDecimal keeps the decimal value exact, with no binary floating-point rounding.
        numberCreEur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "numberCreEur")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_DISOPCAO")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        // publico and the two pub* attributes that follow are optional Strings without a column
        // name.
        publico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "publico")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_DISOPCAO")
            .setMandatory(false)
            .setType(String.class);
        pubmobincoming = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "pubmobincoming")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_DISOPCAO")
            .setMandatory(false)
            .setType(String.class);
        pubmoboutgoing = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "pubmoboutgoing")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_DISOPCAO")
            .setMandatory(false)
            .setType(String.class);
        // From here on, each attribute is optional and typed as a bean class. tablePeriodos is the
        // second one taken from the alratro package.
        tableComponenteFormacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "tableComponenteFormacao")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_DISOPCAO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableComponenteFormacao.class);
        tableDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "tableDiscip")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_DISOPCAO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
        tableGrupos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "tableGrupos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_DISOPCAO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableGrupos.class);
        tablePeriodos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "tablePeriodos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_DISOPCAO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePeriodos.class);
        tableTipdis = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "tableTipdis")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_DISOPCAO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipdis.class);
    }
}
