/*
 * Holds one static definition per AltMetodoAva attribute, recording each attribute's name, Java
 * type and whether it is mandatory, and gathers them into a map keyed by name that ignores case.
 * The static block fills the fields when the class is initialised, before any instance exists, so
 * createDefinitionsMap finds them all set. Only id is mandatory; relations are typed by the class
 * of their related bean.
 */
package pt.bratevex.alratro.model.data.web_cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AltMetodoAva}.
 */
public class AltMetodoAvaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Public, static and not final, so reassigning one of these changes what every map built
     * afterwards by createDefinitionsMap contains.
     */
    public static DataSetAttributeDefinition codeFuncionario;
    public static DataSetAttributeDefinition datePedido;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition inscri;
    public static DataSetAttributeDefinition processado;
    public static DataSetAttributeDefinition tableEstAltMetAva;
    public static DataSetAttributeDefinition tableMetodosCursoByCdMetodoDst;
    public static DataSetAttributeDefinition tableMetodosCursoByCdMetodoOrg;
    public static DataSetAttributeDefinition turma;

    public AltMetodoAvaFieldAttributes() {
    }

    /**
     * Returns null: no attribute is marked as the row description, and
     * AltMetodoAva.getDescriptionField passes this null on.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Keys come from each definition's getName(), and the map ignores case, so "DATEPEDIDO" and
     * "datePedido" find the same definition; a new map is built on each call.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeFuncionario.getName(), codeFuncionario);
        definitions.put(datePedido.getName(), datePedido);
        definitions.put(id.getName(), id);
        definitions.put(inscri.getName(), inscri);
        definitions.put(processado.getName(), processado);
        definitions.put(tableEstAltMetAva.getName(), tableEstAltMetAva);
        definitions.put(tableMetodosCursoByCdMetodoDst.getName(), tableMetodosCursoByCdMetodoDst);
        definitions.put(tableMetodosCursoByCdMetodoOrg.getName(), tableMetodosCursoByCdMetodoOrg);
        definitions.put(turma.getName(), turma);
        return definitions;
    }

    static {
        // Each definition is built from the bean class and the attribute name, then given
        // setMandatory and setType, and the chained result is cast back to
        // DataSetAttributeDefinition before being stored.
        codeFuncionario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AltMetodoAva.class, "codeFuncionario")
            .setMandatory(false)
            .setType(Long.class);
        datePedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AltMetodoAva.class, "datePedido")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // The key is the only attribute set as mandatory.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AltMetodoAva.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        inscri = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AltMetodoAva.class, "inscri")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Inscri.class);
        processado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AltMetodoAva.class, "processado")
            .setMandatory(false)
            .setType(String.class);
        tableEstAltMetAva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AltMetodoAva.class, "tableEstAltMetAva")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_cse.TableEstAltMetAva.class);
        tableMetodosCursoByCdMetodoDst = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AltMetodoAva.class, "tableMetodosCursoByCdMetodoDst")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableMetodosCurso.class);
        tableMetodosCursoByCdMetodoOrg = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AltMetodoAva.class, "tableMetodosCursoByCdMetodoOrg")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableMetodosCurso.class);
        turma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AltMetodoAva.class, "turma")
            .setMandatory(false)
            .setType(String.class);
    }
}
