/*
 * Describes the fifteen attributes of TableDocMestrado beans for the data-set layer. A static
 * initializer builds one DataSetAttributeDefinition per attribute, recording the owning bean
 * class, the attribute name, whether a value is required and its Java type. createDefinitionsMap
 * gathers these static definitions into a CaseInsensitiveHashMap keyed by name, for use by the
 * inherited AbstractBeanAttributesDefinition logic. Because the definitions are static, every
 * instance hands out the same objects, and the static block has already run before any instance
 * exists.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableDocMestrado}.
 */
public class TableDocMestradoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * One shared definition per TableDocMestrado attribute, in alphabetical order. Each is
     * assigned once, in the static block at the end of the class. Reassigning one changes what
     * every definitions map built afterwards contains, because createDefinitionsMap reads these
     * fields at call time.
     */
    public static DataSetAttributeDefinition estadosObrigatorios;
    public static DataSetAttributeDefinition gaStateKeyword;
    public static DataSetAttributeDefinition gaWorkflowBusinessClassId;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition jasperTemplateId;
    public static DataSetAttributeDefinition mestradosDocs;
    public static DataSetAttributeDefinition obrigatorio;
    public static DataSetAttributeDefinition perfilEdicao;
    public static DataSetAttributeDefinition perfilValidar;
    public static DataSetAttributeDefinition perfilVerInvalido;
    public static DataSetAttributeDefinition perfilVerValido;
    public static DataSetAttributeDefinition posicao;
    public static DataSetAttributeDefinition tableDocCand;
    public static DataSetAttributeDefinition tamanhoMaximo;
    public static DataSetAttributeDefinition tipo;

    /**
     * Holds no per-instance state; all definitions live in the static fields.
     */
    public TableDocMestradoFieldAttributes() {
    }

    /**
     * Always returns null, so no attribute is designated as the description field for this bean.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on every call from the current static fields, keyed by each
        // definition's getName(). A null field would make getName() throw NullPointerException,
        // but class initialization runs the static block before any instance can call this.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(estadosObrigatorios.getName(), estadosObrigatorios);
        definitions.put(gaStateKeyword.getName(), gaStateKeyword);
        definitions.put(gaWorkflowBusinessClassId.getName(), gaWorkflowBusinessClassId);
        definitions.put(id.getName(), id);
        definitions.put(jasperTemplateId.getName(), jasperTemplateId);
        definitions.put(mestradosDocs.getName(), mestradosDocs);
        definitions.put(obrigatorio.getName(), obrigatorio);
        definitions.put(perfilEdicao.getName(), perfilEdicao);
        definitions.put(perfilValidar.getName(), perfilValidar);
        definitions.put(perfilVerInvalido.getName(), perfilVerInvalido);
        definitions.put(perfilVerValido.getName(), perfilVerValido);
        definitions.put(posicao.getName(), posicao);
        definitions.put(tableDocCand.getName(), tableDocCand);
        definitions.put(tamanhoMaximo.getName(), tamanhoMaximo);
        definitions.put(tipo.getName(), tipo);
        return definitions;
    }

    static {
        // Each definition ties the attribute name to TableDocMestrado.class, marks whether a value
        // is required and sets the Java type its values take. The result of the setter chain is
        // cast back to DataSetAttributeDefinition to fit the field.
        estadosObrigatorios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocMestrado.class, "estadosObrigatorios")
            .setMandatory(false)
            .setType(String.class);
        gaStateKeyword = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocMestrado.class, "gaStateKeyword")
            .setMandatory(false)
            .setType(String.class);
        gaWorkflowBusinessClassId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocMestrado.class, "gaWorkflowBusinessClassId")
            .setMandatory(false)
            .setType(String.class);
        // id is the only attribute in this class marked mandatory.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocMestrado.class, "id")
            .setMandatory(true)
            .setType(String.class);
        // jasperTemplateId, posicao and tamanhoMaximo are the three Long-typed attributes. Every
        // other attribute except mestradosDocs and tableDocCand is typed String.
        jasperTemplateId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocMestrado.class, "jasperTemplateId")
            .setMandatory(false)
            .setType(Long.class);
        // Typed as a raw java.util.Set, so the definition records no element type for the
        // collection.
        mestradosDocs = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocMestrado.class, "mestradosDocs")
            .setMandatory(false)
            .setType(java.util.Set.class);
        obrigatorio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocMestrado.class, "obrigatorio")
            .setMandatory(false)
            .setType(String.class);
        perfilEdicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocMestrado.class, "perfilEdicao")
            .setMandatory(false)
            .setType(String.class);
        perfilValidar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocMestrado.class, "perfilValidar")
            .setMandatory(false)
            .setType(String.class);
        perfilVerInvalido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocMestrado.class, "perfilVerInvalido")
            .setMandatory(false)
            .setType(String.class);
        perfilVerValido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocMestrado.class, "perfilVerValido")
            .setMandatory(false)
            .setType(String.class);
        posicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocMestrado.class, "posicao")
            .setMandatory(false)
            .setType(Long.class);
        // Typed by TableDocCand from the css package rather than by a class in this package.
        tableDocCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocMestrado.class, "tableDocCand")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableDocCand.class);
        tamanhoMaximo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocMestrado.class, "tamanhoMaximo")
            .setMandatory(false)
            .setType(Long.class);
        tipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocMestrado.class, "tipo")
            .setMandatory(false)
            .setType(String.class);
    }
}
