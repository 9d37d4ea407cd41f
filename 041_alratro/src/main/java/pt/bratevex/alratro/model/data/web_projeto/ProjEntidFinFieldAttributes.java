/*
 * Holds one static attribute definition per property of ProjEntidFin and hands them to the
 * framework as a name-keyed map. The static block builds all eight when the class is loaded, which
 * happens before createDefinitionsMap can run, for instance when ProjEntidFin creates its shared
 * FieldAttributes object. Only id is mandatory; id and ordem are Long, the four amounts and
 * percentages are BigDecimal, and projeto and tableProjEntidade are typed by their entity classes.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ProjEntidFin}.
 */
public class ProjEntidFinFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by every instance; assigned once in the static block and read by
     * createDefinitionsMap.
     */
    public static DataSetAttributeDefinition pctSolRelTotal;
    public static DataSetAttributeDefinition vlMontanteSolicitado;
    public static DataSetAttributeDefinition pctRelTotal;
    public static DataSetAttributeDefinition vlMontante;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition ordem;
    public static DataSetAttributeDefinition projeto;
    public static DataSetAttributeDefinition tableProjEntidade;

    public ProjEntidFinFieldAttributes() {
    }

    /**
     * Returns null, so ProjEntidFin.getDescriptionField, which delegates here, also yields null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new case-insensitive map is built on each call, keyed by each definition's getName(),
        // so "VLMONTANTE" and "vlMontante" find the same definition. All eight static fields must
        // already be set, which class loading ensures.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(ordem.getName(), ordem);
        definitions.put(projeto.getName(), projeto);
        definitions.put(tableProjEntidade.getName(), tableProjEntidade);
        definitions.put(vlMontante.getName(), vlMontante);
        definitions.put(pctRelTotal.getName(), pctRelTotal);
        definitions.put(vlMontanteSolicitado.getName(), vlMontanteSolicitado);
        definitions.put(pctSolRelTotal.getName(), pctSolRelTotal);
        return definitions;
    }

    static {
        pctSolRelTotal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjEntidFin.class, "pctSolRelTotal")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        vlMontanteSolicitado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjEntidFin.class, "vlMontanteSolicitado")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        pctRelTotal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjEntidFin.class, "pctRelTotal")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        vlMontante = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjEntidFin.class, "vlMontante")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        // The only mandatory definition; it matches the single key listed by
        // ProjEntidFin.getPKFieldList.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjEntidFin.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        ordem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjEntidFin.class, "ordem")
            .setMandatory(false)
            .setType(Long.class);
        projeto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjEntidFin.class, "projeto")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Projeto.class);
        tableProjEntidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjEntidFin.class, "tableProjEntidade")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade.class);
    }
}
