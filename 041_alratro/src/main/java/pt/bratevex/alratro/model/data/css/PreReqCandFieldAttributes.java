/*
 * Describes the six attributes of PreReqCand as static DataSetAttributeDefinition objects. Each is
 * built once in the static initializer from the bean class, the attribute name and a type, and
 * every one is marked optional. createDefinitionsMap gathers those same six objects into a
 * CaseInsensitiveHashMap keyed by each definition's name, so the map and the static fields share
 * instances.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PreReqCand}.
 */
public class PreReqCandFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned only by the static block below, which class initialization runs before any instance
     * exists, so createDefinitionsMap can dereference these fields.
     */
    public static DataSetAttributeDefinition candidatos;
    public static DataSetAttributeDefinition idPreReqCand;
    public static DataSetAttributeDefinition periodoChamada;
    public static DataSetAttributeDefinition tablePreRequisitos;
    public static DataSetAttributeDefinition tableStatusPr;
    public static DataSetAttributeDefinition tableTemas;

    public PreReqCandFieldAttributes() {
    }

    /**
     * Always returns null: this bean names no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName(), not from string literals repeated here.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(candidatos.getName(), candidatos);
        definitions.put(idPreReqCand.getName(), idPreReqCand);
        definitions.put(periodoChamada.getName(), periodoChamada);
        definitions.put(tablePreRequisitos.getName(), tablePreRequisitos);
        definitions.put(tableStatusPr.getName(), tableStatusPr);
        definitions.put(tableTemas.getName(), tableTemas);
        return definitions;
    }

    static {
        // Each chain sets the owning bean class, the attribute name as a string and the Java type
        // recorded for its values, and marks the attribute as not mandatory.
        candidatos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreReqCand.class, "candidatos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.Candidatos.class);
        idPreReqCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreReqCand.class, "idPreReqCand")
            .setMandatory(false)
            .setType(Long.class);
        periodoChamada = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreReqCand.class, "periodoChamada")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.PeriodoChamada.class);
        tablePreRequisitos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreReqCand.class, "tablePreRequisitos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TablePreRequisitos.class);
        tableStatusPr = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreReqCand.class, "tableStatusPr")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableStatusPr.class);
        tableTemas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreReqCand.class, "tableTemas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableTemas.class);
    }
}
