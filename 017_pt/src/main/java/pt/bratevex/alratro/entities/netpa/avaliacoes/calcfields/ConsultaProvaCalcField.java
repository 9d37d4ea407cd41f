/*
 * Renders, for one grid row, an HTML block listing the scheduled exam-consultation sessions of
 * that row's assessment. getValue reads the row's key attributes and queries the matching Avaturma
 * records with their turma joined. Each fully scheduled record becomes a message built from the
 * template map, records with the same slot collapse into one, and the rest are numbered into a
 * list. A query failure, or a row with no complete schedule, yields an empty string.
 */
package pt.bratevex.alratro.entities.netpa.avaliacoes.calcfields;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Avaturma;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;

public class ConsultaProvaCalcField extends AbstractCalcField {

    /**
     * Localised texts. getValue expects a 'consultaProvaAgendada' template holding the #DATA#,
     * #INICIO#, #FIM#, #SALA#, #TURMA# and #NUMBER# placeholders.
     */
    Map<String, String> messages;
    /**
     * Supplies the CSE data set that is queried again on every getValue call.
     */
    ISIGESInstance sigesinstace;

    public ConsultaProvaCalcField(Map<String, String> messages, ISIGESInstance alratroInstace) {
        this.messages = messages;
        this.sigesinstace = alratroInstace;
    }

    @Override
    public String getOrderByField() {
        return null;
    }

    @Override
    public String getValue(Object obj, String calcFieldID) {
        // The grid passes row beans here; any other object type fails this cast with
        // ClassCastException.
        GenericBeanAttributes generic = (GenericBeanAttributes) obj;

        String turma = generic.getAttributeAsString("CdTurma");
        String codeAvalia = generic.getAttributeAsString("CdAvalia");
        String codeGruaAva = generic.getAttributeAsString("CdGruAva");
        String codeLectivo = generic.getAttributeAsString("CdLectivo");
        String codeDiscip = generic.getAttributeAsString("CdDiscip");
        String codeDuracao = generic.getAttributeAsString("CdDuracao");

        List<Avaturma> listTurmas = null;
        try {
            // All six key attributes of the row are matched exactly, counting the turma filter
            // added below, so only the records of this one turma and assessment come back. The
            // turma join makes getTurma() usable when #TURMA# is filled in.
            Query<Avaturma> queryAvaturmas = sigesinstace.getCSE().getAvaturmaDataSet().query()
                    .addFilter(new Filter(Avaturma.FK().id().CODEAVALIA(), FilterType.EQUALS, codeAvalia))
                    .addFilter(new Filter(Avaturma.FK().id().CODEGRUAVA(), FilterType.EQUALS, codeGruaAva))
                    .addFilter(new Filter(Avaturma.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDiscip))
                    .addFilter(new Filter(Avaturma.FK().id().CODEDURACAO(), FilterType.EQUALS, codeDuracao))
                    .addFilter(new Filter(Avaturma.FK().id().CODELECTIVO(), FilterType.EQUALS, codeLectivo))
                    .addJoin(Avaturma.FK().turma(), JoinType.NORMAL);

            queryAvaturmas.addFilter(new Filter(Avaturma.FK().id().CODETURMA(), FilterType.EQUALS, turma));
            listTurmas = queryAvaturmas.asList();

        } catch (DataSetException e) {
            e.printStackTrace();
        }

        String result = "";
        if (listTurmas != null && !listTurmas.isEmpty()) {
            // Keyed by date, start, end and room with spaces removed, so records sharing a slot
            // collapse into one entry and the later record's message replaces the earlier one. For
            // example, rooms 'A 1' and 'A1' at the same times count once.
            HashMap<String, String> mapaConsultaProvas = new HashMap<>();
            for (Avaturma avaturma : listTurmas) {
                // Records missing any of date, start, end or room are skipped, since each of these
                // feeds a placeholder.
                if (avaturma.getDataConsulta() != null && avaturma.getHoraInicioConsulta() != null
                        && avaturma.getHoraFinalConsulta() != null && avaturma.getSala() != null) {
                    String message = messages.get("consultaProvaAgendada");
                    // Start and end are numeric values converted with DateUtils.getMinutesToHours.
                    // #NUMBER# is left in place for the listing loop to fill.
                    message = message.replace("#DATA#", DateUtils.simpleDateToString(avaturma.getDataConsulta()))
                            .replace("#INICIO#",
                                    DateUtils.getMinutesToHours(avaturma.getHoraInicioConsulta().longValue()))
                            .replace("#FIM#", DateUtils.getMinutesToHours(avaturma.getHoraFinalConsulta().longValue()))
                            .replace("#SALA#", avaturma.getSala())
                            .replace("#TURMA#", avaturma.getTurma().getId().getCodeTurma());

                    mapaConsultaProvas.put(avaturma.getDataConsulta() + "_" + avaturma.getHoraInicioConsulta() + "_"
                            + avaturma.getHoraFinalConsulta() + "_" + avaturma.getSala().replace(" ", ""), message);
                }
            }

            if (!mapaConsultaProvas.isEmpty()) {
                // Numbering starts at 1 and follows HashMap iteration order, which need not match
                // the order of the query results.
                int number = 1;
                String msgConteudo = "<div class='rowdetail' id='" + generic.getAttributeAsString("id")
                        + "'><p class=\"marginleft50 font100 bold \">Consulta de Prova:</p><ul class=\"marginleft50\">";
                for (Map.Entry<String, String> entry : mapaConsultaProvas.entrySet()) {
                    msgConteudo += entry.getValue().replace("#NUMBER#", (number++) + "");

                }
                msgConteudo += "</ul></div>";

                if (StringUtils.isNotEmpty(msgConteudo)) {
                    result = msgConteudo;
                }
            }
        }

        // Empty when the query failed, found nothing, or no record had a complete schedule.
        return result;
    }

}
