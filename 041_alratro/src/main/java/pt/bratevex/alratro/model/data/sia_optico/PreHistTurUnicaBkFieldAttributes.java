/*
 * Describes each attribute of PreHistTurUnicaBk as a static DataSetAttributeDefinition, giving its
 * name, its Java type and whether it is mandatory. The static block fills these definitions once,
 * when the class is loaded. createDefinitionsMap then collects them into a map keyed by name, with
 * case ignored.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PreHistTurUnicaBk}.
 */
public class PreHistTurUnicaBkFieldAttributes extends AbstractBeanAttributesDefinition {
    /**
     * Set only in the static block below; the declarations have no value of their own.
     */
    public static DataSetAttributeDefinition dataProc;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeDuracao;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition idBk;


    public PreHistTurUnicaBkFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Null means the table has no field to use as the description of a row.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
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
        // Each type matches the Java type of the field in PreHistTurUnicaBk; idBk is the only
        // mandatory attribute, in line with it being the sole key.
        dataProc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistTurUnicaBk.class, "dataProc")
            .setMandatory(false)
            .setType(java.util.Date.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistTurUnicaBk.class, "codeLectivo")
            .setMandatory(false)
            .setType(String.class);
        codeDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistTurUnicaBk.class, "codeDuracao")
            .setMandatory(false)
            .setType(String.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistTurUnicaBk.class, "codeCurso")
            .setMandatory(false)
            .setType(Long.class);
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistTurUnicaBk.class, "codeAluno")
            .setMandatory(false)
            .setType(Long.class);
        idBk = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistTurUnicaBk.class, "idBk")
            .setMandatory(true)
            .setType(Long.class);
    }
}
