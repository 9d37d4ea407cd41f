/*
 * Renders the evaluation-group cell of the enrolment list, adding a numbered footnote and a link
 * when an evaluation has a clash record. For status "5" records it finds the session-cached
 * Avaluno by a composite key and, if that Avaluno has a TableMotivosCoincide, registers a footnote
 * text in the session list CONSULTA_INSCRICAO_EPOCAS_FOOTNOTES_LIST, which EstadoCalcField also
 * uses. The cell then becomes a link whose label carries the footnote number. Every other record
 * shows CdGruAvaFmt as plain text.
 */
package pt.bratevex.alratro.entities.sienet.calcfields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.sienet.ConsultaInscricaoEpocas;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.cse.TableMotivosCoincide;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Classe para calcular épocas no MinhasEpocas(ConsultaInscricoes)
 */
public class EpocasCalcField extends AbstractCalcField {

	IDIFContext context;
	private Map<String, String> stageMessages;

	public EpocasCalcField(IDIFContext context, Map<String, String> stageMessages) {
		this.context = context;
		this.stageMessages = stageMessages;
	}

	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {

		// Adds nothing beyond the base class contributions.
		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);

		return contributions;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	public Map<String, String> getStageMessages() {
		return stageMessages;
	}

	public void setStageMessages(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {

		GenericBeanAttributes generic = (GenericBeanAttributes) record;

		// The footnote list lives in the session, so the cells of the listing append to and number
		// from one shared list; a new list is started when none exists yet.
		ArrayList<String> footNotes = (ArrayList<String>) context.getSession().getAttribute("CONSULTA_INSCRICAO_EPOCAS_FOOTNOTES_LIST");
		if(footNotes == null){
			footNotes = new ArrayList<String>();
		}

		if ("5".equals(generic.getAttribute("CdStaInscExame").toString())) {

			HashMap<String, Avaluno> avaliacoesMap = new HashMap<>();
			Object object = context.getSession().getAttribute("avaliacoesInscricoesSession");

			if (object != null) {
				avaliacoesMap = (HashMap<String, Avaluno>) object;
			}

			// Same seven-part key as the other calc fields of this listing, so they all read the
			// same cached Avaluno.
			String key = generic.getAttribute("CdCurso")
					+ "_" + generic.getAttribute("CdAluno")
					+ "_" + generic.getAttribute("CdLectivo")
					+ "_" + generic.getAttribute("CdDiscip")
					+ "_" + generic.getAttribute("CdDuracao")
					+ "_" + generic.getAttribute("CdGruAva")
					+ "_" + generic.getAttribute("CdAvalia");
			Avaluno avaluno = avaliacoesMap.get(key);
			// -1 means no footnote, and it stays so when there is no Avaluno or no
			// TableMotivosCoincide.
			int noteId = -1;

			if ((avaluno != null) && (avaluno.getTableMotivosCoincide() != null)) {
				TableMotivosCoincide motivoCoincide = avaluno.getTableMotivosCoincide();
				// The clash reason itself is shown only when both codePublico and codeMostraDet
				// are "S"; otherwise the generic disciplinaCoincidencia message becomes the
				// footnote.
				if (("S".equals(motivoCoincide.getCodePublico())) && ("S".equals(motivoCoincide.getCodeMostraDet()))) {
					noteId = ConsultaInscricaoEpocas.getAndAddFootNote(footNotes, motivoCoincide.getDescMotivo());
				} else {
					noteId = ConsultaInscricaoEpocas.getAndAddFootNote(footNotes, stageMessages.get("disciplinaCoincidencia"));
				}
			}

			// Stores the list back so that a list created above is seen by later cells.
			context.getSession().addAttribute("CONSULTA_INSCRICAO_EPOCAS_FOOTNOTES_LIST", footNotes);


			if (noteId != -1) {
				if (avaluno != null) {
					// Example: with note 2 and CdGruAvaFmt 'E' the label is E<sup>(2)</sup>;
					// clicking runs funcconsultarCoincidencias and then initAvaliacao with the
					// year, NIA, evaluation description, formatted subject and evaluation date.
					return TagLibUtils.getLink("javascript:funcconsultarCoincidencias();initAvaliacao('"
									+ generic.getAttributeAsString("CdLectivo") + "', '"
									+ avaluno.getNia() + "', '"
									+ avaluno.getTableEpoava().getDescAvalia() + "','"
									+ generic.getAttributeAsString("CdDiscipFmt") + "','"
									+ avaluno.getDateAvalia() + "');",
							null,
							generic.getAttribute("CdGruAvaFmt").toString()
									+ "<sup>(" + noteId + ")</sup>",
							generic.getAttribute("CdGruAvaFmt").toString(),
							null,
							"class=\"borderNone\"");
				}
			}
		}
		return generic.getAttribute("CdGruAvaFmt").toString();
	}
}
