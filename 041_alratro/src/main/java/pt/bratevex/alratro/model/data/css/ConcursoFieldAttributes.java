/*
 * Builds the static attribute definitions for Concurso beans: six attributes, each tied to
 * Concurso.class by name and given a Java type and a mandatory flag. The static block fills the
 * public fields when the class is initialized. createDefinitionsMap later gathers them into a
 * case-insensitive map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Concurso}.
 */
public class ConcursoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableInstituic;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableLectivoId;
    public static DataSetAttributeDefinition titulo;
    public static DataSetAttributeDefinition tituloEn;

    public ConcursoFieldAttributes() {
    }

    /**
     * No attribute is designated as the description, so this returns null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName(), so lookups ignore case; for example "TITULO" finds titulo. The
        // static block has run before any instance method can be called, so no field is null here.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(tableInstituic.getName(), tableInstituic);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableLectivoId.getName(), tableLectivoId);
        definitions.put(titulo.getName(), titulo);
        definitions.put(tituloEn.getName(), tituloEn);
        return definitions;
    }

    static {
        // Only id is mandatory, and it is typed Long. tableInstituic and tableLectivo are typed
        // with related bean classes, while tableLectivoId is a plain String.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Concurso.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Concurso.class, "tableInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Concurso.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tableLectivoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Concurso.class, "tableLectivoId")
            .setMandatory(false)
            .setType(String.class);
        titulo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Concurso.class, "titulo")
            .setMandatory(false)
            .setType(String.class);
        tituloEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Concurso.class, "tituloEn")
            .setMandatory(false)
            .setType(String.class);
    }
}
