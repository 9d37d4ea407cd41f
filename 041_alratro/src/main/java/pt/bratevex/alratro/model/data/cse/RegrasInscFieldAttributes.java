/*
 * Builds one attribute definition for each property of RegrasInsc (seven Long codes or ids and
 * three related beans, all optional) and hands them out as a name-keyed map. The static
 * initializer at the end of the class fills the public static fields when the class is loaded. A
 * constructor call first initializes the class, so by the time createDefinitionsMap runs on an
 * instance every field is already set.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link RegrasInsc}.
 */
public class RegrasInscFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are filled by the static initializer below. They are not final, so any later
     * assignment would change what each new map from createDefinitionsMap contains.
     */
    public static DataSetAttributeDefinition cfgRegInsc;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codeGrupo;
    public static DataSetAttributeDefinition codeOpcao;
    public static DataSetAttributeDefinition codePlano;
    public static DataSetAttributeDefinition codeRamo;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tablePeriodos;
    public static DataSetAttributeDefinition tableRegrasInsc;

    public RegrasInscFieldAttributes() {
    }

    /**
     * Returns null, so no property of RegrasInsc is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each call returns a new map with ten entries, each keyed by its definition's getName().
        // A definition left null would make that put throw a NullPointerException.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(cfgRegInsc.getName(), cfgRegInsc);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codeGrupo.getName(), codeGrupo);
        definitions.put(codeOpcao.getName(), codeOpcao);
        definitions.put(codePlano.getName(), codePlano);
        definitions.put(codeRamo.getName(), codeRamo);
        definitions.put(id.getName(), id);
        definitions.put(tablePeriodos.getName(), tablePeriodos);
        definitions.put(tableRegrasInsc.getName(), tableRegrasInsc);
        return definitions;
    }

    static {
        // Each definition takes the owning bean class and the property name, is marked not
        // mandatory, and gets its value type. The cast narrows the result of the chained setters
        // back to DataSetAttributeDefinition.
        cfgRegInsc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegrasInsc.class, "cfgRegInsc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.CfgRegInsc.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegrasInsc.class, "codeCurso")
            .setMandatory(false)
            .setType(Long.class);
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegrasInsc.class, "codeDiscip")
            .setMandatory(false)
            .setType(Long.class);
        codeGrupo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegrasInsc.class, "codeGrupo")
            .setMandatory(false)
            .setType(Long.class);
        codeOpcao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegrasInsc.class, "codeOpcao")
            .setMandatory(false)
            .setType(Long.class);
        codePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegrasInsc.class, "codePlano")
            .setMandatory(false)
            .setType(Long.class);
        codeRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegrasInsc.class, "codeRamo")
            .setMandatory(false)
            .setType(Long.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegrasInsc.class, "id")
            .setMandatory(false)
            .setType(Long.class);
        // This type comes from the alratro package, while the other two bean-typed attributes
        // point to classes in cse.
        tablePeriodos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegrasInsc.class, "tablePeriodos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePeriodos.class);
        tableRegrasInsc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegrasInsc.class, "tableRegrasInsc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableRegrasInsc.class);
    }
}
