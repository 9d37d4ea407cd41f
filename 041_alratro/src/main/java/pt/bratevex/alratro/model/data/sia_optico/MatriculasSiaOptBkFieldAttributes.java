/*
 * Holds one DataSetAttributeDefinition for each MatriculasSiaOptBk column, built once in the
 * static initializer with its mandatory flag and Java type, and exposes them both as static fields
 * and as a case-insensitive name map. The static block runs when the class is initialised, before
 * any constructor, so createDefinitionsMap finds the fields already filled in. idBk is the only
 * definition marked mandatory, matching the bean's single-column key.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link MatriculasSiaOptBk}.
 */
public class MatriculasSiaOptBkFieldAttributes extends AbstractBeanAttributesDefinition {
    /**
     * Public and static, so code can read these definitions directly without going through the
     * map.
     */
    public static DataSetAttributeDefinition dataProc;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition periodo;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codeEstado;
    public static DataSetAttributeDefinition idBk;


    public MatriculasSiaOptBkFieldAttributes() {
    }

    /**
     * Null means no attribute is named as the bean's description;
     * MatriculasSiaOptBk.getDescriptionField returns this value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName(), which is the property name given in the
        // static block, and the map ignores case, so a lookup of "CODEALUNO" finds codeAluno.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(dataProc.getName(), dataProc);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(periodo.getName(), periodo);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codeEstado.getName(), codeEstado);
        definitions.put(idBk.getName(), idBk);
        return definitions;
    }

    static {
        // The chained setters configure one new definition, and the result is cast back to
        // DataSetAttributeDefinition to fit the field; unlike the MatriculasSiaOpt definitions,
        // these set no schema, table or column.
        dataProc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatriculasSiaOptBk.class, "dataProc")
            .setMandatory(false)
            .setType(java.util.Date.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatriculasSiaOptBk.class, "codeLectivo")
            .setMandatory(false)
            .setType(String.class);
        periodo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatriculasSiaOptBk.class, "periodo")
            .setMandatory(false)
            .setType(String.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatriculasSiaOptBk.class, "codeCurso")
            .setMandatory(false)
            .setType(Long.class);
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatriculasSiaOptBk.class, "codeAluno")
            .setMandatory(false)
            .setType(Long.class);
        codeEstado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatriculasSiaOptBk.class, "codeEstado")
            .setMandatory(false)
            .setType(String.class);
        // The only definition marked mandatory, the one for the key attribute idBk.
        idBk = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatriculasSiaOptBk.class, "idBk")
            .setMandatory(true)
            .setType(Long.class);
    }
}
