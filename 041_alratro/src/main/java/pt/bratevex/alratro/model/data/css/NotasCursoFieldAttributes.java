/*
 * Describes each property of NotasCurso for the data-set layer: the static block builds one
 * DataSetAttributeDefinition per property, recording its Java type and whether it is mandatory,
 * and createDefinitionsMap collects them into a lookup by name. Class initialization runs the
 * static block first, so the fields are set before any instance can build its map.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link NotasCurso}.
 */
public class NotasCursoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static, so all instances and callers share the same definition objects; each is assigned
     * once in the static block at the end of the class.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeOrdem;
    public static DataSetAttributeDefinition cursoInstituic;
    public static DataSetAttributeDefinition cursoInstituicId;
    public static DataSetAttributeDefinition dateProva;
    public static DataSetAttributeDefinition numberCoefici;
    public static DataSetAttributeDefinition tableNotas;
    public static DataSetAttributeDefinition tableNotasInstanceFromId;

    public NotasCursoFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of NotasCurso is named as its description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys ignore case, so looking up "DATEPROVA" or "dateprova" reaches the same dateProva
        // definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeOrdem.getName(), codeOrdem);
        definitions.put(cursoInstituic.getName(), cursoInstituic);
        definitions.put(cursoInstituicId.getName(), cursoInstituicId);
        definitions.put(dateProva.getName(), dateProva);
        definitions.put(numberCoefici.getName(), numberCoefici);
        definitions.put(tableNotas.getName(), tableNotas);
        definitions.put(tableNotasInstanceFromId.getName(), tableNotasInstanceFromId);
        return definitions;
    }

    static {
        // The id attribute takes the composite key class NotasCursoId as its type and is the only
        // definition marked mandatory; every later one is optional.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotasCurso.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.css.NotasCursoId.class);
        codeOrdem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotasCurso.class, "codeOrdem")
            .setMandatory(false)
            .setType(Long.class);
        cursoInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotasCurso.class, "cursoInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoInstituic.class);
        cursoInstituicId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotasCurso.class, "cursoInstituicId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoInstituicId.class);
        // The scalar attributes carry plain value types (Date, BigDecimal, Long), while
        // cursoInstituic, cursoInstituicId and tableNotas carry bean classes of this package.
        dateProva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotasCurso.class, "dateProva")
            .setMandatory(false)
            .setType(java.util.Date.class);
        numberCoefici = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotasCurso.class, "numberCoefici")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        tableNotas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotasCurso.class, "tableNotas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableNotas.class);
        tableNotasInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotasCurso.class, "tableNotasInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
