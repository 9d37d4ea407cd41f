package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Disopcao}.
 */
public class DisopcaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeDurInscricao;
    public static DataSetAttributeDefinition idiomasDic;
    public static DataSetAttributeDefinition numberCreEur;
    public static DataSetAttributeDefinition publico;
    public static DataSetAttributeDefinition pubmobincoming;
    public static DataSetAttributeDefinition pubmoboutgoing;
    public static DataSetAttributeDefinition tableComponenteFormacao;
    public static DataSetAttributeDefinition tableDiscip;
    public static DataSetAttributeDefinition tableGrupos;
    public static DataSetAttributeDefinition tablePeriodos;
    public static DataSetAttributeDefinition tableTipdis;

    public DisopcaoFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeDurInscricao.getName(), codeDurInscricao);
        definitions.put(idiomasDic.getName(), idiomasDic);
        definitions.put(numberCreEur.getName(), numberCreEur);
        definitions.put(publico.getName(), publico);
        definitions.put(pubmobincoming.getName(), pubmobincoming);
        definitions.put(pubmoboutgoing.getName(), pubmoboutgoing);
        definitions.put(tableComponenteFormacao.getName(), tableComponenteFormacao);
        definitions.put(tableDiscip.getName(), tableDiscip);
        definitions.put(tableGrupos.getName(), tableGrupos);
        definitions.put(tablePeriodos.getName(), tablePeriodos);
        definitions.put(tableTipdis.getName(), tableTipdis);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.DisopcaoId.class);
        codeDurInscricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "codeDurInscricao")
            .setMandatory(false)
            .setType(String.class);
        idiomasDic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "idiomasDic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.IdiomasDic.class);
        numberCreEur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "numberCreEur")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        publico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "publico")
            .setMandatory(false)
            .setType(String.class);
        pubmobincoming = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "pubmobincoming")
            .setMandatory(false)
            .setType(String.class);
        pubmoboutgoing = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "pubmoboutgoing")
            .setMandatory(false)
            .setType(String.class);
        tableComponenteFormacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "tableComponenteFormacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableComponenteFormacao.class);
        tableDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "tableDiscip")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
        tableGrupos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "tableGrupos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableGrupos.class);
        tablePeriodos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "tablePeriodos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePeriodos.class);
        tableTipdis = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disopcao.class, "tableTipdis")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipdis.class);
    }
}
