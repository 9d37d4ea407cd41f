/*
 * Describes each property of the AlunosPautas bean as a DataSetAttributeDefinition that records
 * the property name, whether it is mandatory and its Java type. The static initializer builds all
 * eighteen definitions once, when the class is initialized. Every instance shares them through
 * public static fields. createDefinitionsMap gathers them into a case-insensitive map keyed by
 * property name. The composite id is the only mandatory attribute.
 */
package pt.bratevex.alratro.model.data.lnd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AlunosPautas}.
 */
public class AlunosPautasFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned only in the static block below, which runs at class initialization, before any
     * constructor or instance method can read these fields.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition altPeloDoc;
    public static DataSetAttributeDefinition alunos;
    public static DataSetAttributeDefinition avaluno;
    public static DataSetAttributeDefinition codeImportarAluno;
    public static DataSetAttributeDefinition datealtstanota;
    public static DataSetAttributeDefinition dateNota;
    public static DataSetAttributeDefinition exportado;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition importadoExcel;
    public static DataSetAttributeDefinition metodoLancamento;
    public static DataSetAttributeDefinition numberNota;
    public static DataSetAttributeDefinition pautas;
    public static DataSetAttributeDefinition protegido;
    public static DataSetAttributeDefinition tableEpoava;
    public static DataSetAttributeDefinition tableQualita;
    public static DataSetAttributeDefinition tableStaepo;
    public static DataSetAttributeDefinition tableStatus;

    public AlunosPautasFieldAttributes() {
    }

    /**
     * Returns null rather than the name of any attribute defined here.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a new map on each call, and the base class decides when to call it.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys ignore case, so a lookup of "DATENOTA" or "datenota" finds the dateNota definition;
        // the eighteen names stay distinct when case is ignored, so no later put overwrites an
        // earlier entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Each key is the definition's own name, which is the property string passed to its
        // constructor in the static block; a name changed there changes the lookup key here too.
        definitions.put(id.getName(), id);
        definitions.put(altPeloDoc.getName(), altPeloDoc);
        definitions.put(alunos.getName(), alunos);
        definitions.put(avaluno.getName(), avaluno);
        definitions.put(codeImportarAluno.getName(), codeImportarAluno);
        definitions.put(datealtstanota.getName(), datealtstanota);
        definitions.put(dateNota.getName(), dateNota);
        definitions.put(exportado.getName(), exportado);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(importadoExcel.getName(), importadoExcel);
        definitions.put(metodoLancamento.getName(), metodoLancamento);
        definitions.put(numberNota.getName(), numberNota);
        definitions.put(pautas.getName(), pautas);
        definitions.put(protegido.getName(), protegido);
        definitions.put(tableEpoava.getName(), tableEpoava);
        definitions.put(tableQualita.getName(), tableQualita);
        definitions.put(tableStaepo.getName(), tableStaepo);
        definitions.put(tableStatus.getName(), tableStatus);
        return definitions;
    }

    static {
        // The identifier is typed as the composite class AlunosPautasId and is the only definition
        // with setMandatory(true).
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautas.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.lnd.AlunosPautasId.class);
        // These definitions are built by the same chain of constructor, mandatory flag and type;
        // only the property name and type vary.
        altPeloDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautas.class, "altPeloDoc")
            .setMandatory(false)
            .setType(String.class);
        // Relations to other entities, such as Alunos and Avaluno here, are typed by their entity
        // classes from the cse package rather than by a key value.
        alunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautas.class, "alunos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Alunos.class);
        avaluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautas.class, "avaluno")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Avaluno.class);
        // Typed as Character, so this attribute holds a single character and not a String.
        codeImportarAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautas.class, "codeImportarAluno")
            .setMandatory(false)
            .setType(Character.class);
        // Both date attributes use java.util.Date, so any time part of the value is kept as well.
        datealtstanota = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautas.class, "datealtstanota")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateNota = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautas.class, "dateNota")
            .setMandatory(false)
            .setType(java.util.Date.class);
        exportado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautas.class, "exportado")
            .setMandatory(false)
            .setType(String.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautas.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        importadoExcel = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautas.class, "importadoExcel")
            .setMandatory(false)
            .setType(String.class);
        metodoLancamento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautas.class, "metodoLancamento")
            .setMandatory(false)
            .setType(String.class);
        // BigDecimal keeps a decimal value such as 14.5 exactly, without binary floating-point
        // rounding.
        numberNota = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautas.class, "numberNota")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        // Refers to Pautas in this same lnd package, while the other related entities come from
        // the cse and csp packages.
        pautas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautas.class, "pautas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.lnd.Pautas.class);
        protegido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautas.class, "protegido")
            .setMandatory(false)
            .setType(String.class);
        tableEpoava = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautas.class, "tableEpoava")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableEpoava.class);
        tableQualita = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautas.class, "tableQualita")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableQualita.class);
        tableStaepo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautas.class, "tableStaepo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableStaepo.class);
        // Last of the eighteen definitions; a new attribute needs a field, an entry here and a put
        // in createDefinitionsMap, or the map will not contain it.
        tableStatus = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosPautas.class, "tableStatus")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableStatus.class);
    }
}
