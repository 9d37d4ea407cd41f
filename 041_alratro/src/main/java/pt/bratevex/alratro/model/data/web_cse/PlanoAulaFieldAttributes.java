/*
 * Holds the attribute metadata for PlanoAula: ten optional attributes, each with its name and
 * value type. The static block builds one DataSetAttributeDefinition per attribute when the class
 * is first loaded. createDefinitionsMap then gathers them into a case-insensitive map keyed by
 * name. The block has to run before any map is built, because the map reads the static fields.
 * Class loading guarantees this, since the fields have no other initialiser. duracao is typed
 * Long, the three table* attributes point to other bean classes, and the rest are String.
 */
package pt.bratevex.alratro.model.data.web_cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PlanoAula}.
 */
public class PlanoAulaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition aula;
    public static DataSetAttributeDefinition bibliografia;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition duracao;
    public static DataSetAttributeDefinition linkAula;
    public static DataSetAttributeDefinition observacoes;
    public static DataSetAttributeDefinition tableDiscip;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableModoAula;
    public static DataSetAttributeDefinition titulo;

    public PlanoAulaFieldAttributes() {
    }

    /**
     * Always returns null, so no attribute of PlanoAula is marked as the descriptive field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a fresh map on each call from the ten static definitions, keyed by getName().
        // Because the map is case-insensitive, a lookup of "TITULO" or "titulo" finds the same
        // definition. A duplicate name would overwrite the earlier entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(aula.getName(), aula);
        definitions.put(bibliografia.getName(), bibliografia);
        definitions.put(descricao.getName(), descricao);
        definitions.put(duracao.getName(), duracao);
        definitions.put(linkAula.getName(), linkAula);
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(tableDiscip.getName(), tableDiscip);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableModoAula.getName(), tableModoAula);
        definitions.put(titulo.getName(), titulo);
        return definitions;
    }

    static {
        // Every definition is chained through setMandatory(false) and setType. The cast back to
        // DataSetAttributeDefinition is needed because the chained setters' declared return type
        // is the more general one.
        aula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoAula.class, "aula")
            .setMandatory(false)
            .setType(String.class);
        bibliografia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoAula.class, "bibliografia")
            .setMandatory(false)
            .setType(String.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoAula.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        duracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoAula.class, "duracao")
            .setMandatory(false)
            .setType(Long.class);
        linkAula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoAula.class, "linkAula")
            .setMandatory(false)
            .setType(String.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoAula.class, "observacoes")
            .setMandatory(false)
            .setType(String.class);
        tableDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoAula.class, "tableDiscip")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoAula.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tableModoAula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoAula.class, "tableModoAula")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.TableModoAula.class);
        titulo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoAula.class, "titulo")
            .setMandatory(false)
            .setType(String.class);
    }
}
