/*
 * Declares the attribute metadata for TituloEspecialista beans. A static initializer builds one
 * DataSetAttributeDefinition per attribute, giving its name, its Java type, whether it is
 * mandatory and, for two of them, a database column id. The definitions sit in public static
 * fields shared by every instance, and createDefinitionsMap gathers them into a case-insensitive
 * map keyed by each definition's name. The static block runs when the class is initialized, so the
 * fields are filled before any instance can build its map.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TituloEspecialista}.
 */
public class TituloEspecialistaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each static field holds one attribute's definition and stays null until the static block at
     * the end of the class has run.
     */
    public static DataSetAttributeDefinition atual;
    public static DataSetAttributeDefinition dateObtencao;
    public static DataSetAttributeDefinition dateValidade;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition observacoes;
    public static DataSetAttributeDefinition tableAreas;
    public static DataSetAttributeDefinition tableFormaObtencaoEsp;
    public static DataSetAttributeDefinition tableReconhecimentoEsp;

    public TituloEspecialistaFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the bean's description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName() and the map ignores case, so a lookup of "DATEVALIDADE" finds
        // dateValidade. Two definitions whose names differ only by case would overwrite each
        // other.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(atual.getName(), atual);
        definitions.put(dateObtencao.getName(), dateObtencao);
        definitions.put(dateValidade.getName(), dateValidade);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(id.getName(), id);
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(tableAreas.getName(), tableAreas);
        definitions.put(tableFormaObtencaoEsp.getName(), tableFormaObtencaoEsp);
        definitions.put(tableReconhecimentoEsp.getName(), tableReconhecimentoEsp);
        return definitions;
    }

    static {
        // Only id is marked mandatory; all the other attributes here are optional.
        atual = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TituloEspecialista.class, "atual")
            .setMandatory(false)
            .setType(String.class);
        dateObtencao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TituloEspecialista.class, "dateObtencao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateValidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TituloEspecialista.class, "dateValidade")
            .setMandatory(false)
            .setType(java.util.Date.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TituloEspecialista.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TituloEspecialista.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TituloEspecialista.class, "observacoes")
            .setMandatory(false)
            .setType(String.class);
        tableAreas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TituloEspecialista.class, "tableAreas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableAreas.class);
        // Unlike the entries above, this and the next definition name a database column id as well
        // as a Java type.
        tableFormaObtencaoEsp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TituloEspecialista.class, "tableFormaObtencaoEsp")
            .setDatabaseId("CD_FORMA_OBTENCAO_ESP")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableFormaObtencaoEsp.class);
        tableReconhecimentoEsp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TituloEspecialista.class, "tableReconhecimentoEsp")
            .setDatabaseId("CD_RECONHECIMENTO_ESP")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp.class);
    }
}
