/*
 * Describes each JuriTese attribute as a DataSetAttributeDefinition that records its Java type and
 * whether it is mandatory. The static block builds all sixteen definitions once, when the class is
 * initialized, and createDefinitionsMap later gathers them into a map keyed by each definition's
 * own name. Because class initialization finishes before any constructor runs, every field is
 * already assigned when an instance builds its map. Only id is marked mandatory; every other
 * attribute is optional.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link JuriTese}.
 */
public class JuriTeseFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Public, static and non-final, so every instance shares these sixteen definitions;
     * createDefinitionsMap reads whatever each field holds at call time, and reassigning one
     * elsewhere changes every map built afterwards.
     */
    public static DataSetAttributeDefinition alunoExterno;
    public static DataSetAttributeDefinition alunos;
    public static DataSetAttributeDefinition codeTipo;
    public static DataSetAttributeDefinition cursoExterno;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition descTese;
    public static DataSetAttributeDefinition docenteExterno;
    public static DataSetAttributeDefinition funcionariosByCdDocente;
    public static DataSetAttributeDefinition funcionariosByCdDocenteAval;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition linkInfo;
    public static DataSetAttributeDefinition tableClassAct;
    public static DataSetAttributeDefinition tableFuncJuri;
    public static DataSetAttributeDefinition tableLocalTrab;
    public static DataSetAttributeDefinition tableProva;

    public JuriTeseFieldAttributes() {
    }

    /**
     * Always returns null, so callers asking for a description attribute of JuriTese get no field
     * name back.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName() on each definition, so map keys match the names given in the
        // static block. Lookups ignore case, so "DATEFIM" and "dateFim" reach the same entry. A
        // second definition with an equal name would overwrite the first, but the sixteen names
        // here are all distinct.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(alunoExterno.getName(), alunoExterno);
        definitions.put(alunos.getName(), alunos);
        definitions.put(codeTipo.getName(), codeTipo);
        definitions.put(cursoExterno.getName(), cursoExterno);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(descTese.getName(), descTese);
        definitions.put(docenteExterno.getName(), docenteExterno);
        definitions.put(funcionariosByCdDocente.getName(), funcionariosByCdDocente);
        definitions.put(funcionariosByCdDocenteAval.getName(), funcionariosByCdDocenteAval);
        definitions.put(id.getName(), id);
        definitions.put(linkInfo.getName(), linkInfo);
        definitions.put(tableClassAct.getName(), tableClassAct);
        definitions.put(tableFuncJuri.getName(), tableFuncJuri);
        definitions.put(tableLocalTrab.getName(), tableLocalTrab);
        definitions.put(tableProva.getName(), tableProva);
        return definitions;
    }

    static {
        // The cast narrows the result of the chained setMandatory and setType calls back to
        // DataSetAttributeDefinition so it fits the field's declared type. Each definition is tied
        // to JuriTese.class plus the attribute name.
        alunoExterno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JuriTese.class, "alunoExterno")
            .setMandatory(false)
            .setType(String.class);
        alunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JuriTese.class, "alunos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Alunos.class);
        codeTipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JuriTese.class, "codeTipo")
            .setMandatory(false)
            .setType(Character.class);
        cursoExterno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JuriTese.class, "cursoExterno")
            .setMandatory(false)
            .setType(String.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JuriTese.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JuriTese.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descTese = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JuriTese.class, "descTese")
            .setMandatory(false)
            .setType(String.class);
        docenteExterno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JuriTese.class, "docenteExterno")
            .setMandatory(false)
            .setType(String.class);
        // Two definitions share the Funcionarios type, so funcionariosByCdDocente and
        // funcionariosByCdDocenteAval can be told apart only by name.
        funcionariosByCdDocente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JuriTese.class, "funcionariosByCdDocente")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        funcionariosByCdDocenteAval = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JuriTese.class, "funcionariosByCdDocenteAval")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        // id is the only definition created with setMandatory(true), and its type is Long.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JuriTese.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        linkInfo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JuriTese.class, "linkInfo")
            .setMandatory(false)
            .setType(String.class);
        tableClassAct = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JuriTese.class, "tableClassAct")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableClassAct.class);
        tableFuncJuri = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JuriTese.class, "tableFuncJuri")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri.class);
        tableLocalTrab = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JuriTese.class, "tableLocalTrab")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableLocalTrab.class);
        tableProva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JuriTese.class, "tableProva")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableProva.class);
    }
}
