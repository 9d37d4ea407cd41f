/*
 * Holds the static attribute definitions of ComissaoAcmptoTese: for each of its thirteen
 * properties, the name, Java type and whether a value is mandatory. The static block builds all of
 * them when the class is initialised, which happens before any instance exists, so
 * createDefinitionsMap can read the fields safely. The map it returns is keyed by each
 * definition's own name and covers the scalar columns and the association properties.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ComissaoAcmptoTese}.
 */
public class ComissaoAcmptoTeseFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * One definition per bean property, with association objects and their raw id columns each
     * listed separately.
     */
    public static DataSetAttributeDefinition avaliacaoCat;
    public static DataSetAttributeDefinition codeMembro;
    public static DataSetAttributeDefinition dateAvaliacaoCat;
    public static DataSetAttributeDefinition docjuriExt;
    public static DataSetAttributeDefinition docjuriExtId;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition funcionariosId;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition interno;
    public static DataSetAttributeDefinition mestrados;
    public static DataSetAttributeDefinition ordem;
    public static DataSetAttributeDefinition tableFuncJuri;
    public static DataSetAttributeDefinition tableFuncJuriId;

    public ComissaoAcmptoTeseFieldAttributes() {
    }

    /**
     * Returns null, so the table declares no field to use as a description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call from the static definitions, keyed by getName(), so the
        // keys are the same strings passed to the constructors below.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(avaliacaoCat.getName(), avaliacaoCat);
        definitions.put(codeMembro.getName(), codeMembro);
        definitions.put(dateAvaliacaoCat.getName(), dateAvaliacaoCat);
        definitions.put(docjuriExt.getName(), docjuriExt);
        definitions.put(docjuriExtId.getName(), docjuriExtId);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(funcionariosId.getName(), funcionariosId);
        definitions.put(id.getName(), id);
        definitions.put(interno.getName(), interno);
        definitions.put(mestrados.getName(), mestrados);
        definitions.put(ordem.getName(), ordem);
        definitions.put(tableFuncJuri.getName(), tableFuncJuri);
        definitions.put(tableFuncJuriId.getName(), tableFuncJuriId);
        return definitions;
    }

    static {
        // id is the single definition marked mandatory; every other property, associations
        // included, accepts a missing value.
        avaliacaoCat = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComissaoAcmptoTese.class, "avaliacaoCat")
            .setMandatory(false)
            .setType(String.class);
        codeMembro = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComissaoAcmptoTese.class, "codeMembro")
            .setMandatory(false)
            .setType(Long.class);
        dateAvaliacaoCat = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComissaoAcmptoTese.class, "dateAvaliacaoCat")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // Association definitions carry the related bean class as their type, not the type of its
        // key.
        docjuriExt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComissaoAcmptoTese.class, "docjuriExt")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt.class);
        docjuriExtId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComissaoAcmptoTese.class, "docjuriExtId")
            .setMandatory(false)
            .setType(Long.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComissaoAcmptoTese.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        funcionariosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComissaoAcmptoTese.class, "funcionariosId")
            .setMandatory(false)
            .setType(Long.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComissaoAcmptoTese.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        interno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComissaoAcmptoTese.class, "interno")
            .setMandatory(false)
            .setType(String.class);
        mestrados = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComissaoAcmptoTese.class, "mestrados")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.class);
        ordem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComissaoAcmptoTese.class, "ordem")
            .setMandatory(false)
            .setType(Long.class);
        tableFuncJuri = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComissaoAcmptoTese.class, "tableFuncJuri")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri.class);
        // Like the other id columns, tableFuncJuriId is typed Long, matching the Long casts and
        // Long.valueOf parsing in ComissaoAcmptoTese.
        tableFuncJuriId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComissaoAcmptoTese.class, "tableFuncJuriId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
