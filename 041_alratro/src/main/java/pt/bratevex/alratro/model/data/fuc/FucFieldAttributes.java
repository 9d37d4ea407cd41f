/*
 * Declares one DataSetAttributeDefinition per Fuc property, each with a mandatory flag and a Java
 * type, and publishes them as static fields. The static initializer fills the fields when the
 * class is initialized, before any instance exists. So createDefinitionsMap, an instance method,
 * always finds them set. Only id is mandatory. The table* entries are typed by other bean classes,
 * while their *Id companions hold plain key values.
 */
package pt.bratevex.alratro.model.data.fuc;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Fuc}.
 */
public class FucFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Public static and non-final, but assigned only in the static block at the end of the class;
     * callers read these shared objects directly.
     */
    public static DataSetAttributeDefinition alteracoes;
    public static DataSetAttributeDefinition estado;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idDocumento;
    public static DataSetAttributeDefinition idDocumentoPrivado;
    public static DataSetAttributeDefinition idDocumentoSemiprivado;
    public static DataSetAttributeDefinition tableDiscip;
    public static DataSetAttributeDefinition tableDiscipId;
    public static DataSetAttributeDefinition tableInstituic;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableLectivoId;

    public FucFieldAttributes() {
    }

    /**
     * Always returns null, so no attribute is named as the description field for Fuc.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each definition is keyed by its own getName(), in the project's CaseInsensitiveHashMap.
        // The eleven names are distinct, so no put overwrites another and the map ends with eleven
        // entries.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(alteracoes.getName(), alteracoes);
        definitions.put(estado.getName(), estado);
        definitions.put(id.getName(), id);
        definitions.put(idDocumento.getName(), idDocumento);
        definitions.put(idDocumentoPrivado.getName(), idDocumentoPrivado);
        definitions.put(idDocumentoSemiprivado.getName(), idDocumentoSemiprivado);
        definitions.put(tableDiscip.getName(), tableDiscip);
        definitions.put(tableDiscipId.getName(), tableDiscipId);
        definitions.put(tableInstituic.getName(), tableInstituic);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableLectivoId.getName(), tableLectivoId);
        return definitions;
    }

    static {
        // The cast turns the result of the chained setters back into DataSetAttributeDefinition so
        // it can be stored in the typed field.
        alteracoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Fuc.class, "alteracoes")
            .setMandatory(false)
            .setType(String.class);
        estado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Fuc.class, "estado")
            .setMandatory(false)
            .setType(String.class);
        // id is the only definition here created with setMandatory(true).
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Fuc.class, "id")
            .setMandatory(true)
            .setType(String.class);
        idDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Fuc.class, "idDocumento")
            .setMandatory(false)
            .setType(Long.class);
        idDocumentoPrivado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Fuc.class, "idDocumentoPrivado")
            .setMandatory(false)
            .setType(Long.class);
        idDocumentoSemiprivado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Fuc.class, "idDocumentoSemiprivado")
            .setMandatory(false)
            .setType(Long.class);
        // tableDiscip, tableInstituic and tableLectivo are typed by bean classes, so they describe
        // object references rather than scalar columns.
        tableDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Fuc.class, "tableDiscip")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
        tableDiscipId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Fuc.class, "tableDiscipId")
            .setMandatory(false)
            .setType(Long.class);
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Fuc.class, "tableInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Fuc.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        // tableLectivoId is declared as String, while tableDiscipId above is declared as Long.
        tableLectivoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Fuc.class, "tableLectivoId")
            .setMandatory(false)
            .setType(String.class);
    }
}
