/*
 * Builds and holds the attribute definitions of SumariosAulas: twenty public static
 * DataSetAttributeDefinition fields, each created once in the static initializer from the bean
 * class, an attribute name and a Java type, and most of them marked not mandatory. The static
 * block runs when the class is initialized, before any constructor or static method of the class
 * can run, so createDefinitionsMap always finds every field set. It then gathers them into one map
 * keyed by each definition's getName(). The types are either plain values (String, Long,
 * java.util.Date) or other beans, which separates scalar columns from references to related rows.
 * getDescriptionField names no description attribute.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link SumariosAulas}.
 */
public class SumariosAulasFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are public, static and not final, so each holds one definition shared by the
     * whole program; reassigning one changes what every later createDefinitionsMap call puts in
     * its map.
     */
    public static DataSetAttributeDefinition bibliografia;
    public static DataSetAttributeDefinition codeSumario;
    public static DataSetAttributeDefinition dataLimiteLanc;
    public static DataSetAttributeDefinition dateCriacao;
    public static DataSetAttributeDefinition dateAlteracaoEstado;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition funcionariosByCdDocCodocencia;
    public static DataSetAttributeDefinition horaFinal;
    public static DataSetAttributeDefinition horaInicial;
    public static DataSetAttributeDefinition identificador;
    public static DataSetAttributeDefinition keyword;
    public static DataSetAttributeDefinition linkAula;
    public static DataSetAttributeDefinition numberPresencas;
    public static DataSetAttributeDefinition numeroAlunos;
    public static DataSetAttributeDefinition numeroAula;
    public static DataSetAttributeDefinition obsExtDtLim;
    public static DataSetAttributeDefinition obsMarcFalt;
    public static DataSetAttributeDefinition tableStasumarios;
    public static DataSetAttributeDefinition tableTipoAulaSum;
    public static DataSetAttributeDefinition titulo;

    public SumariosAulasFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of this bean is named as its description field and callers
     * asking for one get nothing to use.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a fresh map on each call and puts all twenty definitions into it under getName(). If
     * two definitions ever shared a name, the later put would replace the earlier one, and a field
     * left null would throw NullPointerException at its getName() call. A new attribute needs both
     * a static field set in the static block and a put here, or the map will not contain it.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(bibliografia.getName(), bibliografia);
        definitions.put(codeSumario.getName(), codeSumario);
        definitions.put(dataLimiteLanc.getName(), dataLimiteLanc);
        definitions.put(dateCriacao.getName(), dateCriacao);
        definitions.put(dateAlteracaoEstado.getName(), dateAlteracaoEstado);
        definitions.put(descricao.getName(), descricao);
        definitions.put(funcionariosByCdDocCodocencia.getName(), funcionariosByCdDocCodocencia);
        definitions.put(horaFinal.getName(), horaFinal);
        definitions.put(horaInicial.getName(), horaInicial);
        definitions.put(identificador.getName(), identificador);
        definitions.put(keyword.getName(), keyword);
        definitions.put(linkAula.getName(), linkAula);
        definitions.put(numberPresencas.getName(), numberPresencas);
        definitions.put(numeroAlunos.getName(), numeroAlunos);
        definitions.put(numeroAula.getName(), numeroAula);
        definitions.put(obsExtDtLim.getName(), obsExtDtLim);
        definitions.put(obsMarcFalt.getName(), obsMarcFalt);
        definitions.put(tableStasumarios.getName(), tableStasumarios);
        definitions.put(tableTipoAulaSum.getName(), tableTipoAulaSum);
        definitions.put(titulo.getName(), titulo);
        return definitions;
    }

    static {
        // Each definition is built in one chained expression: the constructor names the owning
        // bean and the attribute, setMandatory and setType configure it, and the cast narrows the
        // chain's result to DataSetAttributeDefinition so it fits the field.
        bibliografia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosAulas.class, "bibliografia")
            .setMandatory(false)
            .setType(String.class);
        codeSumario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosAulas.class, "codeSumario")
            .setMandatory(false)
            .setType(Long.class);
        dataLimiteLanc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosAulas.class, "dataLimiteLanc")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // Only the type is set here, so whether this attribute is mandatory is left to the value a
        // new DataSetAttributeDefinition starts with.
        dateAlteracaoEstado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosAulas.class, "dateAlteracaoEstado").setType(java.util.Date.class);
        dateCriacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosAulas.class, "dateCriacao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosAulas.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        // The type is a bean from another package, so this attribute holds a related object rather
        // than a scalar value.
        funcionariosByCdDocCodocencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosAulas.class, "funcionariosByCdDocCodocencia")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        horaFinal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosAulas.class, "horaFinal")
            .setMandatory(false)
            .setType(Long.class);
        horaInicial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosAulas.class, "horaInicial")
            .setMandatory(false)
            .setType(Long.class);
        identificador = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosAulas.class, "identificador")
            .setMandatory(false)
            .setType(String.class);
        keyword = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosAulas.class, "keyword")
            .setMandatory(false)
            .setType(String.class);
        linkAula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosAulas.class, "linkAula")
            .setMandatory(false)
            .setType(String.class);
        numberPresencas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosAulas.class, "numberPresencas")
            .setMandatory(false)
            .setType(Long.class);
        numeroAlunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosAulas.class, "numeroAlunos")
            .setMandatory(false)
            .setType(Long.class);
        numeroAula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosAulas.class, "numeroAula")
            .setMandatory(false)
            .setType(Long.class);
        obsExtDtLim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosAulas.class, "obsExtDtLim")
            .setMandatory(false)
            .setType(String.class);
        obsMarcFalt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosAulas.class, "obsMarcFalt")
            .setMandatory(false)
            .setType(String.class);
        // Like tableTipoAulaSum below, this attribute is typed with another bean of this same
        // package, so it refers to a row of that bean's table.
        tableStasumarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosAulas.class, "tableStasumarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableStasumarios.class);
        tableTipoAulaSum = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosAulas.class, "tableTipoAulaSum")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableTipoAulaSum.class);
        titulo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosAulas.class, "titulo")
            .setMandatory(false)
            .setType(String.class);
    }
}
