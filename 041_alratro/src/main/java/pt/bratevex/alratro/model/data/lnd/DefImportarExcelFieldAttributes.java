/*
 * Holds the nine attribute definitions of DefImportarExcel as shared static fields, created once
 * in the static initializer, and exposes them through createDefinitionsMap in a map keyed by each
 * definition's name. All nine are optional; configuracao is typed String and the other eight Long,
 * matching the types DefImportarExcel casts to in setAttribute.
 */
package pt.bratevex.alratro.model.data.lnd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DefImportarExcel}.
 */
public class DefImportarExcelFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeDocente;
    public static DataSetAttributeDefinition colunaAluno;
    public static DataSetAttributeDefinition colunaCurso;
    public static DataSetAttributeDefinition colunaEmail;
    public static DataSetAttributeDefinition colunaIndividuo;
    public static DataSetAttributeDefinition colunaNia;
    public static DataSetAttributeDefinition colunaNota;
    public static DataSetAttributeDefinition configuracao;
    public static DataSetAttributeDefinition linhaInicio;

    public DefImportarExcelFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No column is designated as the description field; DefImportarExcel.getDescriptionField
        // forwards this null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call, with one entry per static definition, keyed by that
        // definition's getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeDocente.getName(), codeDocente);
        definitions.put(colunaAluno.getName(), colunaAluno);
        definitions.put(colunaCurso.getName(), colunaCurso);
        definitions.put(colunaEmail.getName(), colunaEmail);
        definitions.put(colunaIndividuo.getName(), colunaIndividuo);
        definitions.put(colunaNia.getName(), colunaNia);
        definitions.put(colunaNota.getName(), colunaNota);
        definitions.put(configuracao.getName(), configuracao);
        definitions.put(linhaInicio.getName(), linhaInicio);
        return definitions;
    }

    static {
        // Every definition is optional; the cast brings the setter chain's result back to
        // DataSetAttributeDefinition. The types here mirror the casts in
        // DefImportarExcel.setAttribute and the parsing in setAttributeFromString, so a type
        // change belongs in all three places.
        codeDocente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefImportarExcel.class, "codeDocente")
            .setMandatory(false)
            .setType(Long.class);
        colunaAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefImportarExcel.class, "colunaAluno")
            .setMandatory(false)
            .setType(Long.class);
        colunaCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefImportarExcel.class, "colunaCurso")
            .setMandatory(false)
            .setType(Long.class);
        colunaEmail = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefImportarExcel.class, "colunaEmail")
            .setMandatory(false)
            .setType(Long.class);
        colunaIndividuo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefImportarExcel.class, "colunaIndividuo")
            .setMandatory(false)
            .setType(Long.class);
        colunaNia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefImportarExcel.class, "colunaNia")
            .setMandatory(false)
            .setType(Long.class);
        colunaNota = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefImportarExcel.class, "colunaNota")
            .setMandatory(false)
            .setType(Long.class);
        // configuracao is the only String column; the other eight are Long.
        configuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefImportarExcel.class, "configuracao")
            .setMandatory(false)
            .setType(String.class);
        linhaInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefImportarExcel.class, "linhaInicio")
            .setMandatory(false)
            .setType(Long.class);
    }
}
