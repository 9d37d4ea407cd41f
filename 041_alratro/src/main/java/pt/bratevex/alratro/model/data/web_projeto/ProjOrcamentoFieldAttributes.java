/*
 * Declares the metadata for the eleven persisted attributes of ProjOrcamento. Each attribute has a
 * name, a mandatory flag and a Java type, and each is built once in the static initializer and
 * kept in a public static field. createDefinitionsMap gathers those same objects into a
 * case-insensitive map keyed by attribute name, for callers that look definitions up by name. Only
 * id is marked mandatory.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ProjOrcamento}.
 */
public class ProjOrcamentoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each field stays null until the static initializer at the end of the class runs. Instances
     * can only exist after class initialization, so createDefinitionsMap always sees all eleven
     * fields set.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition projOrcamentoPrc;
    public static DataSetAttributeDefinition projeto;
    public static DataSetAttributeDefinition qtdAtribuida;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition ordem;
    public static DataSetAttributeDefinition numberDespesa;
    public static DataSetAttributeDefinition qtdSolicitada;
    public static DataSetAttributeDefinition tableProjRubDespesa;
    public static DataSetAttributeDefinition vlUnitAtribuido;
    public static DataSetAttributeDefinition vlUnitSolicitado;

    public ProjOrcamentoFieldAttributes() {
    }

    /**
     * Always returns null, so no attribute of ProjOrcamento is designated as its description
     * field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each definition is keyed by its own getName(), and the map ignores case, so a lookup of
        // "QTDATRIBUIDA" or "qtdatribuida" finds the qtdAtribuida entry. A new map is built on
        // every call, but it holds the same shared definition objects each time.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(projOrcamentoPrc.getName(), projOrcamentoPrc);
        definitions.put(projeto.getName(), projeto);
        definitions.put(qtdAtribuida.getName(), qtdAtribuida);
        definitions.put(descricao.getName(), descricao);
        definitions.put(ordem.getName(), ordem);
        definitions.put(numberDespesa.getName(), numberDespesa);
        definitions.put(qtdSolicitada.getName(), qtdSolicitada);
        definitions.put(tableProjRubDespesa.getName(), tableProjRubDespesa);
        definitions.put(vlUnitAtribuido.getName(), vlUnitAtribuido);
        definitions.put(vlUnitSolicitado.getName(), vlUnitSolicitado);
        return definitions;
    }

    static {
        // Only id is mandatory. The other ten attributes are optional and are typed as Long
        // (counts, ordem, numberDespesa), BigDecimal (unit values), String (descricao) or the
        // related bean classes ProjOrcamentoPrc, Projeto and TableProjRubDespesa.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamento.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        projOrcamentoPrc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamento.class, "projOrcamentoPrc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPrc.class);
        projeto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamento.class, "projeto")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Projeto.class);
        qtdAtribuida = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamento.class, "qtdAtribuida")
            .setMandatory(false)
            .setType(Long.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamento.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        ordem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamento.class, "ordem")
            .setMandatory(false)
            .setType(Long.class);
        numberDespesa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamento.class, "numberDespesa")
            .setMandatory(false)
            .setType(Long.class);
        qtdSolicitada = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamento.class, "qtdSolicitada")
            .setMandatory(false)
            .setType(Long.class);
        tableProjRubDespesa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamento.class, "tableProjRubDespesa")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TableProjRubDespesa.class);
        vlUnitAtribuido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamento.class, "vlUnitAtribuido")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        vlUnitSolicitado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamento.class, "vlUnitSolicitado")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
    }
}
