/*
 * Holds the eight attribute definitions of CxaisPedidos as static fields, built once in the static
 * initializer. createDefinitionsMap returns them in a case-insensitive map keyed by name. Unlike
 * the CxaisLog definitions, these set no database schema or table, only the mandatory flag and the
 * Java type.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CxaisPedidos}.
 */
public class CxaisPedidosFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition cxaisTipoFicheiro;
    public static DataSetAttributeDefinition cxaisTipoFicheiroId;
    public static DataSetAttributeDefinition dataFin;
    public static DataSetAttributeDefinition dataIni;
    public static DataSetAttributeDefinition estado;
    public static DataSetAttributeDefinition utilizador;
    public static DataSetAttributeDefinition idUltExec;

    public CxaisPedidosFieldAttributes() {
    }

    /**
     * Returns null, so CxaisPedidos has no description attribute; CxaisPedidos.getDescriptionField
     * forwards to this method.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each entry is keyed by the definition's own name, so renaming an attribute in the static
        // block also changes its map key. The static block has run before any instance exists, so
        // none of the fields is null here.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(cxaisTipoFicheiro.getName(), cxaisTipoFicheiro);
        definitions.put(cxaisTipoFicheiroId.getName(), cxaisTipoFicheiroId);
        definitions.put(dataFin.getName(), dataFin);
        definitions.put(dataIni.getName(), dataIni);
        definitions.put(estado.getName(), estado);
        definitions.put(utilizador.getName(), utilizador);
        definitions.put(idUltExec.getName(), idUltExec);
        return definitions;
    }

    static {
        // id is the only mandatory attribute and the single primary key of CxaisPedidos.
        // cxaisTipoFicheiro is typed as the nested bean, while cxaisTipoFicheiroId holds the raw
        // String value.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CxaisPedidos.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        cxaisTipoFicheiro = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CxaisPedidos.class, "cxaisTipoFicheiro")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.CxaisTipoFicheiro.class);
        cxaisTipoFicheiroId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CxaisPedidos.class, "cxaisTipoFicheiroId")
            .setMandatory(false)
            .setType(String.class);
        dataFin = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CxaisPedidos.class, "dataFin")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dataIni = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CxaisPedidos.class, "dataIni")
            .setMandatory(false)
            .setType(java.util.Date.class);
        estado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CxaisPedidos.class, "estado")
            .setMandatory(false)
            .setType(String.class);
        utilizador = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CxaisPedidos.class, "utilizador")
            .setMandatory(false)
            .setType(String.class);
        idUltExec = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CxaisPedidos.class, "idUltExec")
            .setMandatory(false)
            .setType(Long.class);
    }
}
