/*
 * Describes the eleven columns of PreHistalunBk for the data-set layer. The static block runs
 * once, when the class is initialized, and creates each definition with its Java type and
 * mandatory flag. createDefinitionsMap later collects the definitions into a map keyed by name.
 * Only idBk is mandatory; dataProc is a Date, codeLectivo and recolhaBolsa are Strings, and the
 * remaining eight are Longs, the same types the bean's setAttribute casts to.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PreHistalunBk}.
 */
public class PreHistalunBkFieldAttributes extends AbstractBeanAttributesDefinition {
    /**
     * Static and shared by every instance. The static block assigns these fields before any
     * constructor or createDefinitionsMap call can run, so the map never receives a null from
     * here.
     */
    public static DataSetAttributeDefinition dataProc;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codePlano;
    public static DataSetAttributeDefinition codeRamo;
    public static DataSetAttributeDefinition codeRegEstudo;
    public static DataSetAttributeDefinition codeRegime;
    public static DataSetAttributeDefinition codeLocal;
    public static DataSetAttributeDefinition recolhaBolsa;
    public static DataSetAttributeDefinition idBk;


    public PreHistalunBkFieldAttributes() {
    }

    /**
     * Null means the bean names no description attribute; PreHistalunBk.getDescriptionField passes
     * this value on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Entries are keyed by each definition's own name and put in the same order as
        // PreHistalunBk.Fields. A definition left out here is missing from the map even though the
        // static field exists.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(dataProc.getName(), dataProc);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codePlano.getName(), codePlano);
        definitions.put(codeRamo.getName(), codeRamo);
        definitions.put(codeRegEstudo.getName(), codeRegEstudo);
        definitions.put(codeRegime.getName(), codeRegime);
        definitions.put(codeLocal.getName(), codeLocal);
        definitions.put(recolhaBolsa.getName(), recolhaBolsa);
        definitions.put(idBk.getName(), idBk);
        return definitions;
    }

    static {
        // The class literal does not trigger PreHistalunBk's initialization, so building these
        // definitions cannot start a cycle with the bean, whose own static field creates an
        // instance of this class. The result of the chained setters is cast back to
        // DataSetAttributeDefinition so it fits the field.
        dataProc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistalunBk.class, "dataProc")
            .setMandatory(false)
            .setType(java.util.Date.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistalunBk.class, "codeLectivo")
            .setMandatory(false)
            .setType(String.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistalunBk.class, "codeCurso")
            .setMandatory(false)
            .setType(Long.class);
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistalunBk.class, "codeAluno")
            .setMandatory(false)
            .setType(Long.class);
        codePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistalunBk.class, "codePlano")
            .setMandatory(false)
            .setType(Long.class);
        codeRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistalunBk.class, "codeRamo")
            .setMandatory(false)
            .setType(Long.class);
        codeRegEstudo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistalunBk.class, "codeRegEstudo")
            .setMandatory(false)
            .setType(Long.class);
        codeRegime = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistalunBk.class, "codeRegime")
            .setMandatory(false)
            .setType(Long.class);
        codeLocal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistalunBk.class, "codeLocal")
            .setMandatory(false)
            .setType(Long.class);
        recolhaBolsa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistalunBk.class, "recolhaBolsa")
            .setMandatory(false)
            .setType(String.class);
        // The only mandatory definition, and it matches the bean's single primary-key name.
        idBk = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistalunBk.class, "idBk")
            .setMandatory(true)
            .setType(Long.class);
    }
}
