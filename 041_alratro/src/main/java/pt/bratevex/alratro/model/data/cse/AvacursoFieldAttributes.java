/*
 * Holds the attribute definitions for Avacurso: ramos, tableEpoava and tablePeriodolectivo. The
 * static block builds each one once, at class initialisation, as a non-mandatory attribute typed
 * to its related bean class, so the static fields are set before any instance can call
 * createDefinitionsMap. createDefinitionsMap then gathers them into a map keyed by each
 * definition's name. getDescriptionField returns null, so no attribute is named as the
 * description.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Avacurso}.
 */
public class AvacursoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition ramos;
    public static DataSetAttributeDefinition tableEpoava;
    public static DataSetAttributeDefinition tablePeriodolectivo;

    public AvacursoFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The map matches keys without regard to case, so lookups by attribute name ignore case.
        // If two names differed only in case, the later put would replace the earlier one.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(ramos.getName(), ramos);
        definitions.put(tableEpoava.getName(), tableEpoava);
        definitions.put(tablePeriodolectivo.getName(), tablePeriodolectivo);
        return definitions;
    }

    static {
        ramos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avacurso.class, "ramos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Ramos.class);
        tableEpoava = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avacurso.class, "tableEpoava")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableEpoava.class);
        tablePeriodolectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avacurso.class, "tablePeriodolectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.class);
    }
}
