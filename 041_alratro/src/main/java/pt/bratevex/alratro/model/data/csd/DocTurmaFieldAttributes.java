/*
 * Describes each persistent attribute of DocTurma as a DataSetAttributeDefinition bound to schema
 * CSD and table T_DOC_TURMA. The static initializer builds the seventeen definitions once, when
 * the class is initialized, and stores them in public static fields. createDefinitionsMap then
 * gathers every one of those fields into a case-insensitive map keyed by each definition's name,
 * for the AbstractBeanAttributesDefinition base class. Java runs the static block before any
 * constructor, so the fields are already set whenever an instance builds its map.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DocTurma}, table T_DOC_TURMA.
 */
public class DocTurmaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Holds the composite key, typed DocTurmaId, and is the only attribute marked mandatory. These
     * fields are public, static and not final, so reassigning one changes what every later
     * createDefinitionsMap call puts in its map.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition agrupamento;
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition dataFinalAssociacao;
    public static DataSetAttributeDefinition remuneravel;
    public static DataSetAttributeDefinition formaObtRemuneracao;
    public static DataSetAttributeDefinition dataInicialAssociacao;
    public static DataSetAttributeDefinition descAgrupamento;
    public static DataSetAttributeDefinition factorPond;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition numberHoraAnual;
    public static DataSetAttributeDefinition numberHoraSemnl;
    public static DataSetAttributeDefinition tableFuncaoDoc;
    public static DataSetAttributeDefinition tablePeriodolectivo;
    public static DataSetAttributeDefinition tableRegimeFreq;
    public static DataSetAttributeDefinition tableTiposOcupacao;
    public static DataSetAttributeDefinition turma;

    /**
     * Does nothing itself, because all definitions already exist from the static block by the time
     * an instance is created.
     */
    public DocTurmaFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of this bean is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys ignore case, so lookups such as "ID" and "id" reach the same definition. A second
        // put with an equal name would replace the first, but all seventeen names here are
        // distinct, so the map ends up with seventeen entries.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Each entry is keyed by getName() of the definition, which keeps the map key tied to the
        // definition itself rather than to a separately typed string. The puts follow the same
        // order as the field declarations.
        definitions.put(id.getName(), id);
        definitions.put(agrupamento.getName(), agrupamento);
        definitions.put(cursos.getName(), cursos);
        definitions.put(dataFinalAssociacao.getName(), dataFinalAssociacao);
        definitions.put(remuneravel.getName(), remuneravel);
        definitions.put(formaObtRemuneracao.getName(), formaObtRemuneracao);
        definitions.put(dataInicialAssociacao.getName(), dataInicialAssociacao);
        definitions.put(descAgrupamento.getName(), descAgrupamento);
        definitions.put(factorPond.getName(), factorPond);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(numberHoraAnual.getName(), numberHoraAnual);
        definitions.put(numberHoraSemnl.getName(), numberHoraSemnl);
        definitions.put(tableFuncaoDoc.getName(), tableFuncaoDoc);
        definitions.put(tablePeriodolectivo.getName(), tablePeriodolectivo);
        definitions.put(tableRegimeFreq.getName(), tableRegimeFreq);
        definitions.put(tableTiposOcupacao.getName(), tableTiposOcupacao);
        definitions.put(turma.getName(), turma);
        return definitions;
    }

    static {
        // The cast narrows the result of the fluent setter chain back to
        // DataSetAttributeDefinition so that it can be stored in the typed field. Each definition
        // sets the same schema and table, then mandatory, then type.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurma.class, "id")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_DOC_TURMA")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.csd.DocTurmaId.class);
        // The grouping is held as a Long code, while its text is a separate String attribute,
        // descAgrupamento.
        agrupamento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurma.class, "agrupamento")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_DOC_TURMA")
            .setMandatory(false)
            .setType(Long.class);
        // This attribute and several below take as their type an entity class from another
        // package, cse, csp or csh, so the value is a related object rather than a scalar.
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurma.class, "cursos")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_DOC_TURMA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        // Both association dates use java.util.Date, and neither is mandatory, so either may be
        // absent.
        dataFinalAssociacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurma.class, "dataFinalAssociacao")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_DOC_TURMA")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // This chain and the next one are written on one line but set the same four properties as
        // the others, with a String type.
        remuneravel = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurma.class, "remuneravel")
            .setDatabaseSchema("CSD").setDatabaseTable("T_DOC_TURMA").setMandatory(false).setType(String.class);
        formaObtRemuneracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurma.class, "formaObtRemuneracao")
            .setDatabaseSchema("CSD").setDatabaseTable("T_DOC_TURMA").setMandatory(false).setType(String.class);
        dataInicialAssociacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurma.class, "dataInicialAssociacao")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_DOC_TURMA")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descAgrupamento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurma.class, "descAgrupamento")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_DOC_TURMA")
            .setMandatory(false)
            .setType(String.class);
        // The weighting factor is typed String, not as a number, so any arithmetic on it needs a
        // conversion first.
        factorPond = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurma.class, "factorPond")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_DOC_TURMA")
            .setMandatory(false)
            .setType(String.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurma.class, "funcionarios")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_DOC_TURMA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        // The annual and weekly hour counts are whole numbers held as Long.
        numberHoraAnual = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurma.class, "numberHoraAnual")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_DOC_TURMA")
            .setMandatory(false)
            .setType(Long.class);
        numberHoraSemnl = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurma.class, "numberHoraSemnl")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_DOC_TURMA")
            .setMandatory(false)
            .setType(Long.class);
        tableFuncaoDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurma.class, "tableFuncaoDoc")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_DOC_TURMA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableFuncaoDoc.class);
        tablePeriodolectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurma.class, "tablePeriodolectivo")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_DOC_TURMA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.class);
        tableRegimeFreq = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurma.class, "tableRegimeFreq")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_DOC_TURMA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableRegimeFreq.class);
        tableTiposOcupacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurma.class, "tableTiposOcupacao")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_DOC_TURMA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.TableTiposOcupacao.class);
        // turma is the last attribute; a new attribute needs its own field, a definition in this
        // block and a put in createDefinitionsMap, or the map will not contain it.
        turma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurma.class, "turma")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_DOC_TURMA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Turma.class);
    }
}
