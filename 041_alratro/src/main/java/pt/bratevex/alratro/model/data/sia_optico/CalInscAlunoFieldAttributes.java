/*
 * Defines the attribute metadata for CalInscAluno beans: the static block builds one
 * DataSetAttributeDefinition per attribute with its name, type and mandatory flag, and
 * createDefinitionsMap collects them into a case-insensitive map keyed by name. codeAlunoIni is
 * the only mandatory attribute, which matches its role as the sole entry of CalInscAluno's primary
 * key list. The other nine attributes are optional: codeAlunoFim is a Long and the rest are
 * java.util.Date.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CalInscAluno}.
 */
public class CalInscAlunoFieldAttributes extends AbstractBeanAttributesDefinition {
    /**
     * Set only by the static block below; CalInscAluno.FieldAttributes reaches them through
     * createDefinitionsMap.
     */
    public static DataSetAttributeDefinition codeAlunoIni;
    public static DataSetAttributeDefinition codeAlunoFim;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition dateIniPrep;
    public static DataSetAttributeDefinition dateFimPrep;
    public static DataSetAttributeDefinition dateInicioTurmas;
    public static DataSetAttributeDefinition dateFimTurmas;
    public static DataSetAttributeDefinition dateInicioReinsc;
    public static DataSetAttributeDefinition dateFimReinsc;


    public CalInscAlunoFieldAttributes() {
    }

    /**
     * Returns null, so CalInscAluno.getDescriptionField, which delegates here, also returns null.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Returns a new map with all ten definitions, whose keys can be looked up in any letter case.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAlunoIni.getName(), codeAlunoIni);
        definitions.put(codeAlunoFim.getName(), codeAlunoFim);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(dateIniPrep.getName(), dateIniPrep);
        definitions.put(dateFimPrep.getName(), dateFimPrep);
        definitions.put(dateInicioTurmas.getName(), dateInicioTurmas);
        definitions.put(dateFimTurmas.getName(), dateFimTurmas);
        definitions.put(dateInicioReinsc.getName(), dateInicioReinsc);
        definitions.put(dateFimReinsc.getName(), dateFimReinsc);
        return definitions;
    }

    static {
        // Mandatory, unlike every other definition in this block; it backs CalInscAluno's single
        // primary key field.
        codeAlunoIni = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CalInscAluno.class, "codeAlunoIni")
            .setMandatory(true)
            .setType(Long.class);
        // The cast narrows the result of the chained setters back to DataSetAttributeDefinition;
        // every definition that follows uses the same pattern.
        codeAlunoFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CalInscAluno.class, "codeAlunoFim")
            .setMandatory(false)
            .setType(Long.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CalInscAluno.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CalInscAluno.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateIniPrep = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CalInscAluno.class, "dateIniPrep")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateFimPrep = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CalInscAluno.class, "dateFimPrep")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicioTurmas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CalInscAluno.class, "dateInicioTurmas")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateFimTurmas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CalInscAluno.class, "dateFimTurmas")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicioReinsc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CalInscAluno.class, "dateInicioReinsc")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateFimReinsc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CalInscAluno.class, "dateFimReinsc")
            .setMandatory(false)
            .setType(java.util.Date.class);
    }
}
