package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Avaturma}.
 */
public class AvaturmaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeAutoInscrever;
    public static DataSetAttributeDefinition dataConsulta;
    public static DataSetAttributeDefinition dateExame;
    public static DataSetAttributeDefinition descAvalia;
    public static DataSetAttributeDefinition horaFinalConsulta;
    public static DataSetAttributeDefinition horaInicioConsulta;
    public static DataSetAttributeDefinition ntMaxima;
    public static DataSetAttributeDefinition ntMinima;
    public static DataSetAttributeDefinition numberNotApr;
    public static DataSetAttributeDefinition numberNotRep;
    public static DataSetAttributeDefinition numberPondera;
    public static DataSetAttributeDefinition sala;
    public static DataSetAttributeDefinition syncAvaluno;
    public static DataSetAttributeDefinition tableEpoava;
    public static DataSetAttributeDefinition tableSala;
    public static DataSetAttributeDefinition tableSalaId;
    public static DataSetAttributeDefinition tableSalaProxyFromId;
    public static DataSetAttributeDefinition turma;

    public AvaturmaFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeAutoInscrever.getName(), codeAutoInscrever);
        definitions.put(dataConsulta.getName(), dataConsulta);
        definitions.put(dateExame.getName(), dateExame);
        definitions.put(descAvalia.getName(), descAvalia);
        definitions.put(horaFinalConsulta.getName(), horaFinalConsulta);
        definitions.put(horaInicioConsulta.getName(), horaInicioConsulta);
        definitions.put(ntMaxima.getName(), ntMaxima);
        definitions.put(ntMinima.getName(), ntMinima);
        definitions.put(numberNotApr.getName(), numberNotApr);
        definitions.put(numberNotRep.getName(), numberNotRep);
        definitions.put(numberPondera.getName(), numberPondera);
        definitions.put(sala.getName(), sala);
        definitions.put(syncAvaluno.getName(), syncAvaluno);
        definitions.put(tableEpoava.getName(), tableEpoava);
        definitions.put(tableSala.getName(), tableSala);
        definitions.put(tableSalaId.getName(), tableSalaId);
        definitions.put(tableSalaProxyFromId.getName(), tableSalaProxyFromId);
        definitions.put(turma.getName(), turma);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.AvaturmaId.class);
        codeAutoInscrever = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "codeAutoInscrever")
            .setMandatory(false)
            .setType(String.class);
        dataConsulta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "dataConsulta")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateExame = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "dateExame")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descAvalia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "descAvalia")
            .setMandatory(false)
            .setType(String.class);
        horaFinalConsulta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "horaFinalConsulta")
            .setMandatory(false)
            .setType(Long.class);
        horaInicioConsulta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "horaInicioConsulta")
            .setMandatory(false)
            .setType(Long.class);
        ntMaxima = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "ntMaxima")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        ntMinima = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "ntMinima")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberNotApr = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "numberNotApr")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberNotRep = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "numberNotRep")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberPondera = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "numberPondera")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        sala = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "sala")
            .setMandatory(false)
            .setType(String.class);
        syncAvaluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "syncAvaluno")
            .setMandatory(false)
            .setType(String.class);
        tableEpoava = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "tableEpoava")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableEpoava.class);
        tableSala = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "tableSala")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.TableSala.class);
        tableSalaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "tableSalaId")
            .setMandatory(false)
            .setType(Long.class);
        tableSalaProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "tableSalaProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        turma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "turma")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Turma.class);
    }
}
