/*
 * Defines DocCurso's eight properties as typed attribute definitions and hands them, keyed
 * case-insensitively by name, to the inherited definition machinery. The static block assigns the
 * public static fields once at class initialisation, so createDefinitionsMap finds them set. Only
 * id, a Long, is mandatory; the others are optional scalars or relation beans, typed as the
 * classes DocCurso.setAttribute casts to.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DocCurso}.
 */
public class DocCursoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeDocumento;
    public static DataSetAttributeDefinition cursoInstituic;
    public static DataSetAttributeDefinition cursoInstituicInstanceFromId;
    public static DataSetAttributeDefinition obrigatorio;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableLectivoId;
    public static DataSetAttributeDefinition tableLectivoInstanceFromId;

    public DocCursoFieldAttributes() {
    }

    /**
     * Returns null: DocCurso names no description attribute, and DocCurso.getDescriptionField
     * passes this on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call; each key is the definition's own name, and lookups ignore
        // case.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeDocumento.getName(), codeDocumento);
        definitions.put(cursoInstituic.getName(), cursoInstituic);
        definitions.put(cursoInstituicInstanceFromId.getName(), cursoInstituicInstanceFromId);
        definitions.put(obrigatorio.getName(), obrigatorio);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableLectivoId.getName(), tableLectivoId);
        definitions.put(tableLectivoInstanceFromId.getName(), tableLectivoInstanceFromId);
        return definitions;
    }

    static {
        // id is the only mandatory attribute and the single primary-key name in
        // DocCurso.getPKFieldList.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocCurso.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        codeDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocCurso.class, "codeDocumento")
            .setMandatory(false)
            .setType(Long.class);
        // Relation definitions are typed as the related bean classes CursoInstituic and
        // TableLectivo. The matching InstanceFromId entries carry the key value instead: a
        // CursoInstituicId bean for the course and a String for TableLectivo.
        cursoInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocCurso.class, "cursoInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoInstituic.class);
        cursoInstituicInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocCurso.class, "cursoInstituicInstanceFromId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoInstituicId.class);
        obrigatorio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocCurso.class, "obrigatorio")
            .setMandatory(false)
            .setType(String.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocCurso.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        // tableLectivoId and tableLectivoInstanceFromId are separate optional String attributes;
        // only the second rebuilds tableLectivo when set through its DocCurso setter.
        tableLectivoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocCurso.class, "tableLectivoId")
            .setMandatory(false)
            .setType(String.class);
        tableLectivoInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocCurso.class, "tableLectivoInstanceFromId")
            .setMandatory(false)
            .setType(String.class);
    }
}
