/*
 * Describes the six attributes of the PreHistTunicaOrdBk bean for the data-set layer. The static
 * block runs once when the class is initialized and builds one definition per attribute, each with
 * its Java type and mandatory flag. createDefinitionsMap later collects those definitions into a
 * map keyed by name. Only idBk is mandatory; dataProc is a Date, codeLectivo and codeDuracao are
 * Strings, and codeCurso, codeAluno and idBk are Longs.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PreHistTunicaOrdBk}.
 */
public class PreHistTunicaOrdBkFieldAttributes extends AbstractBeanAttributesDefinition {
    /**
     * Static and shared by every instance. The static block assigns these fields during class
     * initialization, before any constructor or createDefinitionsMap call can read them, so the
     * map is never built from nulls.
     */
    public static DataSetAttributeDefinition dataProc;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeDuracao;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition idBk;


    public PreHistTunicaOrdBkFieldAttributes() {
    }

    /**
     * Null means the bean names no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each entry is keyed by the definition's own name, in the same order as the fields above.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(dataProc.getName(), dataProc);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codeDuracao.getName(), codeDuracao);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(idBk.getName(), idBk);
        return definitions;
    }

    static {
        // Passing the class literal does not initialize PreHistTunicaOrdBk, so building these
        // definitions cannot start an initialization cycle with the bean. The result of the
        // chained setters is cast back to DataSetAttributeDefinition so it fits the field.
        dataProc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistTunicaOrdBk.class, "dataProc")
            .setMandatory(false)
            .setType(java.util.Date.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistTunicaOrdBk.class, "codeLectivo")
            .setMandatory(false)
            .setType(String.class);
        codeDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistTunicaOrdBk.class, "codeDuracao")
            .setMandatory(false)
            .setType(String.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistTunicaOrdBk.class, "codeCurso")
            .setMandatory(false)
            .setType(Long.class);
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistTunicaOrdBk.class, "codeAluno")
            .setMandatory(false)
            .setType(Long.class);
        idBk = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistTunicaOrdBk.class, "idBk")
            .setMandatory(true)
            .setType(Long.class);
    }
}
