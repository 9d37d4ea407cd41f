/*
 * Holds static definitions for the four properties of HistTunicaOrd, none of them mandatory. Three
 * are typed as the related bean classes and prioridade as Long. Unlike the HistPeriodos
 * definitions, none sets a schema, table or column name. createDefinitionsMap indexes the four by
 * name, ignoring case.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link HistTunicaOrd}.
 */
public class HistTunicaOrdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition histalun;
    public static DataSetAttributeDefinition tablePeriodolectivo;
    public static DataSetAttributeDefinition turmasCurso;
    public static DataSetAttributeDefinition prioridade;

    public HistTunicaOrdFieldAttributes() {
    }

    /**
     * Returns null, so HistTunicaOrd has no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The map holds only these four names; the dotted key paths that
        // HistTunicaOrd.getPKFieldList returns are not entries in it.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(histalun.getName(), histalun);
        definitions.put(tablePeriodolectivo.getName(), tablePeriodolectivo);
        definitions.put(turmasCurso.getName(), turmasCurso);
        definitions.put(prioridade.getName(), prioridade);
        return definitions;
    }

    static {
        // Typed as the related Histalun bean class, matching the field that the data set fills for
        // this relation.
        histalun = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistTunicaOrd.class, "histalun")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Histalun.class);
        tablePeriodolectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistTunicaOrd.class, "tablePeriodolectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.class);
        turmasCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistTunicaOrd.class, "turmasCurso")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TurmasCurso.class);
        prioridade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistTunicaOrd.class, "prioridade")
            .setMandatory(false)
            .setType(Long.class);
    }
}
