/*
 * Declares, once at class load, one DataSetAttributeDefinition per property of TableEmolCand,
 * recording its property name, whether it is mandatory and its Java type, and keeps each in a
 * public static field so other code can refer to a property definition directly. The static block
 * fills those fields when the class is initialised, and that happens before any instance is
 * constructed. So createDefinitionsMap, called on an instance, always finds them non-null and
 * gathers them into one case-insensitive map keyed by name.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableEmolCand}.
 */
public class TableEmolCandFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Populated by the static block below; relation properties such as tableEmolume are paired
     * with a separate key property such as tableEmolumeId, so both the linked object and its key
     * can be addressed by name.
     */
    public static DataSetAttributeDefinition descMinimoCandidatos;
    public static DataSetAttributeDefinition descPercentagem;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition cursoCand;
    public static DataSetAttributeDefinition cursoCandEdicao;
    public static DataSetAttributeDefinition tableEmolume;
    public static DataSetAttributeDefinition tableEmolumeId;
    public static DataSetAttributeDefinition tableEntTipo;
    public static DataSetAttributeDefinition tableInstituic;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableLectivoId;
    public static DataSetAttributeDefinition tableMoedas;
    public static DataSetAttributeDefinition tableRegCand;
    public static DataSetAttributeDefinition valor;

    public TableEmolCandFieldAttributes() {
    }

    /**
     * Always returns null: no attribute of this table is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys are the names the definitions report, matched case-insensitively, so looking up
        // "VALOR" finds the same entry as "valor"; the 14 names here differ by more than case, so
        // none overwrites another. A definition added to the static block but not put here is left
        // out of the map.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(descMinimoCandidatos.getName(), descMinimoCandidatos);
        definitions.put(descPercentagem.getName(), descPercentagem);
        definitions.put(id.getName(), id);
        definitions.put(cursoCand.getName(), cursoCand);
        definitions.put(cursoCandEdicao.getName(), cursoCandEdicao);
        definitions.put(tableEmolume.getName(), tableEmolume);
        definitions.put(tableEmolumeId.getName(), tableEmolumeId);
        definitions.put(tableEntTipo.getName(), tableEntTipo);
        definitions.put(tableInstituic.getName(), tableInstituic);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableLectivoId.getName(), tableLectivoId);
        definitions.put(tableMoedas.getName(), tableMoedas);
        definitions.put(tableRegCand.getName(), tableRegCand);
        definitions.put(valor.getName(), valor);
        return definitions;
    }

    static {
        // Each chain sets mandatory and type on the new definition, and the cast restores the
        // field's declared type after the chained setters. Only id is marked mandatory; every
        // other property may be left null.
        descMinimoCandidatos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEmolCand.class, "descMinimoCandidatos")
            .setMandatory(false)
            .setType(Long.class);
        descPercentagem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEmolCand.class, "descPercentagem")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEmolCand.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        cursoCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEmolCand.class, "cursoCand")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoCand.class);
        cursoCandEdicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEmolCand.class, "cursoCandEdicao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoCandEdicao.class);
        tableEmolume = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEmolCand.class, "tableEmolume")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEmolume.class);
        tableEmolumeId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEmolCand.class, "tableEmolumeId")
            .setMandatory(false)
            .setType(Long.class);
        tableEntTipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEmolCand.class, "tableEntTipo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEntTipo.class);
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEmolCand.class, "tableInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEmolCand.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        // This lectivo key is declared as String, unlike tableEmolumeId which is a Long, so it is
        // described as text rather than a number.
        tableLectivoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEmolCand.class, "tableLectivoId")
            .setMandatory(false)
            .setType(String.class);
        tableMoedas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEmolCand.class, "tableMoedas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMoedas.class);
        tableRegCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEmolCand.class, "tableRegCand")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableRegCand.class);
        valor = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEmolCand.class, "valor")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
    }
}
