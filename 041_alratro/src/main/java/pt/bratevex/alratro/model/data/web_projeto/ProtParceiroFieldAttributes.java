/*
 * Declares the five attribute definitions of ProtParceiro, each with a name, a type and a
 * mandatory flag. createDefinitionsMap gathers them into a map keyed by each definition's name.
 * The static block creates them once at class initialization. createDefinitionsMap only reads
 * those shared static fields, so every instance exposes the same definition objects.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ProtParceiro}.
 */
public class ProtParceiroFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition ordem;
    public static DataSetAttributeDefinition protocolo;
    public static DataSetAttributeDefinition tableProjEntidade;
    public static DataSetAttributeDefinition tableProjNatureza;

    public ProtParceiroFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Null means the bean names no description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Each key comes from the definition's own getName(), which matches the attribute name
        // passed to its constructor in the static block.
        definitions.put(id.getName(), id);
        definitions.put(ordem.getName(), ordem);
        definitions.put(protocolo.getName(), protocolo);
        definitions.put(tableProjEntidade.getName(), tableProjEntidade);
        definitions.put(tableProjNatureza.getName(), tableProjNatureza);
        return definitions;
    }

    static {
        // Only id is mandatory, matching its role as the sole key in ProtParceiro.getPKFieldList.
        // ordem is an optional Long, and the three links are optional and typed by their bean
        // classes.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProtParceiro.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        ordem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProtParceiro.class, "ordem")
            .setMandatory(false)
            .setType(Long.class);
        protocolo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProtParceiro.class, "protocolo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Protocolo.class);
        tableProjEntidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProtParceiro.class, "tableProjEntidade")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade.class);
        tableProjNatureza = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProtParceiro.class, "tableProjNatureza")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza.class);
    }
}
