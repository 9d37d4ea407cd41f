/*
 * Holds the twelve attribute definitions of ConjuntoDsd: three Set-typed collections, four String
 * columns, the Long id, and links to TableDiscip, TableInstituic, TableLectivo and
 * VersaoConjuntoDsd. The id is the only mandatory attribute. A static block builds every
 * definition once when the class loads. Each instance's createDefinitionsMap then collects them
 * into a case-insensitive map keyed by name. getDescriptionField returns null, so no attribute
 * serves as the description.
 */
package pt.bratevex.alratro.model.data.web_csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConjuntoDsd}.
 */
public class ConjuntoDsdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These three are collection attributes typed only as java.util.Set; the definitions record no
     * element type.
     */
    public static DataSetAttributeDefinition conjuntoDsdAreases;
    public static DataSetAttributeDefinition conjuntoDsdCursoses;
    public static DataSetAttributeDefinition conjuntoDsdDeparts;
    public static DataSetAttributeDefinition criadoAuto;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition periodos;
    public static DataSetAttributeDefinition tableDiscip;
    public static DataSetAttributeDefinition tableInstituic;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition usdPreenchidas;
    public static DataSetAttributeDefinition versaoConjuntoDsd;

    public ConjuntoDsdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // All twelve static definitions are added here. A definition added to the static block
        // must also be put here to appear in the map.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(conjuntoDsdAreases.getName(), conjuntoDsdAreases);
        definitions.put(conjuntoDsdCursoses.getName(), conjuntoDsdCursoses);
        definitions.put(conjuntoDsdDeparts.getName(), conjuntoDsdDeparts);
        definitions.put(criadoAuto.getName(), criadoAuto);
        definitions.put(descricao.getName(), descricao);
        definitions.put(id.getName(), id);
        definitions.put(periodos.getName(), periodos);
        definitions.put(tableDiscip.getName(), tableDiscip);
        definitions.put(tableInstituic.getName(), tableInstituic);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(usdPreenchidas.getName(), usdPreenchidas);
        definitions.put(versaoConjuntoDsd.getName(), versaoConjuntoDsd);
        return definitions;
    }

    static {
        // The collections are optional; only the id definition below is mandatory.
        conjuntoDsdAreases = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConjuntoDsd.class, "conjuntoDsdAreases")
            .setMandatory(false)
            .setType(java.util.Set.class);
        conjuntoDsdCursoses = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConjuntoDsd.class, "conjuntoDsdCursoses")
            .setMandatory(false)
            .setType(java.util.Set.class);
        conjuntoDsdDeparts = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConjuntoDsd.class, "conjuntoDsdDeparts")
            .setMandatory(false)
            .setType(java.util.Set.class);
        criadoAuto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConjuntoDsd.class, "criadoAuto")
            .setMandatory(false)
            .setType(String.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConjuntoDsd.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        // The only mandatory attribute in this class, typed Long.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConjuntoDsd.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        periodos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConjuntoDsd.class, "periodos")
            .setMandatory(false)
            .setType(String.class);
        // tableDiscip is the only definition here that carries a database id, CD_DISCIPLINA, in
        // addition to its attribute name.
        tableDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConjuntoDsd.class, "tableDiscip")
            .setMandatory(false)
            .setDatabaseId("CD_DISCIPLINA")
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConjuntoDsd.class, "tableInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConjuntoDsd.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        usdPreenchidas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConjuntoDsd.class, "usdPreenchidas")
            .setMandatory(false)
            .setType(String.class);
        versaoConjuntoDsd = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConjuntoDsd.class, "versaoConjuntoDsd")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd.class);
    }
}
