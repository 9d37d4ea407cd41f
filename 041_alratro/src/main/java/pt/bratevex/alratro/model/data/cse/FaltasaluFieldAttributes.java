package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Faltasalu}.
 */
public class FaltasaluFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeFuncionario;
    public static DataSetAttributeDefinition codeJustif;
    public static DataSetAttributeDefinition dateFalta;
    public static DataSetAttributeDefinition detalheAula;
    public static DataSetAttributeDefinition horaInicio;
    public static DataSetAttributeDefinition hourFalta;
    public static DataSetAttributeDefinition inscri;
    public static DataSetAttributeDefinition turma;

    public FaltasaluFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeFuncionario.getName(), codeFuncionario);
        definitions.put(codeJustif.getName(), codeJustif);
        definitions.put(dateFalta.getName(), dateFalta);
        definitions.put(detalheAula.getName(), detalheAula);
        definitions.put(horaInicio.getName(), horaInicio);
        definitions.put(hourFalta.getName(), hourFalta);
        definitions.put(inscri.getName(), inscri);
        definitions.put(turma.getName(), turma);
        return definitions;
    }

    static {
        codeFuncionario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Faltasalu.class, "codeFuncionario")
            .setMandatory(false)
            .setType(String.class);
        codeJustif = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Faltasalu.class, "codeJustif")
            .setMandatory(false)
            .setType(Character.class);
        dateFalta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Faltasalu.class, "dateFalta")
            .setMandatory(false)
            .setType(java.util.Date.class);
        detalheAula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Faltasalu.class, "detalheAula")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.DetalheAula.class);
        horaInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Faltasalu.class, "horaInicio")
            .setMandatory(false)
            .setType(Long.class);
        hourFalta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Faltasalu.class, "hourFalta")
            .setMandatory(false)
            .setType(String.class);
        inscri = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Faltasalu.class, "inscri")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Inscri.class);
        turma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Faltasalu.class, "turma")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Turma.class);
    }
}
