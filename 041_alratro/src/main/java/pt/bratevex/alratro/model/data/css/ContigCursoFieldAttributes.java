/*
 * Declares, when the class is initialised, one attribute definition for each property of
 * ContigCurso, each tied to schema CSS and table T_CONTIG_CURSO with a Java type and a mandatory
 * flag. It registers them in a case-insensitive map whenever the base class asks for it through
 * createDefinitionsMap. The static block must fill the fields before that method reads them. Java
 * guarantees this, because class initialisation completes before any instance of the class can
 * exist. Map keys come from each definition's getName, so lookups match regardless of letter case.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ContigCurso}, table T_CONTIG_CURSO.
 */
public class ContigCursoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Public and non-final; all twelve are assigned once in the static block below, and
     * reassigning one later changes what every map built afterwards holds.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition contaVaga;
    public static DataSetAttributeDefinition cursoCandEdicao;
    public static DataSetAttributeDefinition cursoInstituic;
    public static DataSetAttributeDefinition dispCandCssnet;
    public static DataSetAttributeDefinition numberSupOcup;
    public static DataSetAttributeDefinition numberSuplem;
    public static DataSetAttributeDefinition numberVagOcup;
    public static DataSetAttributeDefinition numberVagas;
    public static DataSetAttributeDefinition tableContigente;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableLectivoId;

    public ContigCursoFieldAttributes() {
    }

    /**
     * Returns null, so this bean declares no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call, so the order of the puts does not matter for lookups.
        // Two names equal apart from case would leave only the later definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(contaVaga.getName(), contaVaga);
        definitions.put(cursoCandEdicao.getName(), cursoCandEdicao);
        definitions.put(cursoInstituic.getName(), cursoInstituic);
        definitions.put(dispCandCssnet.getName(), dispCandCssnet);
        definitions.put(numberSupOcup.getName(), numberSupOcup);
        definitions.put(numberSuplem.getName(), numberSuplem);
        definitions.put(numberVagOcup.getName(), numberVagOcup);
        definitions.put(numberVagas.getName(), numberVagas);
        definitions.put(tableContigente.getName(), tableContigente);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableLectivoId.getName(), tableLectivoId);
        return definitions;
    }

    static {
        // The key is the only mandatory attribute here, and its type is the composite key class
        // ContigCursoId, whose five parts are defined in ContigCursoIdFieldAttributes.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCurso.class, "id")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CONTIG_CURSO")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.css.ContigCursoId.class);
        contaVaga = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCurso.class, "contaVaga")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CONTIG_CURSO")
            .setMandatory(false)
            .setType(String.class);
        cursoCandEdicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCurso.class, "cursoCandEdicao")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CONTIG_CURSO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoCandEdicao.class);
        cursoInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCurso.class, "cursoInstituic")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CONTIG_CURSO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoInstituic.class);
        // dispCandCssnet, numberSuplem and numberVagas are the only three definitions here given
        // an explicit database id (DISP_CAND_CSSNET, NR_SUPLEM and NR_VAGAS); the other nine set
        // none.
        dispCandCssnet = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCurso.class, "dispCandCssnet")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CONTIG_CURSO")
            .setDatabaseId("DISP_CAND_CSSNET")
            .setMandatory(false)
            .setType(String.class);
        // All four number attributes are typed Long, so values handled through these definitions
        // are whole numbers.
        numberSupOcup = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCurso.class, "numberSupOcup")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CONTIG_CURSO")
            .setMandatory(false)
            .setType(Long.class);
        numberSuplem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCurso.class, "numberSuplem")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CONTIG_CURSO")
            .setDatabaseId("NR_SUPLEM")
            .setMandatory(false)
            .setType(Long.class);
        numberVagOcup = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCurso.class, "numberVagOcup")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CONTIG_CURSO")
            .setMandatory(false)
            .setType(Long.class);
        numberVagas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCurso.class, "numberVagas")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CONTIG_CURSO")
            .setDatabaseId("NR_VAGAS")
            .setMandatory(false)
            .setType(Long.class);
        tableContigente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCurso.class, "tableContigente")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CONTIG_CURSO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableContigente.class);
        // tableLectivo is typed by a class in the cse package, while the other relation types here
        // come from css; tableLectivoId is a separate String attribute beside it.
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCurso.class, "tableLectivo")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CONTIG_CURSO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tableLectivoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCurso.class, "tableLectivoId")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CONTIG_CURSO")
            .setMandatory(false)
            .setType(String.class);
    }
}
